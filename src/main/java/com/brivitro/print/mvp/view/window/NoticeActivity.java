/*
 * Shows the "info" string extra from the launching intent in a notice dialog and finishes when
 * either dialog button is pressed. When a notice dialog is already on screen, it finishes before
 * even setting a layout, so a second notice is not stacked over the visible one.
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
 * 用于展示通知信息
 */
public class NoticeActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CommonDialogs.noticeDialog != null && CommonDialogs.noticeDialog.isShowing()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_loading);
        CommonDialogs.showNoticeMessage(getIntent().getStringExtra("info"), this, new DialogCallback() {
            @Override
            public void forgetButton() {

            }

            @Override
            public void sureButton(String[] input,DialogInterface dialog) {
                NoticeActivity.this.finish();
            }

            @Override
            public void cancelButton() {
                NoticeActivity.this.finish();
            }
        });
    }

    /**
     * Back is ignored, so the dialog buttons are the only way out.
     */
    @Override
    public void onBackPressed() {
        //默认取消返回前一个页面
    }
}
