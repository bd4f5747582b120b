/*
 * Base class for the address tests. Before each test it starts a server in a fresh temporary
 * folder and opens a session for ACCOUNT on device ZQ0001. It then writes that device id and the
 * session token into AppSettings. It also routes RxJava's IO scheduler to trampoline, so request
 * work finishes on the calling thread and main-looper callbacks are left for idle(). After each
 * test it resets the RxJava hooks and stops the server. The static helpers lay out a screen and
 * find views by exact text, so tests can tap controls the way a user reads them.
 */
package com.brivitro.zqprinter.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.OrdersArea;
import standin.StandInServer;
import standin.State;

/** Shared set-up of the address-book tests: a stand-in server with a logged-in device, and view look-ups. */
public abstract class BookScreens {

    /**
     * Account that each test's session and seeded address book belong to.
     */
    static final String ACCOUNT = "13800000000";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    StandInServer server;
    OrdersArea orders;

    @Before
    public void setUp() throws Exception {
        // A new temporary folder per test gives each test its own server state, so the book starts
        // with only what the test puts into it.
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        State.Session session = server.state().openSession(ACCOUNT, "ZQ0001");
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setToken(session.token);
        AppSettings.getInstance().setSysAddress(true);
        // Trampoline runs scheduled IO work immediately on the subscribing thread, so a request
        // started by a click runs before performClick returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        orders = server.area(OrdersArea.class);
    }

    @After
    public void tearDown() {
        // Clears the scheduler hook so it does not carry over into later tests in the same JVM.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Adds an entry to ACCOUNT's book directly on the server, without going through the app's
     * screens, and returns what addAddress returns.
     */
    OrdersArea.Address put(String name, String mobile, String province, String city, String district, String address, boolean def) {
        OrdersArea.Address a = new OrdersArea.Address();
        a.name = name;
        a.mobile = mobile;
        a.province = province;
        a.city = city;
        a.district = district;
        a.address = address;
        a.defaultAddress = def;
        return orders.addAddress(ACCOUNT, a);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out so lists bind their rows. */
    static void layout(Activity activity) {
        // requestLayout followed by idle lets posted work run first. The exact 1080x4000 measure
        // then gives lists enough height to bind the rows the tests look for.
        View root = activity.getWindow().getDecorView();
        root.requestLayout();
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        idle();
    }

    /** The shown text view whose text is exactly this, or null. */
    static TextView text(View view, String text) {
        // Hidden views and everything under them are skipped. The search is depth-first and the
        // first exact match wins, so when text appears twice the earlier view is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = text(((ViewGroup) view).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (direct child of the list) that holds this text. */
    static View row(ViewGroup list, String text) {
        // Only direct children of the list are checked, which for a RecyclerView are the rows
        // currently laid out, so layout() must have run first; it returns null when no row holds
        // the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }
}
