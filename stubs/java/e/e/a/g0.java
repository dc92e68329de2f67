// Stand-in for Picasso's Utils under the shrunk name the app calls; the served Picasso lacks these names.
package e.e.a;

import android.os.Looper;

public class g0 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    /** The memory-cache key of a request. */
    public static String b(w request) {
        return (request.uri != null ? request.uri.toString() : "res:" + request.resourceId) + '\n';
    }
}
