/*
 * Lists searched orders with order number, sender and receiver, each with a check box whose state
 * is kept in a map keyed by row position. The caller passes in a select-all box, which is unticked
 * whenever any row is unticked. initCheckBox resets every position to one value, and getCheckedMap
 * returns the live map so the caller can read which positions are ticked.
 */
package com.brivitro.zqprinter.mvp.view.order.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表的适配器
 */
public class OrderListRecyclerAdapter extends BaseQuickAdapter<SearchOrderDetailResponse, BaseViewHolder> {

    /**
     * Supplied by the caller; this adapter only ever sets it to unchecked.
     */
    private final CheckBox selectAllBox;
    /**
     * 记录复选框选中状态
     */
    private Map<Integer, Boolean> checkedMap;

    public OrderListRecyclerAdapter(int layoutResId, List<SearchOrderDetailResponse> data, CheckBox selectAllBox) {
        super(layoutResId, data);
        this.selectAllBox = selectAllBox;
        // Filled in the constructor with false for each item present at that time, so positions
        // added later have no entry until initCheckBox runs again.
        checkedMap = new HashMap<>();
        initCheckBox(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchOrderDetailResponse item) {
        //选中状态改变时记录
        helper.setOnCheckedChangeListener(R.id.goodsCheck, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedMap.put(helper.getPosition(), isChecked);
                // Only unticking clears select-all; ticking every row one by one does not tick it.
                if (!isChecked) {
                    selectAllBox.setChecked(isChecked);
                }
            }
        });
        // Restored after the new listener is set, so the old listener of a recycled holder cannot
        // record this state under another position.
        helper.setChecked(R.id.goodsCheck, checkedMap.get(helper.getPosition()));
        helper.setText(R.id.tvOrderNo, item.getOrderCode());
        helper.setText(R.id.tvSendMsg, item.getSender().getName() + "[" + item.getSender().getCity() + "]");
        helper.setText(R.id.tvReceiverMsg, item.getReceiver().getName() + "[" + item.getReceiver().getCity() + "]");
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Clears the map and puts isChecked at positions 0 to size-1. With 3 orders,
     * initCheckBox(true) gives {0=true, 1=true, 2=true}. Rows show the change only when they are
     * next bound.
     */
    public  void initCheckBox(boolean isChecked) {
        checkedMap.clear();
        for (int i = 0; i < getData().size(); i++) {
            checkedMap.put(i, isChecked);
        }
    }
}
