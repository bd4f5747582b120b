/*
 * Sets up the server's device record with an admin, a partner id, bill type "2" and a staff entry,
 * and caches an empty device info and a remote cloud printer. It then builds the menu activity and
 * reads the views of the home fragment. The printer section is checked for the cloud label, the
 * "--" paper count and the buttons that are hidden or shown. The bill section is checked for the
 * server-reported account, the company-site line and the flag.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.main.MainFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/**
 * The home tab shows the cloud printer in use (its address cut to eight characters, no paper
 * count), and the e-waybill account the server reports (partner id, company-site, and the flag of
 * bill type 2), though the cached device info still has none.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest extends StandInLoginTest {

    private static final String PHONE = "13800000017";

    @Test
    public void homeShowsPrinterAndBillAccount() {
        server.state().addAccount(PHONE, "abc12345");
        // These fields are set on the server's record before any screen is built, so the app's
        // first request already sees them.
        State.Device device = server.state().device(DEVICE);
        device.admin = PHONE;
        device.parnterId = "PSH001";
        device.billGetType = "2";
        // The staff entry keyed S0001 is taken from the server's own staff table.
        device.staff = server.state().staff.get("S0001");
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        AppSettings.getInstance().setDeviceInfo(new GetRegisterInfoResponse());
        // The label expected below uses the address, not the name: its first eight characters,
        // 杭州市西湖区文三, followed by "...", give 云打印机(杭州市西湖区文三...).
        AppSettings.getInstance().setRemoteDevice(new Gson().fromJson(
                "{\"name\":\"云端一号\",\"address\":\"杭州市西湖区文三路100号\"}", PrintConfig2.class));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        View home = null;
        // If more than one MainFragment is attached, the view of the last one is used.
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                home = f.getView();
            }
        }
        assertNotNull(home);

        assertEquals("云打印机(杭州市西湖区文三...)", text(home, R.id.printerName));
        // With a cloud printer there is no paper count, so the placeholder is shown and the
        // add-printer and set-paper buttons are hidden.
        assertEquals("--", text(home, R.id.paperNum));
        assertEquals(View.GONE, home.findViewById(R.id.add_print).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.setPaper).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.print_manager).getVisibility());

        assertEquals(View.GONE, home.findViewById(R.id.add_bill).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bill_info).getVisibility());
        assertEquals("PSH001", text(home, R.id.billAccout));
        // The company name and the site name are joined with a hyphen.
        assertEquals(State.COMPANY + "-上海浦东网点", text(home, R.id.company));
        // The visibility of this flag goes with billGetType "2" set on the device record.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_account_flag).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
