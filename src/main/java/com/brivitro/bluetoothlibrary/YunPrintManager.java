/*
 * Binds each Bluetooth label layout of MyBlePrintManager to its drawing class and runs the print
 * calls against the inherited printer and context. Each print builds a new layout object through
 * its factory and prints one bill. With no printer, the page prints return false and the QR print
 * reports failure through its callback. One instance is shared process-wide through getInstance.
 */
package com.brivitro.bluetoothlibrary;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brivitro.bluetoothlibrary.base.BillCodePrint;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.large.LargeThreePageImpl;
import com.brivitro.bluetoothlibrary.large.LargeTwoPageImpl;
import com.brivitro.bluetoothlibrary.onepage.NewOnePageCommonImpl;
import com.brivitro.bluetoothlibrary.onepage.OnePageSendImpl;
import com.brivitro.bluetoothlibrary.qr.QRBean;
import com.brivitro.bluetoothlibrary.qr.QRImpl;
import com.brivitro.bluetoothlibrary.star.StarlinkPrintImpl;
import com.brivitro.bluetoothlibrary.threepage.ThreePageImpl;

import device.printer.api.LabelPrinter;
import yunprint.sdk.core.print.callback.PrintResultCallback;

/**
 * 蓝牙打印机控制器：在连接的蓝牙标签打印机上按模版打印面单和设备二维码
 */
public class YunPrintManager extends MyBlePrintManager<PrintBean, QRBean> {
    /**
     * Held in a static field; MyBlePrintManager keeps only the application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile YunPrintManager instance;

    private YunPrintManager(Context context) {
        super(context);
    }

    /**
     * Double-checked locking on the volatile field: the first caller's context builds the
     * instance, and contexts passed later are ignored.
     */
    public static YunPrintManager getInstance(Context context) {
        if (instance == null) {
            synchronized (YunPrintManager.class) {
                if (instance == null) {
                    instance = new YunPrintManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each factory returns a new object per call, so layout state such as the current bill is not
     * carried between jobs.
     */
    @Override
    public BillCodePrint<PrintBean> createLargeTwoPagePrinter(LabelPrinter printer, Context mContext) {
        return new LargeTwoPageImpl(printer, mContext);
    }

    @Override
    public BillCodePrint<PrintBean> createThreePagePrinter(LabelPrinter printer, Context mContext) {
        return new ThreePageImpl(printer, mContext);
    }

    @Override
    public BillCodePrint<PrintBean> createLargeThreePagePrinter(LabelPrinter printer, Context mContext) {
        return new LargeThreePageImpl(printer, mContext);
    }

    @Override
    public BillCodePrint<PrintBean> createOnePageCommonPrinter(LabelPrinter printer, Context mContext) {
        return new NewOnePageCommonImpl(printer, mContext);
    }

    @Override
    public BillCodePrint<PrintBean> createStarLinkPagePrinter(LabelPrinter printer, Context mContext) {
        return new StarlinkPrintImpl(printer, mContext);
    }

    @Override
    public BillCodePrint<PrintBean> createOnePageSendPrinter(LabelPrinter printer, Context mContext) {
        return new OnePageSendImpl(printer, mContext);
    }

    @Override
    public BillCodePrint<QRBean> createQrPrinter(LabelPrinter printer, Context mContext) {
        return new QRImpl(printer, mContext);
    }

    /**
     * The page prints return false when no printer is connected here.
     */
    @Override
    public void printQr(QRBean qrBean, int count, PrintResultCallback callback) {
        // With no printer, the callback gets false with index 0 and no QR object is made.
        if (printer == null) {
            callback.onResult(false, "打印机未连接", 0);
            return;
        }
        // QRImpl's print reports to the callback itself, tagged with index 0.
        createQrPrinter(printer, mContext).print(qrBean, count, callback, 0);
    }

    @Override
    public boolean printOnePageCommonPage(PrintBean printBean, int printCount) {
        // && short-circuits, so with no printer nothing is created and false is returned;
        // otherwise the layout's print result is passed on.
        return printer != null && createOnePageCommonPrinter(printer, mContext).print(printBean, printCount);
    }

    @Override
    public boolean printOnePageSendPage(PrintBean printBean, int printCount) {
        return printer != null && createOnePageSendPrinter(printer, mContext).print(printBean, printCount);
    }

    /**
     * The Bluetooth layouts have no separate standard page: it prints as the one-page common page.
     */
    @Override
    public boolean printOnePageStandardPage(PrintBean printBean, int printCount) {
        // Goes through the common page, so the null-printer check and the layout of that page
        // apply.
        return printOnePageCommonPage(printBean, printCount);
    }

    @Override
    public boolean printStarLinkPage(PrintBean printBean, int printCount) {
        // Same null-printer guard as the other page prints.
        return printer != null && createStarLinkPagePrinter(printer, mContext).print(printBean, printCount);
    }

    @Override
    public boolean printThreePage(PrintBean printBean, int printCount) {
        return printer != null && createThreePagePrinter(printer, mContext).print(printBean, printCount);
    }

    @Override
    public boolean printLargeTwoPage(PrintBean printBean, int printCount) {
        return printer != null && createLargeTwoPagePrinter(printer, mContext).print(printBean, printCount);
    }

    @Override
    public boolean printLargeThreePage(PrintBean printBean, int printCount) {
        return printer != null && createLargeThreePagePrinter(printer, mContext).print(printBean, printCount);
    }
}
