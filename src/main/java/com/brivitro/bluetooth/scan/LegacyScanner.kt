package com.brivitro.bluetooth.scan

import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.os.Build
import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.entity.ScanResult2
import com.brivitro.bluetooth.util.BluetoothContext

/**
 * 传统 BLE 扫描器（API < 21）。
 *
 * 功能：
 * - 启动/停止系统传统 BLE 扫描并回调结果
 * - 需要 BLUETOOTH 与 ACCESS_FINE_LOCATION 权限；API >= 31 需 BLUETOOTH_SCAN（BLUETOOTH/BLUETOOTH_ADMIN 废弃）
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class LegacyScanner(options: BluetoothOptions) : BaseScanner(options) {

    /** LE 扫描回调（传统 API）。 */
    private val leCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
        device ?: return@LeScanCallback
        // The legacy callback gives no connectable flag and no parsed record, so only the raw
        // record bytes are set.
        ScanResult2(
            device,
            rssi
        ).also {
            it.scanRecordBytes = scanRecord
            postResult(it)
        }
    }

    /** 开始传统 BLE 扫描。 */
    override fun startScan() {
        // stopScan must pass this same leCallback instance to end the scan.
        BluetoothContext.adapter.startLeScan(leCallback)
    }

    /** 停止传统 BLE 扫描。 */
    override fun stopScan() {
        BluetoothContext.adapter.stopLeScan(leCallback)
    }


}
