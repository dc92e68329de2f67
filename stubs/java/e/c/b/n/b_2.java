// Stand-in for Firebase Realtime Database's DatabaseError (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

public final class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
