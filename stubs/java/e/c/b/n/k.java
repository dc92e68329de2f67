// Stand-in for Firebase Realtime Database's Query (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

import e.c.b.n.p.t0;

public class k {
    public final e.c.b.n.p.n a;
    public final e.c.b.n.p.l b;
    public final e.c.b.n.p.x0.j c;

    k(e.c.b.n.p.n repo, e.c.b.n.p.l path, e.c.b.n.p.x0.j params) {
        a = repo;
        b = path;
        c = params;
    }

    void remove(l listener) {
        t0.b.remove(listener);
    }
}
