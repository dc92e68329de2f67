// Stand-in for Firebase Realtime Database's Repo (shrunk name kept as the app calls it); not served with these names.
// Reads a node once over the REST API (GET <url><path>.json) and answers on the main thread.
package e.c.b.n.p;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonParser;
import e.c.b.n.Node;
import e.c.b.n.a_2;
import e.c.b.n.b_2;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class n {
    private final Executor runLoop;
    private final String url;

    n(Executor runLoop, String url) {
        this.runLoop = runLoop;
        this.url = url;
    }

    public void l(Runnable task) {
        runLoop.execute(task);
    }

    /**
     * Unlike the real Repo, which keeps a live connection and fires a value listener again on
     * every change, each registration here gets one REST read and exactly one callback.
     */
    public void add(j registration) {
        String path = registration.e().a.toString();
        Object result;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url + path + ".json").openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            try {
                if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode() + " " + c.getResponseMessage());
                try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    result = new a_2(new Node(JsonParser.parseReader(in)));
                }
            } finally {
                c.disconnect();
            }
        } catch (IOException | RuntimeException x) {
            result = new b_2("Could not read " + path + " (" + x.getMessage() + ")");
        }
        Object answer = result;
        new Handler(Looper.getMainLooper()).post(() -> registration.fire(answer));
    }
}
