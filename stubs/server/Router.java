// Stand-in for the app's back end: finds the handler of a request by method and path and hands it the parsed request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Patterns: an exact path ("/pub/auth/secques"), {name} segments ("/api/bene/{id}"), or a prefix
 * ending in "/*" ("/hooks/sendMessage/*"). The first registered match wins. Paths under a
 * signed-in prefix ({@link #signedIn}) answer the session-expiry reply when no customer is logged
 * in. An unknown path answers 404 in the app's error form.
 */
public final class Router implements HttpHandler {

    /** What a route does with one request. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean prefix;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.prefix = pattern.endsWith("/*");
            this.parts = (prefix ? pattern.substring(0, pattern.length() - 2) : pattern).split("/");
            this.handler = handler;
        }

        /** The {name} values when the path matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals("*") && !this.method.equals(method)) return null;
            if (prefix ? path.length < parts.length : path.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<String> signedInPrefixes = new ArrayList<>();

    public Router get(String pattern, Handler h) { return on("GET", pattern, h); }

    public Router post(String pattern, Handler h) { return on("POST", pattern, h); }

    public Router put(String pattern, Handler h) { return on("PUT", pattern, h); }

    public Router delete(String pattern, Handler h) { return on("DELETE", pattern, h); }

    /** Any method ("*") or one named method. */
    public Router on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        return this;
    }

    /** Paths starting with this prefix need a logged-in customer. */
    public Router signedIn(String prefix) {
        signedInPrefixes.add(prefix);
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Call call = new Call(ex);
        try {
            Main.logRequest(call);
            String[] path = call.path.split("/");
            for (Route r : routes) {
                Map<String, String> params = r.match(call.method, path);
                if (params == null) continue;
                call.params.putAll(params);
                for (String p : signedInPrefixes) {
                    if (call.path.startsWith(p) && call.customer() == null) {
                        call.sessionExpired();
                        return;
                    }
                }
                r.handler.handle(call);
                return;
            }
            System.out.println("  404 no route for " + call.method + " " + call.path);
            call.send(404, Envelope.error("NOT_FOUND", "No such service: " + call.path, 404));
        } catch (Exception e) {
            System.out.println("  500 " + e);
            e.printStackTrace(System.out);
            call.send(500, Envelope.error("SERVER_ERROR", String.valueOf(e.getMessage()), 500));
        } finally {
            ex.close();
        }
    }

    /** One request: its path, query, {name} values, body, session and the answer. */
    public static final class Call {
        public final HttpExchange exchange;
        public final String method;
        public final String path;
        /** Query parameters, %-decoded ('+' kept as '+', so Base64 values survive). */
        public final Map<String, String> query = new LinkedHashMap<>();
        /** The {name} values of the matched pattern. */
        public final Map<String, String> params = new LinkedHashMap<>();
        private Session session;
        private byte[] body;
        private boolean answered;

        Call(HttpExchange ex) {
            this.exchange = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(k), decode(v));
                }
            }
        }

        private static String decode(String s) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length()) {
                    try {
                        out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                        i += 2;
                        continue;
                    } catch (NumberFormatException ignored) {
                        // a lone '%' stays as it is
                    }
                }
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
            return out.toString(StandardCharsets.UTF_8);
        }

        public String q(String name) { return query.get(name); }

        public String param(String name) { return params.get(name); }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        /** The caller's address, as the device IP the app shows. */
        public String ip() { return exchange.getRemoteAddress().getAddress().getHostAddress(); }

        public byte[] bodyBytes() throws IOException {
            if (body == null) body = exchange.getRequestBody().readAllBytes();
            return body;
        }

        public String bodyText() throws IOException {
            return new String(bodyBytes(), StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        public JsonObject json() throws IOException {
            JsonElement e = parsedBody();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The body as a JSON array; anything else gives an empty array. */
        public JsonArray jsonArray() throws IOException {
            JsonElement e = parsedBody();
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        private JsonElement parsedBody() throws IOException {
            String text = bodyText().trim();
            if (text.isEmpty()) return null;
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /**
         * The step-up answers the app adds on replay: ?x-app-authd-params=Base64(JSON), e.g.
         * {"mOtp":"123456"}, {"contactType":"MKEY","mkey":"1234"} or {"captcha":"..."}. Empty
         * when absent or unreadable.
         */
        public JsonObject authParams() {
            String v = query.get("x-app-authd-params");
            if (v == null) return new JsonObject();
            try {
                String b64 = v.replaceAll("\\s", "");
                JsonElement e = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The session of the cookie, made (and its cookie set) when there is none yet. */
        public Session session() {
            if (session == null) session = Session.of(this);
            return session;
        }

        /** The logged-in customer of the session, or null. */
        public JsonObject customer() {
            Session s = Session.existing(this);
            return s == null ? null : s.customer;
        }

        /** JSON string of a field, or null when absent or JSON null. */
        public static String str(JsonObject o, String key) {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
        }

        /** The answer a signed-in path gives without a session (see {@link Session#EXPIRED_BODY}). */
        public void sessionExpired() throws IOException {
            System.out.println("  session expired or missing: answering the logout reply");
            send(200, "text/plain", Session.EXPIRED_BODY.getBytes(StandardCharsets.UTF_8));
        }

        public void send(JsonObject body) throws IOException {
            send(200, body);
        }

        public void send(int status, JsonElement body) throws IOException {
            send(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        public void send(int status, String contentType, byte[] bytes) throws IOException {
            if (answered) return;
            answered = true;
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            if (status != 200) System.out.println("  -> " + status);
        }
    }
}
