/*
 * Binds a cloud printer by scanning. The Bluetooth screen starts the scanner for a result, ZXing
 * encodes a QR code that CameraFrames feeds to the scanner as a camera frame, and the scanner's
 * result (code 100) is passed back to the screen by hand. A print through PrintManager must then
 * reach the server's push list under the printer ID from the code. This class starts its own
 * StandInServer in a temporary folder, sets the app contexts and settings itself, and runs
 * RxJava's io work inline.
 */
package com.brivitro.zqprinter.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.scannerprint.CameraFrames;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.mvp.view.bluetooth.DeviceBindScannerActivity;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.PrintArea;
import standin.StandInServer;

/**
 * On the printer screen the user taps "bind", the scanner decodes the cloud printer's QR
 * code from a camera frame, the screen shows the cloud printer, and the next print is pushed to
 * that printer.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterBindTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; its files live in the rule's temporary
        // folder, which is removed after each test.
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        // The class has no base test class, so the static contexts that settings and printing read
        // are set here.
        AppConfig.context = app;
        AppSettings.setContext(app);
        PrinterManagerProvider.init(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setUserPhone("13800000000");
        AppSettings.getInstance().setDeviceInfo(new Gson().fromJson(
                "{\"deviceRegular\":\"\",\"deviceTag\":\"青浦门店\"}", GetRegisterInfoResponse.class));
        // With the trampoline scheduler, io work runs on the calling thread, so results land
        // before the next assertion; tearDown's reset restores the default for later tests.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Installs a back camera, so the scanner has a camera to open once CAMERA is granted.
        CameraFrames.installBackCamera();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void scannedCloudPrinterIsBoundAndPrintedTo() throws Exception {
        BluetoothActivity screen = Robolectric.buildActivity(BluetoothActivity.class,
                new Intent(app, BluetoothActivity.class).putExtra("ignore", false)).setup().get();
        screen.findViewById(R.id.bind_device).performClick();
        // The bind button starts the scanner for a result; Robolectric records that intent instead
        // of launching anything.
        ShadowActivity.IntentForResult bind = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DeviceBindScannerActivity.class.getName(), bind.intent.getComponent().getClassName());

        DeviceBindScannerActivity scanner = Robolectric.buildActivity(DeviceBindScannerActivity.class, bind.intent).setup().get();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A 200×200 QR code with a UTF-8 hint, needed because the tag holds non-ASCII text, is
        // shown to the scanner's surface view as a camera frame.
        CameraFrames.show(scanner.findViewById(R.id.sv_device_bind_scanner), new QRCodeWriter().encode(
                "https://eprint.example/Start.html?ID=CLOUD-7&tag=前台云打印&pid=P-7&qrcode=QR-7",
                BarcodeFormat.QR_CODE, 200, 200, hints));
        // The result code is checked right after show, so decoding and setting the result happen
        // within that call.
        assertEquals(100, shadowOf(scanner).getResultCode());

        // Robolectric does not route results between activities, so the scanner's result intent is
        // delivered to the screen with the original request and code 100.
        shadowOf(screen).receiveResult(bind.intent, 100, shadowOf(scanner).getResultIntent());
        assertEquals("打印机连接成功", ShadowToast.getTextOfLatestToast());
        // The label shows the tag carried in the code, not its ID.
        assertEquals("云打印机(前台云打印)", ((TextView) screen.findViewById(R.id.tv_bluetooth_name)).getText().toString());

        PrintInfoResponse order = new PrintInfoResponse();
        order.setOrderId("order-1");
        order.setMailno("YT1000000001");
        PrintManager.getInstance().init(app);
        PrintManager.getInstance().print(Collections.singletonList(order), false);
        // Pushing to the server happens off the main thread; the loop polls up to 20 s, pumping
        // the main looper every 20 ms, until a push is recorded for the scanned ID.
        long end = System.currentTimeMillis() + 20_000;
        while (server.area(PrintArea.class).pushed.get("CLOUD-7") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One order printed gives exactly one push for that printer.
        assertEquals(1, server.area(PrintArea.class).pushed.get("CLOUD-7").size());
    }
}
