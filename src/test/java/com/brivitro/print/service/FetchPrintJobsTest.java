/*
 * Checks the fetch path with no printer attached. setUp points the app at a fresh StandInServer
 * and runs RxJava io work on the calling thread. The test queues one batch for this device and one
 * for another device, then calls the presenter's fetch once and idles the main looper. Finally it
 * reads the batch flags, the latest toast and the orders waiting in the local database.
 */
package com.brivitro.print.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.MainPresenterImpl;
import com.brivitro.print.serial.manager.PrintManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.PrintArea;
import standin.StandInServer;

/**
 * The device asks the print service for its pending jobs, confirms the batch (so the
 * server no longer hands it out) and passes the orders to the print manager; with no printer
 * connected the user is told so and the orders wait on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchPrintJobsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server rooted in the per-test temporary folder, so every test starts with an empty
        // job queue.
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.context = app;
        AppSettings.setContext(app);
        PrinterManagerProvider.init(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        // io work runs on the calling thread rather than a pool; RxJavaPlugins.reset in tearDown
        // restores the normal scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void pendingJobsAreFetchedConfirmedAndHandedToThePrinter() {
        Application app = RuntimeEnvironment.getApplication();
        PrintArea area = server.area(PrintArea.class);
        PrintArea.Task mine = area.queue("ZQ0001",
                "{\"orderId\":\"order-1\",\"mailno\":\"YT1000000001\",\"receiveName\":\"张三\"}",
                "{\"orderId\":\"order-2\",\"mailno\":\"YT1000000002\",\"receiveName\":\"王五\"}");
        // A batch for ZQ0002 must stay untaken, which shows the fetch only takes jobs for the
        // device id set in setUp.
        PrintArea.Task other = area.queue("ZQ0002", "{\"orderId\":\"order-9\",\"mailno\":\"YT1000000009\"}");
        PrintManager.getInstance().init(app);

        new MainPresenterImpl().queryPrintOrder();
        // Runs what the fetch posted to the main looper, such as the toast, before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("batch confirmed", mine.taken);
        assertTrue("another device's batch untouched", !other.taken);
        assertTrue(AppConfig.isEnabledD);
        assertEquals("打印机未连接，无法打印", ShadowToast.getTextOfLatestToast());
        List<PrintInfoResponse> waiting = new DbPresenter().getPrinterListByPrintStates("0");
        // Both orders of the batch are stored with print state "0", in the order they were queued.
        assertEquals(2, waiting.size());
        assertEquals("YT1000000001", waiting.get(0).getMailno());
        assertEquals("YT1000000002", waiting.get(1).getMailno());
    }
}
