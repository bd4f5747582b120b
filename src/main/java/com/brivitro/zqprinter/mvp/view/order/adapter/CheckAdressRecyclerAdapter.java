/*
 * Binds address check results to rows. Each row shows a check box whose state is stored on the
 * item itself, a 1-based row number, name, phone, region, detail and the full address. The row
 * background marks incomplete entries, the change button is highlighted for edited ones, and taps
 * on cl_item go to the child click listener.
 */
package com.brivitro.zqprinter.mvp.view.order.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.entity.response.CheckAdressResponse;

import java.util.List;

public class CheckAdressRecyclerAdapter extends BaseQuickAdapter<CheckAdressResponse, BaseViewHolder> {

    public CheckAdressRecyclerAdapter(int layoutResId, List<CheckAdressResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckAdressResponse item) {
        // The listener is set before setChecked, so on a recycled holder the old listener for
        // another item is gone before the state is restored. If the box state differs, setChecked
        // fires this listener, which only writes the same value back.
        helper.setOnCheckedChangeListener(R.id.goodsCheck, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is looked up by the holder's position at tap time rather than by the
                // captured item.
                getData().get(helper.getPosition()).setIschecked(isChecked);
            }
        });
        helper.setChecked(R.id.goodsCheck, getData().get(helper.getPosition()).isIschecked());
        // Position 0 shows "1".
        helper.setText(R.id.tvNum, "" + (helper.getPosition() + 1));
        helper.setText(R.id.addBookName, item.getItems().getName());
        helper.setText(R.id.addBookPhone, item.getItems().getPhone());
        // Province, city and county are joined with no separator.
        helper.setText(R.id.check_cities, item.getItems().getProvince() + item.getItems().getCity() + item.getItems().getCounty());
        helper.setText(R.id.check_area, item.getItems().getDetail());
        helper.setText(R.id.addBookAddress, item.getAdress());
        helper.addOnClickListener(R.id.cl_item);

        // Complete entries get shape_popuwindow and all others get shape_red_check.
        if (item.isComplete())
            helper.setBackgroundRes(R.id.rl_item, R.drawable.shape_popuwindow);
        else
            helper.setBackgroundRes(R.id.rl_item, R.drawable.shape_red_check);

        if (item.isEdit()) {
            helper.setBackgroundRes(R.id.tv_change, R.drawable.shape_bg_blue);
        } else {
            // Resource 0 removes the background, so a reused row loses an earlier blue highlight.
            helper.setBackgroundRes(R.id.tv_change, 0);
        }
    }

}
