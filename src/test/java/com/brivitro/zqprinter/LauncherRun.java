package com.brivitro.zqprinter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.request.UserLoginRequest;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.service.impl.LoginApiImpl;
import com.brivitro.utils.common.DeviceInfoUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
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
 * With {@code -Dlauncher.login=PHONE:PASSWORD} it is a later start: that account is on the stand-in, the user agreed
 * to the privacy terms, allowed the permissions and logged in on this device by password (the login screen's call,
 * its answer saved as the login screen saves it) before the launcher starts. With {@code -Dlauncher.tap=TEXT} the
 * user taps the button reading TEXT on each dialog that shows (e.g. 同意 or 不同意并退出app); permissions asked are allowed.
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
        // Android creates the manifest's providers as the process starts; Robolectric leaves that to the host.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        String login = System.getProperty("launcher.login");
        if (login != null) {
            logIn(app, login.split(":", 2)[0], login.split(":", 2)[1]);
        }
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
            PermissionsRequest allowed = null;
            next = null;
            // 20 s of the app's time; the wall-clock pauses let the server's answers come back.
            for (int second = 0; second < 20 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != seen && dialog.isShowing()) {
                    seen = dialog;
                    print("dialog over " + type.getSimpleName(), dialog.getWindow().getDecorView());
                    View button = find(dialog.getWindow().getDecorView(), System.getProperty("launcher.tap", ""));
                    if (button != null) {
                        System.out.println("[launcher] tap " + ((TextView) button).getText());
                        button.performClick();
                    }
                }
                PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
                if (asked != null && asked != allowed) {
                    allowed = asked;
                    System.out.println("[launcher] allow " + String.join(", ", asked.requestedPermissions));
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                }
                next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    System.out.println("[launcher] outside the app: " + next);
                    next = null;
                }
                Thread.sleep(250);
            }
            print("screen " + type.getSimpleName() + (shown.isFinishing() ? " (finished)" : ""), shown.getWindow().getDecorView());
        }
        assertNotNull(shown);
    }

    private static void logIn(Application app, String phone, String password) throws InterruptedException {
        server.state().addAccount(phone, password);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppSettings settings = AppSettings.getInstance();
        settings.setAgreePrivacy(true);
        settings.setDeviceId("BD" + DeviceInfoUtils.getDeviceId(app));
        UserLoginRequest request = new UserLoginRequest();
        request.setAccount(phone);
        request.setPassword(password);
        request.setLoginWay(2);
        request.setDeviceId(settings.getDeviceId());
        UserLoginResponse[] answer = new UserLoginResponse[1];
        LoginApiImpl.getInstance().login(request).subscribe(r -> answer[0] = r,
                e -> System.out.println("[launcher] login failed: " + e));
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("login " + phone, answer[0]);
        settings.setUserPhone(phone);
        settings.setToken(answer[0].getMessage());
        settings.setLoginStates(true);
        System.out.println("[launcher] logged in as " + phone + " on device " + settings.getDeviceId());
    }

    /** The visible text view that reads {@code text}, as a user would find the button to tap. */
    private static View find(View view, String text) {
        if (text.isEmpty() || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
