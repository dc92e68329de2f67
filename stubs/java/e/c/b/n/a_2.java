// Stand-in for Firebase Realtime Database's DataSnapshot (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

public final class a_2 {
    public final Node a;

    public a_2(Node a) {
        this.a = a;
    }

    public boolean c(String child) {
        return a.c.containsKey(child);
    }

    public a_2 a(String child) {
        // Only direct keys work here, while Firebase's child() also takes slash paths.
        Node n = a.c.get(child);
        return new a_2(n != null ? n : new Node(com.google.gson.JsonNull.INSTANCE));
    }

    public Object b() {
        return a.value();
    }
}
