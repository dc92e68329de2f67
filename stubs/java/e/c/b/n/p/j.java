// Stand-in for Firebase Realtime Database's EventRegistration (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p;

import e.c.b.n.p.x0.k;

public abstract class j {
    public t0 b;
    public boolean c;
    boolean zombied;

    public boolean g() {
        return zombied;
    }

    public abstract k e();

    abstract void fire(Object snapshotOrError);
}
