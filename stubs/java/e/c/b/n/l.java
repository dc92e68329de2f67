// Stand-in for Firebase Realtime Database's ValueEventListener (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

public interface l {
    void a(b_2 error);

    void b(a_2 snapshot);
}
