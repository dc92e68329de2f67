// Stand-in for Gson's MalformedJsonException under the shrunk name the app calls; real Gson is served but without these names.
package e.c.c.c0;

import java.io.IOException;

public class d_2 extends IOException {
    public d_2(String message) {
        super(message);
    }
}
