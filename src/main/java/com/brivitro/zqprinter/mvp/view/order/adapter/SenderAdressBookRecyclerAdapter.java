/*
 * Sectioned list of sender address-book entries. Each row shows name, mobile and a joined address,
 * and the entry's flags decide whether its check box and its copy/edit group are shown. Taps on
 * the row and on tv_edit go to the child click listener. convertHead shows a section title and
 * records it as currentHeader.
 */
package com.brivitro.zqprinter.mvp.view.order.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;

import java.util.List;

public class SenderAdressBookRecyclerAdapter extends BaseSectionQuickAdapter<AddressBookSectionEntity, BaseViewHolder> {
    public SenderAdressBookRecyclerAdapter(int layoutResId, int sectionHeadResId, List<AddressBookSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Title of the most recently bound header, which follows binding order rather than list order.
     */
    private String currentHeader = "";

    @Override
    protected void convert(BaseViewHolder helper, AddressBookSectionEntity item) {
        helper.setText(R.id.addBookName, item.t.getName());
        helper.setText(R.id.addBookPhone, item.t.getMobile());
        helper.setText(R.id.addBookAddress, item.t.getProvince() + item.t.getCity() + item.t.getDistrict() + item.t.getAddress());
        // BaseViewHolder.setGone shows the view when given true and sets it to GONE otherwise, so
        // only checkable rows show the box.
        if (item.isCheckable()) {
            helper.setGone(R.id.goodsCheck, true);
        } else {
            helper.setGone(R.id.goodsCheck, false);
        }
        // The same rule applies to the linearCopyEdit group, driven by editable.
        if (item.isEditable()) {
            helper.setGone(R.id.linearCopyEdit, true);
        } else {
            helper.setGone(R.id.linearCopyEdit, false);
        }
        helper.addOnClickListener(R.id.cl_item);
        helper.addOnClickListener(R.id.tv_edit);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AddressBookSectionEntity item) {
        helper.setText(R.id.headerText, item.header);
        setCurrentHeader(item.header);
    }

    public String getCurrentHeader() {
        return currentHeader;
    }

    public void setCurrentHeader(String currentHeader) {
        this.currentHeader = currentHeader;
    }
}
