package com.brivitro.print.mvp.model;

import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.manager.PrinterManagerProvider;
import com.brivitro.print.mvp.contract.DbContract;

import java.util.List;

/**
 * Thin pass-through to the printer manager from PrinterManagerProvider. It adds no checks, so null
 * or empty lists and any state string reach the manager exactly as given. The manager is looked up
 * on every call, not cached.
 */
public class DbModel implements DbContract.Model {
    @Override
    public boolean deleteByList(List<PrintInfoResponse> deletePrinterList) {
        // The boolean is the manager's own result, returned unchanged, and callers rely on it to
        // know whether the delete took effect.
        return PrinterManagerProvider.getPrinterManager().deleteByList(deletePrinterList);
    }

    @Override
    public boolean deleteCancel(List<PrintInfoResponse> deletePrinterList) {
        return PrinterManagerProvider.getPrinterManager().deleteCancel(deletePrinterList);
    }

    @Override
    public List<PrintInfoResponse> getPrintBeanByOrder(String batchCode) {
        return PrinterManagerProvider.getPrinterManager().getPrintBeanByOrder(batchCode);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListByPrintStates(String printState) {
        return PrinterManagerProvider.getPrinterManager().getPrinterListByPrintStates(printState);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListByUploadStates(String uploadState, int uploadCount) {
        return PrinterManagerProvider.getPrinterManager().getPrinterListByUploadStates(uploadState, uploadCount);
    }

    @Override
    public List<PrintInfoResponse> getPrinterListForWait(String printState, int limit) {
        return PrinterManagerProvider.getPrinterManager().getPrinterListForWait(printState, limit);
    }

    @Override
    public boolean insertPrinterInfo(List<PrintInfoResponse> printerList) {
        return PrinterManagerProvider.getPrinterManager().insertPrinterInfo(printerList);
    }

    @Override
    public boolean updatePrinterList(List<PrintInfoResponse> updatePrinterList) {
        return PrinterManagerProvider.getPrinterManager().updatePrinterList(updatePrinterList);
    }

    @Override
    public boolean updatePrinter(PrintInfoResponse printInfoResponse) {
        return PrinterManagerProvider.getPrinterManager().updatePrinter(printInfoResponse);
    }
}
