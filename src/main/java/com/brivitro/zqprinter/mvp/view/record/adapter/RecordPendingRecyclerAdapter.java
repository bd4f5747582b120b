/*
 * Lists pending orders with a checkbox on each row and keeps each row's ticked state in
 * checkedMap, keyed by position. Ticking a row updates the map, and clearing a row also unticks
 * the external select-all box. Either way, the number of ticked rows is written into countView.
 * initCheckBox resets every entry at once.
 */
package com.brivitro.zqprinter.mvp.view.record.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class RecordPendingRecyclerAdapter extends BaseQuickAdapter<RecordOrderInfoResponse.ItemsBean, BaseViewHolder> {
    private CheckBox checkBox;
    private TextView countView;
    private Map<Integer, Boolean> checkedMap;//存储记录Item中CheckBox的钩中状态
    public RecordPendingRecyclerAdapter(int layoutResId, CheckBox checkBox, TextView countView) {
        super(layoutResId, null);
        this.checkBox = checkBox;
        this.countView = countView;
        checkedMap = new HashMap<>();
        // Starts with an all-false map and a count of 0, based on whatever data the adapter holds
        // at this point.
        initCheckBox(false);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordOrderInfoResponse.ItemsBean item) {
        // The listener is attached before the setChecked call below, so restoring a row's stored
        // state can call it too. When that happens, it writes back the map's own value and
        // recounts.
        holder.setOnCheckedChangeListener(R.id.ck_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedMap.put(holder.getPosition(), isChecked);
                //当取消钩中某一条记录的时候，记录全选框一定是非全选的
                if (!isChecked) checkBox.setChecked(isChecked);
                //遍历checkedMap，使被钩中时，重新设置数字
                int count = 0;
                // Walks indices 0 to size-1, so the keys must be exactly those positions. With
                // {0:true, 1:false, 2:true}, countView shows 2.
                for (int i = 0; i < checkedMap.size(); i++) if (checkedMap.get(i)) count++;
                countView.setText(count + "");
            }
        });
        holder.addOnClickListener(R.id.tv_order_cancel);
        // Unboxed directly, so initCheckBox must have run after the data was set, giving this
        // position an entry.
        holder.setChecked(R.id.ck_select,checkedMap.get(holder.getPosition()));
        holder.setText(R.id.record_send_person,item.getPrintResponse().getSendName());
        holder.setText(R.id.tv_order_time,item.getOrderDate());
        holder.setText(R.id.record_printer,item.getOrderDeviceTag());
        holder.setText(R.id.record_received_person,item.getPrintResponse().getReceiveName());
        holder.setText(R.id.record_send_mobile,item.getPrintResponse().getReceivePhone());
        holder.setText(R.id.record_send_address,item.getPrintResponse().getReceiveProv() + "-" + item.getPrintResponse().getReceiveCity() + "-" + item.getPrintResponse().getReceiveArea());
        holder.setText(R.id.record_send_company,item.getPrintResponse().getReceiveStreet());
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * With true, the count shows the data size (5 rows give "5" and five true entries) and the
     * select-all box is left alone. With false, the box is also unticked and the count shows 0.
     */
    public void initCheckBox(boolean ischeck) {
        if (ischeck) {
            countView.setText(getData().size() + "");
        } else {
            checkBox.setChecked(ischeck);
            countView.setText("0");
        }
        checkedMap.clear();
        for (int i = 0; i < getData().size(); i++) checkedMap.put(i, ischeck);
    }

    /**
     * Replaces the map, so the caller's map must cover every position.
     */
    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
}
