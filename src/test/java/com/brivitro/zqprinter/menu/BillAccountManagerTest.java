/*
 * Seeds the server device with an admin account, a partner ID, bill-get type "2", a staff entry
 * and a stock of 37 for that partner. It then logs in with a fresh session token and opens the
 * e-waybill account screen. The add-account view must be hidden and the account block shown,
 * filled from the server, with the type-2 reminder visible.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.home.BillAccountManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** The e-waybill account screen shows the server's account, type, balance and the bill-type-2 reminder. */
@RunWith(RobolectricTestRunner.class)
public class BillAccountManagerTest extends StandInLoginTest {

    private static final String PHONE = "13800000021";

    @Test
    public void showsAccountBalanceAndReminder() {
        server.state().addAccount(PHONE, "abc12345");
        State.Device device = server.state().device(DEVICE);
        device.admin = PHONE;
        device.parnterId = "PSH001";
        device.billGetType = "2";
        // The staff entry comes from the server state's staff map, keyed by S0001.
        device.staff = server.state().staff.get("S0001");
        // The stock is keyed by the partner ID, so it is the value the balance label must show as
        // "37".
        server.state().partnerStock.put("PSH001", 37);
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        // An empty device info is stored; every value checked comes from the server.
        AppSettings.getInstance().setDeviceInfo(new GetRegisterInfoResponse());

        BillAccountManagerActivity screen = Robolectric.buildActivity(BillAccountManagerActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.add_account).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.account_info).getVisibility());
        assertEquals(State.COMPANY + "-上海浦东网点", text(screen, R.id.site_name));
        assertEquals("PSH001", text(screen, R.id.account));
        // With billGetType "2" the type reads as the internal-account label, and the reminder
        // below is visible.
        assertEquals("内部账号", text(screen, R.id.bill_type));
        assertEquals("37", text(screen, R.id.bill_ammount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bill_remind).getVisibility());
    }

    private static String text(BillAccountManagerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
