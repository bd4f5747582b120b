/*
 * Drives the cloud push path against a StandInServer. setUp points the app's settings at the
 * server, sets the device id, phone and device tag, and runs RxJava io work on the calling thread.
 * The test binds a cloud printer, prints two orders and polls the main looper until a toast
 * appears. It then checks what the server received, the local database and the notice shown for a
 * repeated job.
 */
package com.brivitro.print.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.MainPresenterImpl;
import com.brivitro.print.mvp.view.window.NoticeActivity;
import com.brivitro.print.serial.manager.PrintManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.PrintArea;
import standin.StandInServer;

/**
 * With a cloud printer bound and no local printer, orders given to the print manager are
 * pushed to the cloud printer; the ones the server took are marked printed and uploaded on the
 * device, and the user is told how many went through. A printed order that comes again as a print
 * job is not pushed a second time; the notice names it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterPushTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards. It is the root
     * handed to the server, so no data outlives a test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Started for each test and stopped in tearDown, so queued jobs and received pushes never
        // carry over from one test to the next.
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        PrinterManagerProvider.init(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setUserPhone("13800000000");
        GetRegisterInfoResponse info = new GetRegisterInfoResponse();
        info.setDeviceTag("青浦门店");
        AppSettings.getInstance().setDeviceInfo(info);
        // Replaces the io scheduler with trampoline, so work that the code under test subscribes
        // on io runs on the calling thread instead of a pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Undoes the scheduler swap, so later tests in the same JVM get the real io scheduler.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Builds an order with only the order id, waybill number and receiver set; a null mailno is
     * passed through as it is.
     */
    private static PrintInfoResponse order(String orderId, String mailno, String receiver) {
        PrintInfoResponse p = new PrintInfoResponse();
        p.setOrderId(orderId);
        p.setMailno(mailno);
        p.setReceiveName(receiver);
        return p;
    }

    @Test
    public void ordersArePushedToTheBoundCloudPrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrintConfig2 cloud = new PrintConfig2();
        cloud.setCode("CLOUD-7");
        cloud.setPhone("P-7");
        cloud.setRemark("QR-7");
        // Saving a remote device binds the cloud printer, and its code CLOUD-7 is also the key
        // under which the server files pushes, read back below.
        AppSettings.getInstance().setRemoteDevice(cloud);
        PrintManager.getInstance().init(app);

        // order-2 has no waybill number, so it is the one order the push is expected to reject.
        PrintManager.getInstance().print(Arrays.asList(
                order("order-1", "YT1000000001", "张三"), order("order-2", null, "王五")), false);
        // Polls for up to 20 s, idling the main looper every 20 ms, until a toast is posted. The
        // assertions below run whether or not one arrived, so a timeout shows up as a failed
        // assertion.
        long end = System.currentTimeMillis() + 20_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<JsonObject> pushed = server.area(PrintArea.class).pushed.get("CLOUD-7");
        // Only order-1 reaches the server, with its order id sent as partnerCode and its receiver
        // under receiver.name.
        assertEquals(1, pushed.size());
        assertEquals("order-1", pushed.get(0).get("partnerCode").getAsString());
        assertEquals("张三", pushed.get(0).getAsJsonObject("receiver").get("name").getAsString());
        // The toast's counts follow from the two orders: one pushed and one failed, and the
        // failure reason names the single order without a waybill number.
        assertEquals("云打印任务推送成功1条,失败1条，失败原因：1单无运单号", ShadowToast.getTextOfLatestToast());
        DbPresenter db = new DbPresenter();
        PrintInfoResponse sent = db.getPrintBeanByOrder("order-1").get(0);
        // The pushed order is stored as printed and uploaded, both as the string "1", while
        // order-2 is the one record still in print state "0".
        assertEquals("1", sent.getIsPrint());
        assertEquals("1", sent.getUploadStatus());
        assertEquals(1, db.getPrinterListByPrintStates("0").size());

        // The printed order pushed again as a print job is not printed twice; the user is told.
        server.area(PrintArea.class).queue("ZQ0001", "{\"orderId\":\"order-1\",\"mailno\":\"YT1000000001\",\"receiveName\":\"张三\"}");
        // The job queued for ZQ0001 repeats order-1 with its waybill number, and fetching it goes
        // through the same presenter call that a normal fetch uses.
        new MainPresenterImpl().queryPrintOrder();
        end = System.currentTimeMillis() + 10_000;
        // Stops waiting when a notice activity is started, when a second push shows up, or after
        // 10 s. Checking pushed.size() lets a duplicate push end the wait early and then fail the
        // next assertion.
        while (shadowOf(app).peekNextStartedActivity() == null && pushed.size() == 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, pushed.size());
        // The notice is started as an activity, and its info extra carries the repeated order's id
        // and receiver, trailing newline included.
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("订单号：order-1,张三(收)\n", notice.getStringExtra("info"));
    }
}
