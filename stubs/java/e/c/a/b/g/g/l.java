// Stand-in for the Maps SDK's polyline delegate under its shrunk name: a line the map holds.
package e.c.a.b.g.g;

public class l {
    public final e.c.a.b.i.f.h_2 options;

    public l(e.c.a.b.i.f.h_2 options) {
        this.options = options;
    }
}
