// Stand-in for Firebase Realtime Database's Validation (shrunk name kept as the app calls it); not served with these names.
package e.c.b.n.p.w0;

import e.c.b.n.c_2;
import java.util.regex.Pattern;

public final class k {
    private static final Pattern INVALID = Pattern.compile("[\\[\\].#$]");

    public static void a(String path) {
        if (INVALID.matcher(path).find()) {
            throw new c_2("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void b(String path) {
        // Unlike the real check, a path starting with "/.info" is not stripped here, so its dot
        // throws.
        a(path.startsWith(".info") ? path.substring(5) : path);
    }
}
