/*
 * Shows the replace-paper dialog full screen with the status bar hidden. It closes at once instead
 * when the paper dialog or the task dialog is already visible. Only the confirm button finishes
 * the activity; cancel does nothing and back presses are ignored, so the user must confirm to
 * leave.
 */
package com.brivitro.print.mvp.view.window;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.print.R;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.presenter.DbPresenter;

/**
 * 用于进行用户可感知的弹窗处理
 */
public class ReplacePaperActivity extends Activity {
    private DbContract.Presenter dbPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.hideStatusBar(getWindow());
        setContentView(R.layout.activity_loading);
        if (CommonDialogs.paperDialog != null && CommonDialogs.paperDialog.isShowing()) {
            finish();
            return;
        }
        // A visible task dialog also blocks the paper prompt, so the two are not stacked.
        if (CommonDialogs.taskDialog != null && CommonDialogs.taskDialog.isShowing()) {
            finish();
            return;
        }
        dbPresenter = new DbPresenter();
        CommonDialogs.showReplacePaperDialog(this, new DialogCallback() {
            @Override
            public void forgetButton() {

            }

            @Override
            public void sureButton(String[] input,DialogInterface dialog) {
                ReplacePaperActivity.this.finish();
            }

            // Empty, so cancelling neither finishes the activity nor changes any state here.
            @Override
            public void cancelButton() {
            }

        });
    }

    @Override
    public void onBackPressed() {
        //默认取消返回前一个页面
    }

}
