package com.brivitro.print.serial.inter;

/**
 * 此枚举用于其他线程，与串口底层进行交互返回状态的整理
 */
public enum PrinterStatus {
    /**
     * 成功
     */
    SUCCESS,
    /**
     * 等待
     */
    CONNECTING,
    /**
     * 异常，串口未打开或者未连接
     */
    ERROR;
}
