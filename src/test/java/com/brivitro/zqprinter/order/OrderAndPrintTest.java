/*
 * Checks that on the special printer model the home screen's button opens the new-order screen in
 * submit-and-print mode, and that submitting one receiver both creates the order and prints its
 * waybill. It reuses NewOrderTest's seed, addByHand, wait and bean, and sets the model before
 * anything reads it. The waybill reaches the serial printer only after the screen has finished, so
 * the test polls the printed pages.
 */
package com.brivitro.zqprinter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MainBusinessActivity;
import com.brivitro.zqprinter.mvp.view.order.NewOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import standin.OrdersArea;

/** On a special printer the new order is created and printed at once from the printer's home screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderAndPrintTest extends StandInLoginTest {

    @Test
    public void specialPrinterCreatesAndPrintsTheOrder() throws InterruptedException {
        ShadowBuild.setModel("rk3288"); // a ZQ printer (PrinterTypes reads the model when first used)
        OrdersArea orders = NewOrderTest.seed(server);
        // Initialised after the model is set, so the manager sees the special printer.
        PrintManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The device id matches the one the seeded session was opened for.
        AppSettings.getInstance().setDeviceId(DEVICE);
        AppSettings.getInstance().setPrintCount(100); // paper loaded
        MainBusinessActivity home = Robolectric.buildActivity(MainBusinessActivity.class).setup().get();
        NewOrderTest.wait(100);
        home.findViewById(R.id.for_waiting_order).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), next.getComponent().getClassName());
        NewOrderActivity screen = Robolectric.buildActivity(NewOrderActivity.class, next).setup().get();
        NewOrderTest.wait(100);
        // The button label shows the screen opened in print mode.
        assertEquals("提交并打印", ((TextView) screen.findViewById(R.id.tv_sure)).getText().toString());

        NewOrderTest.addByHand(screen, NewOrderTest.bean("李收件", "13900000002", "广东省", "深圳市", "南山区", "科技园1号"));
        ((CheckBox) screen.findViewById(R.id.ck_checked)).setChecked(true);
        screen.findViewById(R.id.tv_sure).performClick();
        // A full second of looper time lets the submit, the order call and the print update
        // complete.
        NewOrderTest.wait(1000);

        List<OrdersArea.Order> made = orders.orders();
        assertEquals(1, made.size());
        // A print count of 1 shows the server recorded the waybill as printed.
        assertEquals(1, made.get(0).printCount);
        assertTrue(screen.isFinishing());
        // the home screen got the print data and the serial printer printed the waybill
        List<List<String>> printed = PrintManager.getInstance().prn.printed;
        // Up to 100 rounds of 50 ms real sleep plus 50 ms of looper time, about five seconds of
        // wall time, until a page appears.
        for (int i = 0; i < 100 && printed.isEmpty(); i++) {
            Thread.sleep(50);
            NewOrderTest.wait(50);
        }
        assertEquals(1, printed.size());
        assertTrue(printed.get(0).stream().anyMatch(c -> c.contains("李收件")));
    }
}
