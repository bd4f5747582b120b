/*
 * Declares the contract for the local store of print records. View is empty. Presenter and Model
 * declare the same operations, and only Presenter adds a Context to insert and single update.
 * DbPresenter implements Presenter by forwarding each call to a Model, and DbModel implements
 * Model on the printer manager.
 */
package com.brivitro.print.mvp.contract;

import android.content.Context;

import com.brivitro.db.bean.PrintInfoResponse;

import java.util.List;

public interface DbContract {

    /**
     * Declares no methods, so an implementation needs no members.
     */
    interface View {

    }

    interface Presenter {

        /**
         * 删除列表
         */
        boolean deleteByList(List<PrintInfoResponse> deletePrinterList);

        /**
         * DbModel carries this out with the manager's replaceAll on the given list, not with a
         * delete.
         */
        boolean deleteCancel(List<PrintInfoResponse> deletePrinterList);

        List<PrintInfoResponse> getPrintBeanByOrder(String batchCode);

        /**
         * DbPresenter calls this with state "0" to count the records still waiting after each
         * insert or single update.
         */
        List<PrintInfoResponse> getPrinterListByPrintStates(String printState);

        /**
         * 查询对应的上传状态
         *
         * @param uploadCount 打印的次数
         */
        List<PrintInfoResponse> getPrinterListByUploadStates(String uploadState, int uploadCount);

        List<PrintInfoResponse> getPrinterListForWait(String printState, int limit);

        /**
         * The Context has no counterpart in Model.insertPrinterInfo; DbPresenter uses it only to
         * broadcast paper counts after the write.
         */
        boolean insertPrinterInfo(List<PrintInfoResponse> addPrinterList, Context context);

        /**
         * 更新数据
         */
        boolean updatePrinterList(List<PrintInfoResponse> updatePrinterList);

        /**
         * Like insertPrinterInfo, the Context is used only for the paper-count broadcast that
         * follows the write.
         */
        boolean updatePrinter(PrintInfoResponse printInfoResponse, Context context);
    }

    interface Model {

        /**
         * 删除
         */
        boolean deleteByList(List<PrintInfoResponse> deletePrinterList);

        boolean deleteCancel(List<PrintInfoResponse> deletePrinterList);

        List<PrintInfoResponse> getPrintBeanByOrder(String batchCode);

        /**
         * 查询相关状态
         */
        List<PrintInfoResponse> getPrinterListByPrintStates(String printState);


        /**
         * 查询上传状态
         */
        List<PrintInfoResponse> getPrinterListByUploadStates(String uploadState, int uploadCount);

        List<PrintInfoResponse> getPrinterListForWait(String printState, int limit);

        /**
         * 插入数据
         */
        boolean insertPrinterInfo(List<PrintInfoResponse> printerList);

        boolean updatePrinterList(List<PrintInfoResponse> updatePrinterList);

        boolean updatePrinter(PrintInfoResponse printInfoResponse);
    }

}
