/*
 * Wraps the platform BluetoothLeScanner so that a scan can be started and stopped and its results
 * forwarded. startScan and stopScan both get the scanner through withScanner and pass the same
 * scanCallback object, so stopScan ends the scan that startScan began. The callback turns each
 * platform ScanResult into a ScanResult2 and passes it to postResult. It also maps a failed start
 * to a message and sends it to postError. If the adapter has no LE scanner, neither call reaches
 * the platform, and an error with code 7 is posted instead.
 */
package com.brivitro.bluetooth.scan

import android.annotation.TargetApi
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.entity.ScanResult2
import com.brivitro.bluetooth.util.BluetoothContext

/**
 * Ble设备扫描器（实现）
 *
 * 功能：
 * - 启动/停止系统 BLE 扫描并回调结果
 * - 在 API >= 21 且具备相应权限下工作
 * - API >= 31 需要 BLUETOOTH_SCAN 权限，BLUETOOTH/BLUETOOTH_ADMIN 已废弃
 *
 * 注意：调用方需保证在有权限的情况下调用本类方法。
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class BleScanner(
    private val options: BluetoothOptions
) : BaseScanner(options) {

    /**
     * 扫描回调
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // Each known platform failure code gets a fixed English message, and any other code
            // gets "unknown".
            val msg = when (errorCode) {
                ScanCallback.SCAN_FAILED_ALREADY_STARTED ->
                    "Fails to start scan as BLE scan with the same settings is already started by the app."

                ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED ->
                    "Fails to start scan as app cannot be registered."

                ScanCallback.SCAN_FAILED_INTERNAL_ERROR ->
                    "Fails to start scan due an internal error."

                ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED ->
                    "Fails to start power optimized scan as this feature is not supported."

                ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES ->
                    "Fails to start scan as it is out of hardware resources."

                ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY ->
                    "Fails to start scan as application tries to scan too frequently."

                else -> "unknown"
            }
            // The platform error code is passed on unchanged with the message, so callers can
            // still tell the failures apart by number.
            postError(BluetoothContext.createException(errorCode, msg))
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // Null results are dropped, and nothing is posted for them.
            result ?: return

            val scanResult2 = when {
                // isConnectable exists only from API 26, so older devices use the constructor
                // without it.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    ScanResult2(
                        result.device,
                        result.rssi,
                        result.isConnectable
                    )
                }
                else -> {
                    ScanResult2(
                        result.device,
                        result.rssi
                    )
                }
            }.apply {
                // Both the raw advertisement bytes and the parsed record are copied, and both stay
                // null when the result carries no scan record.
                scanRecordBytes = result.scanRecord?.bytes
                scanRecord = result.scanRecord
            }
            postResult(scanResult2)
        }
    }

    /**
     * 开始 BLE 扫描。
     * 需持有权限（API 31+：BLUETOOTH_SCAN）。
     */
    override fun startScan() {
        // The filters from options are passed as they are. scanSettings is used only if it really
        // is a ScanSettings, and otherwise default settings are built.
        withScanner { scanner ->
            scanner.startScan(
                options.filters,
                (options.scanSettings as? ScanSettings) ?: ScanSettings.Builder().build(),
                scanCallback
            )
        }
    }

    /**
     * 停止 BLE 扫描。
     * 需持有权限（API 31+：BLUETOOTH_SCAN）。
     */
    override fun stopScan() {
        // This must be the same callback instance that startScan used, because the platform
        // identifies the scan to stop by its callback.
        withScanner { scanner ->
            scanner.stopScan(scanCallback)
        }
    }

    /**
     * 在获取到 [BluetoothLeScanner] 后执行操作。
     * 若不可用则通过错误回调上报异常。
     */
    private fun withScanner(block: (BluetoothLeScanner) -> Unit) {
        // getBluetoothLeScanner returns null when Bluetooth is turned off, so this check can fail
        // at runtime.
        val scanner = BluetoothContext.adapter.bluetoothLeScanner
        if (scanner == null) {
            postError(
                BluetoothContext.createException(
                    7,
                    "BluetoothLeScanner object cannot be acquired"
                )
            )
            // Returning here keeps block from running without a scanner, and the error has already
            // been posted.
            return
        }
        block(scanner)
    }
}
