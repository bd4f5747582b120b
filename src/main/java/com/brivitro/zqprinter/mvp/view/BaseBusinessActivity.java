/*
 * Subclasses inherit a database presenter that is created in onCreate and read in onResume, so
 * onResume relies on onCreate having run first; each resume refreshes the stored pending-task
 * count before broadcasting it.
 */
package com.brivitro.zqprinter.mvp.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivitro.base.BroadcastSender;
import com.brivitro.base.viewmodel.BaseViewModel;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.mvp.presenter.PrintPresenter;

/**
 * 打印相关 Activity 的共用基类。
 * 在 onResume 把打印状态为 0 的任务数存入设置，并与打印数一起交给 PrinterPort
 */
public abstract class BaseBusinessActivity<VM extends BaseViewModel> extends BaseBizActivity<VM> {

    protected DbContract.Presenter dbPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PrintPresenter reference is not kept; only its construction takes effect here.
        new PrintPresenter();
        dbPresenter = new DbPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int printCount = AppSettings.getInstance().getPrintCount();
        // Example: three stored records in print state "0" give taskState 3, which overwrites the
        // previously saved value before the broadcast goes out.
        int taskState = dbPresenter.getPrinterListByPrintStates("0").size();
        AppSettings.getInstance().setTaskState(taskState);
        BroadcastSender.sendPaperCount(getApplicationContext(), printCount, taskState);
    }
}
