// Stand-in for Gson under the shrunk name the app calls; real Gson is served but without these names.
package e.c.c;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;

public class i_2 {
    private final Gson gson = new Gson();

    public String e(Object src) {
        return gson.toJson(src);
    }

    public <T> a_2<T> b(e.c.c.b0.a_2<T> type) {
        return new a_2<>((TypeAdapter<T>) gson.getAdapter(TypeToken.get(type.b)));
    }

    /** Gson's TypeAdapter: {@code a(reader)} reads one value. */
    public static final class a_2<T> {
        private final TypeAdapter<T> adapter;

        a_2(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public T a(e.c.c.c0.a_2 in) throws IOException {
            in.setLenient(in.d);
            try {
                return adapter.read(in);
            } catch (MalformedJsonException e) {
                throw new e.c.c.c0.d_2(e.getMessage());
            } catch (JsonSyntaxException e) {
                throw new v(e.getCause() == null ? e : e.getCause());
            }
        }
    }
}
