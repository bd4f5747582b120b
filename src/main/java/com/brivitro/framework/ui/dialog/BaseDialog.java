/*
 * Declares the minimal dialog contract, which is its Context and dismissal, and the callback
 * interfaces used to report cancellation, view binding, dialog events and button clicks.
 */
package com.brivitro.framework.ui.dialog;

import android.content.Context;
import android.view.View;

public interface BaseDialog {
    /**
     * 监听取消事件
     */
    interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }


    interface DialogEventListener {
        void onDialogEvent(ZTPDialog dialog);
    }

    /**
     * 子View适配完成调用的回调
     */
    interface OnViewBindListener {
        void onBind(BaseDialog dialog, View view, int layoutRes);

    }

    /**
     * 按钮点击回调
     */
    interface OnButtonClickListener {
        void onClick(BaseDialog dialog);
    }

    /**
     * DialogController uses this Context to convert its dp padding values into pixels.
     */
    Context getContext();

    void dismiss();
}
