// Stand-in for Picasso under the shrunk name the app calls; the served Picasso lacks these names. Loads file: and
// http(s): URIs (real OkHttp) off the main thread, decodes with BitmapFactory, caches in an LruCache and
// delivers to the target on the main thread.
package e.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class t {
    private static t instance;
    /**
     * The size is fixed at 16 MiB, where the real Picasso sizes its default memory cache from the
     * app's heap.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16 << 20) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final Map<c0, d0> pending = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    /** Picasso's LoadedFrom. */
    public enum d_2 { MEMORY, DISK, NETWORK }

    public static synchronized t d() {
        if (instance == null) {
            instance = new t();
        }
        return instance;
    }

    public void a(c0 target) {
        pending.remove(target);
    }

    public Bitmap e(String key) {
        return cache.get(key);
    }

    public void c(d0 action) {
        pending.put(action.target, action);
        client.dispatcher().executorService().execute(() -> {
            Uri uri = action.request.uri;
            Bitmap cached = cache.get(action.key);
            // Every non-file load counts as NETWORK and there is no disk cache, unlike the real
            // Picasso.
            d_2 from = cached != null ? d_2.MEMORY : uri != null && "file".equals(uri.getScheme()) ? d_2.DISK : d_2.NETWORK;
            Bitmap bitmap = cached;
            Exception error = null;
            if (bitmap == null) {
                try (InputStream in = open(uri, from)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new IOException("Failed to decode " + uri);
                    }
                    cache.put(action.key, bitmap);
                } catch (Exception e) {
                    error = e;
                }
            }
            Bitmap result = bitmap;
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pending.remove(action.target, action)) {
                    if (failure == null) {
                        action.target.b(result, from);
                    } else {
                        action.target.a(failure, null);
                    }
                }
            });
        });
    }

    private InputStream open(Uri uri, d_2 from) throws IOException {
        if (from == d_2.DISK) {
            return new FileInputStream(uri.getPath());
        }
        // A resource-id request has a null uri, so it fails here as the URL "null", where the real
        // Picasso decodes the resource.
        Response response = client.newCall(new Request.Builder().url(String.valueOf(uri)).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + uri);
        }
        return response.body().byteStream();
    }
}
