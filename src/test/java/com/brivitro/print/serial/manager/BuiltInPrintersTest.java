package com.brivitro.print.serial.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import printer.sdk.bluetooth.core.callback.ConnectCallback;
import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

/**
 * Job 51 on the other built-in printers (ZQ: ZQPrintManagerTest): with Build.MODEL the ZK model,
 * then the GPT model (with its Bluetooth label printer connected), an order printed through the
 * print manager comes out of that printer with its waybill barcode and receiver.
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
                boolean[] connected = new boolean[1];
                YunPrintManager.getInstance(app).connect("QR-386A", "00:11:22:AA:BB:51", 5000, new ConnectCallback() {
                    @Override
                    public void onConnectResult(boolean result) {
                        connected[0] = result;
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
                waitFor(() -> connected[0]);
                printed = ((QRPrinter) ReflectionHelpers.getField(YunPrintManager.getInstance(app), "printer")).printed;
            }
            String mailNo = "YT51" + model.length() + "000001";
            PrintInfoResponse order = JsonUtil.fromJson("{\"orderId\":\"OD-" + model + "\",\"mailno\":\"" + mailNo
                    + "\",\"receiveName\":\"张三\",\"receivePhone\":\"13800000051\",\"receiveAddress\":\"杭州市文三路1号\"}", PrintInfoResponse.class);

            PrintManager.getInstance().print(new ArrayList<>(Collections.singletonList(order)), false);
            List<List<String>> pages = printed;
            waitFor(() -> !pages.isEmpty());

            assertEquals(model, 1, printed.size());
            List<String> page = printed.get(0);
            assertTrue(model + " " + page, page.stream().anyMatch(c -> c.startsWith("BARCODE ") && c.endsWith(" " + mailNo)));
            assertTrue(model + " " + page, page.stream().anyMatch(c -> c.contains("张三")));
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
    }
}
