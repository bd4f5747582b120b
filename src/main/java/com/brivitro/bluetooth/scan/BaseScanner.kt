/*
 * Runs one scan session at a time. start checks the adapter, reports onScanStart, feeds in bonded
 * devices when asked, starts the subclass scan and arms a timeout that calls stop. Every result,
 * whether bonded, broadcast or from a subclass, goes through postResult for name and duplicate
 * filtering. stop cancels the timeout, ends the subclass scan once and reports onScanStop.
 */
package com.brivitro.bluetooth.scan

import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.entity.ScanResult2
import com.brivitro.bluetooth.error.BluetoothException
import com.brivitro.bluetooth.provider.Provider
import com.brivitro.bluetooth.util.BluetoothContext

/**
 * 扫描器基类: 检查适配器后开始扫描, 扫描超时后自动停止, 把结果和错误交给扫描回调
 */
abstract class BaseScanner(private val options: BluetoothOptions) : Provider(options), ScanControl<ScanResult2> {

    private var scanning = false

    private val found = linkedSetOf<ScanResult2>()

    private val timeoutRunnable = Runnable { stop() }

    abstract fun startScan()

    abstract fun stopScan()

    fun isScanning() = scanning

    override fun start() {
        checkAdapter {
            // A second start while scanning returns here, before the timeout is re-armed, so the
            // running session keeps its original deadline.
            if (scanning) return@checkAdapter
            scanning = true
            found.clear()
            callbacks().forEach { it.onScanStart() }
            if (options.useBound) {
                BluetoothContext.adapter.bondedDevices?.forEach {
                    postResult(ScanResult2(it, fromBounded = true))
                }
            }
            startScan()
            getHandler().removeCallbacks(timeoutRunnable)
            getHandler().postDelayed(timeoutRunnable, options.scanTimeout)
        }
    }

    override fun stop() {
        // Removed before the check so that an early stop also cancels the pending timeout.
        getHandler().removeCallbacks(timeoutRunnable)
        if (scanning) {
            scanning = false
            try {
                stopScan()
            } catch (e: Exception) {
                postError(BluetoothContext.createException(0, e.message))
            }
            callbacks().forEach { it.onScanStop() }
        }
        super.stop()
    }

    fun release() {
        stop()
    }

    /**
     * 按名称正则与重复设备过滤后回调扫描结果
     */
    fun postResult(result: ScanResult2) {
        val name = result.device.name
        if (options.regexWithName.isNotEmpty()) {
            // With a name filter set, devices without a name are dropped.
            if (name == null) return
            // startWith tests a plain prefix, not a regex. With "BT-", "BT-200" passes and
            // "MyBT-1" fails, while the regex path would accept both.
            val matched = if (options.startWith) name.startsWith(options.regexWithName)
            else Regex(options.regexWithName).containsMatchIn(name)
            if (!matched) return
        }
        // Duplicates are judged by ScanResult2 equality in found, which start clears for each
        // session.
        if (options.filterSameDevice && !found.add(result)) return
        getHandler().post { callbacks().forEach { it.onScanResult(result) } }
    }

    fun postError(exception: BluetoothException) {
        getHandler().post { callbacks().forEach { it.onScanFail(exception) } }
    }

    /**
     * A fresh list made of the callback list plus the single callback when it is set.
     */
    private fun callbacks() = (options.scanCallbacks + listOfNotNull(options.scanCallback)).toList()

    override fun onEnabled() {
    }

    override fun onDisabled() {
        stop()
    }

    override fun onUnavailable() {
        postError(BluetoothContext.createException(1, "Bluetooth is not available"))
    }

    /**
     * 经典扫描的 ACTION_FOUND 广播
     */
    override fun onDeviceFound(intent: Intent) {
        val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
        // A missing RSSI reads as Short.MIN_VALUE, -32768.
        val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE).toInt()
        postResult(ScanResult2(device, rssi))
    }
}
