/*
 * Checks the account info screen against values cached in AppSettings. It then edits the device
 * tag and the bound staff through popup input windows, and checks each change both in the server's
 * device record and on screen. Each edit is a click on a row, then text typed into the latest
 * popup's input, then a tap on its confirm view. The popup is read out of a static list in
 * PopupHelper by reflection.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.home.MyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** Account info shows company-site, staff and device tag; the tag and the bound staff are changed on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest extends StandInLoginTest {

    private static final String PHONE = "13800000020";

    @Test
    public void editDeviceTagAndStaff() {
        server.state().addAccount(PHONE, "abc12345");
        // The server record and the cached info start with the same tag and staff, so the first
        // values on screen match whichever of the two the screen reads.
        State.Device device = server.state().device(DEVICE);
        device.admin = PHONE;
        device.parnterId = "PSH001";
        device.staff = server.state().staff.get("S0001");
        device.deviceTag = "旧标签";
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        // Parsed from JSON so that the company and site names can be filled in; together they give
        // the company-site text checked below.
        GetRegisterInfoResponse cached = new com.google.gson.Gson().fromJson(
                "{\"deviceRegular\":\"\",\"deviceTag\":\"旧标签\",\"appointedStaffCode\":\"S0001\",\"expressCompanyName\":\"" + State.COMPANY
                        + "\",\"siteName\":\"上海浦东网点\"}", GetRegisterInfoResponse.class);
        AppSettings.getInstance().setDeviceInfo(cached);

        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // These first checks run straight after setup with no idle call, so the values must
        // already be on screen by then.
        assertEquals(State.COMPANY + "-上海浦东网点", text(info.findViewById(R.id.siteName)));
        assertEquals("S0001", text(info.findViewById(R.id.userCode)));
        assertEquals("旧标签", text(info.findViewById(R.id.tag_name)));

        info.findViewById(R.id.tag).performClick();
        idle();
        // Spaces around the entry are trimmed before it is stored: "  前台一号 " is kept as 前台一号 on
        // the server and on screen.
        enterAndConfirm("  前台一号 ");
        assertEquals("前台一号", server.state().devices.get(DEVICE).deviceTag);
        assertEquals("前台一号", text(info.findViewById(R.id.tag_name)));

        info.findViewById(R.id.user).performClick();
        idle();
        // After confirming, the server record's staff must have code S0002 and the screen must
        // show that code.
        enterAndConfirm("S0002");
        assertEquals("S0002", server.state().devices.get(DEVICE).staff.code);
        assertEquals("S0002", text(info.findViewById(R.id.userCode)));
    }

    /**
     * Works on whichever popup PopupHelper showed last, so it must be called after the click that
     * opens the intended popup and the idle that follows it.
     */
    private void enterAndConfirm(String value) {
        PopupWindow popup = latestPopup();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_info)).setText(value);
        content.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** The window PopupHelper showed last (Robolectric 4.18 keeps no list of popup windows). */
    private static PopupWindow latestPopup() {
        try {
            // Reads the private static field popups by reflection. If that field is missing or
            // cannot be read, the failure turns into an AssertionError, and an empty list makes
            // get(-1) throw IndexOutOfBoundsException.
            java.lang.reflect.Field f = PopupHelper.class.getDeclaredField("popups");
            f.setAccessible(true);
            java.util.List<?> shown = (java.util.List<?>) f.get(null);
            return (PopupWindow) shown.get(shown.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
