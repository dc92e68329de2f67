/*
 * Stand-in server for the hosts the app talks to, none of which can be reached from here:
 * the app's Firebase Realtime Database REST node (GET /<path>.json), its route-database
 * download host (GET /files/<name>), the Google Directions web API
 * (GET /maps/api/directions/json), all on http://127.0.0.1:8765, and the bus-picture HTTPS
 * host media.example (port 443, GET /app/dhaka-wheels/bus-images/<id>.jpg).
 * JDK only. Run alone from the project root: java stubs/server/StubServer.java
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final Path DATA = Paths.get(System.getProperty("stub.data", "stubs/server/data"));
    public static final Map<String, String> nodes = new ConcurrentHashMap<>();
    public static final Map<String, Integer> used = new ConcurrentHashMap<>();
    public static int quota = 1000;
    /** Bytes of a /files/ download sent before the connection drops; -1 sends them all. */
    public static int dropAfter = -1;
    private static HttpServer http;
    private static boolean httpsTried;

    static {
        try (Stream<Path> s = Files.list(DATA.resolve("db"))) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String n = p.getFileName().toString();
                if (n.endsWith(".json")) nodes.put(n.substring(0, n.length() - 5), Files.readString(p));
            }
        } catch (IOException e) {
            System.out.println("StubServer: no database nodes: " + e);
        }
    }

    public static synchronized void start() {
        if (http == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
                s.createContext("/", StubServer::handle);
                s.start();
                http = s;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        if (!httpsTried) {
            httpsTried = true;
            try {
                char[] pw = "stubpass".toCharArray();
                KeyStore ks = KeyStore.getInstance("JKS");
                try (FileInputStream in = new FileInputStream(DATA.resolveSibling("media.jks").toFile())) {
                    ks.load(in, pw);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer s = HttpsServer.create(new InetSocketAddress(443), 0);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                s.createContext("/app/dhaka-wheels/bus-images/", ex -> {
                    String n = ex.getRequestURI().getPath().substring(29);
                    sendFile(ex, DATA.resolve("images").resolve(n), "image/jpeg");
                });
                s.start();
            } catch (Exception e) {
                System.out.println("StubServer: no HTTPS picture host on port 443: " + e);
            }
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) {
        start();
        System.out.println("StubServer on http://127.0.0.1:8765: /<node>.json for " + nodes.keySet()
                + ", /files/<name> from " + DATA.resolve("files") + ", /maps/api/directions/json;"
                + " https://media.example/app/dhaka-wheels/bus-images/<id>.jpg from " + DATA.resolve("images"));
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            sendFile(ex, DATA.resolve("files").resolve(path.substring(7)), "application/octet-stream");
        } else if (path.equals("/maps/api/directions/json")) {
            send(ex, 200, directions(query(ex.getRequestURI().getRawQuery())));
        } else if (path.endsWith(".json")) {
            // Only whole node files are looked up. The path /a/b.json asks for the key "a/b",
            // which no file name can give, so it answers null even when node a holds b, unlike the
            // real REST API.
            String v = nodes.get(path.substring(1, path.length() - 5));
            send(ex, 200, v == null ? "null" : v);
        } else {
            send(ex, 404, "{\"error\":\"not found\"}");
        }
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(ex, code, b);
    }

    static void sendFile(HttpExchange ex, Path f, String type) throws IOException {
        if (!Files.isRegularFile(f)) {
            send(ex, 404, "{\"error\":\"not found\"}");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        write(ex, 200, Files.readAllBytes(f));
    }

    static void write(HttpExchange ex, int code, byte[] b) throws IOException {
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, b.length);
            int n = dropAfter >= 0 && ex.getRequestURI().getPath().startsWith("/files/") ? dropAfter : b.length;
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b, 0, n);
            }
        }
        ex.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                        p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    static String directions(Map<String, String> q) throws IOException {
        String key = q.getOrDefault("key", "");
        if (used.merge(key, 1, Integer::sum) > quota) return "{\"status\":\"OVER_QUERY_LIMIT\",\"routes\":[]}";
        Map<String, String[]> gaz = new HashMap<>();
        for (String line : Files.readAllLines(DATA.resolve("gazetteer.txt"))) {
            String[] f = line.split("\\|");
            if (f.length == 3) gaz.put(f[0].trim().toLowerCase(Locale.ROOT), f);
        }
        List<String> names = new ArrayList<>();
        names.add(q.get("origin"));
        String w = q.get("waypoints");
        if (w != null && !w.isBlank()) {
            for (String s : w.split("\\|")) names.add(s.trim().startsWith("via:") ? s.trim().substring(4) : s);
        }
        names.add(q.get("destination"));
        List<String[]> pts = new ArrayList<>();
        // Places match only by exact name in gazetteer.txt. The real API geocodes free text and
        // "lat,lng" pairs, which give NOT_FOUND here.
        for (String n : names) {
            String[] f = n == null ? null : gaz.get(n.trim().toLowerCase(Locale.ROOT));
            if (f == null) return "{\"status\":\"NOT_FOUND\",\"routes\":[]}";
            pts.add(f);
        }
        double m = 0;
        // Distance is the straight-line haversine sum between the points, not a road route, and
        // the time assumes a steady 15 km/h.
        for (int i = 1; i < pts.size(); i++) m += haversine(lat(pts.get(i - 1)), lng(pts.get(i - 1)), lat(pts.get(i)), lng(pts.get(i)));
        long metres = Math.round(m);
        long secs = Math.round(m / (15000 / 3600.0));
        String[] a = pts.get(0), b = pts.get(pts.size() - 1);
        // Only one leg with no steps is returned, even with stop-over waypoints, where the real
        // API gives one leg per segment between stop-overs, each with its steps.
        return "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"start_address\":" + str(a[0].trim())
                + ",\"end_address\":" + str(b[0].trim())
                + ",\"start_location\":" + loc(a) + ",\"end_location\":" + loc(b)
                + ",\"distance\":{\"text\":\"" + String.format(Locale.US, "%.1f km", metres / 1000.0) + "\",\"value\":" + metres
                + "},\"duration\":{\"text\":\"" + durationText(secs) + "\",\"value\":" + secs
                + "}}],\"overview_polyline\":{\"points\":" + str(encode(pts)) + "}}]}";
    }

    static double lat(String[] f) { return Double.parseDouble(f[1].trim()); }

    static double lng(String[] f) { return Double.parseDouble(f[2].trim()); }

    static String loc(String[] f) { return "{\"lat\":" + lat(f) + ",\"lng\":" + lng(f) + "}"; }

    static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String durationText(long secs) {
        long mins = Math.max(1, Math.round(secs / 60.0)), h = mins / 60, mm = mins % 60;
        String ms = mm + (mm == 1 ? " min" : " mins");
        if (h == 0) return ms;
        String hs = h + (h == 1 ? " hour" : " hours");
        return mm == 0 ? hs : hs + " " + ms;
    }

    /** Google's encoded polyline algorithm: deltas at 1e5 precision, zigzag, 5-bit chunks + 63. */
    static String encode(List<String[]> pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (String[] f : pts) {
            long la = Math.round(lat(f) * 1e5), ln = Math.round(lng(f) * 1e5);
            chunk(sb, la - pLat);
            chunk(sb, ln - pLng);
            pLat = la;
            pLng = ln;
        }
        return sb.toString();
    }

    static void chunk(StringBuilder sb, long v) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
