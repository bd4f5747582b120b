// Stand-in for the app's backends: accounts, SMS codes, login, password, register, logout (login.example, gateway.example).
package standin;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Call.need;
import static standin.Call.str;

/** LoginRemoteService, DeviceRemoteService.courierRegister/validAndSendMessage, zqprinter TokenApi. */
public final class LoginArea implements Area {
    @Override
    public void register(Routes routes, State state) {
        routes.post("/validAndSendMessage", call -> sendCode(state, call.json()));
        routes.post("/appLogin", call -> login(state, call.json()));
        routes.post("/appChangePwd", call -> changePassword(state, call.json()));
        routes.post("/courierRegist", call -> register(state, call.json()));
        routes.post("/logoutAccount", call -> logout(state, call));
        routes.post("/delAccount", call -> deleteAccount(state, call));
    }

    /** GetVerifyRequest{mobile, way}: way "1" login or password reset (a known account), "2" register (a new one). */
    private static Object sendCode(State state, JsonObject req) throws Fail {
        String mobile = need(req, "mobile");
        String way = need(req, "way");
        synchronized (state) {
            boolean known = state.accounts.containsKey(mobile);
            if ("1".equals(way)) {
                if (!known) throw new Fail("P03", "该手机号未注册");
                state.sendCode("phone:" + mobile, mobile, "登录");
            } else if ("2".equals(way)) {
                if (known) throw new Fail("P06", "该手机号已注册，请直接登录");
                state.sendCode("phone:" + mobile, mobile, "注册");
            } else {
                throw Fail.param("way");
            }
        }
        return new Ok("验证码已发送", "验证码已发送");
    }

    /** UserLoginRequest{account, password, veriCode, loginWay 1 code / 2 password, deviceId} -> UserLoginResponse{message = token}. */
    private static Object login(State state, JsonObject req) throws Fail {
        String account = need(req, "account");
        String deviceId = need(req, "deviceId");
        String way = need(req, "loginWay");
        synchronized (state) {
            State.Account a = state.accounts.get(account);
            if (a == null) throw new Fail("P03", "账号不存在，请先注册");
            if ("2".equals(way)) {
                if (!a.password.equals(str(req, "password"))) throw new Fail("P04", "密码错误");
            } else if ("1".equals(way)) {
                state.useCode("phone:" + account, str(req, "veriCode"));
            } else {
                throw Fail.param("loginWay");
            }
            State.Device d = state.device(deviceId);
            if (d.admin == null || !state.accounts.containsKey(d.admin)) d.admin = account;
            State.Session s = state.openSession(account, deviceId);
            state.log.line("login " + account + " on device " + deviceId + ", token " + s.token);
            return new Ok(user(a, s.token), "登录成功");
        }
    }

    /** ChangePassRequest{account, password, veriCode}, the code from /validAndSendMessage way "1". */
    private static Object changePassword(State state, JsonObject req) throws Fail {
        String account = need(req, "account");
        String password = need(req, "password");
        synchronized (state) {
            State.Account a = state.accounts.get(account);
            if (a == null) throw new Fail("P03", "账号不存在，请先注册");
            state.useCode("phone:" + account, str(req, "veriCode"));
            a.password = password;
            return new Ok(user(a, "密码修改成功"), "密码修改成功");
        }
    }

    /** UserRegisterRequest{account, veriCode, password, deviceId}: a new admin account, bound to the device. */
    private static Object register(State state, JsonObject req) throws Fail {
        String account = need(req, "account");
        String password = need(req, "password");
        String deviceId = need(req, "deviceId");
        synchronized (state) {
            if (state.accounts.containsKey(account)) throw new Fail("P06", "该手机号已注册，请直接登录");
            state.useCode("phone:" + account, str(req, "veriCode"));
            State.Account a = state.addAccount(account, password);
            State.Device d = state.device(deviceId);
            if (d.admin == null || !state.accounts.containsKey(d.admin)) d.admin = account;
            return new Ok(user(a, "注册成功"), "注册成功");
        }
    }

    /** {"deviceId"} with X-Token: the token stops working. */
    private static Object logout(State state, Call call) throws Fail {
        call.json();
        synchronized (state) {
            State.Session s = state.session(call);
            state.sessions.remove(s.token);
            state.log.line("logout " + s.phone + ", token " + s.token + " closed");
        }
        return new Ok("退出成功", "退出成功");
    }

    /** {"deviceId"} with X-Token: the account, its sessions and its device bindings go. */
    private static Object deleteAccount(State state, Call call) throws Fail {
        call.json();
        synchronized (state) {
            State.Session s = state.session(call);
            state.accounts.remove(s.phone);
            state.closeSessions(s.phone);
            for (State.Device d : state.devices.values()) {
                if (s.phone.equals(d.admin)) d.admin = null;
            }
            state.log.line("account " + s.phone + " deleted");
        }
        return new Ok("账号已注销", "账号已注销");
    }

    private static Map<String, Object> user(State.Account a, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("account", a.phone);
        m.put("courierCode", a.courierCode);
        return m;
    }
}
