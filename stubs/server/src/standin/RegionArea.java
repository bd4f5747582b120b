// Stand-in for the app's backends: the region table and its md5 sign (gateway.example /queryCityInfoV2).
package standin;

import com.google.gson.Gson;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** MiscRemoteService.queryCityInfo: {"sign"} -> AddressInfo{md5Sign, areaList}; an up-to-date sign gets an empty list. */
public final class RegionArea implements Area {
    private final List<Map<String, Object>> areas = new ArrayList<>();
    private final String sign;

    public RegionArea() {
        Map<String, Object> sh = area("310000", "0", "上海", "上海市");
        Map<String, Object> shc = child(sh, area("310100", "310000", "上海", "上海市"));
        child(shc, area("310101", "310100", "黄浦", "黄浦区"));
        child(shc, area("310115", "310100", "浦东", "浦东新区"));
        Map<String, Object> bj = area("110000", "0", "北京", "北京市");
        Map<String, Object> bjc = child(bj, area("110100", "110000", "北京", "北京市"));
        child(bjc, area("110105", "110100", "朝阳", "朝阳区"));
        child(bjc, area("110108", "110100", "海淀", "海淀区"));
        Map<String, Object> gd = area("440000", "0", "广东", "广东省");
        Map<String, Object> gz = child(gd, area("440100", "440000", "广州", "广州市"));
        child(gz, area("440106", "440100", "天河", "天河区"));
        Map<String, Object> sz = child(gd, area("440300", "440000", "深圳", "深圳市"));
        child(sz, area("440305", "440300", "南山", "南山区"));
        areas.add(sh);
        areas.add(bj);
        areas.add(gd);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(new Gson().toJson(areas).getBytes(StandardCharsets.UTF_8));
            sign = String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> area(String id, String parentId, String shortName, String fullName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("parentId", parentId);
        m.put("shortName", shortName);
        m.put("fullName", fullName);
        m.put("data", new ArrayList<Map<String, Object>>());
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> child(Map<String, Object> parent, Map<String, Object> c) {
        ((List<Map<String, Object>>) parent.get("data")).add(c);
        return c;
    }

    @Override
    public void register(Routes routes, State state) {
        routes.post("/queryCityInfoV2", call -> {
            String asked = Call.str(call.json(), "sign");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("md5Sign", sign);
            m.put("areaList", sign.equals(asked) ? new ArrayList<>() : areas);
            return m;
        });
    }
}
