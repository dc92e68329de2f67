// Stand-in for Firebase Realtime Database's FirebaseDatabase (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n;

import e.c.b.n.p.n;
import java.util.concurrent.Executor;

public final class f_2 {
    public final String a;
    public final Executor b;
    public n c;

    f_2(String repoInfo, Executor config) {
        a = repoInfo;
        b = config;
    }
}
