/*
 * Drives the paper-out flow and then the cancelling of the tasks still waiting, checking both the
 * device database and the server. setUp starts a StandInServer, sets the device id, makes Rx io
 * work synchronous and initialises PrintManager. It also registers PrintReceiver for the cancel
 * and continue broadcasts. The test queues two orders on the server and inserts three waiting rows
 * on the device. It enters a paper count in the paper dialog and cancels from the task dialog. It
 * then follows the started activity and checks which orders were cancelled and which row remains.
 */
package com.brivitro.print.mvp.view.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitro.base.AppConfig;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.print.serial.receiver.PrintReceiver;
import com.brivitro.zqprinter.R;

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
 * The printer runs out of paper (ReplacePaperActivity); the user
 * enters the paper loaded; with tasks still waiting the task dialog shows their number; "cancel"
 * broadcasts com.print_cancel, PrintReceiver opens LoginDailogActivity, the server cancels the
 * orders it knows and those leave the device; one it refuses stays waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperAndPendingTasksTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(dir.getRoot().toPath(), 0);
        server.useSettings();
        AppConfig.context = app;
        AppSettings.setContext(app);
        PrinterManagerProvider.init(app);
        AppSettings.getInstance().setDeviceId("ZQ0001");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        PrintManager.getInstance().init(app);
        // As App.onCreate registers it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.print_cancel");
        filter.addAction("com.print_continue");
        // The receiver handles both actions, but only cancel is broadcast in this test.
        app.registerReceiver(new PrintReceiver(), filter);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private static PrintInfoResponse waiting(String orderId, String mailno) {
        PrintInfoResponse p = new PrintInfoResponse();
        p.setOrderId(orderId);
        p.setMailno(mailno);
        p.setIsPrint("0");
        p.setUploadStatus("0");
        return p;
    }

    @Test
    public void paperCountThenCancelThePendingTasks() {
        // The server's queue for ZQ0001 holds order-1 and order-2 only, so order-3 is the one it
        // does not cancel.
        server.area(PrintArea.class).queue("ZQ0001",
                "{\"orderId\":\"order-1\",\"mailno\":\"YT1000000001\"}",
                "{\"orderId\":\"order-2\",\"mailno\":\"YT1000000002\"}");
        new DbPresenter().insertPrinterInfo(Arrays.asList(
                waiting("order-1", "YT1000000001"), waiting("order-2", "YT1000000002"),
                waiting("order-3", "YT1000000003")), app);

        Activity paperOut = Robolectric.buildActivity(ReplacePaperActivity.class).setup().get();
        // Setting up the activity leaves the paper dialog in a static field of CommonDialogs.
        assertNotNull(CommonDialogs.paperDialog);
        ((EditText) CommonDialogs.paperDialog.findViewById(R.id.et_count)).setText("150");
        CommonDialogs.paperDialog.findViewById(R.id.tv_sure).performClick();
        // The 150 typed in becomes the stored print count.
        assertEquals(150, AppSettings.getInstance().getPrintCount());

        assertNotNull("tasks are waiting: the task dialog shows", CommonDialogs.taskDialog);
        // The dialog counts every waiting row on the device, which is 3, not the 2 the server has
        // queued.
        assertEquals("3", ((TextView) CommonDialogs.taskDialog.findViewById(R.id.tv_task)).getText().toString());
        CommonDialogs.taskDialog.findViewById(R.id.cancel_print).performClick();
        // Cancel closes the paper-out screen as well as sending the com.print_cancel broadcast.
        assertTrue(paperOut.isFinishing());
        // Idling the main looper delivers that broadcast to the receiver registered in setUp,
        // which starts the next activity.
        shadowOf(Looper.getMainLooper()).idle();

        // The activity is built from the intent the receiver started, so it gets the same extras.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginDailogActivity.class.getName(), next.getComponent().getClassName());
        Activity cancel = Robolectric.buildActivity(LoginDailogActivity.class, next).setup().get();
        // Idling lets work posted to the main looper during setup run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the ids the server had queued come back as cancelled, in queue order.
        assertEquals(Arrays.asList("order-1", "order-2"), server.area(PrintArea.class).cancelled);
        // Print state "0" selects rows still waiting; order-3 stays because the server did not
        // cancel it.
        List<PrintInfoResponse> left = new DbPresenter().getPrinterListByPrintStates("0");
        assertEquals(1, left.size());
        assertEquals("order-3", left.get(0).getOrderId());
        assertTrue(cancel.isFinishing());
    }
}
