// Stand-in for an Xtream-Codes panel (player_api.php and the /live/, /movie/, /series/ stream URLs)
// and for the code-resolver service (api/resolve, api/signup), for tests and local runs. JDK only.
// Run: java stubs/server/XtreamStandInServer.java <port, 0 = any> stubs/server/catalog.json
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that answers like an Xtream-Codes panel and the code resolver.
 * Every answer is computed from the catalogue file (JSON, "{base}" replaced by this server's base
 * URL) and the request. Media bytes come from {@code media/sample.<ext>} beside the catalogue
 * (2 s, 160x90, H.264 + AAC, made with ffmpeg from the lavfi testsrc and sine sources); every
 * {@code /img/*} path serves {@code media/sample.png}. Byte ranges are honoured (206/416).
 * With {@link #bytesPerSecond} set, these files go out that many bytes at a time, a second apart.
 *
 * <p>A live channel has no end: its {@code .ts} is sent chunked, the sample again and again at its
 * playing rate, until the player goes; its {@code .m3u8} is a live playlist whose window of segments
 * (each a whole copy of the sample, {@link #SEGMENT_SECONDS} long) moves with the clock. Movies and
 * episodes carry their catalogue entry's {@code info.duration_secs} as X-Content-Duration.
 */
public final class XtreamStandInServer {
    private static final double SEGMENT_SECONDS = 2.0;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private final HttpServer http;
    private final ExecutorService pool;
    private final Path media;
    private final Map<String, Object> catalog;
    /** A player_api.php action answered with 500, as a panel that cannot give that kind (null: none). */
    public volatile String failingAction;
    /** Media bytes sent each second, as over a slow network (0: all at once). */
    public volatile int bytesPerSecond;

    @SuppressWarnings("unchecked")
    private XtreamStandInServer(HttpServer http, Path catalogFile) throws IOException {
        this.http = http;
        this.media = catalogFile.toAbsolutePath().getParent().resolve("media");
        String text = Files.readString(catalogFile).replace("{base}", baseUrl());
        this.catalog = (Map<String, Object>) new Parser(text).value();
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "xtream-stand-in");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts a server on 127.0.0.1:{@code port} (0 = an ephemeral port) serving {@code catalog}. */
    public static XtreamStandInServer start(int port, Path catalog) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        XtreamStandInServer server;
        try {
            server = new XtreamStandInServer(http, catalog);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        http.createContext("/", server::handle);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:<port>}, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path catalog = Path.of(args.length > 1 ? args[1] : "stubs/server/catalog.json");
        XtreamStandInServer server = start(port, catalog);
        System.out.println("XtreamStandInServer listening on " + server.baseUrl() + " port " + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String[] p = path.split("/");
            if (path.equals("/player_api.php")) {
                json(ex, 200, playerApi(q));
            } else if (path.equals("/api/resolve")) {
                Object server = resolve(q.get("code"));
                json(ex, server == null ? 404 : 200, server == null ? Map.of("error", "unknown code") : server);
            } else if (path.equals("/api/signup")) {
                json(ex, 200, Map.of("website_url", str(map(catalog.get("signup")).get("website_url"))));
            } else if (path.equals("/signup")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body>Stand-in sign-up page</body></html>".getBytes());
            } else if (path.startsWith("/img/")) {
                file(ex, media.resolve("sample.png"));
            } else if (p.length == 5 && List.of("live", "movie", "series").contains(p[1])) {
                stream(ex, p);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** player_api.php: the login answer without an action, else the action's list or object. */
    private Object playerApi(Map<String, String> q) {
        Map<String, Object> account = account(q.get("username"), q.get("password"));
        if (account == null) return Map.of("user_info", Map.of("auth", 0));
        String cat = q.get("category_id");
        if (q.getOrDefault("action", "").equals(failingAction)) throw new IllegalStateException("failing: " + failingAction);
        switch (q.getOrDefault("action", "")) {
            case "": return login(account);
            case "get_live_categories": return list("live_categories");
            case "get_live_streams": return inCategory(list("live_streams"), cat);
            case "get_vod_categories": return list("vod_categories");
            case "get_vod_streams": return inCategory(without(list("vod_streams"), "info"), cat);
            case "get_series_categories": return list("series_categories");
            case "get_series": return inCategory(without(list("series"), "seasons", "episodes"), cat);
            case "get_vod_info": {
                Map<String, Object> vod = find(list("vod_streams"), "stream_id", q.get("vod_id"));
                return vod == null ? List.of() : obj("info", vod.get("info"), "movie_data", without(List.of(vod), "info").get(0));
            }
            case "get_series_info": {
                Map<String, Object> series = find(list("series"), "series_id", q.get("series_id"));
                return series == null ? List.of() : obj("seasons", series.get("seasons"),
                    "info", without(List.of(series), "seasons", "episodes").get(0), "episodes", series.get("episodes"));
            }
            default: return List.of();
        }
    }

    private Map<String, Object> login(Map<String, Object> account) {
        Map<String, Object> user = new LinkedHashMap<>(account);
        user.put("auth", 1);
        Instant now = Instant.now();
        return obj("user_info", user, "server_info", obj("url", "127.0.0.1", "port", String.valueOf(port()),
            "https_port", "", "server_protocol", "http", "rtmp_port", "", "timezone", "UTC",
            "timestamp_now", now.getEpochSecond(), "time_now", TIME.format(now)));
    }

    /** api/resolve: a known code gives this server (or the host/port the catalogue names for it). */
    private Object resolve(String code) {
        Map<String, Object> entry = find(list("codes"), "code", code == null ? null : code.trim());
        if (entry == null) return null;
        return obj("host", entry.getOrDefault("host", "127.0.0.1"), "port", entry.getOrDefault("port", port()),
            "https", entry.getOrDefault("https", false), "stream_format", entry.getOrDefault("stream_format", "m3u8"),
            "website_url", entry.getOrDefault("website_url", ""));
    }

    /** /{live,movie,series}/user/pass/id.ext: 401 for a bad account, 404 for an unknown id or file. */
    private void stream(HttpExchange ex, String[] p) throws IOException {
        if (account(p[2], p[3]) == null) {
            send(ex, 401, "text/plain", "unauthorized".getBytes());
            return;
        }
        int dot = p[4].lastIndexOf('.');
        String id = dot < 0 ? p[4] : p[4].substring(0, dot);
        String ext = dot < 0 ? "" : p[4].substring(dot + 1);
        Map<String, Object> entry;
        if (p[1].equals("live")) {
            entry = find(list("live_streams"), "stream_id", id);
        } else if (p[1].equals("movie")) {
            entry = find(list("vod_streams"), "stream_id", id);
        } else {
            entry = list("series").stream().flatMap(series -> map(map(series).get("episodes")).values().stream())
                .map(season -> find(listOf(season), "id", id)).filter(e -> e != null).findFirst().orElse(null);
        }
        Path file = media.resolve("sample." + ext);
        boolean playlist = ext.equals("m3u8") && p[1].equals("live");
        boolean segment = query(ex.getRequestURI().getRawQuery()).containsKey("segment");
        if (entry == null || !playlist && !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes());
        } else if (playlist) {
            // A sliding window of the last three segments; segment n is the sample, served whole.
            long last = (long) (System.currentTimeMillis() / (SEGMENT_SECONDS * 1000.0));
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:"
                + (int) Math.ceil(SEGMENT_SECONDS) + "\n#EXT-X-MEDIA-SEQUENCE:" + (last - 2) + "\n");
            for (long n = last - 2; n <= last; n++) {
                m3u8.append("#EXTINF:" + SEGMENT_SECONDS + ",\n" + id + ".ts?segment=" + n + "\n");
            }
            send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
        } else if (p[1].equals("live") && !segment) {
            live(ex, file);
        } else {
            Object seconds = map(entry.get("info")).get("duration_secs");
            if (seconds != null) ex.getResponseHeaders().set("X-Content-Duration", str(seconds));
            file(ex, file);
        }
    }

    /** A live channel: chunked, the file (one segment long) again and again at its playing rate, until a write fails. */
    private static void live(HttpExchange ex, Path file) throws IOException {
        byte[] all = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "video/mp2t");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        int parts = 8;
        try {
            for (int k = 0; ; k = (k + 1) % parts) {
                int from = all.length * k / parts;
                out.write(all, from, all.length * (k + 1) / parts - from);
                out.flush();
                Thread.sleep((long) (SEGMENT_SECONDS * 1000.0 / parts));
            }
        } catch (IOException | InterruptedException e) {
            // the player closed the connection, or the server stops
        }
    }

    /** Sends a file whole (200) or the one byte range asked for (206; 416 past the end). */
    private void file(HttpExchange ex, Path file) throws IOException {
        byte[] all = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        String type = Map.of("ts", "video/mp2t", "mp4", "video/mp4", "mkv", "video/x-matroska", "png", "image/png")
            .getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null || !range.matches("bytes=(\\d+-\\d*|-\\d+)")) {
            send(ex, 200, type, all, bytesPerSecond);
            return;
        }
        String[] r = range.substring(6).split("-", 2);
        long len = all.length;
        long from = r[0].isEmpty() ? Math.max(0, len - Long.parseLong(r[1])) : Long.parseLong(r[0]);
        long to = r[0].isEmpty() || r[1].isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(r[1]));
        if (from >= len || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        send(ex, 206, type, Arrays.copyOfRange(all, (int) from, (int) to + 1), bytesPerSecond);
    }

    private static void json(HttpExchange ex, int code, Object value) throws IOException {
        StringBuilder b = new StringBuilder();
        write(b, value);
        send(ex, code, "application/json; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        send(ex, code, type, body, 0);
    }

    /** Sends {@code body}; with a rate, {@code perSecond} bytes at a time, a second apart. */
    private static void send(HttpExchange ex, int code, String type, byte[] body, int perSecond) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        int step = perSecond > 0 ? perSecond : Math.max(1, body.length);
        try {
            for (int from = 0; from < body.length; from += step) {
                if (from > 0) Thread.sleep(1000);
                ex.getResponseBody().write(body, from, Math.min(step, body.length - from));
                ex.getResponseBody().flush();
            }
        } catch (InterruptedException e) {
            // the server stops
        }
    }

    private Map<String, Object> account(String user, String pass) {
        Map<String, Object> a = find(list("accounts"), "username", user);
        return a != null && pass != null && pass.equals(str(a.get("password"))) ? a : null;
    }

    private List<Object> list(String key) {
        return listOf(catalog.get(key));
    }

    /** Items whose category_id equals {@code cat}; all items when it is absent or blank. */
    private static List<Object> inCategory(List<Object> items, String cat) {
        return cat == null || cat.isBlank() ? items
            : items.stream().filter(item -> cat.equals(str(map(item).get("category_id")))).toList();
    }

    /** Copies of the items without the given keys. */
    private static List<Object> without(List<Object> items, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Object item : items) {
            Map<String, Object> copy = new LinkedHashMap<>(map(item));
            for (String k : keys) copy.remove(k);
            out.add(copy);
        }
        return out;
    }

    /** A JSON object from key, value pairs, in order. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static Map<String, Object> find(List<Object> items, String key, String value) {
        for (Object item : items) if (value != null && value.equals(str(map(item).get(key)))) return map(item);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : Map.of();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> listOf(Object o) {
        return o instanceof List ? (List<Object>) o : List.of();
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map || v instanceof List) {
            boolean isMap = v instanceof Map;
            b.append(isMap ? '{' : '[');
            String sep = "";
            for (Object o : isMap ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                b.append(sep);
                sep = ",";
                if (isMap) {
                    write(b, String.valueOf(((Map.Entry<?, ?>) o).getKey()));
                    b.append(':');
                    o = ((Map.Entry<?, ?>) o).getValue();
                }
                write(b, o);
            }
            b.append(isMap ? '}' : ']');
        } else if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else {
            b.append(v);
        }
    }

    /** A minimal JSON reader: objects become LinkedHashMaps, numbers Long or Double. */
    private static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        Object value() {
            char c = skip();
            if (c == '{' || c == '[') {
                boolean isMap = c == '{';
                char close = isMap ? '}' : ']';
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                if (skip() == close) {
                    i++;
                    return isMap ? m : l;
                }
                do {
                    if (isMap) {
                        String k = string();
                        expect(':');
                        m.put(k, value());
                    } else {
                        l.add(value());
                    }
                } while (next(',', close));
                return isMap ? m : l;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && "+-.eE0123456789truefalsn".indexOf(s.charAt(i)) >= 0) i++;
            String t = s.substring(start, i);
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            if (t.equals("null")) return null;
            return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : Double.valueOf(t);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                if (e == 'u') {
                    b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                } else {
                    b.append("\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(e)));
                }
            }
            return b.toString();
        }

        /** Consumes a separator (true) or the closing bracket (false). */
        private boolean next(char separator, char close) {
            char c = skip();
            i++;
            if (c == separator || c == close) return c == separator;
            throw new IllegalArgumentException("bad JSON at " + i);
        }

        private void expect(char c) {
            if (skip() != c) throw new IllegalArgumentException("expected " + c + " at " + i);
            i++;
        }

        private char skip() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }
    }
}
