// Stand-in for Picasso's MemoryPolicy under the shrunk name the app calls; Picasso is not a dependency.
package e.e.a;

public class q {
    /** Whether the memory cache may be read (NO_CACHE = 1 not set). */
    public static boolean f(int policy) {
        return (policy & 1) == 0;
    }
}
