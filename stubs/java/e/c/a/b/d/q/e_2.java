// Stand-in for the Maps SDK's holder of the camera update factory, set once a map is ready.
package e.c.a.b.d.q;

public class e_2 {
    public static e.c.a.b.i.e.a_2 h;
}
