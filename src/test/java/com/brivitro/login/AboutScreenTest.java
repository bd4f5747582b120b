/*
 * Checks the about screen under Robolectric. The tag is cached in AppSettings before the activity
 * is built. After setup, the test checks the version 1.0.0, that tag and the DEVICE id from
 * StandInLoginTest. It then clicks the confirm button and polls the server log for a version
 * query.
 */
package com.brivitro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.setting.RelatedBusinessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The about screen shows the app version, the device tag the app cached and the device id;
 * its button asks the upgrade server about this app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest extends StandInLoginTest {

    @Test
    public void showsDeviceAndChecksForUpdate() throws Exception {
        // The tag must be stored before buildActivity, because the assertions made right after
        // setup() expect it to be on screen already.
        GetRegisterInfoResponse cached = new GetRegisterInfoResponse();
        cached.setDeviceTag("前台一号");
        AppSettings.getInstance().setDeviceInfo(cached);

        Application app = RuntimeEnvironment.getApplication();
        // Storage and phone-state permissions are granted before the activity exists, and the test
        // answers no permission prompt later.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        RelatedBusinessActivity about = Robolectric.buildActivity(RelatedBusinessActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.banben_tv)).getText().toString());
        assertEquals("前台一号", ((TextView) about.findViewById(R.id.shebei_tag)).getText().toString());
        assertEquals(DEVICE, ((TextView) about.findViewById(R.id.shebei_id)).getText().toString());

        about.findViewById(R.id.sure_btn).performClick();
        boolean asked = false;
        // The request may complete on another thread, so the loop polls up to 100 times. Each
        // round sleeps 50 ms of real time and advances the main looper by 100 ms, which gives
        // about 5 seconds before the assertion fails.
        for (int i = 0; i < 100 && !asked; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both the upgrade path and the JSON field version 1.0.0 must be in the same log line,
            // so a query for any other version does not count.
            asked = server.log().lines().stream().anyMatch(l -> l.contains("upgrade.example/version/queryByBundleIdAndPlatform")
                    && l.contains("\"version\":\"1.0.0\""));
        }
        assertTrue("update check reached the upgrade server", asked);
    }
}
