/*
 * Holds mutable settings and a listener registry passed to connectors such as ClassicConnector,
 * which reads connectTimeout in milliseconds both as the total retry budget and as the watcher
 * delay. Listeners are kept both as sets and as single nullable slots, and writeCallbacks maps
 * each WriteCallback to a Boolean flag. The default executor has no core threads and uses a
 * SynchronousQueue, so each task runs on an idle thread or a new one, and idle threads end after
 * 60 seconds.
 */
package com.brivitro.bluetooth.entity

import android.bluetooth.le.ScanFilter
import android.os.Parcelable
import com.brivitro.bluetooth.callback.BaseCallback
import com.brivitro.bluetooth.callback.BluetoothStatusCallback
import com.brivitro.bluetooth.callback.ConnectCallback
import com.brivitro.bluetooth.callback.ScanCallback2
import com.brivitro.bluetooth.callback.WriteCallback
import com.brivitro.bluetooth.state.ScanOutcome
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * As a data class, copy() is shallow: copies share the executor, the callback sets and the
 * writeCallbacks map, and equals compares all of them. Because they are HashSets, registering the
 * same listener twice keeps one entry.
 */
data class BluetoothOptions(
    /** 内部维持的线程池 */
    var executor: ExecutorService = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue()),

    /** 是否启用debug，生产环境注意关闭 */
    var debug: Boolean = false,
    /** 扫描超时限制, 默认8秒 */
    var scanTimeout: Long = 8000L,

    /** 设置连接超时限制，默认8秒 */
    var connectTimeout: Long = 8000L,

    /** 写入超时限制，默认5秒 */
    var writeTimeout: Long = 5000L,

    /** 默认扫描模式为经典蓝牙 */
    var mode: ScanOutcome = ScanOutcome.Success,

    /** 标识是否自动扫描 */
    var autoScan: Boolean = false,

    /** 标识是否自动打开蓝牙 */
    var autoOpened: Boolean = false,

    /** 标识是否自动连接有效设备 */
    var autoConnectWhenAvailable: Boolean = false,

    /** 设置在短距离内由于没有连接上设备就重新扫描和尝试连接默认是 2次 */
    var autoConnectWhenRescan: Boolean = false,

    var autoConnectTimes: Int = 2,

    /** SPP窗口UUID**/
    var uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"),

    /** 扫描是否使用绑定设备 */
    var useBound: Boolean = true,

    /** 校验扫描过滤，以Start开头 */
    var startWith: Boolean = false,

    /** 自动过滤重复的设备 */
    var filterSameDevice: Boolean = true,

    /** 正则表达式过滤 */
    var regexWithName: String = "",

    /** 设置分包大小，默认不分包 */
    var packageSize: Int = 0,
    /** 设置状态回调 */
    val bluetoothStatusCallbacks: HashSet<BluetoothStatusCallback> = hashSetOf(),
    var bluetoothStatusCallback: BluetoothStatusCallback? = null,
    /** 设置扫描回调 */
    val scanCallbacks: HashSet<ScanCallback2> = hashSetOf(),
    var scanCallback: ScanCallback2? = null,
    /** 设置连接回调 */
    val connectCallbacks: HashSet<ConnectCallback> = hashSetOf(),
    var connectCallback: ConnectCallback? = null,
    var connectCallback2: BaseCallback? = null,
    /** 设置写入回调和懒加载标识 */
    val writeCallbacks: HashMap<WriteCallback, Boolean> = hashMapOf(),
    var writeCallback: WriteCallback? = null,
    /** 用于BLE蓝牙，扫描过滤 */
    var filters: MutableList<ScanFilter>? = null,
    var scanSettings: Parcelable? = null
)
