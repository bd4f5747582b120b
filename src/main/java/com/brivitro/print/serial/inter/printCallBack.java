/*
 * Single-method callback reporting whether a print succeeded.
 */
package com.brivitro.print.serial.inter;

public interface printCallBack {
    void result(boolean isSuccess);
}
