// Stand-in for Firebase Realtime Database's Path (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p;

public final class l {
    public static final l f = new l("");
    private final String path;

    public l(String path) {
        this.path = path.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
    }

    public l o(l child) {
        return new l(path + "/" + child.path);
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
