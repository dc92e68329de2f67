// Stand-in for Gson's JsonReader under the shrunk name the app calls; real Gson is served but without these names.
package e.c.c.c0;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;

public class a_2 extends JsonReader {
    /** Lenient flag, applied before each peek or read. */
    public boolean d;

    public a_2(Reader in) {
        super(in);
    }

    public b_2 k0() throws IOException {
        setLenient(d);
        try {
            return b_2.valueOf(peek().name());
        } catch (MalformedJsonException e) {
            throw new d_2(e.getMessage());
        }
    }
}
