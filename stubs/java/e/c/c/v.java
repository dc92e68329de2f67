// Stand-in for Gson's JsonSyntaxException under the shrunk name the app calls; real Gson is served but without these names.
package e.c.c;

public class v extends RuntimeException {
    public v(Throwable cause) {
        super(cause);
    }
}
