// Stand-in for Firebase's FirebaseApp (shrunk name kept as the app calls it); not served with these names.
// The default app is made on first use from the running Application (Robolectric creates no manifest providers).
package e.c.b;

import android.app.ActivityThread;
import e.c.b.n.g_2;

public final class c_2 {
    private static c_2 instance;
    public final Options c = new Options(ActivityThread.currentApplication());
    public final Components d_5 = new Components(new g_2());

    public static synchronized c_2 b() {
        if (instance == null) instance = new c_2();
        return instance;
    }

    public void a() {
    }
}
