/*
 * Runs the push path end to end on top of StandInLoginTest, which supplies the server, the DEVICE
 * id and idle(). The test logs in an admin account, opens the menu screen and starts the
 * keep-alive service. It waits for the keep-alive to reach the server, then queues a job and waits
 * until the batch is taken and the order is stored unprinted.
 */
package com.brivitro.print.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.waterbear.WaterBear;
import com.brivitro.waterbear.service.WaterBearService;
import com.brivitro.zqprinter.mvp.view.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.PrintArea;

/**
 * The keep-alive service connects the push socket and says who it is; when the print
 * service gets a new job for this device the socket tells it (prots id 1), the menu's view model
 * fetches the jobs, confirms the batch and hands the orders to the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketPushTest extends StandInLoginTest {

    @Test
    public void aNewJobIsPushedOverTheSocketAndFetched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The account is made the device's admin, and a session opened on the server supplies the
        // token the app sends.
        server.state().addAccount("13800000055", "abc12345");
        server.state().device(DEVICE).admin = "13800000055";
        AppSettings.getInstance().setToken(server.state().openSession("13800000055", DEVICE).token);
        AppSettings.getInstance().setLoginStates(true);
        AppSettings.getInstance().setDeviceInfo(new GetRegisterInfoResponse());
        PrinterManagerProvider.init(app);
        PrintManager.getInstance().init(app);
        // The menu screen is up before any job is queued, since its view model is what fetches
        // when a push arrives.
        Robolectric.buildActivity(MenuActivity.class).setup();
        idle();

        // Registered before the service starts, so the callback is already in place when the
        // socket connects.
        WaterBear.getInstance().addCallback(new MyWaterBearCallback(app));
        ServiceController<WaterBearService> service = Robolectric.buildService(WaterBearService.class).create().startCommand(0, 1);
        try {
            long end = System.currentTimeMillis() + 15_000;
            // Waits up to 15 s for the server to record a keep-alive from DEVICE; the job is only
            // queued once the socket is known to be connected.
            while (!server.push().keepAlives.containsKey(DEVICE) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue("keep-alive from " + DEVICE, server.push().keepAlives.containsKey(DEVICE));

            PrintArea.Task job = server.area(PrintArea.class).queue(DEVICE,
                    "{\"orderId\":\"order-55\",\"mailno\":\"YT1000000055\",\"receiveName\":\"张三\"}");
            end = System.currentTimeMillis() + 10_000;
            // Each pass idles the main looper so the work the view model posted there can run. The
            // loop ends once the batch is confirmed or after 10 s.
            while (!job.taken && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                idle();
            }
            assertTrue("the pushed job was fetched and confirmed", job.taken);
            assertEquals("YT1000000055", new DbPresenter().getPrinterListByPrintStates("0").get(0).getMailno());
        } finally {
            // Destroying the service in finally stops it even when an assertion above fails.
            service.destroy();
        }
    }
}
