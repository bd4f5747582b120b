/*
 * Abstract DialogFragment base whose subclasses supply content, cancel rules, dim, size, animation
 * and gravity through abstract getters. onCreateView builds the content from a layout ID or a
 * custom view. onViewCreated sets the dialog's title feature, cancel flags and back-key handling.
 * onStart runs once the dialog window exists and applies a transparent background and the window
 * attributes. Each of these steps reads the getters again, so they should return stable values.
 */
package com.brivitro.framework.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class BaseDialogFragment2 extends DialogFragment {


    /**
     * 布局view
     */
    private View contentView;

    /**
     * A positive layout ID takes precedence over getCustomView.
     */
    public abstract int getLayoutId();

    public abstract View getCustomView();

    @Override
    public abstract boolean isCancelable();

    protected abstract boolean isCanceledOnTouchOutside();

    protected abstract float getDimAmount();

    protected abstract int getWidthValue();

    protected abstract int getHeightValue();

    protected abstract int getAnimStyle();

    protected abstract int getGravity();

    /**
     * 获取布局
     *
     * @return
     */
    protected View getContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getCustomView is called twice on this path, so it should return the same view each time.
        // If neither source yields a view, the fragment has none.
        if (getLayoutId() > 0) {
            contentView = inflater.inflate(getLayoutId(), container, /**是否将布局填充到根布局中*/false);
        } else if (getCustomView() != null) {
            contentView = getCustomView();
        }
        return contentView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and nothing is applied
        // then.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        //设置背景为transparent
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画
        if (getAnimStyle() > 0) {
            window.setWindowAnimations(getAnimStyle());
        }
        // Sizes are in pixels, and zero or negative falls back to WRAP_CONTENT, so MATCH_PARENT
        // (-1) cannot be requested this way.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度，默认包裹内容
        lp.width = getWidthValue() > 0 ? getWidthValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口高度，默认包裹内容
        lp.height = getHeightValue() > 0 ? getHeightValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口背景透明度
        lp.dimAmount = getDimAmount();

        lp.gravity = getGravity();

        // Changes to lp take effect only when they are passed back here.
        window.setAttributes(lp);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            //去除title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            //不可取消时拦截返回键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                    // Consumes the back-key press only while the dialog is not cancelable, which
                    // keeps it open; otherwise default handling applies.
                    return keyCode == KeyEvent.KEYCODE_BACK &&
                            event.getAction() == KeyEvent.ACTION_DOWN && !isCancelable();
                }
            });
        }
    }
}
