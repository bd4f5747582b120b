// Stand-in for the app's backends: address books, real names, orders and their print records (eptgateway.courier.example, gateway.example, mapi/hdgateway.courier.example).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static standin.Call.need;
import static standin.Call.str;

/**
 * AddressRemoteFactory (GatewayService), PrintRemoteFactory (DeviceService), PrinterApi. The
 * address book belongs to the session's account; orders belong to the device that made them and
 * stay pending until printed or cancelled.
 */
public final class OrdersArea implements Area {

    /** One address book entry (AdressInfoResponse.AddressBookBean). */
    public static final class Address {
        public int id;
        public String name, mobile, province, provinceId, city, cityId, district, districtId, address;
        public boolean defaultAddress;
    }

    /** One receiver's order (AddOrderRequest + ReceivesBean), and what became of it. */
    public static final class Order {
        public String orderCode, mailNo, deviceId, deviceTag, account, serialNumber;
        public String senderName, senderMobile, senderProvince, senderCity, senderDistrict, senderAddress;
        public String receiveName, receiveMobile, receiveProvince, receiveCity, receiveDistrict, receiveAddress;
        public String goodsType, orderCount, remark, weight, siteCode;
        public Date orderDate, printDate;
        public String printDeviceId, printDeviceTag;
        public int printCount;
        public boolean cancelled;
        public String cancelReason;
    }

    private final Map<String, List<Address>> books = new LinkedHashMap<>();
    /** The address books of courier member accounts, which /syncAddress imports (fill with {@link #addMemberAddress}). */
    private final Map<String, List<Address>> memberBooks = new LinkedHashMap<>();
    private final Map<String, String> memberTokens = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Set<String> realNames = new HashSet<>();
    private final Set<String> blockedProvinces = new HashSet<>();
    private final List<Order> orders = new ArrayList<>();
    private boolean holidayNotice = true;
    private int addressIds, orderCodes;

    @Override
    public void register(Routes routes, State state) {
        routes.post("/getAddressList", call -> addressList(state, call));
        routes.post("/getDefaultAddress", call -> defaultAddress(state, call));
        routes.post("/addAddress", call -> addAddress(state, call));
        routes.post("/updateAddress", call -> updateAddress(state, call));
        routes.post("/deleteAddress", call -> deleteAddress(state, call));
        routes.post("/addressAnalysis", call -> analysis(call.json()));
        routes.post("/appRealNameValidate", call -> realNameValidate(state, call));
        routes.post("/appRealName", call -> realName(state, call));
        routes.post("/orderAdd", call -> orderAdd(state, call));
        routes.post("/promiseServiceState", call -> serviceState(call.json()));
        routes.post("/activityInit", call -> flag());
        routes.post("/captcha/image", call -> captcha(state));
        routes.post("/auth_account_sendLoginOrRegisterSmsVerifyCode", call -> memberSms(state, call));
        routes.post("/auth_account_loginOrRegisterBySmsVerifyCode", call -> memberToken(state, call.json()));
        routes.post("/syncAddress", call -> syncAddress(state, call));
        routes.post("/queryGiveItToMeOrder", call -> records(state, call, false));
        routes.post("/searchPrintRecord", call -> records(state, call, true));
        routes.post("/queryDeviceList", call -> deviceList(state, call));
        routes.post("/cancelOrderStatus", call -> cancel(state, call));
        routes.post("/SearchOrderDetail", call -> orderDetail(state, call));
        routes.post("/pushPrintTaskApp", call -> print(state, call, false));
        routes.post("/recreateOrder", call -> print(state, call, true));
    }

    // ---- what a test or a run sets up and reads ----

    /** Puts an address into a courier member account's book (what /syncAddress brings in). */
    public synchronized Address addMemberAddress(String memberMobile, String name, String mobile, String province, String city, String district, String address) {
        Address a = new Address();
        a.name = name;
        a.mobile = mobile;
        a.province = province;
        a.city = city;
        a.district = district;
        a.address = address;
        memberBooks.computeIfAbsent(memberMobile, k -> new ArrayList<>()).add(a);
        return a;
    }

    /** Puts an address into the account's own book (as /addAddress would); a default one replaces the old default. */
    public synchronized Address addAddress(String account, Address a) {
        a.id = ++addressIds;
        if (a.defaultAddress) bookOf(account).forEach(x -> x.defaultAddress = false);
        bookOf(account).add(a);
        return a;
    }

    /** Records a verified real name for the mobile (as /appRealName would). */
    public synchronized void addRealName(String mobile) {
        realNames.add(mobile);
    }

    /** The account's address book as it stands. */
    public synchronized List<Address> book(String account) {
        return new ArrayList<>(books.getOrDefault(account, new ArrayList<>()));
    }

    /** Puts a pending order in as /orderAdd would have made it (e.g. before the sender's real name lapsed). */
    public synchronized void addOrder(Order o) {
        orders.add(o);
    }

    /** Every order made so far, oldest first. */
    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized boolean hasRealName(String mobile) {
        return realNames.contains(mobile);
    }

    /** Orders to or from this province get the "no service over the holiday" answer. */
    public synchronized void blockProvince(String province) {
        blockedProvinces.add(province);
    }

    /** Whether /activityInit reports the holiday notice as running. */
    public synchronized void setHolidayNotice(boolean on) {
        holidayNotice = on;
    }

    /** The text of the last captcha image made for that id (what a user reads off the picture). */
    public synchronized String captchaText(String id) {
        return captchas.get(id);
    }

    // ---- address book ----

    private String account(State state, Call call) throws Fail {
        return state.session(call).phone;
    }

    private List<Address> bookOf(String account) {
        return books.computeIfAbsent(account, k -> new ArrayList<>());
    }

    /** AdressInfoRequest{keyword, mode, pageIndex, pageSize} -> {totalPage, addressBook: group -> entries}. */
    private synchronized Object addressList(State state, Call call) throws Fail {
        JsonObject req = call.json();
        String account = account(state, call);
        String keyword = str(req, "keyword");
        int mode = req.has("mode") ? req.get("mode").getAsInt() : 0;
        int pageIndex = Math.max(1, req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1);
        int pageSize = req.has("pageSize") && req.get("pageSize").getAsInt() > 0 ? req.get("pageSize").getAsInt() : 10;
        List<Address> found = new ArrayList<>();
        Address def = null;
        for (Address a : bookOf(account)) {
            if (keyword != null && !keyword.isEmpty() && !(contains(a.name, keyword) || contains(a.mobile, keyword)
                    || contains(a.province + a.city + a.district + a.address, keyword))) {
                continue;
            }
            if (mode == 1 && a.defaultAddress) {
                def = a;
                continue;
            }
            found.add(a);
        }
        int totalPage = Math.max(1, (found.size() + pageSize - 1) / pageSize);
        Map<String, List<Address>> groups = new LinkedHashMap<>();
        if (def != null && pageIndex == 1) {
            groups.put("default", List.of(def));
        }
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            Address a = found.get(i);
            String group = a.name == null || a.name.isEmpty() ? "#" : a.name.substring(0, 1);
            groups.computeIfAbsent(group, k -> new ArrayList<>()).add(a);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalPage", totalPage);
        m.put("addressBook", groups);
        return m;
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }

    /** {} -> the account's default address; an error when it has none. */
    private synchronized Object defaultAddress(State state, Call call) throws Fail {
        for (Address a : bookOf(account(state, call))) {
            if (a.defaultAddress) return a;
        }
        throw new Fail("S404", "暂无默认寄件地址");
    }

    /** AddAddressRequest{addressBookList[]} -> {successCount, failList[{message}]}. */
    private synchronized Object addAddress(State state, Call call) throws Fail {
        JsonObject req = call.json();
        List<Address> book = bookOf(account(state, call));
        if (!req.has("addressBookList") || !req.get("addressBookList").isJsonArray()) throw Fail.param("addressBookList");
        int success = 0;
        List<Map<String, String>> fails = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("addressBookList")) {
            JsonObject o = e.getAsJsonObject();
            Address a = new Address();
            fill(a, o);
            String problem = check(a);
            if (problem != null) {
                fails.add(Map.of("message", problem));
                continue;
            }
            a.id = ++addressIds;
            if (a.defaultAddress) book.forEach(x -> x.defaultAddress = false);
            book.add(a);
            success++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("successCount", success);
        m.put("failList", fails);
        return m;
    }

    /** UpdateAddressRequest{address{id, ...}} -> text. */
    private synchronized Object updateAddress(State state, Call call) throws Fail {
        JsonObject req = call.json();
        if (!req.has("address") || !req.get("address").isJsonObject()) throw Fail.param("address");
        JsonObject o = req.getAsJsonObject("address");
        List<Address> book = bookOf(account(state, call));
        Address a = byId(book, o.has("id") ? o.get("id").getAsInt() : 0);
        Address edited = new Address();
        fill(edited, o);
        String problem = check(edited);
        if (problem != null) throw Fail.input(problem);
        edited.id = a.id;
        if (edited.defaultAddress) book.forEach(x -> x.defaultAddress = false);
        book.set(book.indexOf(a), edited);
        return new Ok(null, "修改成功");
    }

    /** DeleteAdressRequest{id} -> text. */
    private synchronized Object deleteAddress(State state, Call call) throws Fail {
        JsonObject req = call.json();
        List<Address> book = bookOf(account(state, call));
        book.remove(byId(book, req.has("id") ? req.get("id").getAsInt() : 0));
        return new Ok(null, "删除成功");
    }

    private static Address byId(List<Address> book, int id) throws Fail {
        for (Address a : book) {
            if (a.id == id) return a;
        }
        throw Fail.input("地址不存在");
    }

    private static void fill(Address a, JsonObject o) {
        a.name = str(o, "name");
        a.mobile = str(o, "mobile");
        a.province = str(o, "province");
        a.provinceId = str(o, "provinceId");
        a.city = str(o, "city");
        a.cityId = str(o, "cityId");
        a.district = str(o, "district");
        a.districtId = str(o, "districtId");
        a.address = str(o, "address");
        a.defaultAddress = o.has("defaultAddress") && o.get("defaultAddress").getAsBoolean();
    }

    private static String check(Address a) {
        if (blank(a.name)) return "姓名不能为空";
        if (blank(a.mobile) || !PHONE.matcher(a.mobile).matches()) return "联系方式格式错误";
        if (blank(a.province) || blank(a.city) || blank(a.district)) return "省市区不能为空";
        if (blank(a.address)) return "详细地址不能为空";
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- smart parse ----

    private static final Pattern PHONE = Pattern.compile("1\\d{10}|0\\d{2,3}-?\\d{7,8}");
    private static final Pattern REGION = Pattern.compile(
            "^(北京市|天津市|上海市|重庆市|.+?省|.+?自治区|香港特别行政区|澳门特别行政区)?"
                    + "(.+?(?:自治州|地区|盟|市))?"
                    + "(.+?(?:区|县|旗|市))?"
                    + "(.*)$");

    /**
     * AnalysisRequest{address: records joined by ";"} -> {items[{name, phone, province, city, county, detail}]}:
     * one item per non-empty record split by the app's own separator (Validator, ";" or "；"), so item i
     * belongs to the app's entry i; a record of several lines stays one item.
     */
    private static Object analysis(JsonObject req) throws Fail {
        String text = need(req, "address");
        List<Map<String, String>> items = new ArrayList<>();
        for (String record : text.split("[；;]")) {
            if (record.isEmpty()) continue;
            items.add(parse(record));
        }
        return Map.of("items", items);
    }

    /** Finds the phone, then a 2-4 character name among the remaining words, then the region from the rest. */
    static Map<String, String> parse(String record) {
        String rest = record.trim();
        String phone = "";
        Matcher pm = PHONE.matcher(rest);
        if (pm.find()) {
            phone = pm.group();
            rest = rest.substring(0, pm.start()) + " " + rest.substring(pm.end());
        }
        String name = "";
        List<String> words = new ArrayList<>();
        for (String w : rest.split("[\\s,，、:：]+")) {
            if (w.isEmpty()) continue;
            if (name.isEmpty() && w.length() >= 2 && w.length() <= 4 && !w.matches(".*[\\d省市区县].*")) {
                name = w;
            } else {
                words.add(w);
            }
        }
        String place = String.join("", words);
        Matcher rm = REGION.matcher(place);
        String province = "", city = "", county = "", detail = place;
        if (rm.matches()) {
            province = rm.group(1) == null ? "" : rm.group(1);
            city = rm.group(2) == null ? "" : rm.group(2);
            county = rm.group(3) == null ? "" : rm.group(3);
            detail = rm.group(4) == null ? "" : rm.group(4);
            if (province.endsWith("市") && (city.isEmpty() || !city.endsWith("市"))) {
                // municipalities: 北京市 北京市 朝阳区
                if (!city.isEmpty() && county.isEmpty()) {
                    county = city;
                }
                city = province;
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("phone", phone);
        m.put("province", province);
        m.put("city", city);
        m.put("county", county);
        m.put("detail", detail);
        return m;
    }

    // ---- real name ----

    /** CheckRealNameRequest{mobileList[]} -> ok when every mobile has a real name; S11 otherwise. */
    private synchronized Object realNameValidate(State state, Call call) throws Fail {
        state.session(call);
        JsonObject req = call.json();
        if (!req.has("mobileList") || !req.get("mobileList").isJsonArray()) throw Fail.param("mobileList");
        for (JsonElement e : req.getAsJsonArray("mobileList")) {
            if (!realNames.contains(e.getAsString())) throw new Fail("S11", "寄件人未实名认证");
        }
        return new Ok(null, "已实名");
    }

    /** CreateRealNameRequest{list[{name, mobileNumber, typeOfId, numberOfId, ...}]}: an id number of 15 or 18 characters for type 01. */
    private synchronized Object realName(State state, Call call) throws Fail {
        state.session(call);
        JsonObject req = call.json();
        if (!req.has("list") || !req.get("list").isJsonArray()) throw Fail.param("list");
        for (JsonElement e : req.getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            String name = str(o, "name"), mobile = str(o, "mobileNumber"), type = str(o, "typeOfId"), number = str(o, "numberOfId");
            if (blank(name) || blank(mobile)) throw Fail.param("name/mobileNumber");
            if (blank(type) || blank(number)) throw Fail.input("请填写证件信息");
            if ("01".equals(type) && !number.matches("\\d{15}|\\d{17}[\\dXx]")) throw Fail.input("身份证号码格式错误");
            realNames.add(mobile);
            state.log.line("real name " + mobile + " " + name);
        }
        return new Ok(null, "实名认证成功");
    }

    // ---- orders ----

    /** AddOrderRequest -> {ordercodes[], ordersDetial[{orderCode, serialNumber, status, message}]}; S11 when the sender has no real name. */
    private synchronized Object orderAdd(State state, Call call) throws Fail {
        State.Session session = state.session(call);
        JsonObject req = call.json();
        String senderMobile = str(req, "senderMobile");
        if (blank(str(req, "senderName")) || blank(senderMobile) || blank(str(req, "senderProvince")) || blank(str(req, "senderAddress"))) {
            throw Fail.input("寄件人信息不完整");
        }
        if (!realNames.contains(senderMobile)) throw new Fail("S11", "寄件人未实名认证");
        if (!req.has("receives") || !req.get("receives").isJsonArray() || req.getAsJsonArray("receives").size() == 0) {
            throw Fail.input("请填写收件人信息");
        }
        JsonArray receives = req.getAsJsonArray("receives");
        if (receives.size() > 50) throw Fail.input("收件人不能超过50个");
        State.Device device = state.devices.get(session.deviceId);
        List<String> codes = new ArrayList<>();
        List<Map<String, Object>> details = new ArrayList<>();
        for (JsonElement e : receives) {
            JsonObject r = e.getAsJsonObject();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("serialNumber", str(r, "serialNumber"));
            String problem = blank(str(r, "receiveName")) ? "收件人姓名为空"
                    : blank(str(r, "receiveMobile")) ? "收件人电话为空"
                    : blank(str(r, "receiveProvince")) || blank(str(r, "receiveAddress")) ? "收件地址不完整" : null;
            if (problem != null) {
                d.put("status", false);
                d.put("message", problem);
                details.add(d);
                continue;
            }
            Order o = new Order();
            o.orderCode = String.format("SO%s%05d", new SimpleDateFormat("yyMMdd").format(new Date()), ++orderCodes);
            o.deviceId = session.deviceId;
            o.deviceTag = device == null ? null : device.deviceTag;
            o.account = session.phone;
            o.serialNumber = str(r, "serialNumber");
            o.senderName = str(req, "senderName");
            o.senderMobile = senderMobile;
            o.senderProvince = str(req, "senderProvince");
            o.senderCity = str(req, "senderCity");
            o.senderDistrict = str(req, "senderDistrict");
            o.senderAddress = str(req, "senderAddress");
            o.siteCode = str(req, "prepareSiteCode");
            o.receiveName = str(r, "receiveName");
            o.receiveMobile = str(r, "receiveMobile");
            o.receiveProvince = str(r, "receiveProvince");
            o.receiveCity = str(r, "receiveCity");
            o.receiveDistrict = str(r, "receiveDistrict");
            o.receiveAddress = str(r, "receiveAddress");
            o.goodsType = str(r, "goodsType");
            o.orderCount = str(r, "orderCount");
            o.remark = str(r, "remark");
            o.weight = str(r, "weight");
            o.orderDate = new Date();
            orders.add(o);
            codes.add(o.orderCode);
            d.put("orderCode", o.orderCode);
            d.put("status", true);
            d.put("message", "下单成功");
            details.add(d);
            state.log.line("order " + o.orderCode + " " + o.senderName + " -> " + o.receiveName);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ordercodes", codes);
        m.put("ordersDetial", details);
        return m;
    }

    /** AddressState{sendProvince..., receives[{receiveId, receiveProvince...}]} -> receives[].index: 1 served, 0 sender blocked, 2 receiver blocked, 3 both. */
    private synchronized Object serviceState(JsonObject req) throws Fail {
        boolean senderBlocked = blockedProvinces.contains(str(req, "sendProvince"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (req.has("receives") && req.get("receives").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("receives")) {
                JsonObject r = e.getAsJsonObject();
                boolean receiverBlocked = blockedProvinces.contains(str(r, "receiveProvince"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("receiveId", str(r, "receiveId"));
                m.put("receiveProvince", str(r, "receiveProvince"));
                m.put("receiveCity", str(r, "receiveCity"));
                m.put("receiveDistrict", str(r, "receiveDistrict"));
                m.put("index", senderBlocked && receiverBlocked ? 3 : senderBlocked ? 0 : receiverBlocked ? 2 : 1);
                out.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sendProvince", str(req, "sendProvince"));
        m.put("sendCity", str(req, "sendCity"));
        m.put("sendDistrict", str(req, "sendDistrict"));
        m.put("receives", out);
        return m;
    }

    private synchronized Object flag() {
        return Map.of("enabled", holidayNotice);
    }

    // ---- member account import: captcha image, SMS code, member token, sync ----

    /** -> {id, image: "data:image/png;base64,..."} showing four digits. */
    private synchronized Object captcha(State state) throws Fail {
        String id = UUID.randomUUID().toString().replace("-", "");
        String text = state.randomDigits(4);
        captchas.put(id, text);
        state.log.line("captcha " + id + " " + text);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(text, 18, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new Fail("S203", "验证码生成失败");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray()));
        return m;
    }

    /** JSON {mobile} with x-captcha-id / x-captcha-code -> texts an SMS code to the member. */
    private synchronized Object memberSms(State state, Call call) throws Fail {
        JsonObject req = call.json();
        String mobile = need(req, "mobile");
        String id = call.header("x-captcha-id");
        String code = call.header("x-captcha-code");
        String expected = id == null ? null : captchas.remove(id);
        if (expected == null || code == null || !expected.equals(code.trim())) throw Fail.input("图形验证码错误");
        state.sendCode("member:" + mobile, mobile, "会员登录");
        return new Ok(null, "验证码已发送");
    }

    /** GetMemberTokenRequest{mobile, verifyCode} -> {token}. */
    private synchronized Object memberToken(State state, JsonObject req) throws Fail {
        String mobile = need(req, "mobile");
        state.useCode("member:" + mobile, need(req, "verifyCode"));
        String token = UUID.randomUUID().toString().replace("-", "");
        memberTokens.put(token, mobile);
        return Map.of("token", token);
    }

    /** SyncAdressRequest{mobile, token} -> {count}: the member's addresses are copied into the account's book. */
    private synchronized Object syncAddress(State state, Call call) throws Fail {
        String account = account(state, call);
        JsonObject req = call.json();
        String mobile = need(req, "mobile");
        if (!mobile.equals(memberTokens.get(need(req, "token")))) throw Fail.input("会员登录已失效");
        List<Address> book = bookOf(account);
        int count = 0;
        for (Address m : memberBooks.getOrDefault(mobile, new ArrayList<>())) {
            Address a = new Address();
            a.id = ++addressIds;
            a.name = m.name;
            a.mobile = m.mobile;
            a.province = m.province;
            a.city = m.city;
            a.district = m.district;
            a.address = m.address;
            book.add(a);
            count++;
        }
        return Map.of("count", count);
    }

    // ---- records: pending and printed orders, printing, cancelling ----

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** RecordInfoRequest{deviceId, keyWord, startTime, endTime (exclusive, as the app's filters send it), pageIndex, pageSize} -> {count, pages, items[]}: the device's pending (or printed) orders, newest first. */
    private synchronized Object records(State state, Call call, boolean printed) throws Fail {
        State.Session session = state.session(call);
        JsonObject req = call.json();
        String deviceId = blank(str(req, "deviceId")) ? session.deviceId : str(req, "deviceId");
        String keyword = str(req, "keyWord");
        Date start = time(str(req, "startTime")), end = time(str(req, "endTime"));
        int pageIndex = Math.max(1, req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 1);
        int pageSize = 10;
        if (!blank(str(req, "pageSize"))) pageSize = Math.max(1, Integer.parseInt(str(req, "pageSize")));
        List<Order> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.cancelled || (o.printCount > 0) != printed) continue;
            if (!deviceId.equals(printed ? o.printDeviceId : o.deviceId)) continue;
            Date when = printed ? o.printDate : o.orderDate;
            if (start != null && when.before(start)) continue;
            if (end != null && !when.before(end)) continue;
            if (!blank(keyword) && !(contains(o.orderCode, keyword) || contains(o.mailNo, keyword) || contains(o.senderName, keyword)
                    || contains(o.receiveName, keyword) || contains(o.senderMobile, keyword) || contains(o.receiveMobile, keyword))) {
                continue;
            }
            found.add(o);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
            items.add(item(found.get(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", found.size());
        m.put("pages", Math.max(1, (found.size() + pageSize - 1) / pageSize));
        m.put("items", items);
        return m;
    }

    private static Date time(String text) {
        if (blank(text)) return null;
        try {
            return new SimpleDateFormat(text.length() > 10 ? TIME : "yyyy-MM-dd").parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static String format(Date d) {
        return d == null ? null : new SimpleDateFormat(TIME).format(d);
    }

    private static Map<String, Object> item(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderDate", format(o.orderDate));
        m.put("orderDeviceId", o.deviceId);
        m.put("orderDeviceTag", o.deviceTag);
        m.put("orderStatus", o.cancelled ? "已取消" : o.printCount > 0 ? "已打印" : "待打印");
        m.put("printCount", String.valueOf(o.printCount));
        m.put("printDate", format(o.printDate));
        m.put("printDeviceId", o.printDeviceId);
        m.put("printDeviceTag", o.printDeviceTag);
        List<Map<String, Object>> devices = new ArrayList<>();
        if (o.printDeviceId != null) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("deviceId", o.printDeviceId);
            d.put("deviceTag", o.printDeviceTag);
            d.put("printDate", format(o.printDate));
            devices.add(d);
        }
        m.put("printDeviceList", devices);
        m.put("printResponse", printInfo(o));
        return m;
    }

    /** The order as the print engine takes it (db.bean.PrintInfoResponse). */
    private static Map<String, Object> printInfo(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderCode);
        m.put("mailno", o.mailNo);
        m.put("sendName", o.senderName);
        m.put("sendPhone", o.senderMobile);
        m.put("sendProv", o.senderProvince);
        m.put("sendCity", o.senderCity);
        m.put("sendArea", o.senderDistrict);
        m.put("sendStreet", o.senderAddress);
        m.put("sendAddress", o.senderAddress);
        m.put("receiveName", o.receiveName);
        m.put("receivePhone", o.receiveMobile);
        m.put("receiveProv", o.receiveProvince);
        m.put("receiveCity", o.receiveCity);
        m.put("receiveArea", o.receiveDistrict);
        m.put("receiveStreet", o.receiveAddress);
        m.put("receiveAddress", o.receiveAddress);
        m.put("goodsName", o.goodsType);
        m.put("weight", o.weight);
        m.put("remark", o.remark);
        m.put("siteCode", o.siteCode);
        m.put("siteName", State.COMPANY);
        m.put("mark", o.receiveCity);
        m.put("printCount", String.valueOf(o.printCount));
        m.put("date", format(o.orderDate));
        m.put("realName", 1);
        return m;
    }

    /** QueryDeviceListRequest{account} -> [{deviceId, deviceTag}] of the devices bound to the account. */
    private synchronized Object deviceList(State state, Call call) throws Fail {
        State.Session session = state.session(call);
        String account = str(call.json(), "account");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Device d : state.devices.values()) {
            if (d.admin != null && (d.admin.equals(account) || d.admin.equals(session.phone))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("deviceId", d.deviceId);
                m.put("deviceTag", d.deviceTag);
                list.add(m);
            }
        }
        return list;
    }

    private Order order(String code) {
        for (Order o : orders) {
            if (o.orderCode.equals(code)) return o;
        }
        return null;
    }

    /** CancelOrderRequest{orders[], cancelType, reason} -> [{orderCode, status false, message}] of the orders refused (CancelOrderActivity reads any entry as refused); printed orders cannot be cancelled. */
    private synchronized Object cancel(State state, Call call) throws Fail {
        state.session(call);
        JsonObject req = call.json();
        if (!req.has("orders") || !req.get("orders").isJsonArray()) throw Fail.param("orders");
        String reason = str(req, "reason");
        if (blank(reason)) throw Fail.input("请选择取消原因");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("orders")) {
            Order o = order(e.getAsString());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderCode", e.getAsString());
            if (o == null || o.cancelled) {
                m.put("status", false);
                m.put("message", "订单不存在");
            } else if (o.printCount > 0) {
                m.put("status", false);
                m.put("message", "订单已打印，无法取消");
            } else {
                o.cancelled = true;
                o.cancelReason = reason;
                m.put("status", true);
                m.put("message", "取消成功");
                state.log.line("order " + o.orderCode + " cancelled: " + reason);
            }
            if (!(Boolean) m.get("status")) out.add(m);
        }
        return out;
    }

    /** SearchOrderDetailRequest{orders[]} -> [{orderCode, mailNo, remark, sender{}, receiver{}}]. */
    private synchronized Object orderDetail(State state, Call call) throws Fail {
        state.session(call);
        JsonObject req = call.json();
        if (!req.has("orders") || !req.get("orders").isJsonArray()) throw Fail.param("orders");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("orders")) {
            Order o = order(e.getAsString());
            if (o == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderCode", o.orderCode);
            m.put("mailNo", o.mailNo);
            m.put("billCode", o.mailNo);
            m.put("remark", o.remark);
            m.put("print", o.printCount > 0);
            m.put("sender", person(o.senderName, o.senderMobile, o.senderProvince, o.senderCity, o.senderDistrict, o.senderAddress));
            m.put("receiver", person(o.receiveName, o.receiveMobile, o.receiveProvince, o.receiveCity, o.receiveDistrict, o.receiveAddress));
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> person(String name, String mobile, String prov, String city, String county, String address) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("mobile", mobile);
        m.put("prov", prov);
        m.put("city", city);
        m.put("county", county);
        m.put("address", address);
        return m;
    }

    /**
     * GetPrintInfoByOrderRequest{deviceId, orderCodeList[], repetition} (or ReCreateOrderRequest)
     * -> {successList[PrintInfoResponse], failList[{orderCode, statusCode, message}]}: S11 sender
     * without real name, S04 already printed (unless repeated or re-created), S05 cancelled or unknown.
     * A printed order gets its waybill number and moves from pending to printed.
     */
    private synchronized Object print(State state, Call call, boolean recreate) throws Fail {
        State.Session session = state.session(call);
        JsonObject req = call.json();
        if (!req.has("orderCodeList") || !req.get("orderCodeList").isJsonArray()) throw Fail.param("orderCodeList");
        String deviceId = blank(str(req, "deviceId")) ? session.deviceId : str(req, "deviceId");
        boolean repetition = recreate || (req.has("repetition") && req.get("repetition").getAsBoolean());
        List<Object> success = new ArrayList<>();
        List<Map<String, Object>> fails = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("orderCodeList")) {
            Order o = order(e.getAsString());
            String code = null, message = null;
            if (o == null || o.cancelled) {
                code = "S05";
                message = "订单不存在或已取消";
            } else if (!realNames.contains(o.senderMobile)) {
                code = "S11";
                message = "寄件人未实名认证";
            } else if (o.printCount > 0 && !repetition) {
                code = "S04";
                message = "订单已打印";
            }
            if (code != null) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("orderCode", e.getAsString());
                f.put("statusCode", code);
                f.put("message", message);
                fails.add(f);
                continue;
            }
            success.add(printed(state, o, deviceId));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("successList", success);
        m.put("failList", fails);
        return m;
    }

    /**
     * The named orders that are not cancelled, printed on {@code deviceId} (print by phone: PrintArea's
     * /getPrinterInfo), as the print engine takes them; unknown and cancelled ones are left out.
     */
    public synchronized List<Object> print(State state, String deviceId, List<String> codes) {
        List<Object> out = new ArrayList<>();
        for (String code : codes) {
            Order o = order(code);
            if (o != null && !o.cancelled) out.add(printed(state, o, deviceId));
        }
        return out;
    }

    /** The order gets its waybill number (once) and counts as printed on the device. */
    private Object printed(State state, Order o, String deviceId) {
        State.Device device = state.devices.get(deviceId);
        if (o.mailNo == null) o.mailNo = "7" + state.randomDigits(11);
        o.printCount++;
        o.printDate = new Date();
        o.printDeviceId = deviceId;
        o.printDeviceTag = device == null ? null : device.deviceTag;
        state.log.line("order " + o.orderCode + " printed as " + o.mailNo);
        return printInfo(o);
    }
}
