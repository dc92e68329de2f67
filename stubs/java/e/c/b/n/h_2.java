// Stand-in for Firebase Realtime Database's single-value-event listener (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

public final class h_2 implements l {
    private final k query;
    private final l listener;

    public h_2(k query, l listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void a(b_2 error) {
        query.remove(this);
        listener.a(error);
    }

    @Override
    public void b(a_2 snapshot) {
        query.remove(this);
        listener.b(snapshot);
    }
}
