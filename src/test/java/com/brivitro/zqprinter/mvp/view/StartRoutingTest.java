package com.brivitro.zqprinter.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brivitro.base.ActivityClassNames;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.dialog.PrivcayWaringDialogFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import standin.StandInServer;
import standin.State;

/**
 * On a fresh install, agreeing to the privacy terms goes on (SDKs, permissions) to the
 * login choice; a device already logged in is routed by the settings the stand-in sends.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // AppSettings keeps its preferences in statics: fresh install first
public class StartRoutingTest {

    private static StandInServer server;
    private Application app;

    /** Before the Application is made: App builds its clients at start, trusting the stand-in then. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Paths.get("target", "stand-in", "StartRoutingTest"), 0);
        server.useSettings();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void agreeingOnFirstStartLeadsToLoginChoice() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivcayWaringDialogFragment) {
                ((PrivcayWaringDialogFragment) f).requireDialog().findViewById(R.id.tv_submit).performClick();
            }
        }
        assertEquals(ChoiceActivity.class.getName(), nextScreen(splash));
    }

    /**
     * Logged in (token and login state as the login screen saves them): no billing account bound →
     * account choice; bound but no device tag → device info; bound and tagged → menu.
     */
    @Test
    public void loggedInDeviceIsRoutedByItsSettings() throws Exception {
        String phone = "13800000001";
        server.state().addAccount(phone, "abc12345");
        State.Device device = server.state().device("BD");
        device.admin = phone;
        AppSettings.getInstance().setAgreePrivacy(true);
        AppSettings.getInstance().setLoginStates(true);
        AppSettings.getInstance().setToken(server.state().openSession(phone, "BD").token);

        assertEquals(BillcodeAccountChoiceActivity.class.getName(), nextScreen(start()));
        device.parnterId = "P1";
        device.staff = server.state().staff.get("S0001");
        assertEquals(DeviceInfoActivity.class.getName(), nextScreen(start()));
        device.deviceTag = "front desk";
        assertEquals(ActivityClassNames.menuActivity, nextScreen(start()));
        GetRegisterInfoResponse cached = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        assertEquals("front desk", cached.getDeviceTag()); // the merged answer is cached
        assertEquals("上海浦东网点", cached.getSiteName());
    }

    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the looper (and lets the device-settings answer come back) until Splash starts a screen. */
    private String nextScreen(SplashActivity splash) throws InterruptedException {
        Intent next = null;
        for (int step = 0; step < 80 && next == null; step++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }
}
