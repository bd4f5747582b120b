/*
 * Lists chosen receiver entries with a 1-based number, name, mobile and a full address joined from
 * province, city, district and street with no separator.
 */
package com.brivitro.zqprinter.mvp.view.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;

import java.util.List;

public class ReceiverInfoRecyclerAdapter extends BaseQuickAdapter<AdressInfoResponse.AddressBookBean, BaseViewHolder> {

    public ReceiverInfoRecyclerAdapter(int layoutResId, List<AdressInfoResponse.AddressBookBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdressInfoResponse.AddressBookBean item) {
        helper.setText(R.id.tv_menu_senderInfo_name, item.getName());
        helper.setText(R.id.tv_menu_senderInfo_number, item.getMobile());
        helper.setText(R.id.tv_senderInfo_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());
        // getLayoutPosition is 0 for the first row, so it shows "1".
        helper.setText(R.id.tvNum, "" + (helper.getLayoutPosition() + 1));
        // Delete, goods-type and row taps go to the item child click listener.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_goods_name);
        helper.addOnClickListener(R.id.cl_item);
    }

}
