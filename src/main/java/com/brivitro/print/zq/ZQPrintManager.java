/*
 * Entry point that turns each page-type print request into a fresh layout object bound to one
 * shared printer SDK handle. The first getInstance call fixes the context and SDK handle for the
 * rest of the process. Each print method builds a new BasePageImpl subclass through its matching
 * create method, passes it the bean and copy count, and returns that object's result. Layout
 * objects are never cached, so page fields from one job are not reused by the next.
 */
package com.brivitro.print.zq;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cydalin.ZQLabelAutoStatusSDK;
import com.brivitro.bluetoothlibrary.base.BasePrinterManager;
import com.brivitro.bluetoothlibrary.base.PrintBean;
import com.brivitro.bluetoothlibrary.qr.QRBean;
import com.brivitro.print.zq.base.BasePageImpl;
import com.brivitro.print.zq.impl.onepage.NewZQOnePageCommonImpl;
import com.brivitro.print.zq.impl.onepage.ZQOnePageSendImpl;
import com.brivitro.print.zq.impl.onepage.ZQOnePageStandardImpl;
import com.brivitro.print.zq.impl.star.ZQStarlinkPrintImpl;
import com.brivitro.print.zq.impl.threepage.ZQThreePageImpl;

import yunprint.sdk.core.print.callback.PrintResultCallback;

/**
 * 针甫控制器
 */

public class ZQPrintManager extends BasePrinterManager<PrintBean, QRBean> {
    /**
     * Volatile so that a thread seeing a non-null reference also sees a fully constructed manager
     * in the double-checked getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ZQPrintManager instance;

    private ZQLabelAutoStatusSDK ztoPrinter;
    /**
     * Context handed to every layout built by the print methods, regardless of which context the
     * caller holds.
     */
    private Context mContext;

    private ZQPrintManager(Context context, ZQLabelAutoStatusSDK ztoPrint) {
        ztoPrinter = ztoPrint;
        mContext = context;
    }

    /**
     * Double-checked locking: the outer test skips the lock once the manager exists, and the inner
     * test stops two threads that both saw null from each creating one. Arguments of later calls
     * are ignored, so the context and SDK handle from the first call stay in use.
     */
    public static ZQPrintManager getInstance(Context context, ZQLabelAutoStatusSDK ztoPrint) {
        if (instance == null) {
            synchronized (ZQPrintManager.class) {
                if (instance == null) {
                    instance = new ZQPrintManager(context, ztoPrint);
                }
            }
        }
        return instance;
    }

    /**
     * Each factory wraps the shared SDK handle in a new layout with the given context, which may
     * differ from mContext.
     */
    public BasePageImpl createOnePageCommonPrinter(Context context) {
        return new NewZQOnePageCommonImpl(ztoPrinter, context);
    }

    public BasePageImpl createOnePageSendPrinter(Context context) {
        return new ZQOnePageSendImpl(ztoPrinter, context);
    }

    public BasePageImpl createOnePageStandardPrinter(Context context) {
        return new ZQOnePageStandardImpl(ztoPrinter, context);
    }

    public BasePageImpl createStarLinkPagePrinter(Context context) {
        return new ZQStarlinkPrintImpl(ztoPrinter, context);
    }

    public BasePageImpl createThreePagePrinter(Context context) {
        return  new ZQThreePageImpl(ztoPrinter, context);
    }

    @Override
    public void printQr(QRBean qrBean, int count, final PrintResultCallback ztoQRCallback) {

    }

    @Override
    public boolean printOnePageCommonPage(PrintBean printBean, int printCount) {
        // A new layout is built on every call and its print result is returned as is; the other
        // page methods repeat this pattern.
        BasePageImpl basePageImpl = createOnePageCommonPrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printOnePageSendPage(PrintBean printBean, int printCount) {
        BasePageImpl basePageImpl = createOnePageSendPrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printOnePageStandardPage(PrintBean printBean, int printCount) {
        BasePageImpl basePageImpl = createOnePageStandardPrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printStarLinkPage(PrintBean printBean, int printCount) {
        BasePageImpl basePageImpl = createStarLinkPagePrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printThreePage(PrintBean printBean, int printCount) {
        BasePageImpl basePageImpl = createThreePagePrinter(mContext);
        if (basePageImpl == null) {
            return false;
        }
        return basePageImpl.print(printBean, printCount);
    }

    @Override
    public boolean printLargeThreePage(PrintBean printBean, int printCount) {
        return false;
    }

    @Override
    public boolean printLargeTwoPage(PrintBean printBean, int printCount) {
        return false;
    }

}
