/*
 * Logs in through the SMS tab of LoginActivity against the in-process server. It seeds only an
 * account, requests a code, and checks that the send button locks into a countdown. It reads the
 * code from the server's SMS log, then ticks the agreement to enable login. The device has no
 * partner, so login is expected to route to BillcodeAccountChoiceActivity with the phone passed
 * along. The saved token, phone and login flag are checked against the server's session.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.login.LoginActivity;
import com.brivitro.login.mvp.view.login.fragment.VerifyLoginFragment;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/**
 * Log in by SMS code. The code is requested, the button counts down, the code is read
 * from the text message, and the login stores the session's token and goes on to the billing
 * account choice (a fresh device has no partner yet).
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest extends StandInLoginTest {

    private static final String PHONE = "13800000001";

    @Test
    public void codeFromTextLogsInAndGoesToBillingAccount() {
        // The account must exist for the login to succeed. Its password plays no part in this
        // flow.
        server.state().addAccount(PHONE, "pw123456");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // idle() lets the pager attach its fragments. The SMS tab is found without moving the
        // pager, unlike the password tab in PasswordLoginTest.
        idle();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerifyLoginFragment) {
                page = f.getView();
            }
        }
        assertNotNull(page);

        ((EditText) page.findViewById(R.id.phone)).setText(PHONE);
        Button getCode = page.findViewById(R.id.get_verty);
        // The send button is usable once the phone is filled in.
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        idle();
        // After sending, the button is disabled and shows the countdown's first value. idle() runs
        // only tasks due now, so the countdown has not moved on.
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());

        ((EditText) page.findViewById(R.id.verify)).setText(smsCode(PHONE));
        Button login = page.findViewById(R.id.login);
        // With the code entered but the agreement unticked, login stays disabled. Both are
        // required.
        assertFalse(login.isEnabled());
        ((CheckBox) page.findViewById(R.id.ck_checked)).setChecked(true);
        assertTrue(login.isEnabled());
        login.performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The server's record for this device is left unbound, so login goes to the billing
        // account choice rather than on to the Bluetooth screen.
        assertEquals(BillcodeAccountChoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
        // The token the app stored must find a session on the server for this same phone.
        String token = AppSettings.getInstance().getToken();
        State.Session session = server.state().sessions.get(token);
        assertNotNull(session);
        assertEquals(PHONE, session.phone);
        assertEquals(PHONE, AppSettings.getInstance().getUserPhone());
        assertTrue(AppSettings.getInstance().isLoginStates());
    }
}
