// Stand-in for Firebase Realtime Database's ParsedUrl (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p.w0;

import e.c.b.n.p.l;

public final class f_2 {
    public final String a;
    public final l b;

    f_2(String repoInfo, l path) {
        a = repoInfo;
        b = path;
    }
}
