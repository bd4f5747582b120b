package com.brivitro.utils.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup made from one layout. The listener binds the inflated view before the popup shows;
 * touching outside or back closes it.
 */
public class CommonPopupWindow extends PopupWindow {

    private final int layoutResId;
    private PopupWindow.OnDismissListener onDismissListener;

    public CommonPopupWindow(Context context, int layoutResId, int animationStyle, int width, int height,
                             OnPopupViewListener listener) {
        super(LayoutInflater.from(context).inflate(layoutResId, null), width, height, true);
        this.layoutResId = layoutResId;
        setAnimationStyle(animationStyle);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        if (listener != null) {
            listener.onViewCreated(getContentView(), layoutResId);
        }
        super.setOnDismissListener(() -> {
            PopupHelper.onDismissed(this);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Binds the popup's views once they are inflated; layoutResId is the popup's layout.
     */
    public interface OnPopupViewListener {
        void onViewCreated(View view, int layoutResId);
    }
}
