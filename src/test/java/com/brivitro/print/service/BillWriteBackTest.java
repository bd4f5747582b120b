/*
 * Writes printed orders back to the print service and checks what the server receives and what is
 * left to upload. setUp starts a StandInServer, sets the device id and makes Rx io work
 * synchronous, and tearDown reverses both. The test stores two printed, not-uploaded rows, one
 * with a main template and one with a sign-back template. It passes the rows that the upload query
 * returns to PrintPresenter.backBillCode. It then reads the server's write-backs and queries the
 * rows again.
 */
package com.brivitro.print.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.PrintPresenter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.PrintArea;
import standin.StandInServer;

/**
 * Printed orders stored on the device are written back to the print service; a sign-back
 * (ONE_BACK) sheet reports its back bill code instead of the waybill number; once the server has
 * them, the rows are no longer waiting for upload, so the 300 s sweep finds nothing left to send.
 */
@RunWith(RobolectricTestRunner.class)
public class BillWriteBackTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        PrinterManagerProvider.init(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        // Rx io work runs on the calling thread, so the write-back requests finish within
        // backBillCode.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Rows start as printed (isPrint "1") but not uploaded (uploadStatus "0"), the state that the
     * upload query selects.
     */
    private static PrintInfoResponse printed(String orderId, String mailno, int template, String backCode) {
        PrintInfoResponse p = new PrintInfoResponse();
        p.setOrderId(orderId);
        p.setMailno(mailno);
        p.setPrintWaybillType(template);
        p.setAppreciationBackBillCode(backCode);
        p.setIsPrint("1");
        p.setUploadStatus("0");
        return p;
    }

    @Test
    public void printedBillsReachTheServerAndLeaveTheUploadQueue() {
        Application app = RuntimeEnvironment.getApplication();
        DbPresenter db = new DbPresenter();
        db.insertPrinterInfo(Arrays.asList(
                printed("order-1", "YT1000000001", PrintTempName.ONE_MAIN.getName(), null),
                printed("order-2", "YT1000000002", PrintTempName.ONE_BACK.getName(), "R2000000002")), app);

        // Both rows are waiting for upload before the write-back.
        List<PrintInfoResponse> waiting = db.getPrinterListByUploadStates("0", 0);
        assertEquals(2, waiting.size());
        new PrintPresenter().backBillCode(app, waiting, db);
        // Idling the main looper lets work posted there by the write-back run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<JsonObject> backs = server.area(PrintArea.class).billBacks;
        assertEquals(2, backs.size());
        // Write-backs arrive in the order the rows were passed, and each carries the device id
        // from setUp.
        assertEquals("order-1", backs.get(0).get("orderCode").getAsString());
        assertEquals("YT1000000001", backs.get(0).get("billCode").getAsString());
        assertEquals("ZQ0001", backs.get(0).get("deviceId").getAsString());
        assertEquals("order-2", backs.get(1).get("orderCode").getAsString());
        // The ONE_BACK row reports R2000000002, its back bill code, rather than its waybill
        // YT1000000002.
        assertEquals("R2000000002", backs.get(1).get("billCode").getAsString());
        // Once the server has both rows, neither is selected as waiting for upload any more.
        assertEquals(0, db.getPrinterListByUploadStates("0", 0).size());
    }
}
