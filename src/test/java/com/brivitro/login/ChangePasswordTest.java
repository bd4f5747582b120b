/*
 * Drives ForgetPasswordActivity in its dialog mode against the server state from StandInLoginTest.
 * The account starts with password old12345. A code is requested and read back with smsCode, then
 * a wrong code and the texted one are submitted in turn. After each submission the test checks the
 * stored password, the toast and whether the screen finishes.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Change the password by SMS code from a dialog (the stored phone, shown masked). A wrong
 * code is refused with the server's message; the texted one changes the password and the screen
 * returns result 2.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends StandInLoginTest {

    private static final String PHONE = "13800000003";

    @Test
    public void textedCodeChangesPasswordAndReturnsTwo() {
        server.state().addAccount(PHONE, "old12345");
        AppSettings.getInstance().setUserPhone(PHONE);
        // The boolean extra dailog is what the test relies on for the masked, disabled phone field
        // checked next.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("dailog", true);
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, start).setup().get();
        EditText phone = activity.findViewById(R.id.phone);
        assertEquals("138****0003", phone.getText().toString());
        assertFalse(phone.isEnabled());

        activity.findViewById(R.id.get_verty).performClick();
        idle();
        // The following line picks a code that can never equal the texted one: 111111 when the
        // real code is 000000, and 000000 otherwise.
        String code = smsCode(PHONE);
        ((EditText) activity.findViewById(R.id.password)).setText("new12345");
        ((EditText) activity.findViewById(R.id.verify)).setText(code.equals("000000") ? "111111" : "000000");
        // The wrong code must leave the server password at old12345 and keep the screen open. The
        // refusal shows as the toast 验证码错误.
        activity.findViewById(R.id.bt_forget).performClick();
        idle();
        assertEquals("验证码错误", latestToast());
        assertEquals("old12345", server.state().accounts.get(PHONE).password);
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.verify)).setText(code);
        activity.findViewById(R.id.bt_forget).performClick();
        idle();
        assertEquals("new12345", server.state().accounts.get(PHONE).password);
        // Result code 2 is what the caller gets back once the password has changed.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
