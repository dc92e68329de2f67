// Stand-in for Firebase Realtime Database's QuerySpec (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p.x0;

import e.c.b.n.p.l;

public final class k {
    public final l a;
    private final j params;

    public k(l path, j params) {
        a = path;
        this.params = params;
    }

    public static k a(l path) {
        return new k(path, j.i);
    }

    public boolean b() {
        return params == j.i;
    }
}
