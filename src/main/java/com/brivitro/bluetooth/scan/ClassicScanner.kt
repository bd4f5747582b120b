package com.brivitro.bluetooth.scan

import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.util.BluetoothContext

/**
 * 经典蓝牙扫描器实现：基于 Bluetooth Discovery（Inquiry）进行设备发现。
 * - 功能：启动/停止系统经典蓝牙扫描过程
 * - API：需要 BLUETOOTH（小于 API 31）与 BLUETOOTH_SCAN（API 31+）权限
 */
class ClassicScanner(options: BluetoothOptions) : BaseScanner(options) {

    /** 启动经典扫描（Discovery）。已在发现则不重复启动。 */
    override fun startScan() {
        // Skips the call while a discovery is already running, so repeated startScan calls leave
        // the current inquiry alone.
        if (!BluetoothContext.adapter.isDiscovering) {
            // 权限：BLUETOOTH_SCAN（API 31+）；早期版本需要 BLUETOOTH 权限
            BluetoothContext.adapter.startDiscovery()
        }
    }

    /** 停止经典扫描（Discovery）。如果正在发现则取消。 */
    override fun stopScan() {
        // Cancels only while discovering, so stopScan does nothing when idle.
        if (BluetoothContext.adapter.isDiscovering) {
            // 权限：BLUETOOTH_SCAN（API 31+）
            BluetoothContext.adapter.cancelDiscovery()
        }
    }

}
