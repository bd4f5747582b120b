/*
 * Abstract printer driver in which T is the bill data and V is the QR data. Each page method
 * prints printCount copies of one layout and returns a boolean. printQr returns nothing and
 * reports its outcome through PrintResultCallback.
 */
package com.brivitro.bluetoothlibrary.base;

import yunprint.sdk.core.print.callback.PrintResultCallback;

/**
 * 打印机控制器：按模版打印面单（T）和二维码（V）
 */
public abstract class BasePrinterManager<T, V> {

    public abstract void printQr(V v, int count, PrintResultCallback callback);

    public abstract boolean printOnePageCommonPage(T t, int printCount);

    public abstract boolean printOnePageSendPage(T t, int printCount);

    public abstract boolean printOnePageStandardPage(T t, int printCount);

    public abstract boolean printStarLinkPage(T t, int printCount);

    public abstract boolean printThreePage(T t, int printCount);

    public abstract boolean printLargeTwoPage(T t, int printCount);

    public abstract boolean printLargeThreePage(T t, int printCount);
}
