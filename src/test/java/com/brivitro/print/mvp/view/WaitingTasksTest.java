/*
 * Lists orders waiting on the device, narrows them by sender name, prints the one left and checks
 * that it reached the bound cloud printer. setUp starts a StandInServer and writes the device id,
 * user phone, device tag and a cloud device with code CLOUD-7 into the settings. It then makes Rx
 * io work synchronous and initialises PrintManager, and tearDown undoes the scheduler hook and
 * stops the server. The test inserts three waiting orders and opens the waiting-tasks screen. It
 * filters by "李", picks the remaining row and prints it, then polls until the server records a
 * push.
 */
package com.brivitro.print.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.zqprinter.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.PrintArea;
import standin.StandInServer;

/**
 * The waiting tasks are listed, filtered by the sender's name, one is picked from the
 * filtered list and printed (here on the bound cloud printer); the list then holds the others.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingTasksTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server keeps its files in the rule's temporary folder, which JUnit removes after the
        // test.
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        AppConfig.context = app;
        AppSettings.setContext(app);
        PrinterManagerProvider.init(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        AppSettings.getInstance().setUserPhone("13800000000");
        GetRegisterInfoResponse info = new GetRegisterInfoResponse();
        info.setDeviceTag("青浦门店");
        AppSettings.getInstance().setDeviceInfo(info);
        PrintConfig2 cloud = new PrintConfig2();
        cloud.setCode("CLOUD-7");
        cloud.setPhone("P-7");
        AppSettings.getInstance().setRemoteDevice(cloud);
        // With the trampoline scheduler, Rx work asked for on the io scheduler runs on the calling
        // thread, so database and network steps finish inside the calls that start them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        PrintManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Builds a row in the waiting state: not printed (isPrint "0") and not uploaded (uploadStatus
     * "0").
     */
    private static PrintInfoResponse waiting(String orderId, String mailno, String sender) {
        PrintInfoResponse p = new PrintInfoResponse();
        p.setOrderId(orderId);
        p.setMailno(mailno);
        p.setSendName(sender);
        p.setIsPrint("0");
        p.setUploadStatus("0");
        return p;
    }

    private static View row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aFilteredSelectionIsPrinted() throws Exception {
        new DbPresenter().insertPrinterInfo(Arrays.asList(
                waiting("order-1", "YT1000000001", "张三"),
                waiting("order-2", "YT1000000002", "李四"),
                waiting("order-3", "YT1000000003", "王五")), app);
        WaitForPrintBusinessActivity screen = Robolectric.buildActivity(WaitForPrintBusinessActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.grid_recycler);
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.editName)).setText("李");
        list = screen.findViewById(R.id.grid_recycler);
        // Of 张三, 李四 and 王五 only 李四 contains "李", so order-2 is the single row left.
        assertEquals(1, list.getAdapter().getItemCount());
        // The row is picked first; all_print then prints the picked order.
        row(list, 0).performClick();
        screen.findViewById(R.id.all_print).performClick();

        long end = System.currentTimeMillis() + 20_000;
        // Polls for up to 20 s, idling the main looper every 20 ms so work posted to it runs,
        // until the server has received a push.
        while (server.area(PrintArea.class).pushed.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Ten more idle rounds, about 200 ms, let the screen refresh its list after the push
        // before the row count is read.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Pushes are kept per cloud device code, here the CLOUD-7 set in setUp.
        List<JsonObject> pushed = server.area(PrintArea.class).pushed.get("CLOUD-7");
        assertEquals(1, pushed.size());
        // partnerCode carries the order id, which shows that the filtered pick was printed and not
        // the first row.
        assertEquals("order-2", pushed.get(0).get("partnerCode").getAsString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.grid_recycler)).getAdapter().getItemCount());
    }
}
