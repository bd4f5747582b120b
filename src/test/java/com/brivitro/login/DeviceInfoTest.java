/*
 * Sets PHONE up as the signed-in admin of DEVICE, with cached register info whose deviceRegular is
 * empty, then grants location and builds DeviceInfoActivity. The test types a street and a tag,
 * then picks a region by walking the picker dialog's view tree for its NumberPicker wheels and 确定
 * button. After switching real name on and tapping start, it reads the server's device record,
 * AppSettings and the next started activity.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brivitro.base.ActivityClassNames;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.State;

/**
 * The address is picked (province, city, district wheels), street detail and device tag
 * typed, real name switched on; the server keeps them with the region codes, the device code it
 * returns is stored, and the app goes on (no printer connected: the bluetooth screen). Location is
 * already allowed, as when the screen opens a second time: it locates at once while it is made.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest extends StandInLoginTest {

    private static final String PHONE = "13800000005";

    @Test
    public void pickedAddressAndTagAreBound() {
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        // as routeByRegisterInfo leaves it for an untagged device
        AppSettings.getInstance().setDeviceInfo(new com.google.gson.Gson().fromJson(
                "{\"deviceId\":\"" + DEVICE + "\",\"deviceRegular\":\"\"}", GetRegisterInfoResponse.class));

        // Must happen before buildActivity, since the grant only affects what the activity finds
        // while it is being set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        assertEquals(DEVICE, ((TextView) activity.findViewById(R.id.device_id)).getText().toString());
        Button start = activity.findViewById(R.id.start_use);
        ((EditText) activity.findViewById(R.id.detail_adress)).setText("长安街1号");
        ((EditText) activity.findViewById(R.id.device_tag)).setText("前台打印机");
        assertFalse(start.isEnabled()); // no address yet

        activity.findViewById(R.id.adress).performClick();
        // The picker is searched by view type and button text rather than by id, starting from the
        // dialog the click just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // collect lists views parent-first in layout order, so the wheels come out as province,
        // city, district, which index 2 below assumes.
        collect(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button submit = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            // The confirm button is matched by its label 确定. If no button has that text, submit
            // stays null and the click below throws.
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) submit = (Button) v;
        }
        // The province and city wheels keep their first entries; only the district wheel moves, to
        // index 1.
        wheels.get(2).setValue(1); // 北京市 / 北京市 / 西城区
        submit.performClick();
        idle();
        assertEquals("北京市-北京市-西城区", ((TextView) activity.findViewById(R.id.adress)).getText().toString());
        assertTrue(start.isEnabled());
        ((CompoundButton) activity.findViewById(R.id.sw_btn)).setChecked(true);
        start.performClick();
        idle();

        // Names and region codes are checked separately, so a save that sends the picked names
        // without their codes fails here.
        State.Device device = server.state().devices.get(DEVICE);
        assertEquals("北京市", device.province);
        assertEquals("110000", device.provinceCode);
        assertEquals("110100", device.cityCode);
        assertEquals("西城区", device.country);
        assertEquals("110102", device.countryCode);
        assertEquals("长安街1号", device.address);
        assertEquals("前台打印机", device.deviceTag);
        assertTrue(device.realname);
        // The deviceCode the server holds must be the one saved locally, and the cached register
        // info must now carry the typed tag.
        assertEquals(device.deviceCode, AppSettings.getInstance().getDeviceCode());
        assertEquals("前台打印机",
                AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag());
        // Without a connected printer, the next screen is the bluetooth activity named in
        // ActivityClassNames.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityClassNames.bluetoothActivity, next.getComponent().getClassName());
    }

    /**
     * Depth-first and parent before children; the root itself is added too.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
