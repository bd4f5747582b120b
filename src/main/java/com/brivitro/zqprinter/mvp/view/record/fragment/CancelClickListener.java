/*
 * Confirm-tap handler for the cancel-order popup: asks the owning fragment to cancel the order at
 * the stored row position, then closes the popup.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;

import com.brivitro.utils.popuwindow.PopupHelper;

class CancelClickListener implements View.OnClickListener{

    final CancelPopupBuilder builder;

    CancelClickListener(CancelPopupBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.listener.fragment.cancelOrder(builder.position);
        PopupHelper.dismiss();
    }
}
