/*
 * Lists printed orders with a checkbox on each row and keeps each row's ticked state in
 * checkedMap, keyed by position. Ticking or clearing a row updates the map, unticks the external
 * select-all box when a row is cleared, and writes the ticked count into countView. Each row also
 * shows waybill, status and print count, and it reports clicks on two child views to the adapter's
 * child click listener.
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

public class RecordPrintedRecyclerAdapter extends BaseQuickAdapter<RecordOrderInfoResponse.ItemsBean, BaseViewHolder> {
    private CheckBox checkBox;
    private TextView countView;
    private Map<Integer, Boolean> checkedMap;//存储记录Item中CheckBox的钩中状态
    public RecordPrintedRecyclerAdapter(int layoutResId, CheckBox checkBox, TextView countView) {
        super(layoutResId, null);
        this.countView = countView;
        this.checkBox = checkBox;
        checkedMap = new HashMap<>();
        // Starts with an all-false map and a count of 0, based on the data held at this point.
        initCheckBox(false);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordOrderInfoResponse.ItemsBean item) {
        // Attached before the setChecked call below, so restoring a row's state can call this
        // listener too. It then writes the map's own value back and recounts.
        holder.setOnCheckedChangeListener(R.id.ck_select, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedMap.put(holder.getPosition(), isChecked);
                //当取消钩中某一条记录的时候，记录全选框一定是非全选的
                if (!isChecked) checkBox.setChecked(isChecked);
                //遍历checkedMap，使被钩中时，重新设置数字
                int count = 0;
                // Counts over keys 0 to size-1, which must be contiguous. With {0:false, 1:true},
                // countView shows 1.
                for (int i = 0; i < checkedMap.size(); i++) if (checkedMap.get(i)) count++;
                countView.setText(count + "");
            }
        });
        // Clicks on these two views go to the adapter's child click listener, which tells them
        // apart by view id.
        holder.addOnClickListener(R.id.printTemp);
        holder.addOnClickListener(R.id.checkLogistics);
        // Unboxed directly, so every bound position needs an entry from initCheckBox.
        holder.setChecked(R.id.ck_select, checkedMap.get(holder.getPosition()));
        holder.setText(R.id.record_send_person,item.getPrintResponse().getSendName());
        holder.setText(R.id.tv_order_time,item.getPrintDate());
        holder.setText(R.id.record_printer, item.getPrintDeviceTag());
        holder.setText(R.id.record_received_person, item.getPrintResponse().getReceiveName());
        holder.setText(R.id.record_send_mobile, item.getPrintResponse().getReceivePhone());
        holder.setText(R.id.record_send_address, item.getPrintResponse().getReceiveProv() + "-" + item.getPrintResponse().getReceiveCity() + "-" + item.getPrintResponse().getReceiveArea());
        holder.setText(R.id.record_send_company, item.getPrintResponse().getReceiveStreet());
        holder.setText(R.id.record_send_waybill, item.getPrintResponse().getMailno());
        holder.setText(R.id.tv_record_main_status, item.getOrderStatus());
        // The print count is wrapped in brackets before "次", so a count of 3 shows "(3次)".
        holder.setText(R.id.tv_record_time_count, "(" + item.getPrintCount() + "次)");
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * With true, the count shows the data size without touching the select-all box. With false,
     * the box is unticked and the count shows 0. Every index then gets the same value.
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

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
}
