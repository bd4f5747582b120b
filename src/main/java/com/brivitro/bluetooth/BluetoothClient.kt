/*
 * Wraps a shared BluetoothOptions instance with chained setters, picks a scanner from the
 * configured mode and API level, and drives connecting, disconnecting and automatic reconnection.
 * Scanners and connectors are all built with the same config. Init registers the client's status
 * listener with the receiver and its scan and connect listeners in the config, so those events
 * also drive its reconnection logic. Reconnection state lives in connectMacMap, an
 * address-to-failure-count map that disconnectAll seeds, onConnectFail increments and
 * disconnectMac removes. Writes run on the companion's cached thread pool against writers found in
 * BluetoothContext.deviceMap, and release unhooks the listeners and stops the scanners, the
 * connector and the config's executor.
 */
package com.brivitro.bluetooth

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.brivitro.bluetooth.callback.BluetoothStatusCallback
import com.brivitro.bluetooth.callback.ConnectCallback
import com.brivitro.bluetooth.callback.ScanCallback2
import com.brivitro.bluetooth.callback.WriteCallback
import com.brivitro.bluetooth.connect.ClassicConnector
import com.brivitro.bluetooth.connect.Connection
import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.entity.ConnectInfo
import com.brivitro.bluetooth.entity.ScanResult2
import com.brivitro.bluetooth.error.BluetoothException
import com.brivitro.bluetooth.error.DeviceException
import com.brivitro.bluetooth.init.InitFragmentManager
import com.brivitro.bluetooth.receiver.BluetoothStatusReceiver
import com.brivitro.bluetooth.scan.BleScanner
import com.brivitro.bluetooth.scan.ClassicScanner
import com.brivitro.bluetooth.scan.LegacyScanner
import com.brivitro.bluetooth.scan.ScanControl
import com.brivitro.bluetooth.state.ScanOutcome
import com.brivitro.bluetooth.state.ScanState
import com.brivitro.bluetooth.util.BluetoothContext
import com.brivitro.bluetooth.util.ConnectionManagerHelper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 蓝牙客户端，实现蓝牙client配置、蓝牙地址扫描、连接等等
 */
class BluetoothClient {

    /**
     * 作用：记录扫描了多少次
     */
    private var scanCount = 0

    /**
     * 蓝牙高级配置参数
     */
    @get:JvmName("configLazy")
    private val config: BluetoothOptions by lazy { BluetoothOptions() }

    /**
     * 经典蓝牙扫描
     */
    @get:JvmName("classicProviderLazy")
    private val classicProvider by lazy { ClassicScanner(getConfig()) }

    /**
     * 检查当前 Android 版本是否大于等于 API Level 21（即 Android 5.0 Lollipop）。
     * 如果设备运行的是 Android 5.0 或更高版本，
     * 使用 BleScanner 进行 BLE 扫描。如果版本低于 21，则不会创建 BleScanner，
     * 并且在调用时返回 null。
     */
    @get:JvmName("lollipopProviderLazy")
    private val lollipopProvider by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BleScanner(getConfig())
        } else null
    }

    /**
     * Created on first read: on API 18 (JELLY_BEAN_MR2) and above it is a LegacyScanner, and below
     * that it stays null. isAdapterAvailable and release read it even when the BLE scanner is the
     * one in use.
     */
    @get:JvmName("jellyBeanProviderLazy")
    private val jellyBeanProvider by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            LegacyScanner(getConfig())
        } else null
    }

    /**
     * 蓝牙连接
     */
    @get:JvmName("connectHelperLazy")
    private val connectHelper by lazy { ClassicConnector(getConfig()) }

    /**
     * 蓝牙地址和连接失败次数，用于判断是否继续自动重连
     */
    private val connectMacMap by lazy { ConcurrentHashMap<String, Int>() }

    /**
     * 返回一个布尔值， true 表示蓝牙是已连接状态， false表示蓝牙未连接（ connectHelper.isConnected() 的值根据实际的蓝牙连接状态而定）
     */
    fun isConnected2(mac: String): Boolean {
        // A fresh ClassicConnector is built per call with only the address set, and connectHelper
        // is not consulted.
        return buildConnector(mac).isConnected()
    }

    /**
     * 作用：如果任一扫描器正在扫描，则返回 true，否则返回 false
     */
    fun isAdapterAvailable(): Boolean {
        // Returns true while any of the three scanners is scanning. Reading the two lazy
        // properties here creates those scanners on the first call if the API level allows.
        return getClassicProvider().isScanning() || lollipopProvider?.isScanning() == true ||
            jellyBeanProvider?.isScanning() == true
    }

    /**
     * 获取扫描器
     */
    private fun resolveScanner(): ScanControl<*>? {
        // Mode Success selects the classic scanner. Failure selects the BLE scanner on API 21 and
        // above, the legacy scanner on API 18 to 20, and otherwise no scanner.
        return when (getConfig().mode) {
            ScanOutcome.Success -> getClassicProvider()
            ScanOutcome.Failure -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> getLollipopProvider()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 -> getJellyBeanProvider()
                else -> {
                    // Below API 18 a failure is sent to every registered scan callback only while
                    // Bluetooth is on. The null result makes startScan and stopScan do nothing.
                    if (BluetoothContext.isBluetoothEnabled()) {
                        getConfig().scanCallbacks.forEach {
                            it.onScanFail(BluetoothException(1, "The device does not support Bluetooth low energy scanning"))
                        }
                    }
                    null
                }
            }
        }
    }

    /**
     * 构建连接器，包含连接器的实例信息，例如mac地址
     */
    private fun buildConnector(
        mac: String,
        pin: String? = null,
        uid: UUID? = null
    ): Connection<*> {
        // Connectors are not cached: each call gets a new instance carrying the address, pin and
        // uuid. Pin and uuid are null when only an address is passed.
        return ClassicConnector(getConfig()).apply {
            this.setMacAddress(mac)
            this.setPinCode(pin)
            this.setUuid(uid)
        }
    }

    /**
     * 蓝牙状态变化监听
     */
    private val statusCallback = object : BluetoothStatusCallback {

        override fun onStatusChanged(mac: String, status: ScanState) {
            // Scanning triggers a delayed reconnect only when autoConnectWhenAvailable is set.
            if (status == ScanState.Scanning) {
                //需要使用自动重连的话才执行重新连接
                if (getConfig().autoConnectWhenAvailable) {
                    reconnectMacs()
                }
            } else if (status == ScanState.Stopped) {
                // Stopped disconnects every device with noAutoConnect false, and closeAll marks
                // the disconnect as manual first.
                closeAll(false)
                Log.e(
                    "Bluetooth",
                    "--BluetoothStatus.Closed--检测到蓝牙关闭"
                )
            } else if (status == ScanState.Error) {
                try {
                    Log.e(
                        "Bluetooth",
                        "--BluetoothStatus.DisConnected--检测到连接断开"
                    )
                    //连接断开,不自动重连
                    if (TextUtils.isEmpty(mac)) {
                        disconnectAll(true)
                    } else {
                        val writer = BluetoothContext.deviceMap[mac]
                        writer?.running = false
                        disconnectMac(mac, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (status == ScanState.Idle) {
            }
        }
    }

    /**
     * 扫描监听，重复扫描时先断开设备，扫描结束后再重连
     */
    private val scanCallback: ScanCallback2 = object : ScanCallback2 {
        override fun onScanResult(result: ScanResult2) {
        }

        override fun onScanFail(exception: BluetoothException) {}

        override fun onScanStart() {
            // With autoConnectWhenRescan on, the first start (count 1) leaves connections alone.
            // The second start (count 2) and every later one close all devices, and the matching
            // onScanStop reconnects them.
            scanCount++
            if (getConfig().autoConnectWhenRescan) {
                if (scanCount > 1)
                    closeAll(false)
            }
        }

        override fun onScanStop() {
            if (getConfig().autoConnectWhenRescan) {
                if (scanCount > 1)
                    reconnectMacs()
            }
        }
    }

    /**
     * 蓝牙连接成功，断开连接和连接失败时返回到该接口
     */
    private val connectCallback: ConnectCallback = object : ConnectCallback {
        override fun onConnectStart(mac: String) {
        }

        override fun onConnectSuccess(connectInfo: ConnectInfo) {
        }

        override fun onConnectFail(exception: DeviceException) {
            // Only addresses already tracked are counted, so an address seeded by disconnectAll
            // goes from 0 to 1, while an untracked address is ignored.
            if (getConnectMap().containsKey(exception.mac)) {
                getConnectMap()[exception.mac] = getConnectMap()[exception.mac]!! + 1
            }
        }

        override fun onDisConnect(mac: String) {
        }

    }

    /**
     * Each instance, including the singleton, hooks its own listeners into the shared status
     * receiver and this config's callback lists as soon as it is constructed.
     */
    init {
        BluetoothStatusReceiver.addCallback(statusCallback)
        addScanCallback(scanCallback)
        addConnectCallback(connectCallback)
    }

    /**
     * 延迟1秒后重连失败次数未超过限制的设备
     */
    private fun reconnectMacs() {

        // The task runs on the main handler after 1000 ms. With autoConnectTimes 3, an address
        // with 2 failures is reconnected and one with 3 is skipped. Each reconnect uses a fresh
        // connector holding only the address, so a pin or uuid given to connect2 is not reused.
        BluetoothContext.mainHandler.postDelayed(object : Runnable {
            override fun run() {
                for ((k, v) in getConnectMap()) {
                    if (v < getConfig().autoConnectTimes) {
                        buildConnector(k).connect()
                    }
                }
            }
        }, 1000)
    }

    /**
     * 蓝牙配置参数
     */
    fun getConfig(): BluetoothOptions {
        return config
    }

    /**
     * 移除所有监听，释放扫描器和连接器，并关闭线程池
     */
    fun release() {
        // An exception thrown partway stops the remaining steps and is discarded.
        try {
            getConfig().bluetoothStatusCallbacks.forEach {
                BluetoothStatusReceiver.removeCallback(it)
            }

            BluetoothStatusReceiver.removeCallback(statusCallback)
            //取消扫描监听
            removeScanCallback(scanCallback)
            //取消连接监听
            removeConnectCallback(connectCallback)

            getClassicProvider().release()
            lollipopProvider?.release()
            jellyBeanProvider?.release()
            getConnectHelper().stop()
            // Only the config's executor is shut down here; the companion's write pool is not
            // touched.
            if (!getConfig().executor.isShutdown) {
                getConfig().executor.shutdownNow()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 取消连接监听
     */
    fun removeConnectCallback(callback: ConnectCallback): BluetoothClient {
        getConfig().connectCallbacks.remove(callback)
        return this
    }

    /**
     * 取消扫描监听
     */
    fun removeScanCallback(callback: ScanCallback2): BluetoothClient {
        getConfig().scanCallbacks.remove(callback)
        return this
    }

    /**
     * 设置蓝牙状态回调
     */
    fun setStatusCallback(callback: ((ScanState) -> Unit)?): BluetoothClient {
        // A null lambda clears the stored status callback. The client's own statusCallback is then
        // handed to the receiver's setCallback.
        getConfig().bluetoothStatusCallback = callback?.run { BluetoothContext.createStatusCallback(this) }
        BluetoothStatusReceiver.setCallback(statusCallback)
        return this
    }

    /**
     * 用于设置蓝牙连接的超时时间
     */
    fun setConnectTimeout(timeout: Long): BluetoothClient {
        // Negative timeouts are ignored and the previous value is kept; zero is accepted.
        if (timeout >= 0) getConfig().connectTimeout = timeout
        return this
    }

    /**
     * 设置 Application 对象为 BluetoothContext 类的成员变量
     */
    fun init(application: Application): BluetoothClient {
        BluetoothContext.setApplication(application)
        return this
    }

    /**
     * 设置蓝牙扫描的筛选规则-名字
     */
    fun setNameFilter(name: String): BluetoothClient {
        getConfig().regexWithName = name
        return this
    }

    /**
     * 设置蓝牙的模式，可以为经典蓝牙和蓝牙低功耗 BLE 模式
     */
    fun setMode(mode: ScanOutcome): BluetoothClient {
        getConfig().mode = mode
        return this
    }

    /**
     * 设置扫描时间
     */
    fun setScanPeriod(scanTime: Long): BluetoothClient {
        // Periods under 5000 ms are ignored, so 3000 keeps the previous timeout while 5000 or more
        // replaces it.
        if (scanTime >= 5000) getConfig().scanTimeout = scanTime
        return this
    }

    /**
     * 扫描蓝牙
     */
    fun startScan() {
        val scanner: ScanControl<*>? = resolveScanner()
        scanner?.run {
            // If any scanner is already running, the resolved one is stopped and started again
            // after 1000 ms. Otherwise it starts at once.
            if (!isAdapterAvailable()) this.start() else {
                this.stop()
                val startRunnable = Runnable { this.start() }
                BluetoothContext.mainHandler.postDelayed(startRunnable, 1000)
            }
        }
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        resolveScanner()?.apply { this.stop() }
    }

    /**
     * 配置或禁用自动连接
     */
    fun setAutoConnect(isAutoConnect: Boolean): BluetoothClient {
        getConfig().useBound = isAutoConnect
        return this
    }

    /**
     * 增加连接监听
     */
    fun addConnectCallback(callback: ConnectCallback): BluetoothClient {
        getConfig().connectCallbacks.add(callback)
        return this
    }

    /**
     * 增加扫描监听
     */
    fun addScanCallback(callback: ScanCallback2): BluetoothClient {
        getConfig().scanCallbacks.add(callback)
        return this
    }

    fun setLowPowerScan(autoConnectWhenAvailable: Boolean): BluetoothClient {
        getConfig().autoConnectWhenAvailable = autoConnectWhenAvailable
        return this
    }

    fun setAutoReconnectEnabled(autoOpened: Boolean): BluetoothClient {
        getConfig().autoOpened = autoOpened
        return this
    }

    fun setLogEnabled(debug: Boolean): BluetoothClient {
        getConfig().autoScan = debug
        return this
    }

    /**
     * 连接指定的蓝牙设备，连接前停止扫描，已连接时不重复连接
     */
    fun connect2(mac: String, pin: String?, uuid: UUID?) {
        // Posted to the main handler, so stopping the scan and checking the connection happen on
        // the main thread after the caller returns. An address that is already connected is left
        // alone.
        BluetoothContext.mainHandler.post(object : Runnable {
            override fun run() {
                stopScan()
                if (isConnected2(mac)) return
                buildConnector(mac, pin, uuid).connect()
            }
        })
    }

    /**
     * 断开连接，根据标识ID，如果为true，就不进行自动连接，否则，自动连接
     */
    fun disconnect(mac: String, noAutoConnect: Boolean = false) {
        // Marks the disconnect as manual before the posted disconnect runs, so the flag is already
        // set when the connector receives the auto-connect setting.
        BluetoothContext.manualDisconnect = true
        disconnectMac(mac, noAutoConnect)
    }

    /**
     * 蓝牙关闭时断开所有连接
     */
    private fun closeAll(noAutoConnect: Boolean) {
        BluetoothContext.manualDisconnect = true
        disconnectAll(noAutoConnect)
    }

    /**
     * 断开所有蓝牙连接
     */
    private fun disconnectAll(noAutoConnect: Boolean) {
        // Each device's writer is stopped, and an untracked address is seeded with 0 failures,
        // which makes it eligible for reconnectMacs. The device map is then emptied.
        for ((k, writer) in BluetoothContext.deviceMap) {
            writer.running = false
            if (!getConnectMap().containsKey(k)) {
                getConnectMap()[k] = 0
            }
            // noAutoConnect is passed straight to setAutoConnect on a new connector for the
            // address.
            buildConnector(k).setAutoConnect(noAutoConnect)
        }
        BluetoothContext.deviceMap.clear()
    }

    /**
     * 断开指定 mac 的蓝牙连接
     */
    private fun disconnectMac(mac: String, noAutoConnect: Boolean) {
        BluetoothContext.mainHandler.post(object : Runnable {
            override fun run() {
                val writer = BluetoothContext.deviceMap[mac]
                writer?.running = false
                stopScan()
                // Removing the address from the failure map means reconnectMacs no longer tries
                // it, unlike disconnectAll, which keeps addresses tracked.
                getConnectMap().remove(mac)
                buildConnector(mac).setAutoConnect(noAutoConnect)
            }
        })
    }

    /**
     * 断开非蓝牙管理器设置连接的蓝牙连接，保留工作连接
     */
    fun pruneDisconnected(): Boolean {
        // Devices the helper lists but reports as not connected are dropped through disconnect,
        // which also sets manualDisconnect.
        for (info in ConnectionManagerHelper.getConnectedDevices()) {
            //当前是否连接
            if (!ConnectionManagerHelper.isConnected(info.mac)) {
                //非当前连接：断开连接
                disconnect(info.mac)
            }
        }
        // The result comes from a second query of the connected-device list.
        return ConnectionManagerHelper.getConnectedDevices().isNotEmpty()
    }

    companion object {
        @get:JvmName("instanceLazy")
        private val instance by lazy {
            BluetoothClient()
        }

        @JvmStatic
        fun getInstance(): BluetoothClient = instance

        /**
         * 不用一直生成和销毁线程，优点是线程可以复用，会在一定时间后自动回收线程（每当需要一个新的线程回去频繁去创建一个线程，执行完毕后又要销毁）
         */
        private val threadPool by lazy {
            Executors.newCachedThreadPool()
        }

        /**
         * 生命周期管理
         */
        fun create(activity: FragmentActivity): BluetoothClient {
            // The activity's identity hash code is the fragment key, so repeated calls with the
            // same activity object ask for the same fragment and return its controller.
            val activityFragmentId = System.identityHashCode(activity).toString()
            val bleFragment =
                InitFragmentManager.getOrAddFragment(activity.supportFragmentManager, activityFragmentId)
            return bleFragment.getController()
        }

        fun removeWriteCallback(mac: String, writeCallback: WriteCallback) {
            val writer = BluetoothContext.deviceMap[mac]
            writer?.removeCallback(writeCallback)
        }

        fun write(
            mac: String,
            data: ByteArray,
            writeCallback: WriteCallback,
            timeout: Long,
            needResponse: Boolean
        ) {
            // With no writer for the address nothing is queued, and WriteFailRunnable reports the
            // failure on the main handler instead.
            val writer = BluetoothContext.deviceMap[mac]
            // The callback is added here; the pooled task then holds the writer while it sets this
            // call's timeout and data and runs, so another write for the mac waits for this run
            // instead of replacing its data.
            writer?.let {
                getExecutor().apply {
                    // The callback is attached on the calling thread before the task is queued,
                    // with needResponse passed alongside it.
                    writer.addCallback(writeCallback, needResponse)
                    this.execute {
                        synchronized(writer) {
                            writer.setTimeoutMillis(timeout)
                            writer.replaceData(data)
                            writer.run()
                        }
                    }
                }
                return
            }

            BluetoothContext.mainHandler.post(WriteFailRunnable(writeCallback, mac))
        }

        private fun getExecutor(): ExecutorService {
            return threadPool
        }
    }

    private fun getJellyBeanProvider(): LegacyScanner? {
        return jellyBeanProvider
    }

    private fun getLollipopProvider(): BleScanner? {
        return lollipopProvider
    }

    private fun getClassicProvider(): ClassicScanner {
        return classicProvider
    }

    private fun getConnectHelper(): ClassicConnector {
        return connectHelper
    }

    private fun getConnectMap(): ConcurrentHashMap<String, Int> {
        return connectMacMap
    }
}
