package com.brivitro.zqprinter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/**
 * The host's part of the start, as Android would do it: the Application that the manifest names is built,
 * the MAIN/LAUNCHER activity is started, the main looper runs, and each screen that the app moves on to is
 * started in turn. It prints which screen is showing and its visible text. The stand-in backend
 * (stubs/server) is started first and the JVM pointed at it. Run it with {@code mvn -B test -Dtest=LauncherRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    private static StandInServer server;

    /** Before the Application is made, so that the clients it builds at start already trust the stand-in. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Files.createDirectories(Paths.get("target", "stand-in")), 0);
        server.useSettings();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startsTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertNotNull("no launcher activity in the manifest", found.isEmpty() ? null : found.get(0));
        Intent next = main.setClassName(app, found.get(0).activityInfo.name);
        Activity shown = null;
        for (int step = 0; step < 8 && next != null; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(type, next).setup().get();
            Dialog seen = null;
            for (int second = 0; second < 5; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != seen && dialog.isShowing()) {
                    seen = dialog;
                    print("dialog over " + type.getSimpleName(), dialog.getWindow().getDecorView());
                }
            }
            print("screen " + type.getSimpleName(), shown.getWindow().getDecorView());
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(shown);
    }

    private static void print(String what, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("[launcher] " + what + ": " + text.toString().trim());
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
