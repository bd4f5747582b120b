package com.brivitro.zqprinter.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.scannerprint.BarcodeScannerActivity;
import com.brivitro.web.mvp.view.WebBusinessActivity;
import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.record.activity.CancelOrderActivity;
import com.brivitro.zqprinter.mvp.view.record.activity.PrintedDetailActivity;
import com.brivitro.zqprinter.mvp.view.record.fragment.PendingOrderFragment;
import com.donkingliang.labels.LabelsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.OrdersArea;

/** The pending and printed lists of the records tab, cancelling, a record's detail and tracking page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends RecordScreens {

    /** Today's pending orders show; "last seven days" adds an older one; a keyword, typed or scanned, narrows to one. */
    @Test
    public void pendingListFiltersByDateAndKeyword() throws Exception {
        // Two orders are made today and one three days back; the date labels decide which of them
        // are listed.
        order("ZQ390001", "王一", "李一", 0);
        order("ZQ390002", "王二", "李二", 0);
        order("ZQ390003", "王三", "李三", 3);
        MenuActivity menu = recordsTab();
        PendingOrderFragment pending = find(menu.getSupportFragmentManager().getFragments(), PendingOrderFragment.class);
        View page = pending.requireView();
        LabelsView labels = page.findViewById(R.id.labels);

        // The second date label lists only today's two orders, in the reverse of the order they
        // were made.
        labels.getChildAt(1).performClick();
        waitFor(() -> senders(page).size() == 2);
        assertEquals(List.of("王二", "王一"), senders(page));

        // The third label widens the range enough to include the order made three days back.
        labels.getChildAt(2).performClick();
        waitFor(() -> senders(page).size() == 3);
        assertEquals(List.of("王三", "王二", "王一"), senders(page));

        EditText search = page.findViewById(R.id.editName);
        // The keyword is a receiver name, yet the search returns the matching row, so it matches
        // on receiver names.
        search.setText("李三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> senders(page).size() == 1);
        assertEquals(List.of("王三"), senders(page));

        // The scanner is never really run: its result comes back with request code 1 and the order
        // code as the "barcode" extra, and the search box takes that code as its text.
        page.findViewById(R.id.scan).performClick();
        Intent scan = shadowOf(menu).getNextStartedActivity();
        assertEquals(BarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(menu).receiveResult(scan, 1, new Intent().putExtra("barcode", "ZQ390001"));
        waitFor(() -> senders(page).equals(List.of("王一")));
        assertEquals(List.of("王一"), senders(page));
        assertEquals("ZQ390001", search.getText().toString());
    }

    /** Of two ticked orders one was printed meanwhile; the server refuses it (S04), the question counts 1 and 1, confirming prints only the other. */
    @Test
    public void printSelectedAsksAboutAlreadyPrinted() throws Exception {
        // Both senders get real names, so the only refusal comes from the order marked printed.
        OrdersArea.Order fresh = order("ZQ410001", "王一", "李一", 0);
        OrdersArea.Order done = order("ZQ410002", "王二", "李二", 0);
        orders.addRealName(fresh.senderMobile);
        orders.addRealName(done.senderMobile);
        bindCloudPrinter();
        View page = find(recordsTab().getSupportFragmentManager().getFragments(), PendingOrderFragment.class).requireView();
        waitFor(() -> senders(page).size() == 2);
        // The order is marked printed only after the list has loaded, so the list still offers it
        // when all rows are ticked.
        printed(done, "700000000041", 0);

        page.findViewById(R.id.all_select).performClick();
        idle();
        page.findViewById(R.id.all_print).performClick();
        // Nothing has been pushed while the question is open.
        waitFor(() -> label().startsWith("有"));
        assertEquals("有1个订单已打印，无法重复打印，是否继续打印剩余1个订单?", label());
        assertTrue(pushed().isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // After confirming, the list empties, since both orders are now printed. The refused order
        // keeps the count of 1 that printed() gave it.
        waitFor(() -> pushed().size() == 1 && senders(page).isEmpty());
        assertEquals(1, pushed().size());
        assertEquals("ZQ410001", pushed().get(0).get("partnerCode").getAsString());
        assertEquals(1, fresh.printCount);
        assertEquals(1, done.printCount);
        assertEquals(List.of(), senders(page));
    }

    /** A row's cancel leads to the cancel screen; with a reason the server cancels it and the list drops it on return. */
    @Test
    public void cancelOrderWithReason() throws Exception {
        order("ZQ420001", "王一", "李一", 0);
        order("ZQ420002", "王二", "李二", 0);
        MenuActivity menuActivity = recordsTab();
        View page = find(menuActivity.getSupportFragmentManager().getFragments(), PendingOrderFragment.class).requireView();
        ((LabelsView) page.findViewById(R.id.labels)).getChildAt(1).performClick();
        waitFor(() -> senders(page).size() == 2);

        // Row 1 is ZQ420001, the first order made, because the list shows the newer order first.
        // The popup's confirm then starts the cancel screen.
        row(page, 1).findViewById(R.id.tv_order_cancel).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        Intent started = shadowOf(menuActivity).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), started.getComponent().getClassName());
        // The cancel screen is built by hand from the intent the menu started.
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, started).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.recycle);
        layOut(reasons);
        // Choosing the second reason leaves the submit button disabled until that row's reason
        // field holds text. The list is laid out again so the re-bound row is in place.
        reasons.getChildAt(1).performClick();
        layOut(reasons);
        assertFalse(cancel.findViewById(R.id.sure).isEnabled());
        ((EditText) reasons.getChildAt(1).findViewById(R.id.et_reason)).setText("客户不寄了");
        assertTrue(cancel.findViewById(R.id.sure).isEnabled());
        cancel.findViewById(R.id.sure).performClick();
        // The screen finishes only after the cancel request has completed.
        waitFor(cancel::isFinishing);

        assertTrue(cancel.isFinishing());
        OrdersArea.Order first = orders.orders().get(0);
        assertTrue(first.cancelled);
        assertEquals("客户不寄了", first.cancelReason);
        assertFalse(orders.orders().get(1).cancelled);
        // Pausing and resuming the menu makes the pending list reload, now without the cancelled
        // order.
        menu.pause().resume();
        waitFor(() -> senders(page).size() == 1);
        assertEquals(List.of("王二"), senders(page));
    }

    /** The printed tab lists today's printed records; the filter's device and "last month" bring an older one. */
    @Test
    public void printedListFilters() throws Exception {
        // Both printed orders were made five days back, but only the one printed today shows at
        // first, so the printed list filters on print date; the third order is never printed.
        printed(order("ZQ430001", "王一", "李一", 5), "700000000001", 0);
        printed(order("ZQ430002", "王二", "李二", 5), "700000000002", 4);
        order("ZQ430003", "王三", "李三", 0);
        // The server-side device gets the same tag, and the filter popup lists it as its first
        // device label.
        server.state().device(DEVICE).deviceTag = "前台";
        View page = printedPage(recordsTab());
        waitFor(() -> senders(page).size() == 1);
        assertEquals(List.of("王一"), senders(page));
        assertEquals("700000000001", ((TextView) row(page, 0).findViewById(R.id.record_send_waybill)).getText().toString());
        assertEquals("已打印", ((TextView) row(page, 0).findViewById(R.id.tv_record_main_status)).getText().toString());

        page.findViewById(R.id.select).performClick();
        // The popup appears asynchronously, so wait for one that holds the device labels.
        waitFor(() -> popup() != null && popup().findViewById(R.id.deviceLabels) != null);
        View filter = popup();
        ViewGroup devices = filter.findViewById(R.id.deviceLabels);
        assertEquals("前台", ((TextView) devices.getChildAt(0)).getText().toString());
        // After choosing the device, the fourth date label is chosen; its text is what the page's
        // date field then shows.
        devices.getChildAt(0).performClick();
        ((ViewGroup) filter.findViewById(R.id.dateLabels)).getChildAt(3).performClick();
        filter.findViewById(R.id.confirm).performClick();
        waitFor(() -> senders(page).size() == 2);
        assertEquals(List.of("王二", "王一"), senders(page));
        assertEquals("近一个月", ((TextView) page.findViewById(R.id.select_date)).getText().toString());
    }

    /** A printed record's detail shows it; "look express" opens the tracking page for its waybill number. */
    @Test
    public void printedDetailOpensTrackingPage() throws Exception {
        printed(order("ZQ450001", "王一", "李一", 0), "700000000045", 0);
        MenuActivity menuActivity = recordsTab();
        View page = printedPage(menuActivity);
        waitFor(() -> senders(page).size() == 1);
        row(page, 0).performClick();
        Intent started = shadowOf(menuActivity).getNextStartedActivity();
        assertEquals(PrintedDetailActivity.class.getName(), started.getComponent().getClassName());
        PrintedDetailActivity detail = Robolectric.buildActivity(PrintedDetailActivity.class, started).setup().get();
        assertEquals("ZQ450001", ((TextView) detail.findViewById(R.id.tv_order)).getText().toString());
        // The waybill number is shown in groups of four digits separated by four spaces:
        // 700000000045 becomes 7000, 0000 and 0045.
        assertEquals("7000    0000    0045", ((TextView) detail.findViewById(R.id.tv_barcode)).getText().toString());
        assertEquals("李一", ((TextView) detail.findViewById(R.id.tv_receive_name)).getText().toString());
        // The print time line includes the device tag that printed() set.
        assertTrue(((TextView) detail.findViewById(R.id.tv_print_time)).getText().toString().contains("前台"));

        detail.findViewById(R.id.bt_look_express).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebBusinessActivity.class.getName(), web.getComponent().getClassName());
        WebBusinessActivity tracking = Robolectric.buildActivity(WebBusinessActivity.class, web).setup().get();
        // Idling lets the page load its URL, which carries the waybill number as its id parameter.
        idle();
        assertEquals("https://m.courier.example/Waybill/Detail?id=700000000045", shadowOf(webView(tracking.findViewById(R.id.webView))).getLastLoadedUrl());
    }
}
