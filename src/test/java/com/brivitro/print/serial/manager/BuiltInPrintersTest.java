package com.brivitro.print.serial.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.print.zc.ZCPrintManager;
import com.qr.print.QRPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

/**
 * On the other built-in printers (ZQ: ZQPrintManagerTest): with Build.MODEL the ZK model,
 * then the GPT model (whose bonded Bluetooth label printer the print manager connects), an order
 * printed through the print manager comes out of that printer with its waybill barcode and
 * receiver; on the GPT model before its printer is connected, the refused page is told as a failure,
 * and a staff code ending in "." prints with an empty staff part.
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltInPrintersTest extends StandInLoginTest {

    @Test
    public void zkAndGptPrintTheWaybill() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrinterManagerProvider.init(app);
        AppSettings.getInstance().setPrintCount(100);
        for (String model : new String[]{"msm8937_32", "DT93I_printer"}) {
            ShadowBuild.setModel(model);
            PrinterTypes.model = Build.MODEL;
            PrintManager.getInstance().init(app);
            List<List<String>> printed;
            if (PrinterTypes.isZkPrinter()) {
                printed = ((zp_cpcl_BluetoothPrinter) ReflectionHelpers.getField(ZCPrintManager.getInstance(app), "ztoPrinter")).printed;
            } else {
                // Its printer not connected yet, the refused page leaves the order unprinted.
                ShadowToast.reset();
                PrintManager.getInstance().print(new ArrayList<>(Collections.singletonList(order("YT51000000"))), false);
                waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("打印失败"));
                // The built-in printer is the bonded one, which the print manager connects at start.
                BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:51");
                shadowOf(device).setName("QR-386A");
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
                PrintManager.getInstance().init(app);
                waitFor(() -> ReflectionHelpers.getField(YunPrintManager.getInstance(app), "printer") != null);
                printed = ((QRPrinter) ReflectionHelpers.getField(YunPrintManager.getInstance(app), "printer")).printed;
            }
            String mailNo = "YT51" + model.length() + "000001";
            PrintInfoResponse order = order(mailNo);

            PrintManager.getInstance().print(new ArrayList<>(Collections.singletonList(order)), false);
            List<List<String>> pages = printed;
            waitFor(() -> !pages.isEmpty());

            assertEquals(model, 1, printed.size());
            List<String> page = printed.get(0);
            assertTrue(model + " " + page, page.stream().anyMatch(c -> c.startsWith("BARCODE ") && c.endsWith(" " + mailNo)));
            assertTrue(model + " " + page, page.stream().anyMatch(c -> c.contains("张三")));
        }

        // On the GPT model, a staff code ending in "." prints the waybill with an empty staff part before the date.
        PrintInfoResponse staffed = order("YT51130000002");
        staffed.setStaffCode("12.");
        PrintManager.getInstance().print(new ArrayList<>(Collections.singletonList(staffed)), false);
        List<List<String>> pages = ((QRPrinter) ReflectionHelpers.getField(YunPrintManager.getInstance(app), "printer")).printed;
        waitFor(() -> pages.size() > 1);
        assertEquals(2, pages.size());
        assertTrue(pages.get(1).toString(), pages.get(1).stream().anyMatch(c -> c.matches("RECT 288 \\d+ \\d+ \\d+ 32 0 false false true  \\d.*")));
    }

    private static PrintInfoResponse order(String mailNo) {
        return JsonUtil.fromJson("{\"orderId\":\"OD-" + mailNo + "\",\"mailno\":\"" + mailNo
                + "\",\"receiveName\":\"张三\",\"receivePhone\":\"13800000051\",\"receiveAddress\":\"杭州市文三路1号\"}", PrintInfoResponse.class);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
    }
}
