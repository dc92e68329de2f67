// Stand-in for Gson's JsonIOException under the shrunk name the app calls; real Gson is served but without these names.
package e.c.c;

public class o extends RuntimeException {
    public o(String message) {
        super(message);
    }

    public o(Throwable cause) {
        super(cause);
    }
}
