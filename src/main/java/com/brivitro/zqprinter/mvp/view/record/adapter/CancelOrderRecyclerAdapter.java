/*
 * Shows a list of reason strings in which one row at a time is ticked and shows a text box.
 * Selection is kept in checkedMap, keyed by position. Text typed into a row's box is stored,
 * together with that row's string, for getInputText and getSelectedOrder, and countView is enabled
 * or greyed out to match.
 */
package com.brivitro.zqprinter.mvp.view.record.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private String selectedOrder;
    private String inputText;
    private List<String> items;
    private TextView countView;
    private Map<Integer, Boolean> checkedMap;//存储记录Item中CheckBox的钩中状态
    /**
     * items is the same list that is passed as data, and selectPosition sizes the map from it. The
     * call here ticks the first row, so three items give {0:true, 1:false, 2:false}.
     */
    public CancelOrderRecyclerAdapter(int layoutResId, List<String> data, TextView countView, Context context) {
        super(layoutResId, data);
        this.items = data;
        checkedMap = new HashMap<>();
        this.countView = countView;
        this.context = context;
        selectPosition(false, 0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        // The stored Boolean is unboxed directly, so every bound position needs an entry. Entries
        // are created only by selectPosition.
        boolean selected = checkedMap.get(baseViewHolder.getPosition());
            baseViewHolder.setChecked(R.id.ck_select, selected);
            baseViewHolder.setText(R.id.tv_reason, item);
            // setGone treats its flag as "visible", so the input box is shown only on the selected
            // row.
            baseViewHolder.setGone(R.id.et_reason, selected);
        EditText editText = baseViewHolder.getView(R.id.et_reason);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box disables countView but keeps the last stored text and order.
                if (TextUtils.isEmpty(s)) {
                    countView.setEnabled(false);
                    countView.setBackgroundColor(context.getResources().getColor(R.color.gray_1));
                }else {
                    setInputText(s+""
                    );
                    setSelectedOrder(item);
                    countView.setEnabled(true);
                    countView.setBackgroundColor(context.getResources().getColor(R.color.blue_login));
                }
            }
        });
    }

    public String getSelectedOrder() {
        return selectedOrder;
    }

    public String getInputText() {
        return inputText;
    }

    /**
     * Rebuilds the map: position gets true and every other index gets isShow. With four items,
     * selectPosition(false, 2) ticks only index 2, while selectPosition(true, 2) ticks all four.
     * It does not redraw the rows.
     */
    public void selectPosition(boolean isShow, int position) {
        checkedMap.clear();
        for (int i=0; i<items.size();i++){
            if (position==i){
                checkedMap.put(i, true);
            }else {
                checkedMap.put(i, isShow);
            }
        }
    }

    public void setSelectedOrder(String selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }
}
