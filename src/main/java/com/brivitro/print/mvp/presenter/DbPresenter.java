/*
 * Presenter for the local print-record store, forwarding every call to the DbModel it builds in
 * its constructor. Insert and single update also recount the records in print state "0" after
 * writing. They store that count with AppSettings.setTaskState and broadcast it together with the
 * saved print count. List update, delete and cancel change records without this refresh.
 */
package com.brivitro.print.mvp.presenter;

import android.content.Context;

import com.brivitro.base.BroadcastSender;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.model.DbModel;

import java.util.List;

public class DbPresenter implements DbContract.Presenter {

    /**
     * Always a DbModel; the class has no constructor that takes another Model.
     */
    private DbContract.Model model;

    public DbPresenter() {
        this.model = new DbModel();
    }

    @Override
    public boolean deleteByList(List<PrintInfoResponse> deletePrinterList) {
        return model.deleteByList(deletePrinterList);
    }

    @Override
    public boolean deleteCancel(List<PrintInfoResponse> deletePrinterList) {
        return model.deleteCancel(deletePrinterList);
    }

    @Override
    public List<PrintInfoResponse> getPrintBeanByOrder(String batchCode) {
        return model.getPrintBeanByOrder(batchCode);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListByPrintStates(String printState) {
        return model.getPrinterListByPrintStates(printState);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListByUploadStates(String uploadState, int uploadCount) {
        return model.getPrinterListByUploadStates(uploadState, uploadCount);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListForWait(String waitPrintState, int limit) {
        return model.getPrinterListForWait(waitPrintState, limit);
    }

    @Override
    public boolean insertPrinterInfo(List<PrintInfoResponse> addPrinterList, Context context) {
        //插入数据后 发送广播
        boolean insert = model.insertPrinterInfo(addPrinterList);
        // The printed figure is read from settings, not counted from the store, while the waiting
        // figure is counted from it.
        int printed = AppSettings.getInstance().getPrintCount();
        // Counts by fetching every record in state "0" and taking the list size. For example, 3
        // waiting records plus 2 inserted ones in state "0" give 5.
        int unPrinted = getPrinterListByPrintStates("0").size();
        AppSettings.getInstance().setTaskState(unPrinted);
        // The broadcast also runs when the insert returned false, and the result is returned only
        // afterwards.
        BroadcastSender.sendPaperCount(context, printed, unPrinted);
        return insert;
    }

    @Override
    public boolean updatePrinterList(List<PrintInfoResponse> updatePrinterList) {
        return model.updatePrinterList(updatePrinterList);
    }

    @Override
    public boolean updatePrinter(PrintInfoResponse printInfoResponse, Context context) {
        // The result is stored under the name insert but holds the update result.
        boolean insert = model.updatePrinter(printInfoResponse);
        int printed = AppSettings.getInstance().getPrintCount();
        // Same recount and broadcast as after an insert, so listeners also get new counts after a
        // record changes state.
        int unPrinted = getPrinterListByPrintStates("0").size();
        AppSettings.getInstance().setTaskState(unPrinted);
        BroadcastSender.sendPaperCount(context, printed, unPrinted);
        return insert;
    }
}
