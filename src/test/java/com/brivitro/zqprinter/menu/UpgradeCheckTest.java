/*
 * Runs three update checks from the menu screen against the upgrade area of the local server,
 * changing its published releases between checks. First the running version is published, and the
 * check must end in the "latest" toast after one report for that version. Next a newer release
 * must bring up the offer dialog, a download into the external cache and an install intent. Last,
 * a release is offered and then replaced before the tap, so its download fails. Answers arrive on
 * other threads, so each outcome is waited for with await, which alternates sleeping with running
 * the main looper.
 */
package com.brivitro.zqprinter.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

import standin.UpgradeArea;

/**
 * The mine tab's update check (UpgradeHelper over framework.upgrade) against the stand-in's
 * upgrade server (upgrade.example, the default upgrade.state 3): current version -> "latest";
 * a newer release -> the update dialog, the APK downloaded to the upgrade folder and handed to the installer;
 * an offered APK the server no longer has (404) -> the download fails, nothing is saved or installed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest extends StandInLoginTest {

    @Test
    public void updateFoundAndDownloadedOnlyWhenNewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // Storage and phone-state permissions are granted before the menu is built and the checks
        // run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        server.state().addAccount("13800000023", "abc12345");
        AppSettings.getInstance().setToken(server.state().openSession("13800000023", DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        AppSettings.getInstance().setDeviceInfo(new GetRegisterInfoResponse());
        UpgradeArea upgrade = server.area(UpgradeArea.class);
        // Version 1.0.0 is the one the assertions below treat as the running version. The last
        // argument is the APK content served for it.
        upgrade.publish(pkg, "1.0.0", "当前版本", false, new byte[]{1});

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        menu.findViewById(R.id.check_version).performClick();
        // The lambda returns null until the latest toast reads 已是最新版本, which keeps await polling.
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // downloadCounts is keyed by package and version joined by a space; the expected count for
        // the running version is one.
        assertEquals("the running version is reported once", Integer.valueOf(1), upgrade.downloadCounts.get(pkg + " 1.0.0"));

        byte[] apk = "APK of 1.1.0".getBytes("UTF-8");
        upgrade.publish(pkg, "1.1.0", "修复打印问题", false, apk);
        // Two seconds of main-looper time pass before the intents are cleared for the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Earlier intents are dropped, so the install intent awaited below is the first one taken.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.check_version).performClick();
        // Only a showing dialog that has the update title view matches, so other dialogs are
        // passed over.
        Dialog offer = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_title) != null ? d : null;
        });
        assertEquals("发现新版本 1.1.0", ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("修复打印问题", ((TextView) offer.findViewById(R.id.dialog_content)).getText().toString());
        offer.findViewById(R.id.dialog_positive).performClick();

        // getNextStartedActivity returns null until an intent is started, so await keeps polling
        // until the download ends and the installer is launched; the intent is also taken off the
        // queue.
        Intent install = await(() -> shadowOf(menu).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is saved as package-version.apk in the upgrade folder of the external cache
        // dir. Its bytes must equal the published ones, and the last segment of the install URI
        // must be its name.
        File file = new File(app.getExternalCacheDir(), "ztoUpgrade/" + pkg + "-1.1.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(file.getName(), install.getData().getLastPathSegment());

        // 1.2.0 is offered but replaced by 1.2.1 before the tap: its APK URL answers 404, so nothing is saved or installed.
        upgrade.publish(pkg, "1.2.0", "新版本", false, apk);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        menu.findViewById(R.id.check_version).performClick();
        // Matching on the 1.2.0 title keeps the earlier 1.1.0 dialog from being taken if it is
        // still the latest recorded one.
        Dialog stale = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_title);
            return title != null && "发现新版本 1.2.0".equals(title.getText().toString()) ? d : null;
        });
        upgrade.publish(pkg, "1.2.1", "新版本", false, apk);
        stale.findViewById(R.id.dialog_positive).performClick();
        // Stops on either outcome, the failure toast or a started activity, so the assertions
        // below can tell the two apart without waiting out the timeout.
        await(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())
                || shadowOf(menu).peekNextStartedActivity() != null ? true : null);
        // peekNextStartedActivity leaves the intent queued, so looking again here sees the same
        // state as the wait above.
        assertNull("no install after a 404", shadowOf(menu).peekNextStartedActivity());
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        // No file is left behind for the version whose download failed.
        assertFalse(new File(app.getExternalCacheDir(), "ztoUpgrade/" + pkg + "-1.2.0.apk").exists());
    }

    /** Runs the main looper until {@code found} gives a value (network answers come on other threads). */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        // Up to 200 rounds of a 50 ms sleep plus 100 ms of looper time, about 10 s of real time.
        // One last try after the loop reports a timeout through assertNotNull.
        for (int i = 0; i < 200; i++) {
            T t = found.get();
            if (t != null) return t;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        T t = found.get();
        assertNotNull("not reached in 10 s", t);
        return t;
    }
}
