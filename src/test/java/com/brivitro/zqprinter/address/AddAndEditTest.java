/*
 * Exercises the address form and address book screens against the server that BookScreens starts,
 * and reads the book straight from the server's OrdersArea after each save. Each test seeds
 * entries with put(), builds an activity and drives its views. It then drains the main looper with
 * idle() so the save and its reply run, and checks both the stored entry and the result the
 * activity set. The edit test carries the Intent from the book to UpdateAdressActivity and hands
 * the form's result back with receiveResult, the round trip Android makes between the two screens.
 */
package com.brivitro.zqprinter.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.mvp.view.order.adress.AddAdressActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.SenderAdressBookActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.UpdateAdressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.OrdersArea;

/** Add an address with the region picker, and edit one from the book. */
@RunWith(RobolectricTestRunner.class)
public class AddAndEditTest extends BookScreens {

    /** A new default address, region from the picker, lands in the book and goes back (result 3). */
    @Test
    public void addADefaultAddress() {
        // An existing default entry is seeded, so the test can check that saving a new default
        // clears the old entry's flag.
        put("旧默认", "13700000001", "上海市", "上海市", "浦东新区", "世纪大道1号", true);
        AddAdressActivity screen = Robolectric.buildActivity(AddAdressActivity.class,
                new Intent().putExtra("title", "新建寄件人")).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("王五");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13500004444");
        // Tapping the region field opens a picker dialog, and after idle() the latest dialog is
        // that picker. Confirming without scrolling keeps its initial choices, which the next
        // assertion expects.
        screen.findViewById(R.id.adress).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        text(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市-北京市-东城区", ((TextView) screen.findViewById(R.id.adress)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_detail_adress)).setText("东长安街1号");
        ((CheckBox) screen.findViewById(R.id.all_select)).setChecked(true);
        // The save request runs on the IO scheduler, which BookScreens makes synchronous; idle()
        // then runs the reply handling posted to the main thread.
        screen.findViewById(R.id.tv_sure).performClick();
        idle();

        // The new entry is appended after the seeded one, so it sits at index 1.
        List<OrdersArea.Address> book = orders.book(ACCOUNT);
        assertEquals(2, book.size());
        OrdersArea.Address added = book.get(1);
        assertEquals("王五", added.name);
        assertEquals("东城区", added.district);
        assertEquals("东长安街1号", added.address);
        assertTrue(added.defaultAddress);
        assertTrue(!book.get(0).defaultAddress);
        assertEquals(3, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** "edit" on a book row opens the edit form; the saved change reaches the server and the row. */
    @Test
    public void editAnAddressFromTheBook() {
        put("王寄件", "13700000001", "上海市", "上海市", "浦东新区", "世纪大道1号", true);
        put("李四", "13900002222", "北京市", "北京市", "朝阳区", "建国路88号", false);
        // The book requests its entries during setup and idle() applies the reply. layout() is
        // needed before row() can find any bound children.
        SenderAdressBookActivity book = Robolectric.buildActivity(SenderAdressBookActivity.class,
                new Intent()).setup().get();
        idle();
        layout(book);
        RecyclerView list = book.findViewById(R.id.recycle);
        // The edit control inside the row for that name starts the edit screen for a result.
        // peekNextStartedActivityForResult reads that Intent without consuming it.
        row(list, "李四").findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(book).peekNextStartedActivityForResult().intent;
        assertEquals(UpdateAdressActivity.class.getName(), edit.getComponent().getClassName());

        // The form is built from the captured Intent, so it arrives filled with the row's entry.
        UpdateAdressActivity form = Robolectric.buildActivity(UpdateAdressActivity.class, edit).setup().get();
        assertEquals("李四", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("李四新");
        ((EditText) form.findViewById(R.id.et_detail_adress)).setText("建国路99号");
        form.findViewById(R.id.tv_sure).performClick();
        idle();

        // Index 1 is still the edited entry, so the update changed it in place and kept its
        // district.
        OrdersArea.Address stored = orders.book(ACCOUNT).get(1);
        assertEquals("李四新", stored.name);
        assertEquals("建国路99号", stored.address);
        assertEquals("朝阳区", stored.district);
        assertEquals(5, shadowOf(form).getResultCode());

        // Delivers the form's result to the book the way Android does on return. The book is
        // expected to refresh, so a row with the new name appears after layout.
        shadowOf(book).receiveResult(edit, 5, shadowOf(form).getResultIntent());
        layout(book);
        assertNotNull(row(list, "李四新"));
        AdressInfoResponse.AddressBookBean back = (AdressInfoResponse.AddressBookBean)
                shadowOf(form).getResultIntent().getSerializableExtra("adress");
        assertEquals("建国路99号", back.getAddress());
    }
}
