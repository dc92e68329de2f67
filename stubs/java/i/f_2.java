// Stand-in for Retrofit's Callback under the shrunk name the app calls; the served Retrofit lacks these names.
package i;

public interface f_2<T> {
    /** Failure: no response (I/O error or unreadable body). */
    void a(d_2<T> call, Throwable t);

    /** A response, successful or not. */
    void b(d_2<T> call, e0<T> response);
}
