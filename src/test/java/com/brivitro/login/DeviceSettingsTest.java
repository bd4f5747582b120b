/*
 * Seeds the server record of DEVICE with admin PHONE, partner PSH001, staff S0001, a region, a
 * street and a partner stock of 120. It then opens RegisterInfoBusinessActivity signed in and
 * checks each text field against those values. Next it turns the admin-mode switch off through its
 * confirmation dialog. Last it saves an edited street, expecting the server record to change and
 * the screen to close.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.setting.RegisterInfoBusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/**
 * The device settings screen shows site, region, address, partner, admin and the e-waybill
 * balance from the server; turning the admin-password mode off asks first; a changed address is
 * saved on the server and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest extends StandInLoginTest {

    private static final String PHONE = "13800000011";

    @Test
    public void showsSettingsSwitchesAdminModeAndSavesAddress() {
        server.state().addAccount(PHONE, "abc12345");
        State.Device device = server.state().device(DEVICE);
        device.admin = PHONE;
        device.parnterId = "PSH001";
        // This test does not set the site text 上海浦东网点 asserted below; it comes from data already
        // in the server state.
        device.staff = server.state().staff.get("S0001");
        device.province = "上海市";
        device.city = "上海市";
        device.country = "浦东新区";
        device.address = "世纪大道1号";
        // This one stock value of 120 is expected in two fields, admin_count_tv and star_amount.
        server.state().partnerStock.put("PSH001", 120);
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);

        RegisterInfoBusinessActivity screen = Robolectric.buildActivity(RegisterInfoBusinessActivity.class).setup().get();
        idle();
        assertEquals("上海浦东网点", text(screen, R.id.site_tv));
        // The three region names are joined with no separator: 上海市, 上海市, 浦东新区.
        assertEquals("上海市上海市浦东新区", text(screen, R.id.address_tv));
        assertEquals("世纪大道1号", text(screen, R.id.edittext));
        assertEquals("PSH001", text(screen, R.id.business_tv));
        assertEquals(PHONE, text(screen, R.id.admin_tv));
        assertEquals("120", text(screen, R.id.admin_count_tv));
        assertEquals("120", text(screen, R.id.star_amount));

        CompoundButton adminMode = screen.findViewById(R.id.sw_login);
        assertTrue(adminMode.isChecked());
        // The switch starts checked, so this click turns admin-password mode off. isNeedLogin
        // becomes false only after the AlertDialog's positive button is pressed.
        adminMode.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(AppSettings.getInstance().isNeedLogin());

        ((EditText) screen.findViewById(R.id.edittext)).setText("世纪大道2号");
        // Only the street is edited. The district must still read 浦东新区 afterwards, so the save
        // must send the existing region along with the new address.
        screen.findViewById(R.id.update_btn).performClick();
        idle();
        assertEquals("世纪大道2号", device.address);
        assertEquals("浦东新区", device.country);
        assertTrue(screen.isFinishing());
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is missing.
     */
    private static String text(RegisterInfoBusinessActivity a, int id) {
        View v = a.findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
