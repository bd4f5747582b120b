package com.brivitro.zqprinter.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 62: on the printer screen the user searches, sees only the printers the device's rule
 * allows, taps one and is connected, renames it, and sets the paper loaded; the screen then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppConfig.context = app;
        AppSettings.setContext(app);
        AppSettings.getInstance().setDeviceInfo(
                new Gson().fromJson("{\"deviceRegular\":\"^(ZK|HM).*\"}", GetRegisterInfoResponse.class));
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
    }

    private BluetoothDevice found(BluetoothAdapter adapter, String mac, String name) {
        BluetoothDevice d = adapter.getRemoteDevice(mac);
        shadowOf(d).setName(name);
        shadowOf(d).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        return d;
    }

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
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.callInstanceMethod(global, "getWindowViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) return views.get(i);
        }
        throw new AssertionError("no window shows view " + id);
    }

    @Test
    public void searchConnectRenameAndSetPaper() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothActivity screen = Robolectric.buildActivity(BluetoothActivity.class,
                new Intent(app, BluetoothActivity.class).putExtra("ignore", false)).setup().get();

        screen.findViewById(R.id.btn_search).performClick();
        found(adapter, "00:11:22:AA:BB:CC", "ZK-688");
        found(adapter, "00:11:22:AA:BB:DD", "Mi Phone");
        found(adapter, "00:11:22:AA:BB:CC", "ZK-688");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.lv2);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(15_000, () -> "打印机连接成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        TextView label = screen.findViewById(R.id.tv_bluetooth_name);
        assertEquals("蓝牙打印机(ZK-688 BBCC)", label.getText().toString());

        screen.findViewById(R.id.tv_set_nick_name).performClick();
        View popup = windowWith(R.id.edt_nickname);
        ((EditText) popup.findViewById(R.id.edt_nickname)).setText("前台打印机");
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("蓝牙打印机(前台打印机 BBCC)", label.getText().toString());

        assertNotNull("no paper type yet: the paper dialog asks", CommonDialogs.paperDialog);
        ((EditText) CommonDialogs.paperDialog.findViewById(R.id.et_count)).setText("200");
        CommonDialogs.paperDialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(200, AppSettings.getInstance().getPrintCount());
        assertTrue(screen.isFinishing());
    }
}
