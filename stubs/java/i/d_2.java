// Stand-in for Retrofit's Call under the shrunk name the app calls: runs the request with real OkHttp off the
// main thread, parses the body with real Gson and calls back on the main thread. the served Retrofit lacks these names.
package i;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class d_2<T> {
    private final Call call;
    private final Type type;

    d_2(Call call, Type type) {
        this.call = call;
        this.type = type;
    }

    public void enqueue(f_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.a(d_2.this, e));
            }

            @Override
            public void onResponse(Call c, Response r) {
                try (Response res = r) {
                    T body = res.isSuccessful() ? new Gson().fromJson(res.body().charStream(), type) : null;
                    e0<T> response = new e0<>(res.code(), body);
                    main.post(() -> callback.b(d_2.this, response));
                } catch (RuntimeException e) {
                    main.post(() -> callback.a(d_2.this, e));
                }
            }
        });
    }
}
