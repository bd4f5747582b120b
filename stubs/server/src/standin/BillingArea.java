// Stand-in for the app's backends: the e-waybill (billing) account of a device and its stock (login.example, auth.example, gateway.example).
package standin;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Call.bool;
import static standin.Call.need;
import static standin.Call.str;

/** LoginRemoteService.chooseBillcodeAccount, SmsRemoteService, MiscRemoteService.getSheetCount. */
public final class BillingArea implements Area {
    /** e-waybills a partner holds when first bound. */
    static final int FIRST_STOCK = 100;
    private static final String[] TYPE_NAMES = {"商家账号", "业务员账号", "内部账号"};

    @Override
    public void register(Routes routes, State state) {
        routes.post("/billcodeAccountChoice", call -> choose(state, call.json("searchBalanceRequest")));
        routes.post("/sendSMSVerifyCode2Staff", call -> sendStaffCode(state, call));
        routes.post("/VerifySMSVerifyCode2Staff", call -> verifyStaffCode(state, call));
        routes.post("/getSheetCount", call -> sheetCount(state, call));
    }

    /**
     * BillcodeAccountChoiceRequest{deviceId, phone, billgerType, account, password, offlineCourierCode,
     * innerAccount, verified, courierCode}: 0 business account (account, password, and optionally
     * offlineCourierCode, which the form marks 选填), 1 staff account (courierCode; P02 until the staff SMS check passed), 2 internal account
     * (innerAccount, offlineCourierCode).
     */
    private static Object choose(State state, JsonObject req) throws Fail {
        String deviceId = need(req, "deviceId");
        String type = need(req, "billgerType");
        synchronized (state) {
            State.Device d = state.boundDevice(deviceId);
            State.Staff staff;
            String partner;
            if ("0".equals(type)) {
                partner = need(req, "account");
                need(req, "password");
                String code = str(req, "offlineCourierCode");
                staff = code == null || code.trim().isEmpty() ? null : staff(state, code.trim());
            } else if ("1".equals(type)) {
                staff = staff(state, need(req, "courierCode"));
                if (!bool(req, "verified") || !deviceId.equals(state.staffVerified.get(staff.code))) {
                    throw new Fail("P02", "该业务员账号需短信验证，验证码将发送至 " + mask(staff.phone));
                }
                state.staffVerified.remove(staff.code);
                partner = "P" + staff.siteCode;
            } else if ("2".equals(type)) {
                partner = need(req, "innerAccount");
                staff = staff(state, need(req, "offlineCourierCode"));
            } else {
                throw Fail.param("billgerType");
            }
            d.billGetType = type;
            d.parnterId = partner;
            d.staff = staff;
            d.internal = "2".equals(type);
            state.partnerStock.putIfAbsent(partner, FIRST_STOCK);
            state.log.line("device " + deviceId + " bound to " + TYPE_NAMES[Integer.parseInt(type)] + " " + partner
                    + (staff == null ? "" : ", staff " + staff.code) + (str(req, "phone") == null ? "" : ", admin " + str(req, "phone")));
            return new Ok("绑定成功", "绑定成功");
        }
    }

    private static State.Staff staff(State state, String code) throws Fail {
        State.Staff s = state.staff.get(code);
        if (s == null) throw new Fail("P07", "业务员编号不存在");
        return s;
    }

    /** {staffCode} with X-Token: a code texted to the staff member's phone. */
    private static Object sendStaffCode(State state, Call call) throws Fail {
        String code = need(call.json(), "staffCode");
        synchronized (state) {
            state.session(call);
            State.Staff s = staff(state, code);
            state.sendCode("staff:" + s.code, s.phone, "业务员 " + s.code + " 绑定验证");
            return new Ok("验证码已发送至 " + mask(s.phone), "验证码已发送");
        }
    }

    /** {staffCode, smsCode} with X-Token: passes the staff check for the session's device. */
    private static Object verifyStaffCode(State state, Call call) throws Fail {
        JsonObject req = call.json();
        String code = need(req, "staffCode");
        synchronized (state) {
            State.Session session = state.session(call);
            state.useCode("staff:" + code, str(req, "smsCode"));
            state.staffVerified.put(code, session.deviceId);
            return new Ok("验证成功", "验证成功");
        }
    }

    /** No body, X-Token -> SheetResp of the session's device. */
    private static Object sheetCount(State state, Call call) throws Fail {
        synchronized (state) {
            State.Session session = state.session(call);
            State.Device d = state.boundDevice(session.deviceId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("parnterId", d.parnterId);
            m.put("billGetType", d.billGetType);
            m.put("billGetTypeName", d.billGetType == null ? null : TYPE_NAMES[Integer.parseInt(d.billGetType)]);
            m.put("expressCompanyName", d.parnterId == null ? null : State.COMPANY);
            m.put("siteName", d.staff == null ? null : d.staff.siteName);
            int stock = d.parnterId == null ? 0 : state.partnerStock.getOrDefault(d.parnterId, 0);
            m.put("parnterAmount", String.valueOf(stock));
            m.put("xlBalance", String.valueOf(stock));
            return m;
        }
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
