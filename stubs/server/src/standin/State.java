// Stand-in for the app's backends: the in-memory state every answer of the stand-in server is computed from.
package standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts, devices, SMS codes, sessions, staff and sites. Areas keep their own records here (add
 * fields or maps as an area needs them). All access goes through {@code synchronized (state)} or
 * the synchronized methods below.
 */
public final class State {
    public final Log log;
    private final SecureRandom random = new SecureRandom();
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    public static final class Account {
        public String phone;
        public String password;
        public String courierCode;
    }

    public static final class Device {
        public String deviceId;
        public String admin;
        public String deviceTag;
        public String deviceRegular = "";
        public String deviceCode;
        public boolean realname;
        public boolean internal;
        public String province, provinceCode, city, cityCode, country, countryCode, address;
        /** e-waybill account: 0 business, 1 staff, 2 internal. */
        public String billGetType;
        public String parnterId;
        public Staff staff;
        public String pollCode;
        public boolean checked;
    }

    public static final class Staff {
        public final String code, id, name, phone, siteId, siteCode, siteName;

        Staff(String code, String id, String name, String phone, String siteId, String siteCode, String siteName) {
            this.code = code;
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.siteId = siteId;
            this.siteCode = siteCode;
            this.siteName = siteName;
        }
    }

    public static final class Session {
        public String token;
        public String phone;
        public String deviceId;
    }

    private static final class Code {
        String code;
        long expires;
    }

    public static final String COMPANY = "Stand-in Express";
    /** The site manager receives the device registration codes. */
    public static final String DUTYER_NAME = "网点负责人", DUTYER_PHONE = "13900000000";

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, Staff> staff = new LinkedHashMap<>();
    /** e-waybill stock per partner id. */
    public final Map<String, Integer> partnerStock = new LinkedHashMap<>();
    /** staffCode -> deviceId that passed the staff SMS check. */
    public final Map<String, String> staffVerified = new LinkedHashMap<>();
    /** fans-page tokens -> deviceId. */
    public final Map<String, String> fansTokens = new LinkedHashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private int deviceCodes;

    State(Log log) {
        this.log = log;
        addStaff(new Staff("S0001", "5001", "张三", "13900000001", "1001", "SH001", "上海浦东网点"));
        addStaff(new Staff("S0002", "5002", "李四", "13900000002", "1002", "BJ001", "北京朝阳网点"));
    }

    public synchronized void addStaff(Staff s) {
        staff.put(s.code, s);
    }

    /** An account made outside the app (a seed for a run; the app makes them through /courierRegist). */
    public synchronized Account addAccount(String phone, String password) {
        Account a = new Account();
        a.phone = phone;
        a.password = password;
        a.courierCode = "C" + phone.substring(Math.max(0, phone.length() - 6));
        accounts.put(phone, a);
        log.line("account " + phone + " added");
        return a;
    }

    /** Makes a new 6-digit code for {@code key} (the older one stops working) and texts it to {@code to}. */
    public synchronized String sendCode(String key, String to, String what) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        codes.put(key, c);
        log.sms(to, "验证码 " + c.code + "（" + what + "），5分钟内有效");
        return c.code;
    }

    /** Spends the code for {@code key}; a wrong, old, used or expired code is an error. */
    public synchronized void useCode(String key, String code) throws Fail {
        Code c = codes.get(key);
        if (c == null || code == null || !c.code.equals(code.trim())) {
            throw new Fail("P05", "验证码错误");
        }
        codes.remove(key);
        if (System.currentTimeMillis() > c.expires) {
            throw new Fail("P05", "验证码已过期，请重新获取");
        }
    }

    public synchronized Session openSession(String phone, String deviceId) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.phone = phone;
        s.deviceId = deviceId;
        sessions.put(s.token, s);
        return s;
    }

    /** The session of the call's X-Token; a missing, unknown or logged-out token is a 401 message. */
    public synchronized Session session(Call call) throws Fail {
        String token = call.token();
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw Fail.unauthorized();
        return s;
    }

    public synchronized void closeSessions(String phone) {
        sessions.values().removeIf(s -> s.phone.equals(phone));
    }

    /** The device's record, made on first sight. */
    public synchronized Device device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> {
            Device d = new Device();
            d.deviceId = id;
            return d;
        });
    }

    /** A device that an account is bound to; otherwise P01 (the app goes back to the start). */
    public synchronized Device boundDevice(String deviceId) throws Fail {
        Device d = deviceId == null ? null : devices.get(deviceId);
        if (d == null || d.admin == null || !accounts.containsKey(d.admin)) {
            throw new Fail("P01", "设备未绑定账号，请重新登录");
        }
        return d;
    }

    synchronized String nextDeviceCode() {
        return String.format("D%06d", ++deviceCodes);
    }

    public synchronized String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }
}
