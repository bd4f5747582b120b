// Stand-in for the app's backends: path -> endpoint table of the stand-in server.
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths as the app's Retrofit interfaces give them ("/appLogin"; "./x" resolves to "/x" on these
 * base URLs). A route may also name the host ("japi.courier.example/express/..."), which wins over
 * the bare path.
 */
public final class Routes {
    private final Map<String, Endpoint> map = new ConcurrentHashMap<>();

    public Routes post(String path, Endpoint endpoint) {
        if (map.putIfAbsent(path, endpoint) != null) {
            throw new IllegalStateException("route defined twice: " + path);
        }
        return this;
    }

    Endpoint find(String host, String path) {
        Endpoint e = map.get(host + path);
        return e != null ? e : map.get(path);
    }
}
