/*
 * Checks the special-printer home screen. It makes the device model read as the special printer,
 * prepares the admin's account, session and cached device info, builds the home activity and
 * checks the QR image. It then sends paper-count and network-state broadcasts and reads the status
 * strip. Finally it opens the account item of the left menu, whose password dialog must refuse a
 * wrong password and stay open, and must accept the admin's password by starting the register info
 * screen.
 */
package com.brivitro.zqprinter.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.setting.RegisterInfoBusinessActivity;
import com.brivitro.zqprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

/**
 * The special-printer home shows the device's QR code and the status strip (network,
 * print tasks, paper); its menu items are for the device admin only: a wrong password is refused,
 * the right one opens the register info.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialPrinterHomeTest extends StandInLoginTest {

    private static final String ADMIN = "13800000067";

    @Test
    public void homeShowsQrAndStripAndGatesTheMenu() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setModel("rk3288");
        // PrinterTypes.model is assigned from Build.MODEL after the shadow has changed it;
        // assigning it first would keep the earlier model.
        PrinterTypes.model = Build.MODEL;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        server.state().addAccount(ADMIN, "abc12345");
        server.state().device(DEVICE).admin = ADMIN;
        AppSettings.getInstance().setToken(server.state().openSession(ADMIN, DEVICE).token);
        AppSettings.getInstance().setUserPhone(ADMIN);
        AppSettings.getInstance().setPrintCount(100);
        GetRegisterInfoResponse info = new GetRegisterInfoResponse();
        info.setDeviceAdmin(ADMIN);
        info.setDeviceTag("青浦门店");
        AppSettings.getInstance().setDeviceInfo(info);

        MainBusinessActivity home = Robolectric.buildActivity(MainBusinessActivity.class).setup().get();
        idle();
        ImageView qr = home.findViewById(R.id.bitmap);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNotNull("QR code drawn", qr.getDrawable());

        // One broadcast carries paper count 88 and task count 2. Network state 0 is expected to
        // show as 无网络.
        app.sendBroadcast(new Intent("com.paper.count_change").putExtra("count", 88).putExtra("task", 2));
        app.sendBroadcast(new Intent("com.wifi.state_change").putExtra("state", 0));
        // The broadcasts are handled on the main looper, so it is run before the strip is read.
        idle();
        assertEquals("88", ((TextView) home.findViewById(R.id.paper)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.print_task)).getText().toString());
        assertEquals("无网络", ((TextView) home.findViewById(R.id.wifi_state)).getText().toString());

        // Earlier intents are dropped, so the null check after the wrong password sees only what
        // the menu steps started.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.iv_left_menu).performClick();
        idle();
        // The left menu is a popup window, and its content view holds the with_account item.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.with_account).performClick();
        idle();
        // The item opens an AppCompat AlertDialog, so its positive button can be fetched and
        // clicked directly.
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        ((EditText) login.findViewById(R.id.pass)).setText("wrong999");
        // A wrong password must give the 密码错误 toast, keep the dialog open and start no activity.
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("密码错误", latestToast());
        assertTrue("still asks for the admin", login.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) login.findViewById(R.id.pass)).setText("abc12345");
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(RegisterInfoBusinessActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
