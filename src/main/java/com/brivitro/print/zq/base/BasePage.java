package com.brivitro.print.zq.base;

/**
 * 基类，方便面单修改
 */

public interface BasePage<T> {
    /**
     * 打印面单 顶层直接调用
     */
    boolean print(T t, int number);

    /**
     * 打印第一页头部信息
     */
    void printFirstPagerText();

    /**
     * 打印第一页分隔线
     */
    void printFirstPagerLine();

    /**
     * 打印第二页信息
     */
    void printSecondPagerText();

    /**
     * 打印第二页分隔线
     */
    void printSecondPagerLine();

    /**
     * 打印第三页信息
     */
    void printThirdPagerText();

    /**
     * 打印第三页分隔线
     */
    void printThirdPagerLine();

}
