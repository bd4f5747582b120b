package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;

import com.brivitro.utils.common.Validator;
import com.brivitro.utils.popuwindow.PopupHelper;

/**
 * Menu "send page": reprints the row in send-page sheet mode.
 */
class SendPageClickListener implements View.OnClickListener{

    final ItemMenuPopupBinder binder;

    SendPageClickListener(ItemMenuPopupBinder binder){

        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // Rows whose partner id passes isStarunion (Starlink waybills) only get a message. The menu stays open
        // and nothing is printed.
        if (Validator.isStarunion(binder.listener.fragment.adapter.getItem(binder.position).getPrintResponse().getPartnerId())) {
            binder.listener.fragment.showMessage("星联面单暂不支持打印寄件联");
            return;
        }
        binder.listener.fragment.printItem(binder.position,true);
        PopupHelper.dismiss();
    }
}
