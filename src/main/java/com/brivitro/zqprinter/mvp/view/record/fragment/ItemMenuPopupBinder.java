/*
 * Fills the row menu popup once its view is inflated, wiring the print, send-page and cancel
 * entries. The print and send-page listeners read back this binder's listener and position to call
 * the fragment for the chosen row.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.print.R;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;

class ItemMenuPopupBinder implements CommonPopupWindow.OnPopupViewListener {

    /**
     * Held so the click listeners can reach the fragment through listener.fragment.
     */
    final ItemChildClickListener listener;
    final int position;

    ItemMenuPopupBinder(ItemChildClickListener listener, int position){
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onViewCreated(View v, int layoutResId) {
        final TextView print = v.findViewById(R.id.print);
        final TextView sendPage = v.findViewById(R.id.sendPage);
        final TextView cancel = v.findViewById(R.id.tv_cancel);
        View divider = v.findViewById(R.id.line_bottom);
        // When the stored print model is THREE_MAIN's name, the send-page entry and its divider
        // are hidden, leaving print and cancel.
        if (PrintTempName.THREE_MAIN.getName() == AppSettings.getInstance().getPrintModel()) {
            divider.setVisibility(View.GONE);
            sendPage.setVisibility(View.GONE);
        }
        print.setOnClickListener(new PrintClickListener(this));
        sendPage.setOnClickListener(new SendPageClickListener(this));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupHelper.dismiss();
            }
        });
    }
}
