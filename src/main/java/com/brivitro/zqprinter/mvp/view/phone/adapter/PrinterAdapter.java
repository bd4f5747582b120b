/*
 * Shows each order in a list row with its sender, receiver and remark, and keeps every row's
 * checkbox state in a map keyed by adapter position. The constructor sets every position that
 * exists at construction to false. Unchecking a row also unchecks the separate checkbox passed in,
 * while checking a row never re-checks it. Callers can read or replace the map, and
 * initCheckBox(flag) sets the current order positions to the same value.
 */
package com.brivitro.zqprinter.mvp.view.phone.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.middle.R;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrinterAdapter extends BaseQuickAdapter<OrderInfoResponse, BaseViewHolder> {

    private List<OrderInfoResponse> orders;
    private CheckBox checkBox;
    private Map<Integer, Boolean> checkedMap;

    public PrinterAdapter(int layoutResId, List<OrderInfoResponse> data, CheckBox checkBox) {
        super(layoutResId, data);
        orders = data;
        this.checkBox = checkBox;
        checkedMap = new HashMap<>();
        initCheckBox(false);
    }

    @Override
    protected void convert(final BaseViewHolder holder, OrderInfoResponse item) {
        holder.setText(R.id.printer_number, item.getSendName());
        holder.setText(R.id.topic, item.getReceivName());
        holder.setText(R.id.line, item.getRemark());

        // The new state is stored under the row's current position, so after a row view is
        // recycled its listener writes to the right entry.
        holder.setOnCheckedChangeListener(R.id.check_item, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedMap.put(holder.getPosition(), b);
                if (!b)
                    checkBox.setChecked(b);
            }
        });
        // The stored Boolean is unboxed here, so the map must hold an entry for this position. The
        // listener is attached first, so this call fires it when the state changes. That stores
        // the same value back and, for false, unchecks the outer checkbox.
        holder.setChecked(R.id.check_item, checkedMap.get(holder.getPosition()));

    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void initCheckBox(boolean flag) {
        // This covers only positions up to the current order count, so call it again after orders
        // are added.
        for (int i = 0; i < orders.size(); i++)
            checkedMap.put(i, flag);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
}
