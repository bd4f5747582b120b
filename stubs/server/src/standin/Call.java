// Stand-in for the app's backends: one request as the stand-in server received it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Most calls are form posts of one field `request` holding JSON; some send a JSON body, one sends
 * `searchBalanceRequest`, the print manager sends `data` + `msg_type`.
 */
public final class Call {
    public final String method;
    public final String scheme;
    public final String host;
    public final String path;
    public final String query;
    public final Headers headers;
    public final String body;
    public final Map<String, String> form = new LinkedHashMap<>();

    Call(String method, String scheme, String host, String path, String query, Headers headers, byte[] body) {
        this.method = method;
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = new String(body, StandardCharsets.UTF_8);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : this.body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The session token the signed clients send. */
    public String token() {
        return header("X-Token");
    }

    /** The JSON object in form field {@code field}; an input error when it is missing or not an object. */
    public JsonObject json(String field) throws Fail {
        String text = form.get(field);
        if (text == null) throw Fail.param("form field " + field + " missing");
        return parse(text);
    }

    /** The form field `request`, or the body when the call posts JSON. */
    public JsonObject json() throws Fail {
        return form.containsKey("request") ? json("request") : parse(body);
    }

    private static JsonObject parse(String text) throws Fail {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw Fail.param("JSON object expected");
    }

    /** A string member, null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A string member that must be there and not blank (else an input error). */
    public static String need(JsonObject o, String key) throws Fail {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) throw Fail.param(key);
        return s.trim();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }
}
