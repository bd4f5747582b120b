// Stand-in for the app's backends: a failed call, answered as {"status":false,"statusCode":..,"message":..}.
package standin;

/**
 * Codes the app acts on: P01 (device not bound: back to the start), P02 (staff SMS check needed),
 * P04 (wrong password: offers a reset), S208 and a message with "401" (the session ended: logout
 * broadcast). The stand-in ends a session only with {@link #unauthorized}; an input error is P08,
 * which the app, like other codes, only shows as its message.
 */
public class Fail extends Exception {
    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A field missing or malformed. */
    public static Fail param(String what) {
        return input("参数错误: " + what);
    }

    /** What the user entered is refused, with the reason. */
    public static Fail input(String message) {
        return new Fail("P08", message);
    }

    public static Fail unauthorized() {
        return new Fail("401", "401 登录已失效，请重新登录");
    }
}
