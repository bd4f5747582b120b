/*
 * Runs the printer flow across screens. The home screen opens the Bluetooth screen, discovery
 * broadcasts are faked, and the filtered list is tapped to connect to a FakeBondedPrinter. The
 * nickname popup and the paper-count dialog are then driven, and the home labels are checked
 * before a pushed order is printed. setUp makes the account the device's admin and stores a
 * deviceRegular rule, which decides which discovered names are listed. idleUntil pumps the main
 * looper while background work such as connecting and the push service finishes.
 */
package com.brivitro.zqprinter.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentProvider;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetooth.callback.WriteCallback;
import com.brivitro.bluetooth.entity.WriteSuccessInfo;
import com.brivitro.bluetooth.error.DeviceStateException;
import com.brivitro.bluetooth.util.BluetoothWriteKt;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.FakeBondedPrinter;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.print.service.MyWaterBearCallback;
import com.brivitro.waterbear.WaterBear;
import com.brivitro.waterbear.service.WaterBearService;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.mvp.view.main.MainFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import org.robolectric.shadows.ShadowToast;

import standin.PrintArea;

/**
 * From the home on a later start: the user opens the printer screen,
 * searches, sees only the printers the device's rule allows, taps one and is connected, renames it
 * and sets the paper loaded (over 999, or past an int, is refused); back home the printer's new name and its paper count show, and an order the
 * server pushes prints on that printer and is written back.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterScreenTest extends StandInLoginTest {

    /**
     * The account that setUp registers and makes the device's admin.
     */
    private static final String PHONE = "13800000062";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        server.state().addAccount(PHONE, "abc12345");
        server.state().device(DEVICE).admin = PHONE;
        // The rule accepts names starting with ZK or HM; it is set on the server device and also
        // stored locally through setDeviceInfo.
        server.state().device(DEVICE).deviceRegular = "^(ZK|HM).*";
        AppSettings.getInstance().setToken(server.state().openSession(PHONE, DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        AppSettings.getInstance().setDeviceInfo(
                new Gson().fromJson("{\"deviceRegular\":\"^(ZK|HM).*\"}", GetRegisterInfoResponse.class));
        // Coarse location is granted so the discovery scan is not stopped by a permission request.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        PrinterManagerProvider.init(app);
        // The provider class is loaded by name and created by Robolectric before PrintManager is
        // initialised.
        Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName("com.brivitro.print.core.ext.InitAppProvider"));
        PrintManager.getInstance().init(app);
    }

    /**
     * Builds a classic-type device with the given MAC and name and announces it with an
     * ACTION_FOUND broadcast, as a scan would; it returns the device.
     */
    private BluetoothDevice found(BluetoothAdapter adapter, String mac, String name) {
        BluetoothDevice d = adapter.getRemoteDevice(mac);
        shadowOf(d).setName(name);
        shadowOf(d).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        return d;
    }

    /**
     * Pumps the main looper every 20 ms until done returns true or ms milliseconds pass. done is
     * checked before the first pump, and a timeout returns quietly, leaving the assertion that
     * follows to fail.
     */
    private static void idleUntil(long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The top window (a popup) holding view {@code id}. */
    @SuppressWarnings("unchecked")
    private static View windowWith(int id) throws Exception {
        // WindowManagerGlobal is a hidden framework class, reached by reflection to list the root
        // view of every attached window, popups included.
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.callInstanceMethod(global, "getWindowViews");
        // Walking from the end finds the most recently added window first, so a popup wins over
        // the activity below it.
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) return views.get(i);
        }
        throw new AssertionError("no window shows view " + id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void thePrinterPickedOnTheScreenPrintsAPushedOrder() throws Exception {
        FakeBondedPrinter printer = new FakeBondedPrinter().bond();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        idle();
        // home stays null if no fragment is a MainFragment, and the next click would then throw.
        View home = null;
        for (Fragment f : menu.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = f.getView();
        }
        home.findViewById(R.id.add_print).performClick();
        // The menu is paused as when another screen covers it; the later resume lets the home
        // labels refresh.
        menu.pause();
        // The printer screen is built from the intent the menu actually tried to start, so it
        // receives the menu's extras.
        BluetoothActivity screen = Robolectric.buildActivity(BluetoothActivity.class,
                shadowOf(menu.get()).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.btn_search).performClick();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The same HM printer is announced twice and a phone once. The rule drops the phone and
        // the repeated MAC must not add a row, so one item is expected.
        found(adapter, "00:11:22:AA:BB:CC", "HM-T300");
        found(adapter, "00:11:22:AA:BB:DD", "Mi Phone");
        found(adapter, "00:11:22:AA:BB:CC", "HM-T300");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.lv2);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080×1920 creates the view holders, so position 0 can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView label = screen.findViewById(R.id.tv_bluetooth_name);
        // Connecting does not finish on the main thread, so the test waits up to 15 s for both the
        // success toast and a non-empty label.
        idleUntil(15_000, () -> "打印机连接成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && label.getText().length() > 0);
        // The label ends with the MAC's last two bytes without the colon: BB:CC gives BBCC.
        assertEquals("蓝牙打印机(HM-T300 BBCC)", label.getText().toString());

        screen.findViewById(R.id.tv_set_nick_name).performClick();
        View popup = windowWith(R.id.edt_nickname);
        ((EditText) popup.findViewById(R.id.edt_nickname)).setText("前台打印机");
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("蓝牙打印机(前台打印机 BBCC)", label.getText().toString());

        // paperDialog is a static field; it is non-null only because the dialog opened for a
        // printer with no paper type yet.
        assertNotNull("no paper type yet: the paper dialog asks", CommonDialogs.paperDialog);
        EditText count = CommonDialogs.paperDialog.findViewById(R.id.et_count);
        // 1200 is above the 999 limit; the dialog must stay open so the count can be corrected.
        count.setText("1200");
        CommonDialogs.paperDialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("本打印机一次最多只能放入999张", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(CommonDialogs.paperDialog.isShowing());
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so it cannot be read as an
        // int and the generic message shows instead.
        count.setText("99999999999");
        CommonDialogs.paperDialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的纸张数量", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(CommonDialogs.paperDialog.isShowing());
        // 300 passes both checks; the dialog closes and, after one more idle, the screen finishes.
        count.setText("300");
        CommonDialogs.paperDialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        printer.listen();
        menu.resume();
        idle();
        // Back home, the label repeats the nickname, the paper count is 300 and setPaper is
        // visible.
        assertEquals("蓝牙打印机(前台打印机 BBCC)", text(home, R.id.printerName));
        assertEquals("300", text(home, R.id.paperNum));
        assertEquals(View.VISIBLE, home.findViewById(R.id.setPaper).getVisibility());

        // The callback is registered before the service is created and started.
        WaterBear.getInstance().addCallback(new MyWaterBearCallback(app));
        ServiceController<WaterBearService> service = Robolectric.buildService(WaterBearService.class).create().startCommand(0, 1);
        try {
            // The order is queued only after the server has seen a keep-alive from this device.
            idleUntil(15_000, () -> server.push().keepAlives.containsKey(DEVICE));
            server.area(PrintArea.class).queue(DEVICE, "{\"orderId\":\"order-62\",\"mailno\":\"YT1000000062\",\"receiveName\":\"张三\","
                    + "\"receivePhone\":\"13800000001\",\"receiveAddress\":\"上海市青浦区华新镇\",\"sendName\":\"李四\"}");
            // billBacks is filled from another thread, so the poll locks on the list itself.
            List<JsonObject> backs = server.area(PrintArea.class).billBacks;
            idleUntil(30_000, () -> { synchronized (backs) { return !backs.isEmpty(); } });
            assertEquals("YT1000000062", backs.get(0).get("billCode").getAsString());
            String cpcl = printer.getText();
            // The printed text must hold the CPCL header, the waybill number and the other
            // expected fragments; the message shows the whole text on failure.
            assertTrue(cpcl, cpcl.contains("! 0 200 200") && cpcl.contains("YT1000000062") && cpcl.contains("128"));
            assertTrue(cpcl, cpcl.contains("张三") && cpcl.contains("上海市青浦区华新镇"));
        } finally {
            // The service is destroyed in finally, so it stops even when an assertion fails.
            service.destroy();
        }
    }

    /** Two writes to one printer in quick succession: each payload reaches the printer. */
    @Test
    public void twoQuickWritesToOnePrinterBothArrive() throws Exception {
        // The printer gets its own MAC and is connected directly, so this test needs no screen.
        FakeBondedPrinter printer = new FakeBondedPrinter("00:11:22:AA:BB:EE").connect();
        // Both callbacks do nothing; arrival is judged from the text the printer received.
        WriteCallback ignored = new WriteCallback() {
            @Override
            public void onWriteSuccess(WriteSuccessInfo info) {
            }

            @Override
            public void onWriteFail(DeviceStateException exception) {
            }
        };
        // The second write is issued without waiting for the first to report back, with the same
        // timeout and flag.
        BluetoothWriteKt.writeTo(printer.getMac(), "FIRST-PAYLOAD".getBytes(), ignored, 2000, false);
        BluetoothWriteKt.writeTo(printer.getMac(), "SECOND-PAYLOAD".getBytes(), ignored, 2000, false);
        idleUntil(10_000, () -> printer.getText().contains("FIRST-PAYLOAD") && printer.getText().contains("SECOND-PAYLOAD"));
        assertTrue(printer.getText(), printer.getText().contains("FIRST-PAYLOAD") && printer.getText().contains("SECOND-PAYLOAD"));
    }
}
