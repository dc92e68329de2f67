// Stand-in for Firebase Realtime Database's RepoManager (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p;

import e.c.b.n.f_2;
import java.util.concurrent.Executor;

public final class w {
    public static n a(Executor config, String repoInfo, f_2 database) {
        return new n(config, repoInfo);
    }
}
