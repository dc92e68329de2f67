// Stand-in for Firebase Realtime Database's DatabaseException (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
