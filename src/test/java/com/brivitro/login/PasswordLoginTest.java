/*
 * Drives the password tab of LoginActivity against an in-process StandInServer. The test seeds an
 * account and a device whose admin, partner, staff and tag are already filled in. It submits a
 * wrong password and then the right one, using the same page and fields. It checks the refusal
 * dialog, the screen started after login, the stored login flag, and the server session behind the
 * saved token. The refusal dialog is dismissed before the second click, so the second attempt runs
 * on the same page.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivitro.base.ActivityClassNames;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.login.LoginActivity;
import com.brivitro.login.mvp.view.login.fragment.PasswordLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/**
 * A wrong password is refused with the server's word; the right one logs in and, on a
 * device already bound and tagged with no printer connected, goes on to the Bluetooth screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends StandInLoginTest {

    private static final String PHONE = "13800000008";

    @Test
    public void wrongThenRightPasswordLogsInAndRoutesOn() {
        server.state().addAccount(PHONE, "right123");
        // The test fills admin, partner, staff and tag on the server's record for the same id that
        // the base class saves as the app's device id. A fresh device, as in SmsLoginTest, is
        // routed to the billing account choice instead.
        State.Device device = server.state().device(DEVICE);
        device.admin = PHONE;
        device.parnterId = "PSH001";
        // The staff entry is taken from the server's own staff table, so the device points at the
        // same record the server already holds under that code.
        device.staff = server.state().staff.get("S0001");
        device.deviceTag = "前台";

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        View page = null;
        // The last PasswordLoginFragment found wins. If none is attached, page stays null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordLoginFragment) {
                page = f.getView();
            }
        }
        ((EditText) page.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) page.findViewById(R.id.password)).setText("wrong12");
        ((CheckBox) page.findViewById(R.id.ck_checked)).setChecked(true);
        // The agreement box is ticked first because, as SmsLoginTest shows, the login button stays
        // disabled until it is.
        page.findViewById(R.id.login).performClick();
        idle();
        // The server's refusal is shown in a dialog. Its label is compared with the exact message
        // text.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("密码错误", ((TextView) refused.findViewById(R.id.label)).getText().toString());
        // Cancel closes the dialog so the next click starts from the same filled-in page.
        refused.findViewById(R.id.tv_cancel).performClick();
        idle();

        ((EditText) page.findViewById(R.id.password)).setText("right123");
        page.findViewById(R.id.login).performClick();
        idle();
        // The failed attempt is expected to start nothing, so the first started intent pending is
        // the one from the successful login.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityClassNames.bluetoothActivity, next.getComponent().getClassName());
        assertTrue(AppSettings.getInstance().isLoginStates());
        // The token the app saved must key a server session for this phone, which ties what the
        // client stored to what the server issued.
        assertEquals(PHONE, server.state().sessions.get(AppSettings.getInstance().getToken()).phone);
    }
}
