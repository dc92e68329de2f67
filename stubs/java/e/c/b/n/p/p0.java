// Stand-in for Firebase Realtime Database's ValueEventRegistration (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p;

import e.c.b.n.a_2;
import e.c.b.n.b_2;
import e.c.b.n.l;
import e.c.b.n.p.x0.k;

public final class p0 extends j {
    private final n repo;
    final l listener;
    private final k spec;

    public p0(n repo, l listener, k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public k e() {
        return spec;
    }

    public p0 a(k spec) {
        return new p0(repo, listener, spec);
    }

    @Override
    void fire(Object snapshotOrError) {
        if (zombied) return;
        if (snapshotOrError instanceof a_2) listener.b((a_2) snapshotOrError);
        else listener.a((b_2) snapshotOrError);
    }
}
