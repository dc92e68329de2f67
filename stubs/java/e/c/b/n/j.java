// Stand-in for Firebase Realtime Database's add-event-registration task (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

public final class j implements Runnable {
    private final k query;
    private final e.c.b.n.p.j registration;

    public j(k query, e.c.b.n.p.j registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.add(registration);
    }
}
