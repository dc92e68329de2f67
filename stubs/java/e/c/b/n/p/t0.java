// Stand-in for Firebase Realtime Database's ZombieEventManager (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p;

import e.c.b.n.l;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class t0 {
    public static final t0 b = new t0();
    public final Map<j, List<j>> a = new HashMap<>();

    public void remove(l listener) {
        synchronized (a) {
            a.entrySet().removeIf(x -> {
                x.getValue().removeIf(r -> zombify(r, listener));
                return zombify(x.getKey(), listener) || x.getValue().isEmpty();
            });
        }
    }

    private static boolean zombify(j registration, l listener) {
        if (((p0) registration).listener == listener) registration.zombied = true;
        return registration.zombied;
    }
}
