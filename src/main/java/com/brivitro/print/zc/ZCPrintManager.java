/*
 * Singleton manager that owns one zp_cpcl_BluetoothPrinter, built on the application context. It
 * hands page jobs to CPCL layout classes. Each of the five page methods builds a new layout of its
 * kind, passes it the stored application context, and returns that layout's print result. The QR
 * path and the two large-page paths never reach a layout.
 */
package com.brivitro.print.zc;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brivitro.bluetoothlibrary.base.BasePrinterManager;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.qr.QRBean;
import com.brivitro.print.zc.onepage.ZCOnePageCommonImpl;
import com.brivitro.print.zc.onepage.ZCOnePageSendImpl;
import com.brivitro.print.zc.onepage.ZCOnePageStandardImpl;
import com.brivitro.print.zc.star.ZCStarlinkPrintImpl;
import com.brivitro.print.zc.threepage.ZCThreePageImpl;

import yunprint.sdk.core.print.callback.PrintResultCallback;
import zpCPCLSDK.zpCPCLSDK.zp_cpcl_BluetoothPrinter;

/**
 * 中控(ZK)内置 CPCL 打印机控制器
 */

public class ZCPrintManager extends BasePrinterManager<PrintBean, QRBean> {
    /**
     * Held in a static field; it keeps only the application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ZCPrintManager instance;

    /**
     * Created once in the constructor and passed to every layout, so all jobs draw on this same
     * printer object.
     */
    private zp_cpcl_BluetoothPrinter ztoPrinter;
    private Context mContext;

    /**
     * Private, so instances come only from getInstance. The printer is built on the application
     * context, not on the context passed in.
     */
    private ZCPrintManager(Context context) {
        mContext = context.getApplicationContext();
        ztoPrinter = new zp_cpcl_BluetoothPrinter(mContext);
    }

    /**
     * The first call creates the printer; later calls return the existing instance.
     */
    public static ZCPrintManager getInstance(Context context) {
        // Double-checked locking. Because the field is volatile, the unlocked first check sees
        // only a fully built instance. The second check, inside the lock, stops two threads that
        // both saw null from building two printers.
        if (instance == null) {
            synchronized (ZCPrintManager.class) {
                if (instance == null) {
                    // Later calls ignore their context, so the first caller's application context
                    // is the one kept.
                    instance = new ZCPrintManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each factory builds a new layout per call; all layouts share the single printer SDK held
     * here but draw with the context given.
     */
    public ZCBasePageImpl createOnePageCommonPrinter(Context context) {
        return new ZCOnePageCommonImpl(ztoPrinter, context);
    }

    public ZCBasePageImpl createOnePageSendPrinter(Context context) {
        return new ZCOnePageSendImpl(ztoPrinter, context);
    }

    public ZCBasePageImpl createOnePageStandardPrinter(Context context) {
        return new ZCOnePageStandardImpl(ztoPrinter, context);
    }

    public ZCBasePageImpl createStarLinkPagePrinter(Context context) {
        return new ZCStarlinkPrintImpl(ztoPrinter, context);
    }

    public ZCBasePageImpl createThreePagePrinter(Context context) {
        return  new ZCThreePageImpl(ztoPrinter, context);
    }

    /**
     * Returns without printing or calling ztoQRCallback.
     */
    @Override
    public void printQr(QRBean qrBean, int count, final PrintResultCallback ztoQRCallback) {

    }

    @Override
    public boolean printOnePageCommonPage(PrintBean printBean, int printCount) {
        // A fresh layout per job keeps its printBean and print entity from carrying over between
        // jobs.
        ZCBasePageImpl basePageImpl = createOnePageCommonPrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printOnePageSendPage(PrintBean printBean, int printCount) {
        // Same steps as printOnePageCommonPage; this method and the next three differ only in the
        // layout they build.
        ZCBasePageImpl basePageImpl = createOnePageSendPrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printOnePageStandardPage(PrintBean printBean, int printCount) {
        ZCBasePageImpl basePageImpl = createOnePageStandardPrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printStarLinkPage(PrintBean printBean, int printCount) {
        ZCBasePageImpl basePageImpl = createStarLinkPagePrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printThreePage(PrintBean printBean, int printCount) {
        ZCBasePageImpl basePageImpl = createThreePagePrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    /**
     * This and printLargeTwoPage always return false without printing.
     */
    @Override
    public boolean printLargeThreePage(PrintBean printBean, int printCount) {
        return false;
    }

    @Override
    public boolean printLargeTwoPage(PrintBean printBean, int printCount) {
        return false;
    }

}
