/*
 * Implements the local-store Model by handing each call to the printer manager, which it looks up
 * again from PrinterManagerProvider on every call. It keeps no state of its own. Lists and
 * booleans come back from the manager unchanged, so any empty or failed result is decided by the
 * manager.
 */
package com.brivitro.print.mvp.model;

import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.print.mvp.contract.DbContract;

import java.util.List;

public class DbModel implements DbContract.Model {
    @Override
    public boolean deleteByList(List<PrintInfoResponse> deletePrinterList) {
        return PrinterManagerProvider.getPrinterManager().deleteList(deletePrinterList);
    }

    @Override
    public boolean deleteCancel(List<PrintInfoResponse> deletePrinterList) {
        // deleteCancel is carried out as the manager's replaceAll on the given list, not as a
        // delete.
        return PrinterManagerProvider.getPrinterManager().replaceAll(deletePrinterList);
    }

    @Override
    public List<PrintInfoResponse> getPrintBeanByOrder(String batchCode) {
        return PrinterManagerProvider.getPrinterManager().queryByOrderId(batchCode);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListByPrintStates(String printState) {
        // The print state string is passed as is to queryByIsPrint; DbPresenter queries with "0".
        return PrinterManagerProvider.getPrinterManager().queryByIsPrint(printState);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListByUploadStates(String uploadState, int uploadCount) {
        // The upload count goes on as the second argument of queryUnuploadedPage.
        return PrinterManagerProvider.getPrinterManager().queryUnuploadedPage(uploadState, uploadCount);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListForWait(String printState, int limit) {
        // The presenter's waiting state and limit go to queryPrintedPage.
        return PrinterManagerProvider.getPrinterManager().queryPrintedPage(printState, limit);
    }

    @Override
    public boolean insertPrinterInfo(List<PrintInfoResponse> printerList) {
        return PrinterManagerProvider.getPrinterManager().insertResponses(printerList);
    }

    @Override
    public boolean updatePrinterList(List<PrintInfoResponse> updatePrinterList) {
        // The whole list goes to updateAllByOrderId in one call, while updatePrinter below updates
        // a single record.
        return PrinterManagerProvider.getPrinterManager().updateAllByOrderId(updatePrinterList);
    }

    @Override
    public boolean updatePrinter(PrintInfoResponse printInfoResponse) {
        return PrinterManagerProvider.getPrinterManager().updateByOrderId(printInfoResponse);
    }
}
