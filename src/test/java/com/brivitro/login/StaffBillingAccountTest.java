/*
 * Binds a staff billing account on the second tab of BillcodeAccountChoiceActivity. The user is
 * logged in directly by opening a server session and saving its token, instead of going through
 * the login screens. The first click with a staff code does not bind anything. It only reveals the
 * staff SMS step with the staff's masked phone, and the device's partner stays unset. After the
 * code texted to the staff phone is entered, the same button completes the bind. The test checks
 * the billing type, partner and staff on the server, then the move to DeviceInfoActivity.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.login.mvp.view.register.fragment.UserAccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.State;

/**
 * Bind a staff e-waybill account. An empty staff code can't be sent; the server asks for
 * the staff member's SMS check (P02), the code texted to the staff phone is entered, and the
 * device is bound to the staff's site, then the untagged device goes on to device info.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffBillingAccountTest extends StandInLoginTest {

    private static final String PHONE = "13800000004";

    @Test
    public void staffAccountBindsAfterStaffSmsCheck() {
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        // The session is opened straight on the server and its token stored in AppSettings, so
        // requests carry a token the server knows.
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        // Device info is set to a new response with nothing filled in, which matches the untagged
        // device expected to end on DeviceInfoActivity.
        AppSettings.getInstance().setDeviceInfo(new GetRegisterInfoResponse());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), BillcodeAccountChoiceActivity.class)
                .putExtra("phone", PHONE);
        BillcodeAccountChoiceActivity activity =
                Robolectric.buildActivity(BillcodeAccountChoiceActivity.class, start).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserAccountFragment) {
                page = f.getView();
            }
        }
        assertNotNull(page);

        Button next = page.findViewById(R.id.next);
        // The next button is disabled while the staff code is empty.
        assertFalse(next.isEnabled());
        ((EditText) page.findViewById(R.id.account)).setText("S0001");
        assertTrue(next.isEnabled());
        next.performClick();
        idle();
        // The first click only reveals the verification row showing the staff's masked phone. The
        // unset partner id shows nothing has been bound yet.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_verity).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.phone)).getText().toString().contains("139****0001"));
        assertNull(server.state().devices.get(DEVICE).parnterId);

        // Asking for the code texts the staff's full phone, whose number is needed to read it back
        // from the log.
        page.findViewById(R.id.get_verty).performClick();
        idle();
        ((EditText) page.findViewById(R.id.verity)).setText(smsCode("13900000001"));
        // The same button, pressed again with the code filled in, sends the check and completes
        // the bind.
        next.performClick();
        idle();

        State.Device device = server.state().devices.get(DEVICE);
        // The bind stores the billing type value, the partner id that PasswordLoginTest pairs with
        // staff S0001, and that staff record.
        assertEquals("1", device.billGetType);
        assertEquals("PSH001", device.parnterId);
        assertEquals("S0001", device.staff.code);
        Intent after = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), after.getComponent().getClassName());
    }
}
