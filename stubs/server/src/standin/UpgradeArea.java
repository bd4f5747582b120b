// Stand-in for the app's backends: the upgrade server (upgrade.example: version query, download count, the APK).
package standin;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * framework.upgrade's VersionApi (JSON bodies). A release is published per bundle id
 * ({@link #publish}); the version query offers it when it is newer than the version the request
 * names (an empty downloadUrl means "current"); the APK is served at the URL offered.
 */
public final class UpgradeArea implements Area {

    public static final class Release {
        public final String version;
        public final String desc;
        public final boolean mustUpdate;
        public final byte[] apk;

        Release(String version, String desc, boolean mustUpdate, byte[] apk) {
            this.version = version;
            this.desc = desc;
            this.mustUpdate = mustUpdate;
            this.apk = apk;
        }

        String path(String bundleId) {
            return "/apk/" + bundleId + "-" + version + ".apk";
        }
    }

    /** bundleId -> latest release. */
    public final Map<String, Release> releases = new ConcurrentHashMap<>();
    /** "bundleId version" -> downloads reported by /version/download/count. */
    public final Map<String, Integer> downloadCounts = new ConcurrentHashMap<>();
    private final java.util.Set<String> served = ConcurrentHashMap.newKeySet();
    private Routes routes;

    @Override
    public void register(Routes routes, State state) {
        this.routes = routes;
        routes.post("/version/queryByBundleIdAndPlatform", call -> {
            JsonObject req = call.json();
            String bundleId = Call.need(req, "bundleId");
            if (!"Android".equals(Call.str(req, "plateForm"))) throw Fail.param("plateForm");
            String asked = Call.str(req, "version");
            Release r = releases.get(bundleId);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("version", r == null ? asked : r.version);
            bean.put("hotFixList", new ArrayList<>());
            if (r != null && newer(r.version, asked)) {
                bean.put("versionDesc", r.desc);
                bean.put("mustUpdate", r.mustUpdate);
                bean.put("weakUpdate", false);
                bean.put("downloadUrl", call.scheme + "://" + call.host + r.path(bundleId));
            }
            return bean;
        });
        routes.post("/version/download/count", call -> {
            JsonObject req = call.json();
            String key = Call.need(req, "bundleId") + " " + Call.str(req, "version");
            return downloadCounts.merge(key, 1, Integer::sum);
        });
    }

    /** Holds {@code apk} as the latest release of {@code bundleId} and serves it. */
    public synchronized void publish(String bundleId, String version, String desc, boolean mustUpdate, byte[] apk) {
        Release r = new Release(version, desc, mustUpdate, apk);
        releases.put(bundleId, r);
        if (served.add(r.path(bundleId))) {
            routes.post(r.path(bundleId), call -> {
                Release now = releases.get(bundleId);
                if (now == null || !now.version.equals(version)) return new Raw(404, "text/plain", new byte[0]);
                return new Raw(200, "application/vnd.android.package-archive", now.apk);
            });
        }
    }

    /** Dotted versions compared part by part as numbers; a missing version is older than any. */
    static boolean newer(String a, String b) {
        if (b == null || b.isEmpty()) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
