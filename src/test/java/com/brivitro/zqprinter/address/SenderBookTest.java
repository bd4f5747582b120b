/*
 * Exercises the sender address book. Picking a row returns that single entry as the result, not a
 * list as the receiver book does. Deleting a row through its confirmation dialog removes it from
 * both the server book and the list. Each test seeds one default sender and one other entry, and
 * the default row is checked as the one that stays.
 */
package com.brivitro.zqprinter.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.mvp.view.order.adress.SenderAdressBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.OrdersArea;

/** The sender book. */
@RunWith(RobolectricTestRunner.class)
public class SenderBookTest extends BookScreens {

    /** The sender book lists the default sender and the others; a tap hands one back (result 1). */
    @Test
    public void pickASender() {
        // The last argument marks this entry as the default; the list must still show it next to
        // the other.
        put("王寄件", "13700000001", "上海市", "上海市", "浦东新区", "世纪大道1号", true);
        put("李四", "13900002222", "北京市", "北京市", "朝阳区", "建国路88号", false);
        SenderAdressBookActivity book = Robolectric.buildActivity(SenderAdressBookActivity.class,
                new Intent()).setup().get();
        idle();
        layout(book);
        RecyclerView list = book.findViewById(R.id.recycle);
        assertNotNull(row(list, "王寄件"));

        // A single tap finishes the screen with result 1; no confirm button is involved.
        row(list, "李四").performClick();

        assertEquals(1, shadowOf(book).getResultCode());
        // The extra is cast to one bean, since the sender book returns a single entry.
        AdressInfoResponse.AddressBookBean picked = (AdressInfoResponse.AddressBookBean)
                shadowOf(book).getResultIntent().getSerializableExtra("adress");
        assertEquals("13900002222", picked.getMobile());
        assertEquals("建国路88号", picked.getAddress());
    }

    /** Deleting a row after the confirmation removes it from the server's book and from the list. */
    @Test
    public void deleteASender() {
        put("王寄件", "13700000001", "上海市", "上海市", "浦东新区", "世纪大道1号", true);
        put("李四", "13900002222", "北京市", "北京市", "朝阳区", "建国路88号", false);
        SenderAdressBookActivity book = Robolectric.buildActivity(SenderAdressBookActivity.class,
                new Intent()).setup().get();
        idle();
        layout(book);
        RecyclerView list = book.findViewById(R.id.recycle);

        // The tap goes to cl_item inside the row, which asks for the delete confirmation instead
        // of picking the entry.
        row(list, "李四").findViewById(R.id.cl_item).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        text(confirm.getWindow().getDecorView(), "确认").performClick();
        // Idling lets the delete request and the list refresh run; layout then rebinds, so row()
        // sees only current items.
        idle();
        layout(book);

        // The server book is checked first by count and then by name, so the survivor must be the
        // default sender.
        List<OrdersArea.Address> left = orders.book(ACCOUNT);
        assertEquals(1, left.size());
        assertEquals("王寄件", left.get(0).name);
        assertNull(row(list, "李四"));
        assertNotNull(row(list, "王寄件"));
    }
}
