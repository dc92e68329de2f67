// Stand-in for the Maps SDK's Polyline under its shrunk name: wraps the map's line.
package e.c.a.b.i.f;

public class g_2 {
    public final e.c.a.b.g.g.l delegate;

    public g_2(e.c.a.b.g.g.l delegate) {
        this.delegate = delegate;
    }
}
