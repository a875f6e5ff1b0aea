// Stand-in for the app's back-end servers (test use only): one HTTP request/response, with path
// matching, query/form/JSON parsing and API-problem error bodies.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An error answer: thrown by a handler, sent as an API-problem body with the same status. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body = new JsonObject();

        Fail(int status, String detail) {
            super(detail);
            this.status = status;
            body.addProperty("type", "http://www.w3.org/Protocols/rfc2616/rfc2616-sec10.html");
            body.addProperty("title", title(status));
            body.addProperty("status", status);
            body.addProperty("detail", detail);
        }

        Fail with(String key, JsonElement value) {
            body.add(key, value);
            return this;
        }
    }

    interface Route {
        /** Returns false when the request is not one of this service's routes. */
        boolean handle(Http h) throws Exception;
    }

    final HttpExchange ex;
    final String method;
    final List<String> seg = new ArrayList<>();
    final Map<String, List<String>> query;
    final byte[] body;
    private List<String> args;

    private Http(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        for (String s : ex.getRequestURI().getRawPath().split("/")) {
            if (!s.isEmpty()) seg.add(decode(s));
        }
        this.query = parsePairs(ex.getRequestURI().getRawQuery(), false);
        this.body = ex.getRequestBody().readAllBytes();
    }

    /** One HttpServer handler for a service: every route runs under the shared state's lock. */
    static HttpHandler handler(Object lock, Route... routes) {
        return ex -> {
            try {
                Http h = new Http(ex);
                try {
                    boolean done = false;
                    synchronized (lock) {
                        for (Route r : routes) {
                            if (r.handle(h)) {
                                done = true;
                                break;
                            }
                        }
                    }
                    if (!done) throw new Fail(404, "Requested entity was not found");
                } catch (Fail f) {
                    h.send(f.status, f.body);
                } catch (Exception e) {
                    e.printStackTrace();
                    h.send(500, new Fail(500, String.valueOf(e)).body);
                }
            } finally {
                ex.close();
            }
        };
    }

    /** True when the method and the path segments fit the pattern; "*" segments are captured. */
    boolean on(String method, String pattern) {
        if (!this.method.equals(method)) return false;
        String[] p = pattern.isEmpty() ? new String[0] : pattern.split("/");
        if (p.length != seg.size()) return false;
        List<String> caps = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) caps.add(seg.get(i));
            else if (!p[i].equals(seg.get(i))) return false;
        }
        args = caps;
        return true;
    }

    String arg(int i) {
        return args.get(i);
    }

    /** A numeric path argument; anything else names nothing that exists. */
    int id(int i) {
        try {
            return Integer.parseInt(args.get(i));
        } catch (NumberFormatException e) {
            throw new Fail(404, "Requested entity was not found");
        }
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> qs(String name) {
        return query.getOrDefault(name, new ArrayList<>());
    }

    Integer qInt(String name) {
        String v = q(name);
        if (v == null) return null;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Invalid value for " + name);
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    JsonObject json() {
        String text = bodyText().trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new Fail(400, "Body is not a JSON object");
    }

    /** Form fields of an x-www-form-urlencoded body ('+' means a space here). */
    Map<String, String> form() {
        Map<String, String> out = new LinkedHashMap<>();
        parsePairs(bodyText(), true).forEach((k, v) -> out.put(k, v.get(0)));
        return out;
    }

    /** The server's own base, e.g. "http://127.0.0.1:4711/". */
    String base() {
        return "http://" + header("Host") + "/";
    }

    void send(int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        String type = status >= 400 ? "application/problem+json" : "application/json";
        raw(status, type + "; charset=utf-8", bytes);
    }

    void ok(JsonElement json) throws IOException {
        send(200, json);
    }

    void noContent() throws IOException {
        ex.sendResponseHeaders(204, -1);
    }

    void html(int status, String html) throws IOException {
        raw(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    void redirect(String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    void raw(int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * Query values keep a literal '+' (the app sends from/till offsets such as +0100 unencoded);
     * form bodies read it as a space.
     */
    static Map<String, List<String>> parsePairs(String raw, boolean form) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = form ? URLDecoder.decode(k, StandardCharsets.UTF_8) : decode(k);
            v = form ? URLDecoder.decode(v, StandardCharsets.UTF_8) : decode(v);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String title(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 406: return "Not Acceptable";
            case 422: return "Unprocessable Entity";
            default: return status >= 500 ? "Internal Server Error" : "Error";
        }
    }

    static List<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
