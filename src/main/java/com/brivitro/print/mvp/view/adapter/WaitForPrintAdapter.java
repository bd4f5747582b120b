/*
 * Binds each PrintInfoResponse into a list row that shows the order, waybill, channel, sender and
 * receiver. It also keeps a checked flag for each row in checkedMap, keyed by adapter position.
 * initCheckBox fills the map from the list passed to the constructor, each row's listener updates
 * it, and binding reads it back to restore the row. Unchecking any row also unchecks the external
 * CheckBox the caller supplied.
 */
package com.brivitro.print.mvp.view.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.print.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitForPrintAdapter extends BaseQuickAdapter<PrintInfoResponse, BaseViewHolder> {
    /**
     * 存放CheckBox的状态
     */
    private Map<Integer, Boolean> checkedMap;
    private CheckBox checkBox;
    private List<PrintInfoResponse> data;

    public WaitForPrintAdapter(int layoutResId, List<PrintInfoResponse> data,final CheckBox checkBox) {
        super(layoutResId, data);
        this.data = data;
        this.checkBox = checkBox;
        checkedMap = new HashMap<>();
        // Every row starts unchecked, and only positions present in data at this moment get a map
        // entry until initCheckBox runs again.
        initCheckBox(false);
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * 初始化所有的checkbox的选择状态
     */
    public void initCheckBox(boolean checked) {
        checkedMap.clear();
        // Keys run from 0 to size-1, so a list of 3 items yields entries 0, 1 and 2, all set to
        // the given flag.
        for (int i = 0; i < data.size(); i++) {
            checkedMap.put(i, checked);
        }
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintInfoResponse item) {
        helper.setText(R.id.ordercode, item.getOrderId());
        helper.setText(R.id.billcode, item.getMailno());
        helper.setText(R.id.chanel, item.getChannel());
        helper.setText(R.id.sender, item.getSendName() + "[" + item.getSendCity() + "]");
        helper.setText(R.id.receive, item.getReceiveName() + "[" + item.getReceiveCity() + "]");
        // The listener is attached before the saved state is restored below, so a restore that
        // changes the box also passes through it and writes the same value back for this position.
        helper.setOnCheckedChangeListener(R.id.check_item, new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedMap.put(helper.getPosition(), b);
                if (!b) {
                    // Only unchecking is passed on: clearing one row clears the external box,
                    // while checking a row never sets it.
                    checkBox.setChecked(b);
                }
            }
        });
        helper.setChecked(R.id.check_item, checkedMap.get(helper.getPosition()));
    }
}
