// Stand-in for the school's server: one call's JSON body, headers and caller.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Body keys are read without case, since the app sends "SchoolId", "schoolId" and "SSXX" forms
 * alike. A dotted key ("PagerInfo.PageIndex") reads a nested object.
 */
public final class Req {

    public final String path;
    public final Store store;
    private final JsonObject body;
    private final Headers headers;
    private final String baseUrl;
    Sessions.Session session;

    Req(String path, String bodyText, Headers headers, Store store, String baseUrl) {
        this.path = path;
        this.store = store;
        this.headers = headers;
        this.baseUrl = baseUrl;
        JsonElement parsed = null;
        if (bodyText != null && !bodyText.trim().isEmpty()) {
            parsed = JsonParser.parseString(bodyText);
        }
        body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** The server's own address with a trailing slash, for the URLs the app is sent. */
    public String baseUrl() {
        return baseUrl;
    }

    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    public JsonObject body() {
        return body;
    }

    public JsonElement get(String key) {
        JsonElement current = body;
        for (String part : key.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            JsonElement next = null;
            for (Map.Entry<String, JsonElement> e : current.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase(part)) {
                    next = e.getValue();
                    break;
                }
            }
            current = next;
        }
        return current == null || current.isJsonNull() ? null : current;
    }

    public boolean has(String key) {
        return get(key) != null;
    }

    /** A string value, or null when absent, null or empty. */
    public String str(String key) {
        JsonElement e = get(key);
        if (e == null) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    /** A string value that must be present. */
    public String need(String key) {
        String s = str(key);
        if (s == null) {
            throw Fail.of("缺少参数" + key);
        }
        return s;
    }

    public int integer(String key, int def) {
        JsonElement e = get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    public double dbl(String key, double def) {
        JsonElement e = get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    /** A list of strings, whether sent as a JSON array or as "a,b,c". */
    public List<String> strings(String key) {
        List<String> result = new ArrayList<>();
        JsonElement e = get(key);
        if (e == null) {
            return result;
        }
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (JsonElement item : array) {
                if (!item.isJsonNull()) {
                    result.add(item.getAsString());
                }
            }
        } else if (!e.getAsString().isEmpty()) {
            for (String s : e.getAsString().split(",")) {
                result.add(s.trim());
            }
        }
        return result;
    }

    /** The caller's session: set for token routes; for open routes only if a live token came. */
    public Sessions.Session session() {
        return session;
    }

    /** The logged-in caller; answers Code -1 when there is none. */
    public Entities.Account user() {
        Entities.Account account = session == null ? null : store.account(session.userId);
        if (account == null) {
            throw Fail.expired();
        }
        return account;
    }

    /** The token the call carries: the "token" header, or a "token" body field. */
    String token() {
        String token = header("token");
        if (token == null || token.isEmpty()) {
            token = str("token");
        }
        return token;
    }
}
