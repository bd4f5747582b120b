/*
 * Hosts a CommonDialogs prompt over the loading layout and closes itself when the confirm or
 * cancel button is pressed. If the shared notice dialog is already showing, it finishes at once
 * without showing a second prompt. The back key is ignored, so only the dialog buttons close it.
 */
package com.brivitro.print.mvp.view.window;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.print.R;

/**
 * 用于展示一些异常逻辑
 */
public class ExceptionActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        if (CommonDialogs.noticeDialog != null && CommonDialogs.noticeDialog.isShowing()) {
            finish();
            return;
        }
        CommonDialogs.showPrompt(this,new DialogCallback() {
            @Override
            public void forgetButton() {

            }

            @Override
            public void sureButton(String[] input,DialogInterface dialog) {
                ExceptionActivity.this.finish();
            }

            @Override
            public void cancelButton() {
                ExceptionActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        //默认取消返回前一个页面
    }
}
