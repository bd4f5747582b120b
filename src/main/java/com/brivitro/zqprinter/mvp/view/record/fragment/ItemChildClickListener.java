/*
 * Routes taps on child views of a printed-record row: the print button opens a bottom menu bound
 * to that row's position, and the logistics button opens an in-app web page for that row's waybill
 * number.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.print.R;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.web.mvp.view.WebBusinessActivity;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    final PrintedFragment fragment;

    ItemChildClickListener(PrintedFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.printTemp:
                // ItemMenuPopupBinder keeps this listener and the position, so its menu entries
                // can reach the fragment's printItem for the tapped row.
                PopupHelper.showAtBottom(fragment.getActivity(),R.layout.layout_menu_item, R.style.bottom_anim_style,view,new ItemMenuPopupBinder(this,position));
                break;
            case R.id.checkLogistics:
                WebBusinessActivity.startWeb(fragment.getContext(),"物流信息","https://m.courier.example/Waybill/Detail?id="+ fragment.adapter.getItem(position).getPrintResponse().getMailno());
                break;
        }

    }

}
