/*
 * Stands in for the app's server (the backend behind model.api.ApiInterface and
 * model.other.OtherInterface), which can't be had. Plain HTTP on 127.0.0.1 with JSON in the shapes
 * that the app's DTOs read; all state is kept in memory (see State). Only the JDK's HTTP server
 * and Gson are used, and zxing core for About's QR image.
 *
 * Start it from a test: new StubServer(0).start(), then point the app at getUrl().
 * Start it by hand: see the README (port from -Dstub.server.port, 0 = a free port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** System property that the README's start command uses for the port; 0 takes a free port. */
    public static final String PORT_PROPERTY = "stub.server.port";

    private final HttpServer http;
    private final State state = new State();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    /** Moved endpoints (path without the leading slash) and the URL each moved to. */
    private final Map<String, String> redirects = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile String minAppVersion, storeLink;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        new Api(state).register(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app, with the trailing slash that Retrofit asks for. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * The code of the last confirmation call to a device's phone (the last four digits of the
     * calling number), which a real server would have phoned through; null before any call.
     */
    public String getCallCode(long deviceId) {
        synchronized (state) {
            State.Device d = state.devices.get(deviceId);
            return d == null ? null : d.phoneCode;
        }
    }

    /**
     * The app older than this version (its User-Agent "GPS_MONITOR/version/...") is answered
     * "upgrade required" with the link to its store page.
     */
    public void requireAppVersion(String minimum, String storeLink) {
        this.minAppVersion = minimum;
        this.storeLink = storeLink;
    }

    /** Calls to this endpoint (e.g. "message/list") are answered that it moved to url. */
    public void redirect(String path, String url) {
        redirects.put(path, url);
    }

    /** Compares dotted versions part by part as numbers. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, args.length > 0 ? args[0] : "0"));
        StubServer server = new StubServer(port).start();
        System.out.println("Stub server listening on " + server.getUrl());
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** path may hold {name} segments, read back with Req.path(name). */
    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            String agent = ex.getRequestHeaders().getFirst("User-Agent");
            if (minAppVersion != null && agent != null && agent.startsWith("GPS_MONITOR/")
                    && compareVersions(agent.split("/")[1], minAppVersion) < 0) {
                JsonObject o = error(426, "Upgrade required");
                o.addProperty("link", storeLink);
                send(ex, 200, o);
                return;
            }
            String moved = redirects.get(req.path.substring(1));
            if (moved != null) {
                JsonObject o = error(301, "Moved");
                o.addProperty("link", moved);
                send(ex, 200, o);
                return;
            }
            Handler handler = null;
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                String[] mp = e.getKey().split(" ", 2);
                if (mp[0].equals(ex.getRequestMethod()) && req.match(mp[1])) {
                    handler = e.getValue();
                    break;
                }
            }
            if (handler == null) {
                send(ex, 404, error(404, "No such endpoint: " + ex.getRequestMethod() + " " + req.path));
                return;
            }
            Object result;
            synchronized (state) {
                result = handler.handle(req);
            }
            if (req.sessionToSet != null) {
                ex.getResponseHeaders().add("Set-Cookie", State.SESSION_COOKIE + "=" + req.sessionToSet + "; Path=/");
            }
            if (result instanceof FileBody) {
                FileBody f = (FileBody) result;
                ex.getResponseHeaders().set("Content-Type", f.contentType);
                if (ex.getRequestMethod().equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(f.bytes.length));
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                    return;
                }
                ex.sendResponseHeaders(200, f.bytes.length == 0 ? -1 : f.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(f.bytes);
                }
                return;
            }
            send(ex, 200, (JsonObject) result);
        } catch (Fail f) {
            // HTTP 200 as ApiInterface declares: the body's "status" tells the outcome
            send(ex, 200, f.toJson());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(500, String.valueOf(e)));
        }
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", message);
        o.addProperty("message", message);
        return o;
    }

    /** A raw body (a served file) instead of JSON. */
    static class FileBody {
        final byte[] bytes;
        final String contentType;

        FileBody(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** A failed call: the status that ApiResponse names, its text and, for 422, the inputs. */
    static class Fail extends Exception {
        final int status;
        final JsonArray inputs;

        Fail(int status, String message) {
            this(status, message, null);
        }

        Fail(int status, String message, JsonArray inputs) {
            super(message);
            this.status = status;
            this.inputs = inputs;
        }

        JsonObject toJson() {
            JsonObject o = error(status, getMessage());
            if (inputs != null) o.add("inputs", inputs);
            return o;
        }
    }

    // ---- requests ----

    /** One request: path, query and body parameters (form, multipart or JSON), files, cookies. */
    static class Req {
        final String path;
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final Map<String, String> pathParams = new HashMap<>();
        String sessionToSet;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getRawPath();
            parseQuery(ex.getRequestURI().getRawQuery());
            List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String h : cookieHeaders) {
                    for (String c : h.split(";")) {
                        int eq = c.indexOf('=');
                        if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                    }
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length == 0 || type == null) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type);
            } else if (type.startsWith("application/json")) {
                JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonArray()) {
                            for (JsonElement v : e.getValue().getAsJsonArray()) add(e.getKey(), v.getAsString());
                        } else if (e.getValue().isJsonPrimitive()) {
                            add(e.getKey(), e.getValue().getAsString());
                        } else if (!e.getValue().isJsonNull()) {
                            add(e.getKey(), e.getValue().toString());
                        }
                    }
                }
            }
        }

        boolean match(String pattern) {
            String[] p = pattern.split("/");
            String[] a = path.split("/");
            if (p.length != a.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].startsWith("{") && p[i].endsWith("}")) {
                    found.put(p[i].substring(1, p[i].length() - 1), decode(a[i]));
                } else if (!p[i].equals(a[i])) {
                    return false;
                }
            }
            pathParams.putAll(found);
            return true;
        }

        private void add(String name, String value) {
            // Retrofit sends a list field as repeated "name" or "name[]".
            if (name.endsWith("[]")) name = name.substring(0, name.length() - 2);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                if (eq < 0) add(decode(pair), "");
                else add(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        private void parseMultipart(byte[] body, String type) {
            String boundary = null;
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the next boundary
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = headerValue(headers, "name");
                String filename = headerValue(headers, "filename");
                String contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) contentType = line.substring(13).trim();
                }
                if (name != null) {
                    if (filename != null) files.put(name, new Upload(filename, contentType, data));
                    else add(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String headerValue(String headers, String key) {
            int i = headers.indexOf("; " + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 4;
            return headers.substring(s, headers.indexOf('"', s));
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = from; i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        // ---- typed access ----

        String path(String name) {
            return pathParams.get(name);
        }

        /** A parameter from the path, query or body; null when absent or empty. */
        String str(String name) {
            String v = pathParams.get(name);
            if (v == null) {
                List<String> l = params.get(name);
                v = l == null || l.isEmpty() ? null : l.get(0);
            }
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String name) throws Fail {
            String v = str(name);
            if (v == null) throw new Fail(409, "Parameter \"" + name + "\" is not specified");
            return v;
        }

        Long lng(String name) throws Fail {
            String v = str(name);
            try {
                return v == null ? null : Long.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Fail(409, "Parameter \"" + name + "\" is not a number");
            }
        }

        long needLong(String name) throws Fail {
            Long v = lng(name);
            if (v == null) throw new Fail(409, "Parameter \"" + name + "\" is not specified");
            return v;
        }

        Double dbl(String name) throws Fail {
            String v = str(name);
            try {
                return v == null ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Fail(409, "Parameter \"" + name + "\" is not a number");
            }
        }

        Integer integer(String name) throws Fail {
            Long v = lng(name);
            return v == null ? null : v.intValue();
        }

        /** true for "1" or "true". */
        boolean flag(String name) {
            String v = str(name);
            return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
        }

        List<Double> doubles(String name) throws Fail {
            List<Double> out = new ArrayList<>();
            List<String> l = params.get(name);
            if (l == null) return out;
            for (String s : l) {
                for (String part : s.split(",")) {
                    if (part.trim().isEmpty()) continue;
                    try {
                        out.add(Double.valueOf(part.trim()));
                    } catch (NumberFormatException e) {
                        throw new Fail(409, "Parameter \"" + name + "\" is not a number list");
                    }
                }
            }
            return out;
        }

        int page() throws Fail {
            Integer p = integer("page");
            return p == null ? 0 : p;
        }
    }

    static class Upload {
        final String filename;
        final String contentType;
        final byte[] data;

        Upload(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }
}
