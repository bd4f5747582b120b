/*
 * Plays a barcode scan into the pending records list. The test logs in the admin of DEVICE, stores
 * two orders on the server, grants the camera permission, installs a back camera and opens the
 * menu on its records screen. It taps scan, runs the scanner activity from the intent it was
 * started with and shows it a Code 128 image through CameraFrames. It then passes the scanner's
 * result back to the menu and polls until the list has been filtered.
 */
package com.brivitro.scannerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.record.fragment.PendingOrderFragment;
import com.brivitro.zqprinter.mvp.view.record.fragment.RecordFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;
import java.util.List;

import standin.OrdersArea;

/**
 * On the pending records the user taps scan; the camera sees a waybill's barcode, ZXing
 * reads it, the scanner beeps and hands it back, and the records search shows that order only.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeIntoRecordsTest extends StandInLoginTest {

    /**
     * Adds an order for DEVICE to the server's orders, dated now.
     */
    private void order(String code, String mailNo, String receiver) {
        OrdersArea.Order o = new OrdersArea.Order();
        o.orderCode = code;
        o.mailNo = mailNo;
        o.deviceId = DEVICE;
        o.receiveName = receiver;
        o.orderDate = new Date();
        server.area(OrdersArea.class).addOrder(o);
    }

    @Test
    public void scannedWaybillIsSearchedInPendingRecords() throws Exception {
        // This phone is the account, the device admin and the admin in the saved device info, and
        // its session token is stored, so the app holds a session for the device's admin.
        String phone = "13800000065";
        server.state().addAccount(phone, "abc12345");
        server.state().device(DEVICE).admin = phone;
        AppSettings.getInstance().setToken(server.state().openSession(phone, DEVICE).token);
        GetRegisterInfoResponse info = new GetRegisterInfoResponse();
        info.setDeviceAdmin(phone);
        AppSettings.getInstance().setDeviceInfo(info);
        // Both waybill numbers start with 7730, so a single row in the result shows the search did
        // not match on that shared prefix alone.
        order("ZQ6501", "773012345678", "李收件");
        order("ZQ6502", "773099999999", "赵收件");
        // The permission is granted before the scanner starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Runs before the scanner activity is built, as CameraFrames requires.
        CameraFrames.installBackCamera();

        // The isrecord extra is set to true, and the records fragment is then expected among the
        // menu's fragments.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("isrecord", true)).setup().get();
        idle();
        RecordFragment records = (RecordFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordFragment).findFirst().get();
        // The pending list is a child fragment of the records fragment, so it is looked up through
        // the child fragment manager.
        PendingOrderFragment pending = (PendingOrderFragment) records.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PendingOrderFragment).findFirst().get();
        pending.requireView().findViewById(R.id.scan).performClick();
        // Tapping scan starts the scanner for a result rather than as a plain start.
        ShadowActivity.IntentForResult scan = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(BarcodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());

        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, scan.intent).setup().get();
        // A 260 by 120 Code 128 image of order ZQ6501's waybill number is fed to the scanner as
        // one camera preview frame.
        CameraFrames.show(scanner.findViewById(R.id.scan),
                new Code128Writer().encode("773012345678", BarcodeFormat.CODE_128, 260, 120));
        // One decoded frame is enough for the scanner to finish itself.
        assertTrue(scanner.isFinishing());

        // Robolectric does not return activity results by itself, so the scanner's result code and
        // intent are handed to the menu here.
        shadowOf(menu).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        RecyclerView list = pending.requireView().findViewById(R.id.recycle);
        List<RecordOrderInfoResponse.ItemsBean> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        long end = System.currentTimeMillis() + 10_000;
        // Re-reads the adapter data on each pass, for up to 10 s, until the list holds exactly one
        // order.
        while (shown.size() != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
            shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        }
        // The scanned number is written into the search field.
        assertEquals("773012345678", ((EditText) pending.requireView().findViewById(R.id.editName)).getText().toString());
        assertEquals(1, shown.size());
        // The one order shown is ZQ6501, the one whose waybill number was scanned.
        assertEquals("ZQ6501", shown.get(0).getPrintResponse().getOrderId());
    }
}
