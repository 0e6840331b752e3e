/*
 * Server stand-in for the DorriNex app, written for this project (not the real server). It keeps its
 * data in memory, seeded from a JSON data file (stubs/server/data/seed.json by default), and answers
 * the app's JSON POSTs to /rest/<path>. Each part of the app registers its endpoints from its own file
 * (Accounts, Matches, Profiles, MyProfile, Payments, MasterData); this core only routes requests.
 *
 * Usage: java stubserver.StubServer [port] [dataFile]   (port 0 = any free port)
 * Prints "LISTENING <port>" on stdout once it listens on 127.0.0.1; everything else goes to stderr.
 *   POST /rest/<path>  -> the handler registered with route(path, ...); the body is parsed as JSON
 *   POST /__reset      -> body {"data":"<data file>"} reloads the data (and drops stored files)
 *   GET  /<path>       -> a file from files() or from the folder stubs/server/files/
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** An endpoint: gets the request's JSON body (never null) and returns the JSON answer. */
    public interface Route {
        JsonObject handle(JsonObject body) throws Exception;
    }

    private static final Path FILES_DIR = Paths.get("stubs/server/files");

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private final String initialData;
    private JsonObject data;

    public StubServer(int port, String dataFile) throws IOException {
        initialData = dataFile;
        load(dataFile);
        // No executor: one thread handles the requests in turn, so handlers need no locking.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Accounts.register(this);
        Matches.register(this);
        Profiles.register(this);
        MyProfile.register(this);
        MemberLists.register(this);
        MyDocuments.register(this);
        Payments.register(this);
        MasterData.register(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(port, args.length > 1 ? args[1] : "stubs/server/data/seed.json");
        System.out.println("LISTENING " + server.port());
        System.out.flush();
        // Whoever started us reads only that line; later prints must not fill its pipe.
        System.setOut(System.err);
    }

    // ---- API for the endpoint classes ----

    /** Registers the handler of POST /rest/{path}, e.g. route("login/dologin2", body -> ...). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The whole data set: "masters", "members" and any collection an endpoint class keeps. Mutable. */
    public JsonObject data() {
        return data;
    }

    /** Top-level collection of the data set (members, favourites, messages, ...), created if absent. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** Rows {"code":S,"name":S} of a master table (masters.{table}); empty if there is none. */
    public JsonArray master(String table) {
        JsonObject masters = data.getAsJsonObject("masters");
        return masters != null && masters.has(table) ? masters.getAsJsonArray(table) : new JsonArray();
    }

    /** Name of a master row by code, or "" if none. */
    public String masterName(String table, String code) {
        for (JsonElement row : master(table)) {
            if (str(row.getAsJsonObject(), "code").equals(code)) {
                return str(row.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** The member with this user id, or null. */
    public JsonObject member(String userId) {
        for (JsonElement m : list("members")) {
            if (str(m.getAsJsonObject(), "user_id").equals(userId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member named by the body's "user_id" if the body's "password" is that member's; else null. */
    public JsonObject checkUser(JsonObject body) {
        JsonObject m = member(str(body, "user_id"));
        return m != null && m.has("password") && str(m, "password").equals(str(body, "password")) ? m : null;
    }

    /** {"status": status}. */
    public static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    /** The value of key as a string, or "" if absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first object of the list whose k1 is v1 and whose k2 is v2, or null. */
    static JsonObject find(JsonArray list, String k1, String v1, String k2, String v2) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, k1).equals(v1) && str(o, k2).equals(v2)) {
                return o;
            }
        }
        return null;
    }

    /** Copies values as strings, each spec "key" or "from key:to key". */
    static void copy(JsonObject from, JsonObject to, String... specs) {
        for (String spec : specs) {
            String[] s = spec.split(":");
            to.addProperty(s[s.length - 1], str(from, s[0]));
        }
    }

    /** Files served by GET, keyed by path with a leading slash (e.g. an img_path); dropped on reset. */
    public Map<String, byte[]> files() {
        return files;
    }

    /** The HTTP server itself, for an endpoint class that needs a non-JSON context of its own. */
    public HttpServer http() {
        return http;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Replaces the data set with the content of a data file. */
    public void load(String dataFile) throws IOException {
        data = read(Paths.get(dataFile));
        files.clear();
    }

    /** A data file may name a "base" data file (relative to its own folder); its own top-level keys replace the base's. */
    private static JsonObject read(java.nio.file.Path file) throws IOException {
        JsonObject own;
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            own = JsonParser.parseReader(in).getAsJsonObject();
        }
        if (!own.has("base")) {
            return own;
        }
        JsonObject merged = read(file.toAbsolutePath().getParent().resolve(str(own, "base")).normalize());
        for (String key : own.keySet()) {
            merged.add(key, own.get(key));
        }
        return merged;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/rest/") || path.equals("/__reset")) {
                JsonObject body = parseBody(ex);
                if (path.equals("/__reset")) {
                    load(body.has("data") ? str(body, "data") : initialData);
                    send(ex, 200, "application/json; charset=utf-8", status("1").toString());
                    return;
                }
                Route route = routes.get(path.substring("/rest/".length()));
                if (route == null) {
                    System.err.println("stub: no route for " + path);
                    send(ex, 404, "application/json; charset=utf-8", status("0").toString());
                    return;
                }
                JsonObject answer = route.handle(body);
                send(ex, 200, "application/json; charset=utf-8", String.valueOf(answer));
                return;
            }
            byte[] bytes = files.get(path);
            Path file = FILES_DIR.resolve(path.substring(1)).normalize();
            if (bytes == null && file.startsWith(FILES_DIR) && Files.isRegularFile(file)) {
                bytes = Files.readAllBytes(file);
            }
            if (bytes == null) {
                send(ex, 404, "text/plain", "not found");
                return;
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        } catch (Exception e) {
            System.err.println("stub: " + path + " failed");
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** The body as a JSON object; an empty object if there is none, {"_raw":text} if it is not JSON. */
    private static JsonObject parseBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON: handed on as text
        }
        JsonObject raw = new JsonObject();
        raw.addProperty("_raw", text);
        return raw;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
