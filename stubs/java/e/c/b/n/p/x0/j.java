// Stand-in for Firebase Realtime Database's QueryParams (shrunk name kept as the app calls it); not served with these names.
// No ordering, range or limit is ever set, so only the default exists.
package e.c.b.n.p.x0;

public final class j {
    public static final j i = new j();

    private j() {
    }
}
