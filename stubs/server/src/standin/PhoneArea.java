// Stand-in for the app's backends: the print manager's look-up by receiver phone (japi.courier.example PrintManagerWebapi, msg_type PhoneSMSAuth / PhoneAllOrderInfo).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Call.need;

/**
 * One address, the form fields {@code data} (JSON) and {@code msg_type}. PhoneSMSAuth
 * {SendSmsRequest{phone, msg_type}} texts a code to that phone; PhoneAllOrderInfo
 * {OrderInfoRequest{phone, validCode, pageIndex}} spends the code on page 1 (a wrong one is refused)
 * and answers, as a JSON text, that page (20 a page) of the orders sent to that phone that are not
 * cancelled (the orders of {@link OrdersArea}); later pages take the same code again.
 */
public final class PhoneArea implements Area {
    private static final int PAGE = 20;
    private static final Gson GSON = new Gson();
    /** phone -> the code that opened its order list. */
    private final Map<String, String> opened = new LinkedHashMap<>();
    private final List<Area> areas;

    /** {@code areas}: the server's areas, where the orders area is found. */
    public PhoneArea(List<Area> areas) {
        this.areas = areas;
    }

    @Override
    public void register(Routes routes, State state) {
        routes.post("japi.courier.example/express/api_utf8/PrintManagerWebapi", call -> {
            JsonObject data = call.json("data");
            String type = call.form.get("msg_type");
            if ("PhoneSMSAuth".equals(type)) return sendCode(state, data);
            if ("PhoneAllOrderInfo".equals(type)) return orderInfo(state, data);
            throw Fail.param("msg_type " + type);
        });
    }

    private Object sendCode(State state, JsonObject req) throws Fail {
        String phone = need(req, "phone");
        state.sendCode("receiver:" + phone, phone, "手机号查单");
        return new Ok("验证码已发送", "验证码已发送");
    }

    private Object orderInfo(State state, JsonObject req) throws Fail {
        String phone = need(req, "phone");
        String code = need(req, "validCode");
        int page;
        try {
            page = Integer.parseInt(need(req, "pageIndex"));
        } catch (NumberFormatException e) {
            throw Fail.param("pageIndex");
        }
        synchronized (this) {
            if (page <= 1 || !code.equals(opened.get(phone))) {
                state.useCode("receiver:" + phone, code);
                opened.put(phone, code);
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        OrdersArea orders = null;
        for (Area a : areas) if (a instanceof OrdersArea) orders = (OrdersArea) a;
        for (OrdersArea.Order o : orders.orders()) {
            if (o.cancelled || !phone.equals(o.receiveMobile)) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("orderCode", o.orderCode);
            m.put("sendName", o.senderName);
            m.put("sendCompany", "");
            m.put("receivName", o.receiveName);
            m.put("receivAddress", join(o.receiveProvince, o.receiveCity, o.receiveDistrict, o.receiveAddress));
            m.put("remark", o.remark);
            list.add(m);
        }
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * PAGE);
        return new Ok(GSON.toJson(list.subList(from, Math.min(list.size(), from + PAGE))), "成功");
    }

    private static String join(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) if (p != null) b.append(p);
        return b.toString();
    }
}
