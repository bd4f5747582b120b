/*
 * Checks that the region table fetched at application start is stored and used by the address
 * picker. The server is started once for the class, before Robolectric creates the Application,
 * whose start-up runs the sync. The test polls AppSettings until the stored table parses, then
 * checks its size and first entry. It then opens the device info screen's address picker, turns
 * the third wheel and submits. The picked province, city and district must show, joined by
 * hyphens, in the address view.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.R;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.utils.adress.bean.AddressInfo;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * App start syncs the region table from the stand-in (AddressAreaSync) and the address
 * picker offers that table (not the bundled area.json) and hands the picked triple to its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionSyncTest {

    private static StandInServer server;

    /** Before the Application is made: App.onCreate runs the sync. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Paths.get("target", "stand-in", "RegionSyncTest"), 0);
        server.useSettings();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void regionTableFromServerFeedsThePicker() throws Exception {
        AddressInfo table = null;
        // Polls up to 200 times. Each round sleeps 50 ms and runs 100 ms of main-looper time,
        // about 10 s of real time in all. Gson returns null for a null string, so while no table
        // is stored the loop keeps going.
        for (int i = 0; i < 200 && table == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            table = new Gson().fromJson(AppSettings.getInstance().getAddressInfo(), AddressInfo.class);
        }
        assertNotNull("region table stored after start", table);
        // The sign is checked only for its length: 32 characters, the length of an MD5 digest
        // written in hex.
        assertEquals(32, table.getMd5Sign().length());
        assertEquals("上海市", table.getAreaList().get(0).getFullName());
        assertEquals(3, table.getAreaList().size());

        AppSettings.getInstance().setDeviceInfo(new Gson().fromJson("{\"deviceRegular\":\"\"}", GetRegisterInfoResponse.class));
        DeviceInfoActivity screen = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        screen.findViewById(R.id.adress).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's views are found without ids: the whole decor tree is flattened, then the
        // wheels are picked out by type and the submit button by its text 确定.
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button submit = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) submit = (Button) v;
        }
        // The wheels are collected in tree order, and index 2 is taken as the third wheel. Value 1
        // on it gives 浦东新区 in the expected address.
        wheels.get(2).setValue(1);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海市-上海市-浦东新区", ((TextView) screen.findViewById(R.id.adress)).getText().toString());
    }

    /**
     * Pre-order walk: adds v first, then each child's subtree in child order.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
