/*
 * Drives the receiver address book under Robolectric through helpers inherited from BookScreens.
 * Five entries are seeded and two rows are ticked. A third, unticked row is then deleted through
 * its confirmation dialog, and the confirm button hands the ticks back. The result must hold
 * exactly the two ticked entries in tick order, and the server book must keep four, so selection
 * and deletion are checked against each other.
 */
package com.brivitro.zqprinter.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.zqprinter.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.mvp.view.order.adress.ReceiverAdressBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Two receivers ticked in the receiver book go back together (result 1), also after a row is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverBookTest extends BookScreens {

    @Test
    @SuppressWarnings("unchecked")
    public void pickTwoReceivers() {
        put("张三", "13800001111", "广东省", "深圳市", "南山区", "科技园1号", false);
        put("李四", "13900002222", "北京市", "北京市", "朝阳区", "建国路88号", false);
        put("李五", "13900005555", "北京市", "北京市", "海淀区", "中关村1号", false);
        put("赵六", "13600003333", "浙江省", "杭州市", "西湖区", "文三路9号", false);
        put("赵七", "13600007777", "浙江省", "杭州市", "上城区", "解放路7号", false);
        // setup() runs create, start and resume, so the screen has already asked for its list;
        // idle() then lets that response arrive before layout.
        ReceiverAdressBookActivity book = Robolectric.buildActivity(ReceiverAdressBookActivity.class).setup().get();
        idle();
        layout(book);
        RecyclerView list = book.findViewById(R.id.recycle);

        row(list, "张三").performClick();
        row(list, "赵六").performClick();
        idle();
        TextView sure = book.findViewById(R.id.tv_sure);
        // The confirm label counts the ticked rows, so two taps on different rows read 2.
        assertEquals("确认(2)", sure.getText().toString());
        // deleting a row above a ticked one keeps the tick on its receiver
        layout(book);
        // The tap goes to cl_item inside the row, not to the row, because that view opens the
        // delete confirmation rather than toggling the tick.
        row(list, "李四").findViewById(R.id.cl_item).performClick();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        idle();
        // Laying out again after the deletion rebinds the rows at their shifted positions before
        // the confirm tap reads the selection.
        layout(book);
        sure.performClick();

        assertEquals(1, shadowOf(book).getResultCode());
        List<AdressInfoResponse.AddressBookBean> picked = (List<AdressInfoResponse.AddressBookBean>)
                shadowOf(book).getResultIntent().getSerializableExtra("adress");
        assertEquals(2, picked.size());
        assertEquals("张三", picked.get(0).getName());
        assertEquals("赵六", picked.get(1).getName());
        assertEquals("文三路9号", picked.get(1).getAddress());
        // Five seeded entries minus the deleted one leave four on the server, while the later pick
        // still carries its own street field.
        assertEquals(4, orders.book(ACCOUNT).size());
    }
}
