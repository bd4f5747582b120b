/*
 * Fills in the bottom cancel-order popup once its view is inflated. The confirm text becomes the
 * cancel-order label, two other actions are hidden, confirm is wired to CancelClickListener and
 * the close button only dismisses. The item-click listener and row position are kept as fields so
 * the confirm handler can reach the fragment and the right row.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.view.View;
import android.widget.TextView;

import com.brivitro.print.R;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;

class CancelPopupBuilder implements CommonPopupWindow.OnPopupViewListener{

    final OrderItemChildClickListener listener;
    final int position;

    CancelPopupBuilder(OrderItemChildClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onViewCreated(View view, int viewType) {
        TextView cancel = view.findViewById(R.id.tv_confirm);
        cancel.setText("取消订单");
        TextView browse = view.findViewById(R.id.btn_three);
        browse.setVisibility(View.GONE);
        View talk = view.findViewById(R.id.tv_talk);
        talk.setVisibility(View.GONE);
        TextView close = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new CancelClickListener(this));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupHelper.dismiss();
            }
        });
    }
}
