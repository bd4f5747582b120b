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

import java.util.List;

/** Job 31: two receivers ticked in the receiver book go back together (result 1). */
@RunWith(RobolectricTestRunner.class)
public class ReceiverBookTest extends BookScreens {

    @Test
    @SuppressWarnings("unchecked")
    public void pickTwoReceivers() {
        put("张三", "13800001111", "广东省", "深圳市", "南山区", "科技园1号", false);
        put("李四", "13900002222", "北京市", "北京市", "朝阳区", "建国路88号", false);
        put("赵六", "13600003333", "浙江省", "杭州市", "西湖区", "文三路9号", false);
        ReceiverAdressBookActivity book = Robolectric.buildActivity(ReceiverAdressBookActivity.class).setup().get();
        idle();
        layout(book);
        RecyclerView list = book.findViewById(R.id.recycle);

        row(list, "张三").performClick();
        row(list, "赵六").performClick();
        idle();
        TextView sure = book.findViewById(R.id.tv_sure);
        assertEquals("确认(2)", sure.getText().toString());
        sure.performClick();

        assertEquals(1, shadowOf(book).getResultCode());
        List<AdressInfoResponse.AddressBookBean> picked = (List<AdressInfoResponse.AddressBookBean>)
                shadowOf(book).getResultIntent().getSerializableExtra("adress");
        assertEquals(2, picked.size());
        assertEquals("张三", picked.get(0).getName());
        assertEquals("赵六", picked.get(1).getName());
        assertEquals("文三路9号", picked.get(1).getAddress());
    }
}
