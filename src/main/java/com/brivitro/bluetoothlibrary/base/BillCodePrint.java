/*
 * Contract for laying out one bill template, printed either blocking or through a callback tagged
 * with an index. The six line and text hooks split the drawing into three page sections.
 */
package com.brivitro.bluetoothlibrary.base;

import yunprint.sdk.core.print.callback.PrintResultCallback;

/**
 * 面单打印：一个面单布局在打印机上排版并打印
 */
public interface BillCodePrint<T> {
    /**
     * 打印面单，打印完成返回true
     */
    boolean print(T t, int number);

    /**
     * 打印面单，结果由callBack带着index返回
     */
    void print(T t, int widthInch, PrintResultCallback callBack, int index);

    void printFirstPagerLine();

    void printFirstPagerText();

    void printSecondPagerLine();

    void printSecondPagerText();

    void printThirdPagerLine();

    void printThirdPagerText();
}
