// Stand-in for Picasso's MemoryPolicy under the shrunk name the app calls; the served Picasso lacks these names.
package e.e.a;

public class q {
    /** Whether the memory cache may be read (NO_CACHE = 1 not set). */
    public static boolean f(int policy) {
        return (policy & 1) == 0;
    }
}
