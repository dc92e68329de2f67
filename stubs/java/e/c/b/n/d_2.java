// Stand-in for Firebase Realtime Database's DatabaseReference (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

public class d_2 extends k {
    public d_2(e.c.b.n.p.n repo, e.c.b.n.p.l path) {
        super(repo, path, e.c.b.n.p.x0.j.i);
    }
}
