/*
 * Binds each address-book row to a single text view showing the entry's name, with R.id.text
 * resolved from the R class imported here.
 */
package com.brivitro.zqprinter.mvp.view.order.adapter;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAdressBookRecyclerAdapter extends BaseQuickAdapter<AddressBookSectionEntity, BaseViewHolder> {
    public SelectAdressBookRecyclerAdapter(int layoutResId, List<AddressBookSectionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookSectionEntity item) {
        helper.setText(R.id.text, item.t.getName());

    }
}
