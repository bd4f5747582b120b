// Stand-in for the app's backends: device records, settings, binding codes, notices, fans token (api.example, login.example, gateway.example).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Call.bool;
import static standin.Call.need;
import static standin.Call.str;

/** DeviceRemoteService, MiscRemoteService.getUserConfigInfo, LoginRemoteService.updateDeviceLocation, DataDigestApi, web TokenApi. */
public final class DeviceArea implements Area {
    /** A notice of /getDeviceNotifyInfo (NotifyResp.InfoBean); post one with {@link #postNotice}. */
    public static final class Notice {
        public String id, title, content, url;
    }

    private Notice conceal, notify;
    private int notices;

    @Override
    public void register(Routes routes, State state) {
        routes.post("/getDeviceSettingInfoV2", call -> registerInfo(state, need(call.json(), "deviceId")));
        routes.post("/getUserConfigInfo", call -> userConfig(state, call));
        routes.post("/ModifyDeviceInfo", call -> modify(state, call.json()));
        routes.post("/updateDeviceLocationInfo", call -> location(state, call.json()));
        routes.post("/definedMessage", call -> registrationCode(state, call.json()));
        routes.post("/checkDevice", call -> checkDevice(state, call.json()));
        routes.post("/getDeviceNotifyInfo", call -> notices(state, call.json()));
        routes.post("/fansManageToken", call -> fansToken(state, call.json()));
    }

    /** Posts a notice: {@code confidential} ones go to appConcealInfo, the others to appNotifyInfo. */
    public synchronized Notice postNotice(boolean confidential, String title, String content, String url) {
        Notice n = new Notice();
        n.id = String.valueOf(++notices);
        n.title = title;
        n.content = content;
        n.url = url;
        if (confidential) conceal = n; else notify = n;
        return n;
    }

    /** GetRegisterInfoRequest{deviceId, version} -> GetRegisterInfoResponse; P01 when no account is bound. */
    private static Object registerInfo(State state, String deviceId) throws Fail {
        synchronized (state) {
            State.Device d = state.boundDevice(deviceId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deviceId", d.deviceId);
            m.put("deviceAdmin", d.admin);
            m.put("deviceTag", d.deviceTag);
            m.put("deviceRegular", d.deviceRegular);
            m.put("realname", d.realname);
            m.put("internal", d.internal);
            m.put("parnterId", d.parnterId);
            m.put("expressCompanyName", d.parnterId == null ? null : State.COMPANY);
            m.put("province", d.province);
            m.put("provinceCode", d.provinceCode);
            m.put("city", d.city);
            m.put("cityCode", d.cityCode);
            m.put("country", d.country);
            m.put("countryCode", d.countryCode);
            m.put("address", d.address);
            staffFields(d.staff, m);
            m.put("imgShows", new Object[0]);
            return m;
        }
    }

    private static void staffFields(State.Staff s, Map<String, Object> m) {
        if (s == null) return;
        m.put("appointedStaffCode", s.code);
        m.put("appointedStaffId", s.id);
        m.put("staffCode", s.code);
        m.put("staffId", s.id);
        m.put("staffName", s.name);
        m.put("courierSiteId", s.siteId);
        m.put("courierSiteCode", s.siteCode);
        m.put("courierSiteName", s.siteName);
        m.put("siteId", s.siteId);
        m.put("siteCode", s.siteCode);
        m.put("siteName", s.siteName);
    }

    /** {"deviceId"} with X-Token -> UserConfigResp. */
    private static Object userConfig(State state, Call call) throws Fail {
        String deviceId = need(call.json(), "deviceId");
        synchronized (state) {
            state.session(call);
            State.Device d = state.boundDevice(deviceId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deviceAdminAccount", d.admin);
            m.put("parnterId", d.parnterId);
            m.put("expressCompanyName", d.parnterId == null ? null : State.COMPANY);
            staffFields(d.staff, m);
            if (d.staff != null) {
                m.put("appointedSiteId", d.staff.siteId);
                m.put("appointedSiteCode", d.staff.siteCode);
                m.put("appointedSiteName", d.staff.siteName);
            }
            return m;
        }
    }

    /** ModifyDeviceInfoRequest{deviceId, kv:[{name DEVICE_TAG | BIND_STAFF, value}]} -> UpdateRegisterInfoResponse. */
    private static Object modify(State state, JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        if (req.get("kv") == null || !req.get("kv").isJsonArray()) throw Fail.param("kv");
        synchronized (state) {
            State.Device d = state.boundDevice(deviceId);
            for (JsonElement e : req.getAsJsonArray("kv")) {
                String name = need(e.getAsJsonObject(), "name");
                String value = need(e.getAsJsonObject(), "value");
                if ("DEVICE_TAG".equals(name)) {
                    d.deviceTag = value;
                } else if ("BIND_STAFF".equals(name)) {
                    State.Staff s = state.staff.get(value);
                    if (s == null) throw new Fail("P07", "业务员编号不存在");
                    d.staff = s;
                } else {
                    throw Fail.param("kv name " + name);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deviceTag", d.deviceTag);
            m.put("realName", d.realname);
            if (d.staff != null) {
                m.put("staffId", d.staff.id);
                m.put("staffCode", d.staff.code);
                m.put("siteId", d.staff.siteId);
                m.put("siteCode", d.staff.siteCode);
                m.put("siteName", d.staff.siteName);
            }
            return m;
        }
    }

    /** UpdateDeviceInfoRequest{deviceId, province(+Code), city(+Code), country(+Code), address, deviceTag, realname} -> the device code. */
    private static Object location(State state, JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        String province = need(req, "province");
        String address = need(req, "address");
        synchronized (state) {
            State.Device d = state.boundDevice(deviceId);
            d.province = province;
            d.provinceCode = str(req, "provinceCode");
            d.city = str(req, "city");
            d.cityCode = str(req, "cityCode");
            d.country = str(req, "country");
            d.countryCode = str(req, "countryCode");
            d.address = address;
            if (str(req, "deviceTag") != null) d.deviceTag = str(req, "deviceTag");
            d.realname = bool(req, "realname");
            if (d.deviceCode == null) d.deviceCode = state.nextDeviceCode();
            return new Ok(d.deviceCode, "设备信息已更新");
        }
    }

    /** RegisterCodeRequest{deviceId}: a registration code is texted to the site manager -> RegisterCodeResponse{dutyerName, dutyerPhone}. */
    private static Object registrationCode(State state, JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        synchronized (state) {
            state.device(deviceId);
            state.sendCode("device:" + deviceId, State.DUTYER_PHONE, "设备 " + deviceId + " 的注册码");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dutyerName", State.DUTYER_NAME);
            m.put("dutyerPhone", State.DUTYER_PHONE);
            return m;
        }
    }

    /** DeviceInfoRequest{pollCode, deviceId}: the registration code of /definedMessage. */
    private static Object checkDevice(State state, JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        synchronized (state) {
            state.useCode("device:" + deviceId, str(req, "pollCode"));
            state.device(deviceId).checked = true;
        }
        return new Ok("设备校验成功", "设备校验成功");
    }

    /** {"deviceId"} -> NotifyResp{appConcealInfo, appNotifyInfo} (either null when none is posted). */
    private Object notices(State state, JsonObject req) throws Fail {
        state.boundDevice(need(req, "deviceId"));
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (this) {
            m.put("appConcealInfo", conceal);
            m.put("appNotifyInfo", notify);
        }
        return m;
    }

    /** GetTokenRequest{deviceId} -> a token for the fans page. */
    private static Object fansToken(State state, JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        synchronized (state) {
            state.boundDevice(deviceId);
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            state.fansTokens.put(token, deviceId);
            state.log.line("fans token " + token + " for device " + deviceId);
            return new Ok(token, "获取成功");
        }
    }
}
