/*
 * Dialog button callbacks: sure gets optional data and the dialog; also cancel and forget.
 */
package com.brivitro.basebiz.component;

import android.content.DialogInterface;

/**
 * 定义通用对话框的回掉方法
 */
public interface DialogCallback {

    void sureButton(String[] data, DialogInterface dialog);
    void cancelButton();
    void forgetButton();
}
