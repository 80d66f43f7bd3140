// Stands in for the app's API server, which cannot be had: answers the REST paths and index.php
// actions of apiClient.MarhamApi/ApiService and the uikit's MarhamEndPoints, the card payment calls
// (auth/tokens, ecommerce/orders, acceptance/payment_keys) and the search stand-in's /search, from an
// in-memory store seeded from stubs/server/data.json. Every answer is computed from the request and
// the store; writes change what later reads see. Start: java stubserver.StubServer [port] [data file]
// (port 8080 by default) and run the app with -Dmarham.api.url=http://127.0.0.1:8080/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    static final String SUCCESS = "Success!";
    static final String FAILED = "Failed";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Base paths of the app's clients; the route is what follows them. */
    private static final String[] BASES = {"web/services/v4/connect/", "api/mobile/", "api/password/", "api/"};

    private final HttpServer http;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    JsonObject config;
    private final Path data;
    /** The last code issued per phone (its last ten digits), for signing in or for paying. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private int sequence;
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private final String jwtSecret = System.getProperty("marham.jwt.secret", "YOUR_JWT_SECRET");

    private StubServer(int port, Path data) throws IOException {
        this.data = data;
        reset();
        Catalog.register(this);
        Account.register(this);
        Orders.register(this);
        Community.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Back to the seed data of the data file, with no codes, files or writes. */
    public synchronized void reset() throws IOException {
        db.clear();
        codes.clear();
        files.clear();
        sequence = 0;
        JsonObject seed = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        config = seed.has("config") ? seed.remove("config").getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
            db.put(e.getKey(), rows);
            for (JsonObject row : rows) {
                for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                    if (f.getKey().toLowerCase(Locale.ROOT).endsWith("id") && f.getValue().isJsonPrimitive() && f.getValue().getAsString().matches("\\d{1,9}")) {
                        sequence = Math.max(sequence, Integer.parseInt(f.getValue().getAsString()));
                    }
                }
            }
        }
        all("users").forEach(u -> u.addProperty("phoneKey", phoneKey(str(u, "phone"))));
    }

    public static StubServer start(int port) throws IOException {
        return start(port, Path.of(System.getProperty("marham.stub.data", "stubs/server/data.json")));
    }

    public static StubServer start(int port, Path data) throws IOException {
        return new StubServer(port, data);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last sign-in code sent to this phone, in any of the forms the app writes it. */
    public synchronized String lastCode(String phone) {
        return codes.get(phoneKey(phone));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("Listening on http://127.0.0.1:" + s.port() + "/ with " + s.routes.size() + " routes");
    }

    void on(Function<Req, JsonObject> handler, String... names) {
        for (String n : names) {
            routes.put(n, handler);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    /** Whether no request is being answered at this moment. */
    public boolean idle() {
        return busy.get() == 0;
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            Function<Req, JsonObject> h = routes.get(r.route);
            if (r.route.startsWith("files/") && files.containsKey(r.route)) {
                out = files.get(r.route);
                type = "application/octet-stream";
            } else if (h == null) {
                status = 404;
                out = GSON.toJson(fail("Unknown route " + r.route)).getBytes(StandardCharsets.UTF_8);
            } else if (!tokenValid(ex.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                out = GSON.toJson(fail("Session expired")).getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject answer;
                try {
                    synchronized (this) {
                        answer = h.apply(r);
                    }
                } catch (Refused e) {
                    answer = fail(e.getMessage());
                } catch (IllegalArgumentException | java.time.DateTimeException e) {
                    answer = fail("Invalid value: " + e.getMessage());
                }
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A request without a token passes; a Bearer token must carry the app's signature and be unexpired. */
    private boolean tokenValid(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return true;
        }
        String[] p = header.substring(7).trim().split("\\.");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(mac.doFinal((p[0] + "." + p[1]).getBytes(StandardCharsets.UTF_8)));
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return sig.equals(p[2]) && claims.get("exp").getAsLong() >= System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- the store ----

    List<JsonObject> all(String c) {
        return db.computeIfAbsent(c, k -> new ArrayList<>());
    }

    List<JsonObject> where(String c, Predicate<JsonObject> p) {
        return all(c).stream().filter(p).collect(Collectors.toList());
    }

    List<JsonObject> where(String c, String key, String value) {
        return where(c, o -> value != null && value.equals(str(o, key)));
    }

    JsonObject find(String c, String key, String value) {
        List<JsonObject> l = where(c, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject find(String c, Predicate<JsonObject> p) {
        List<JsonObject> l = where(c, p);
        return l.isEmpty() ? null : l.get(0);
    }

    /** A copy of the named template of config.templates with the row's values for its keys. */
    JsonObject view(String template, JsonObject row) {
        JsonObject t = config.getAsJsonObject("templates").getAsJsonObject(template).deepCopy();
        for (String k : new ArrayList<>(t.keySet())) {
            if (row != null && row.has(k) && !row.get(k).isJsonNull()) {
                t.add(k, row.get(k).deepCopy());
            }
        }
        return t;
    }

    /** A text of config. */
    String text(String key) {
        return str(config, key);
    }

    /** The row with this key, or the server's "no record" answer. */
    JsonObject get(String c, String key, String value) {
        JsonObject o = find(c, key, value);
        if (o == null) {
            throw new Refused("No record found for " + key + " " + value);
        }
        return o;
    }

    /** Adds the row under a new id in idKey (unless it has one) and returns it. */
    JsonObject insert(String c, String idKey, JsonObject o) {
        if (!o.has(idKey) || str(o, idKey).isEmpty()) {
            o.addProperty(idKey, nextId());
        }
        all(c).add(o);
        return o;
    }

    boolean delete(String c, String key, String value) {
        return all(c).removeIf(o -> value != null && value.equals(str(o, key)));
    }

    String nextId() {
        return String.valueOf(++sequence);
    }

    /** Keeps an upload and returns the URL it is served under. */
    String keep(Upload u) {
        String name = "files/" + nextId() + "/" + u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, u.bytes);
        return "http://127.0.0.1:" + port() + "/" + name;
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Math.round(Double.parseDouble(str(o, k)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(x -> a.add(j(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object of key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    /** A copy of the row with only these keys (those it has). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (row.has(k)) {
                o.add(k, row.get(k).deepCopy());
            }
        }
        return o;
    }

    static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    static JsonArray list(Collection<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        rows.forEach(x -> a.add(view.apply(x)));
        return a;
    }

    static JsonObject ok(String message) {
        return o("return_status", SUCCESS, "success", true, "message", message);
    }

    static JsonObject ok(String key, Object data) {
        JsonObject o = ok("");
        o.add(key, j(data));
        return o;
    }

    static JsonObject fail(String message) {
        return o("return_status", FAILED, "success", false, "message", message);
    }

    /** Rows of a 1-based page of the given size; page 0 or none is the first. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static boolean has(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)));
    }

    static boolean same(String a, String b) {
        return b == null || b.isEmpty() || b.equalsIgnoreCase(a);
    }

    /** The last ten digits of a phone number, so 0300…, +92300… and 92300… are one phone. */
    static String phoneKey(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static final class Upload {
        final String field;
        final String filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: its route and every parameter from the query, a form, multipart text parts or a JSON body's top level. */
    static final class Req {
        final String route;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Upload> uploads = new ArrayList<>();
        JsonObject json = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            addForm(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    json.entrySet().stream().filter(x -> x.getValue().isJsonPrimitive())
                            .forEach(x -> put(x.getKey(), x.getValue().getAsString()));
                }
            } else if (body.length > 0) {
                addForm(new String(body, StandardCharsets.UTF_8));
            }
            for (String base : BASES) {
                if (path.startsWith(base)) {
                    path = path.substring(base.length());
                    break;
                }
            }
            route = path.equals("index.php") ? String.valueOf(s("action")) : path;
        }

        private void put(String k, String v) {
            params.computeIfAbsent(k.toLowerCase(Locale.ROOT), x -> new ArrayList<>()).add(v);
        }

        private void addForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length;
                int next = indexOf(body, sep, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                    String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                    if (head.contains("filename=")) {
                        uploads.add(new Upload(name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
                    } else {
                        put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int k = 0; k < b.length; k++) {
                    if (a[i + k] != b[k]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** The first non-empty value under any of the keys (letter case ignored), or null. */
        String s(String... keys) {
            for (String k : keys) {
                List<String> v = params.get(k.toLowerCase(Locale.ROOT));
                if (v != null) {
                    for (String x : v) {
                        if (x != null && !x.isEmpty() && !x.equals("null")) {
                            return x;
                        }
                    }
                }
            }
            return null;
        }

        String or(String fallback, String... keys) {
            String v = s(keys);
            return v == null ? fallback : v;
        }

        /** The value, or the server's "missing field" answer naming the first key. */
        String need(String... keys) {
            String v = s(keys);
            if (v == null) {
                throw new Refused(keys[0] + " is required");
            }
            return v;
        }

        int page() {
            try {
                return Integer.parseInt(or("1", "page", "pageNo"));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        List<String> all(String key) {
            return params.getOrDefault(key.toLowerCase(Locale.ROOT), new ArrayList<>());
        }
    }
}
