/*
 * Handles the menu's print entry: it reprints the bound row without send-page mode, then closes
 * the menu.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;

import com.brivitro.utils.popuwindow.PopupHelper;

class PrintClickListener implements View.OnClickListener{

    final ItemMenuPopupBinder binder;

    PrintClickListener(ItemMenuPopupBinder binder){

        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.listener.fragment.printItem(binder.position,false);
        PopupHelper.dismiss();
    }
}
