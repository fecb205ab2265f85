/*
 * Stand-in for the app's missing backend (a plain working replacement, not the real service).
 * Java, com.sun.net.httpserver and Gson; all state lives in memory, optionally seeded from a JSON file.
 * Requests are routed by path alone, case-insensitively: the hosts in the app are placeholders.
 * Each area of the API registers its paths in its own class (WeatherApi, AccountApi, EventApi, ...).
 * Start: java ... stubserver.StubServer [port] [seed.json (default stubs/server/seed.json when it exists)]; in tests: StubServer.start(0).
 * Rules for every area: each answer is computed from the store and the request (none canned); lists are sent as []
 * (never null); envelopes are ec() (ErrCode/ErrMsg), is() (IsSucceed/Message) or st() (State/Message) as the caller reads.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** One route: answers a request with an object (sent as JSON), a String (sent as is) or a byte[] image. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request: its path and its parameters from the query, a form body or a JSON body, names matched case-insensitively. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The parameter's value, or null when it was not sent. */
        public String p(String name) {
            return params.get(name.toLowerCase(Locale.ROOT));
        }

        /** The parameter's value, or def when it was not sent or is empty. */
        public String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A member of the site; fields are kept by the areas that write them. */
    public static class Member {
        public int ID;
        public String Account = "";
        public String Phone = "";
        public String Password = "";
        public String FullName = "";
        public String Nick = "";
        public int Sex = 3;
        public String Industry = "";
        public String Depart = "";
        public String Position = "";
        public String Address = "";
        public String Company = "";
        public String Avatar = "";
        public int Integration;
        public int UserType = 1;
        public boolean IsBrandMember;
        public String BrandName = "";
        public String LicenseNumber = "";
        public String LegalRep = "";
        public String Scope = "";
        public String LicenseImg = "";
        public String UnionId = "";
        public String AddTime = "";
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer http;

    /** Members by id, and sessions: ticket -> member id. */
    public final Map<Integer, Member> members = new LinkedHashMap<>();
    public final Map<String, Integer> tickets = new ConcurrentHashMap<>();

    public final WeatherApi weather;
    public final AccountApi account;
    public final ShareApi share;
    public final EventApi events;
    public final PublishApi publish;
    public final UserCenterApi usercenter;
    public final HomeApi home;

    public StubServer() {
        weather = new WeatherApi(this);
        account = new AccountApi(this);
        share = new ShareApi(this);
        events = new EventApi(this);
        publish = new PublishApi(this);
        usercenter = new UserCenterApi(this);
        home = new HomeApi(this);
        route("/img/", this::image);
    }

    /** Registers a path (matched without case); a path ending in '/' also takes every path below it. */
    public void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.listen(port);
        return s;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The server's own address, e.g. http://127.0.0.1:8099 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized int nextId() {
        return ids.incrementAndGet();
    }

    // ---- sessions and members ----

    /** The member of a ticket, or null for "" / unknown tickets. */
    public synchronized Member member(String ticket) {
        Integer id = ticket == null ? null : tickets.get(ticket);
        return id == null ? null : members.get(id);
    }

    public synchronized Member addMember(Member m) {
        if (m.ID == 0) m.ID = nextId();
        if (m.AddTime.isEmpty()) m.AddTime = now();
        members.put(m.ID, m);
        return m;
    }

    /** Opens a new session for the member and returns its (URL-safe) ticket. */
    public String newTicket(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tickets.put(t, m.ID);
        return t;
    }

    // ---- images ----

    /** Stores a base64 image (line breaks allowed) and returns its absolute http URL on this server. */
    public String saveImage(String base64) {
        byte[] data = Base64.getMimeDecoder().decode(base64.replaceAll("\\s", ""));
        return saveImage(data, "jpg");
    }

    public String saveImage(byte[] data, String ext) {
        String name = nextId() + "." + ext;
        images.put(name, data);
        return url() + "/img/" + name;
    }

    private Object image(Req r) {
        return images.get(r.path.substring(r.path.lastIndexOf('/') + 1));
    }

    // ---- answers ----

    public static String now() {
        return time(new Date());
    }

    /** yyyy-MM-ddTHH:mm:ss, the form the app reads. */
    public static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(d);
    }

    /** {"ErrCode":1|0,"ErrMsg":msg} plus extra fields. */
    public static JsonObject ec(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrCode", ok ? 1 : 0);
        o.addProperty("ErrMsg", msg);
        return o;
    }

    /** {"IsSucceed":ok,"Message":msg} */
    public static JsonObject is(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSucceed", ok);
        o.addProperty("Message", msg);
        return o;
    }

    /** {"State":1|0,"Message":msg} */
    public static JsonObject st(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("State", ok ? 1 : 0);
        o.addProperty("Message", msg);
        return o;
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Req r = new Req(ex.getRequestMethod(), path);
            addForm(r.params, uri.getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.contains("json") || text.trim().startsWith("{")) {
                    JsonObject o = GSON.fromJson(text, JsonObject.class);
                    o.entrySet().forEach(e -> r.params.put(e.getKey().toLowerCase(Locale.ROOT),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                } else {
                    addForm(r.params, text);
                }
            }
            Handler h = find(path.toLowerCase(Locale.ROOT));
            Object out = h == null ? null : h.handle(r);
            if (out == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof byte[]) {
                send(ex, 200, "image/jpeg", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    private static void addForm(Map<String, String> params, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8").toLowerCase(Locale.ROOT), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** Loads members (and whatever the areas read) from a seed file. */
    public void seed(Reader reader) {
        JsonObject o = GSON.fromJson(reader, JsonObject.class);
        if (o.has("members")) {
            for (Member m : GSON.fromJson(o.get("members"), Member[].class)) addMember(m);
        }
        if (o.has("shares")) share.seed(o.get("shares"));
        if (o.has("activities")) events.seed(o.get("activities"));
        if (o.has("brand")) usercenter.seed(o.get("brand"));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StubServer s = new StubServer();
        String seed = args.length > 1 ? args[1] : Files.exists(Paths.get("stubs/server/seed.json")) ? "stubs/server/seed.json" : null;
        if (seed != null) {
            try (Reader r = Files.newBufferedReader(Paths.get(seed), StandardCharsets.UTF_8)) {
                s.seed(r);
            }
        }
        s.listen(port);
        System.out.println("stand-in server on " + s.url());
    }
}
