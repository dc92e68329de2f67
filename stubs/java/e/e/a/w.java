// Stand-in for Picasso's Request and its Builder under the shrunk names the app calls; the served Picasso lacks these names.
package e.e.a;

import android.net.Uri;

public class w {
    final Uri uri;
    final int resourceId;

    w(b_2 data) {
        uri = data.a;
        resourceId = data.b;
    }

    public static class b_2 {
        public Uri a;
        public int b;

        b_2(Uri uri, int resourceId) {
            a = uri;
            b = resourceId;
        }
    }
}
