// Stand-in for Firebase Realtime Database's component: one database per URL, all on one run-loop thread.
package e.c.b.n;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class g_2 {
    private final Map<String, f_2> databases = new HashMap<>();
    private final Executor runLoop = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "FirebaseDatabaseWorker");
        t.setDaemon(true);
        return t;
    });

    public synchronized f_2 a(String repoInfo) {
        return databases.computeIfAbsent(repoInfo, u -> new f_2(u, runLoop));
    }
}
