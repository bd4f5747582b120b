/*
 * Sectioned list of address-book entries in which each entry row has a check box. Its state is
 * kept in checkedMap by adapter position, and header rows count too because they are part of the
 * data. Each tick or untick recounts the ticked positions and reports the count, the entry and the
 * new state to OnItemCheckedListener. convertHead shows the section title and records it in
 * header.
 */
package com.brivitro.zqprinter.mvp.view.order.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiverAdressBookRecyclerAdapter extends BaseSectionQuickAdapter<AddressBookSectionEntity, BaseViewHolder> {
    /**
     * Called on every check change of any entry row.
     */
    private OnItemCheckedListener listener;

    public ReceiverAdressBookRecyclerAdapter(int layoutResId, int sectionHeadResId, List<AddressBookSectionEntity> data, OnItemCheckedListener listener) {
        super(layoutResId, sectionHeadResId, data);
        this.listener = listener;
        // Field initializers have already run at this point, so checkedMap exists when it is
        // filled here.
        initCheckBox(false);
    }

    /**
     * Holds the title of the most recently bound header row, which follows binding order, not list
     * order or scroll position.
     */
    private String header = "";

    @Override
    protected void convert(final BaseViewHolder helper, final AddressBookSectionEntity item) {
        helper.setOnCheckedChangeListener(R.id.goodsCheck, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedMap.put(helper.getPosition(), isChecked);
                // Counts true values under keys 0 to size-1, so the map must hold every key in
                // that range. For example, {0=false, 1=true, 2=false} after ticking position 2
                // gives 2.
                int count = 0;
                for (int i = 0; i < checkedMap.size(); i++) {
                    if (checkedMap.get(i)) {
                        count++;
                    }
                }
                listener.onItemChecked(count, item, isChecked);
            }
        });
        // Restored after the new listener is set. If the recycled box shows a different state,
        // this call fires the new listener, which writes the same value back and also notifies
        // OnItemCheckedListener.
        helper.setChecked(R.id.goodsCheck, checkedMap.get(helper.getPosition()));
        helper.setText(R.id.addBookName, item.t.getName());
        helper.setText(R.id.addBookPhone, item.t.getMobile());
        helper.setText(R.id.addBookAddress, item.t.getProvince() + item.t.getCity() + item.t.getDistrict() + item.t.getAddress());

        // Taps on the row and on its edit button both go to the child click listener.
        helper.addOnClickListener(R.id.cl_item);
        helper.addOnClickListener(R.id.tv_edit);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AddressBookSectionEntity item) {
        // item.header is the title given to the header constructor.
        helper.setText(R.id.headerText, item.header);
        setHeader(item.header);
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * 记录复选框选中状态
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void initCheckBox(boolean isChecked) {
        checkedMap.clear();
        for (int i = 0; i < getData().size(); i++) {
            checkedMap.put(i, isChecked);
        }
    }

    /**
     * Replaces the map wholesale; the count in convert reads keys 0 to size-1 of whichever map is
     * set.
     */
    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int count, AddressBookSectionEntity entity, boolean isChecked);
    }

}
