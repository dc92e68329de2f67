// Stand-in for Firebase Realtime Database's Utilities (URL parse, hard assert) (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p.w0;

import e.c.b.n.p.l;
import java.net.URI;

public final class j {
    public static f_2 c(String url) {
        URI u = URI.create(url);
        return new f_2(u.getScheme() + "://" + u.getRawAuthority(), new l(u.getPath()));
    }

    public static void b(boolean condition, String message) {
        if (!condition) throw new AssertionError("hardAssert failed: " + message);
    }
}
