// Stand-in for the app's backends: a failed call, answered as {"status":false,"statusCode":..,"message":..}.
package standin;

/**
 * Codes the app acts on: P01 (device not bound: back to the start), P02 (staff SMS check needed),
 * P04 (wrong password: offers a reset), S208 (parameter error: logout broadcast), a message with
 * "401" (token not valid: logout broadcast). Other codes only show their message.
 */
public class Fail extends Exception {
    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }

    public static Fail param(String what) {
        return new Fail("S208", "参数错误: " + what);
    }

    public static Fail unauthorized() {
        return new Fail("401", "401 登录已失效，请重新登录");
    }
}
