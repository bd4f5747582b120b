/*
 * Shows a full-screen waiting dialog with the status bar hidden. It then hands the records the DB
 * presenter returns for print state "0" to the shared PrintManager for printing. Back presses are
 * swallowed, so the screen stays until something else closes it.
 */
package com.brivitro.print.mvp.view.window;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.print.R;
import com.brivitro.print.serial.manager.PrintManager;

public class LoadingActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.hideStatusBar(getWindow());
        setContentView(R.layout.activity_loading);
        CommonDialogs.showWaitingWithActivity(this, this);
        PrintManager.getInstance().print(PrintManager.getInstance().getDbPresenter().getPrinterListByPrintStates("0"), false);
    }

    @Override
    public void onBackPressed() {
        //取消默认点击返回按钮事件
    }
}
