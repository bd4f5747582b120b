/*
 * Drives the records screen under Robolectric to check reprinting one already printed order on a
 * bound cloud printer. A select-all reprint must push one full-sheet job and raise the print count
 * to 2. The row menu's sender copy must then push a second job without raising the count.
 */
package com.brivitro.zqprinter.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.db.bean.emum.SheetMode;
import com.brivitro.zqprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.OrdersArea;

/** Reprinting printed records on a bound cloud printer. */
@RunWith(RobolectricTestRunner.class)
public class ReprintTest extends RecordScreens {

    /** Select-all and "print again" re-create the record and print its full sheet; then its menu reprints the sender copy. */
    @Test
    public void reprintFullSheetThenSenderCopy() throws Exception {
        OrdersArea.Order o = order("ZQ440001", "王一", "李一", 0);
        printed(o, "700000000044", 0);
        orders.addRealName(o.senderMobile);
        AppSettings.getInstance().setPrintModel(PrintTempName.ONE_MAIN.getName());
        bindCloudPrinter();
        View page = printedPage(recordsTab());
        // The select-all and reprint below act on row 0, so the page must first list the one
        // seeded sender.
        waitFor(() -> senders(page).size() == 1);

        page.findViewById(R.id.all_select).performClick();
        idle();
        page.findViewById(R.id.print_again).performClick();
        waitFor(() -> "(2次)".equals(((TextView) row(page, 0).findViewById(R.id.tv_record_time_count)).getText().toString()));
        assertEquals(2, orders.orders().get(0).printCount);
        assertEquals(1, pushed().size());
        assertEquals("700000000044", pushed().get(0).getAsJsonObject("printParam").get("mailNo").getAsString());
        // A null sheetMode marks this job as the full sheet, unlike the sender-copy job checked
        // below.
        assertTrue(pushed().get(0).get("sheetMode").isJsonNull());

        row(page, 0).findViewById(R.id.printTemp).performClick();
        popup().findViewById(R.id.sendPage).performClick();
        waitFor(() -> pushed().size() == 2);
        assertEquals(2, pushed().size());
        assertEquals(SheetMode.PRINT_SENDPAGE.getName(), pushed().get(1).get("sheetMode").getAsString());
        assertTrue(pushed().get(1).get("repetition").getAsBoolean());
        // The count stays at 2, because the sender copy is pushed as a repetition and not as a new
        // print.
        assertEquals(2, orders.orders().get(0).printCount);
    }
}
