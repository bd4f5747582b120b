/*
 * Declares the start and stop pair for a scan controller, and no member uses T.
 */
package com.brivitro.bluetooth.scan

interface ScanControl<T> {
    /**
     * 开始扫描
     */
    fun start()

    /**
     * 停止扫描
     */
    fun stop()
}
