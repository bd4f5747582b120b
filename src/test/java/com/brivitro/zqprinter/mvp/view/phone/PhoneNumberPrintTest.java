/*
 * Drives the phone-lookup print flow: two orders for one receiver mobile are seeded on the test
 * server, the lookup screen sends a code, refuses a wrong one, accepts the real one and starts the
 * print list. The list screen is built from that intent, every row is ticked and printed, and the
 * test polls the printer SDK's recorded pages because printing is not done when the click returns.
 * A second round filters by name, prints the one row shown and checks that only that order's print
 * count rises.
 */
package com.brivitro.zqprinter.mvp.view.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.login.StandInLoginTest;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.zqprinter.R;
import com.cydalin.ZQLabelAutoStatusSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import standin.OrdersArea;

/**
 * On a special printer (ZQ) the user looks up the orders sent to a receiver's phone with
 * the SMS code (a wrong code is refused), ticks them all and prints: a waybill for each comes out of
 * the built-in printer. Filtered by a receiver's name, the ticked row shown is the order looked up.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberPrintTest extends StandInLoginTest {

    /**
     * Both seeded orders use this mobile, so one lookup finds both.
     */
    private static final String RECEIVER = "13700000068";

    @Test
    public void ordersFoundByPhoneAndCodeArePrinted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PrinterTypes.model is copied from Build.MODEL on the next line, so the model must be set
        // first; the managers are initialised afterwards so they see it.
        ShadowBuild.setModel("rk3288");
        PrinterTypes.model = Build.MODEL;
        PrinterManagerProvider.init(app);
        PrintManager.getInstance().init(app);
        AppSettings.getInstance().setPrintCount(100);
        OrdersArea orders = server.area(OrdersArea.class);
        for (String[] o : new String[][] {{"OD068", "张三"}, {"OD069", "王五"}}) {
            OrdersArea.Order order = new OrdersArea.Order();
            order.orderCode = o[0];
            order.senderName = "李四";
            order.receiveName = o[1];
            order.receiveMobile = RECEIVER;
            orders.addOrder(order);
        }

        PhonePrinterBusinessActivity lookup = Robolectric.buildActivity(PhonePrinterBusinessActivity.class).setup().get();
        ((EditText) lookup.findViewById(R.id.phone_text)).setText(RECEIVER);
        lookup.findViewById(R.id.get_verty).performClick();
        idle();
        // The code the server recorded for this mobile after the send click.
        String code = smsCode(RECEIVER);
        ((EditText) lookup.findViewById(R.id.verty_text)).setText(code.equals("000000") ? "111111" : "000000");
        // The code entered just before is whichever of two fixed values differs from the real one,
        // so it is wrong for certain; the refusal shows a toast and starts no screen.
        lookup.findViewById(R.id.sure_btn).performClick();
        idle();
        assertEquals("验证码错误", latestToast());
        assertEquals(null, shadowOf(lookup).getNextStartedActivity());

        // A second of looper time passes before the retry so ButterKnife's click debounce does not
        // swallow the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((EditText) lookup.findViewById(R.id.verty_text)).setText(code);
        lookup.findViewById(R.id.sure_btn).performClick();
        idle();
        Intent list = shadowOf(lookup).getNextStartedActivity();
        assertEquals(PrintBusinessActivity.class.getName(), list.getComponent().getClassName());

        PrintBusinessActivity print = Robolectric.buildActivity(PrintBusinessActivity.class, list).setup().get();
        assertEquals(2, ((RecyclerView) print.findViewById(R.id.grid_recycler)).getAdapter().getItemCount());
        // The header check box ticks every listed row.
        print.findViewById(R.id.check_box).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        print.findViewById(R.id.print_button).performClick();
        ZQLabelAutoStatusSDK printer = PrintManager.getInstance().prn;
        long end = System.currentTimeMillis() + 10_000;
        // Sleeps and drains the looper until two pages are recorded or ten seconds pass; a timeout
        // shows up as a wrong count in the assertion below.
        while (printer.printed.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, printer.printed.size());
        for (int i = 0; i < 2; i++) {
            OrdersArea.Order order = orders.orders().get(i);
            List<String> page = printer.printed.get(i);
            // Pages are matched to orders by position: each must hold a BARCODE command ending in
            // that order's mailNo and the receiver's name.
            assertTrue(page.toString(), page.stream().anyMatch(c -> c.startsWith("BARCODE ") && c.endsWith(" " + order.mailNo)));
            assertTrue(page.toString(), page.stream().anyMatch(c -> c.contains(order.receiveName)));
        }

        // Filtered by name to 王五, the first row shown is his order: that one is looked up and printed.
        ((EditText) print.findViewById(R.id.edit_name)).setText("王五");
        RecyclerView rows = print.findViewById(R.id.grid_recycler);
        // Setting the text filters the list at once; only one of the two receivers matches.
        assertEquals(1, rows.getAdapter().getItemCount());
        idle();
        rows.getChildAt(0).performClick();
        print.findViewById(R.id.print_button).performClick();
        end = System.currentTimeMillis() + 10_000;
        // The second order already has a print count of 1 from the first round, so 2 means it was
        // printed again.
        while (orders.orders().get(1).printCount < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, orders.orders().get(1).printCount);
        // The first order stays at 1, showing that the filtered row, not the first row of the full
        // list, was printed.
        assertEquals(1, orders.orders().get(0).printCount);
    }
}
