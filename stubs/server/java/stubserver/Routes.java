// Stand-in for the school's server: its table of endpoints, matched by path without case.
package stubserver;

import java.util.Map;
import java.util.TreeMap;

/**
 * Each API class registers its endpoints here. Paths are compared lower-case with the leading
 * and doubled slashes dropped, as the app mixes "getusermessage", "GetTerm" and "/v1/..." forms.
 */
public final class Routes {

    /** Answers one call: returns the Target (or a Reply), throws Fail for Code != 0. */
    public interface Handler {
        Object handle(Req req);
    }

    static final class Route {
        final Handler handler;
        final boolean needsToken;

        Route(Handler handler, boolean needsToken) {
            this.handler = handler;
            this.needsToken = needsToken;
        }
    }

    private final Map<String, Route> table = new TreeMap<>();

    /** An endpoint callable without a token (before login, or from the central host). */
    public void open(String path, Handler handler) {
        put(path, new Route(handler, false));
    }

    /** An endpoint that answers Code -1 unless the call carries a live token. */
    public void auth(String path, Handler handler) {
        put(path, new Route(handler, true));
    }

    private void put(String path, Route route) {
        if (table.put(key(path), route) != null) {
            throw new IllegalArgumentException("path registered twice: " + path);
        }
    }

    Route find(String path) {
        return table.get(key(path));
    }

    static String key(String path) {
        String key = path.toLowerCase().replaceAll("/+", "/");
        if (key.startsWith("/")) {
            key = key.substring(1);
        }
        if (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }
}
