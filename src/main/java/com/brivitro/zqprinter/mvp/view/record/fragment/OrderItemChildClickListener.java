/*
 * Handles taps on child views inside a pending-order row. Only the cancel button reacts: it opens
 * a bottom cancel popup anchored to that button, built by CancelPopupBuilder with the tapped row
 * position; taps on any other child are ignored.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.print.R;
import com.brivitro.utils.popuwindow.PopupHelper;

class OrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final PendingOrderFragment fragment;

    OrderItemChildClickListener(PendingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.tv_order_cancel) {
            PopupHelper.showBottomPopupAt(
                    fragment.getActivity(),
                    R.layout.pop_bottom_cancel_order,
                    R.style.bottom_anim_style,
                    view,
                    new CancelPopupBuilder(this, position));
        }
    }
}
