// Stand-in for Retrofit's Response under the shrunk name the app calls; the served Retrofit lacks these names.
package i;

public class e0<T> {
    private final int code;
    /** The parsed body; null for a non-2xx response. */
    public final T b;

    e0(int code, T body) {
        this.code = code;
        this.b = body;
    }

    public boolean a() {
        return code >= 200 && code < 300;
    }
}
