package com.brivitro.zqprinter.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.dialog.PrivcayWaringDialogFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import standin.StandInServer;

/**
 * Job 1: on a fresh install, agreeing to the privacy terms goes on (SDKs, permissions) to the
 * login choice.
 */
@RunWith(RobolectricTestRunner.class)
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
