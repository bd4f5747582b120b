package com.brivitro.zqprinter.record;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.record.fragment.PrintedFragment;
import com.brivitro.zqprinter.mvp.view.record.fragment.RecordFragment;
import com.chaychan.library.BottomBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.OrdersArea;
import standin.PrintArea;

/** The records tab (pending orders, printed records) against the stand-in: orders made, a logged-in device, helpers to read the lists. */
public abstract class RecordScreens extends StandInLoginTest {

    /**
     * The account used to log in, made admin of the device, and stamped as the account on every
     * order that order() makes.
     */
    static final String PHONE = "13800000039";
    /**
     * Set in logIn and used by subclasses to add orders, register real names and read print
     * counts.
     */
    OrdersArea orders;

    @Before
    public void logIn() throws Exception {
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        // The device info mirrors the server-side device: the same id, this admin, and the same
        // device tag that order() and printed() stamp on orders.
        AppSettings.getInstance().setDeviceInfo(new com.google.gson.Gson().fromJson(
                "{\"deviceId\":\"" + DEVICE + "\",\"deviceAdmin\":\"" + PHONE + "\",\"deviceTag\":\"前台\"}", GetRegisterInfoResponse.class));
        orders = server.area(OrdersArea.class);
        // Butter Knife's debouncer turns a static flag off after each click; setting it back to
        // true lets consecutive performClick calls in a test all take effect.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** An order as /orderAdd makes it, {@code daysAgo} days back. */
    OrdersArea.Order order(String code, String sender, String receiver, int daysAgo) {
        OrdersArea.Order o = new OrdersArea.Order();
        o.orderCode = code;
        o.deviceId = DEVICE;
        o.deviceTag = "前台";
        o.account = PHONE;
        o.senderName = sender;
        // The sender mobile is "1370000" plus the code's last four characters, so ZQ460001 gives
        // 13700000001. Real names are registered against this value, so codes sharing their last
        // four characters share a sender.
        o.senderMobile = "1370000" + code.substring(code.length() - 4);
        o.senderCity = "杭州市";
        o.receiveName = receiver;
        o.receiveMobile = "13900000002";
        o.receiveProvince = "广东省";
        o.receiveCity = "深圳市";
        o.receiveDistrict = "南山区";
        o.receiveAddress = "科技园1号";
        // 24L makes the product a long. For daysAgo 3 the offset is 259,200,000 ms; 0 means now,
        // which places the order in today's filter.
        o.orderDate = new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        orders.addOrder(o);
        return o;
    }

    /** The order as /pushPrintTaskApp leaves it once printed on this device. */
    static void printed(OrdersArea.Order o, String mailNo, int daysAgo) {
        // Only sets fields on the given object. printCount is set to 1, not incremented.
        o.mailNo = mailNo;
        o.printCount = 1;
        o.printDate = new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        o.printDeviceId = DEVICE;
        o.printDeviceTag = "前台";
    }

    /** A cloud printer bound to the app; what it is sent lands in PrintArea.pushed under CLOUD-7. */
    static void bindCloudPrinter() {
        // CLOUD-7 is the key pushed() looks up. The remote device is stored before both managers
        // are initialized.
        Application app = RuntimeEnvironment.getApplication();
        PrintConfig2 cloud = new PrintConfig2();
        cloud.setCode("CLOUD-7");
        cloud.setPhone("P-7");
        cloud.setRemark("QR-7");
        AppSettings.getInstance().setRemoteDevice(cloud);
        PrinterManagerProvider.init(app);
        PrintManager.getInstance().init(app);
    }

    /**
     * Tasks pushed to CLOUD-7 so far. Before the first push this is an empty list, so size() and
     * isEmpty() never meet null.
     */
    List<JsonObject> pushed() {
        return server.area(PrintArea.class).pushed.getOrDefault("CLOUD-7", List.of());
    }

    /** The content of the popup shown last (PopupHelper keeps them stacked), or null. */
    static View popup() {
        // Reads PopupHelper's private static popups list by reflection and treats its last entry
        // as the newest popup.
        try {
            java.lang.reflect.Field f = PopupHelper.class.getDeclaredField("popups");
            f.setAccessible(true);
            List<?> popups = (List<?>) f.get(null);
            return popups.isEmpty() ? null : ((android.widget.PopupWindow) popups.get(popups.size() - 1)).getContentView();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once rather than returning null.
            throw new AssertionError(e);
        }
    }

    /**
     * senders() is called only for its layOut side effect; without it the RecyclerView has no
     * child views. The result is null when the position lies past the laid-out rows.
     */
    static View row(View page, int position) {
        senders(page);
        return ((RecyclerView) page.findViewById(R.id.recycle)).getChildAt(position);
    }

    /**
     * Controller of the menu built by recordsTab(). It is kept so tests can drive the menu's
     * lifecycle, for example pausing and resuming it to reload a list.
     */
    ActivityController<MenuActivity> menu;

    /**
     * Clicks the bottom bar's second child to reach the records tab, idling after setup and after
     * the click so that fragment transactions and posted work have run.
     */
    MenuActivity recordsTab() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup();
        idle();
        ((BottomBarLayout) menu.get().findViewById(R.id.bbl)).getChildAt(1).performClick();
        idle();
        return menu.get();
    }

    /**
     * Selects the second tab of the records fragment and returns the printed fragment's root view;
     * both fragments are found by searching the whole fragment tree.
     */
    static View printedPage(MenuActivity menu) {
        View records = find(menu.getSupportFragmentManager().getFragments(), RecordFragment.class).requireView();
        ((TabLayout) records.findViewById(R.id.tab)).getTabAt(1).select();
        idle();
        return find(menu.getSupportFragmentManager().getFragments(), PrintedFragment.class).requireView();
    }

    /**
     * Depth-first: each fragment is tested, then its child fragments, before the next sibling.
     * Returns the first match, or null if there is none.
     */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lays the list out on a phone-sized screen so its rows exist. */
    static void layOut(View list) {
        // 1080 by 4000 pixels, both exact, so the list is tall enough for every row these tests
        // use to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The names of the senders in the list's rows, top to bottom. */
    static List<String> senders(View page) {
        // Rows without a record_send_person view are skipped, so the result can be shorter than
        // the child count.
        RecyclerView list = page.findViewById(R.id.recycle);
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.record_send_person);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /**
     * Polls for up to 10 s of real time. Each round sleeps 50 ms so other threads can progress,
     * then advances the main looper by 400 ms. On timeout it returns without failing, leaving the
     * assertions that follow to report the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        }
    }

    /** The message of the dialog shown last, or "". */
    static String label() {
        // Yields "" when there is no dialog or it has no label, so waitFor can call startsWith
        // before any dialog appears.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView label = d == null ? null : d.findViewById(R.id.label);
        return label == null ? "" : label.getText().toString();
    }

    static android.webkit.WebView webView(View v) {
        // Depth-first search of the view tree that returns the first WebView found, or null.
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
