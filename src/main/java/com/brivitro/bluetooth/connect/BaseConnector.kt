/*
 * Drives one Bluetooth connection to a configured MAC address. connect() checks the adapter,
 * resolves the address to a device, arms a bond listener, announces the start, and queues the
 * subclass's connectToDevice on the options' executor. Subclasses report back through
 * notifyConnectSuccess, notifyDisconnect and notifyConnectFail. Each of these fans the event out
 * to the options' primary callback, then its callback list, then the shared manager's list.
 * Connection state lives in the shared BluetoothContext.deviceMap, whose running flag is set on
 * success and cleared on failure or closeSocket. Adapter events from the provider become failures
 * or, once enabled, a delayed connect.
 */
package com.brivitro.bluetooth.connect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Handler
import com.brivitro.bluetooth.callback.BondCallback
import com.brivitro.bluetooth.callback.DeviceCallback
import com.brivitro.bluetooth.error.DeviceException
import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.entity.ConnectInfo
import com.brivitro.bluetooth.provider.Provider
import com.brivitro.bluetooth.receiver.BluetoothCancelReceiver
import com.brivitro.bluetooth.receiver.BluetoothConnectReceiver
import com.brivitro.bluetooth.state.BluetoothState
import com.brivitro.bluetooth.util.BluetoothContext
import com.brivitro.bluetooth.util.PinSetter
import com.brivitro.bluetooth.util.isConnected
import java.util.UUID
import java.util.concurrent.Executor

/**bluetooth connect bus will care about socket connect or disconnect or failed
 *
 */
abstract class BaseConnector(options: BluetoothOptions) : Provider(options), Connection<ConnectInfo> {

    /**
     * Kept for callbacks and the executor; BluetoothContext.manager is compared with it to decide
     * whether the manager's callbacks are a separate audience.
     */
    private val options2 = options

    /**
     * Starts from options.uuid; setUuid can replace it but never clears it.
     */
    private var uuid: UUID? = options.uuid

    /**
     * Read through isAutoReconnect; in this class only the cancel listener in bondAndConnect turns
     * it off.
     */
    private var autoReconnect = true

    /**
     * Empty until setMacAddress is called; resolveDevice rejects it while blank, and every
     * callback is given this address.
     */
    var macAddress : String = ""
        private set

    /**
     * Passed to bondAndConnect on each connect; a null or blank value selects the cancel listener
     * instead of automatic PIN entry.
     */
    private var pinCode: String? = null

    /**
     * A null argument leaves the current UUID, so setUuid(null) on a fresh connector keeps
     * options.uuid.
     */
    fun setUuid(uuid: UUID?) = apply {
        if (uuid != null) {
            this.uuid = uuid
        }
    }

    fun getUuid(): UUID? {
        return this.uuid
    }

    fun setAutoReconnect(autoReconnect: Boolean) {
        this.autoReconnect = autoReconnect
    }

    fun isAutoReconnect(): Boolean {
        return autoReconnect
    }

    fun setMacAddress(mac: String) = apply {
        this.macAddress = mac
    }

    fun setPinCode(pinCode: String?) = apply {
        this.pinCode = pinCode
    }

    /**
     * Acts only while the device is not yet bonded; an already bonded device gets no listener.
     * Listeners are registered before notifyConnectStart and the connect task are queued, so a
     * bond event raised by the attempt can reach them.
     */
    private fun bondAndConnect(device: BluetoothDevice, pin: String?) {
        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            if (pin.isNullOrBlank().not()) {
                // BluetoothConnectReceiver delivers events for any device, hence the address check
                // before setting the PIN.
                val bondCallback = object : BondCallback {
                    override fun onBonded(bluetoothDevice: BluetoothDevice) {
                        if (device.address == bluetoothDevice.address) {
                            //auto set pwd
                            PinSetter.setPin(bluetoothDevice.javaClass, bluetoothDevice, pin)
                            // Removed on the first bond event for its own device, so the PIN
                            // is set at most once per connect.
                            BluetoothConnectReceiver.removeCallback(this)
                        }
                    }
                }
                BluetoothConnectReceiver.addCallback(bondCallback)
            } else {
                // With no PIN, a cancel event for this device turns auto-reconnect off and
                // unregisters the listener; events for other addresses leave it in place.
                val cancelCallback = object : DeviceCallback {

                    override fun onDevice(bluetoothDevice: BluetoothDevice) {
                        if (device.address == bluetoothDevice.address) {
                            setAutoReconnect(false)
                            BluetoothCancelReceiver.removeCallback(this)
                        }
                    }
                }
                BluetoothCancelReceiver.addCallback(cancelCallback)
            }
        }
    }

    internal fun notifyConnectStart() {
        // the target is either a Handler or an Executor
        val target: Any? = getHandler()
        // Primary callback first, then options2's list without it, then the manager's list without
        // the primary. Example: primary A, options list [A, B], manager list [A, C] gives A, B, C;
        // a B also in the manager's list would be called twice.
        val task = Runnable {
            options2.connectCallback?.onConnectStart(macAddress)
            options2.connectCallbacks.filter {
                it != options2.connectCallback
            }.forEach {
                it.onConnectStart(macAddress)
            }

            if (BluetoothContext.manager != options2) {
                BluetoothContext.manager.connectCallbacks.filter {
                    it != options2.connectCallback
                }.forEach {
                    it.onConnectStart(macAddress)
                }
            }
        }
        // A zero delay still defers the task to the handler's queue or the executor's thread; a
        // target that is neither runs nothing, and with no adapter the start becomes a connect
        // failure.
        if (BluetoothContext.adapter != null) {
            if (target is Handler) {
                target.postDelayed(task, 0L)
            } else if (target is Executor) {
                target.execute {
                    Thread.sleep(0L)
                    task.run()
                }
            }
        } else {
            notifyState(BluetoothState.Unavailable)
        }
    }

    internal fun notifyConnectSuccess(connectInfo: ConnectInfo) {
        val target: Any? = getHandler()
        val task = Runnable {
            // Unregisters the connecting receiver before listeners hear of success, and marks the
            // map entry running, which isConnected requires; a missing entry is skipped.
            resetConnecting()

            BluetoothContext.deviceMap[connectInfo.mac]?.running = true

            options2.connectCallback?.onConnectSuccess(connectInfo)
            options2.connectCallbacks.filter {
                it != options2.connectCallback
            }.forEach {
                it.onConnectSuccess(connectInfo)
            }

            if (BluetoothContext.manager != options2) {
                BluetoothContext.manager.connectCallbacks.filter {
                    it != options2.connectCallback
                }.forEach {
                    it.onConnectSuccess(connectInfo)
                }
            }
        }
        if (BluetoothContext.adapter != null) {
            if (target is Handler) {
                target.postDelayed(task, 0L)
            } else if (target is Executor) {
                target.execute {
                    Thread.sleep(0L)
                    task.run()
                }
            }
        } else {
            notifyState(BluetoothState.Unavailable)
        }
    }

    /**
     * true calls connectToAddress on the caller's thread; false queues it on options2.executor,
     * the same target connect uses.
     */
    override fun setAutoConnect(autoConnect: Boolean) {
        if (autoConnect) {
            connectToAddress(macAddress)
        } else {
            val target: Any? = options2.executor
            val task = Runnable {
                connectToAddress(macAddress)
            }
            if (BluetoothContext.adapter != null) {
                if (target is Handler) {
                    target.postDelayed(task, 0L)
                } else if (target is Executor) {
                    target.execute {
                        Thread.sleep(0L)
                        task.run()
                    }
                }
            } else {
                notifyState(BluetoothState.Unavailable)
            }
        }
    }

    /**
     * Each step runs only when the previous check passes, and resolveDevice reports its own
     * failures. The start notice goes through getHandler() while connectToDevice goes through
     * options2.executor, so their relative order depends on those two targets.
     */
    final override fun connect() {
        checkAdapter {
            resolveDevice {
                bondAndConnect(it, pinCode)
                notifyConnectStart()
                val target: Any? = options2.executor
                val task = Runnable {
                    connectToDevice(it)
                }
                if (BluetoothContext.adapter != null) {
                    if (target is Handler) {
                        target.postDelayed(task, 0L)
                    } else if (target is Executor) {
                        target.execute {
                            Thread.sleep(0L)
                            task.run()
                        }
                    }
                } else {
                    notifyState(BluetoothState.Unavailable)
                }
            }
        }
    }

    /**
     * Subclass hook queued by connect; notifyConnectSuccess and notifyConnectFail are the paths
     * here that set and clear the device's running flag.
     */
    internal abstract fun connectToDevice(device: BluetoothDevice)

    /**
     * Called only by setAutoConnect, always with the stored macAddress, and without
     * resolveDevice's blank, format and lookup checks.
     */
    internal abstract fun connectToAddress(address: String)

    /**
     * A connector ignores scan results.
     */
    final override fun onDeviceFound(intent: Intent) {
    }

    /**
     * Both adapter failures carry code 1 and the current address, so listeners see them as
     * ordinary connect failures.
     */
    final override fun onUnavailable() {
        notifyConnectFail(DeviceException(1, "不支持蓝牙", macAddress))
    }

    final override fun onDisabled() {
        notifyConnectFail(DeviceException(1, "蓝牙未打开", macAddress))
    }

    final override fun onEnabled() {
        // Waits one second after the adapter reports enabled, then connects if
        // autoConnectWhenAvailable is set and isConnected is false; otherwise it queues
        // connectToAddress through setAutoConnect(false). On an executor the one-second sleep
        // occupies that executor's thread.
        val target: Any? = getHandler()
        val task = Runnable {
            if (options2.autoConnectWhenAvailable) {
                if (!isConnected()) {
                    connect()
                } else {
                    setAutoConnect(false)
                }
            }
        }
        if (BluetoothContext.adapter != null) {
            if (target is Handler) {
                target.postDelayed(task, 1000L)
            } else if (target is Executor) {
                target.execute {
                    Thread.sleep(1000L)
                    task.run()
                }
            }
        } else {
            notifyState(BluetoothState.Unavailable)
        }
    }

    /**
     * Stays false unless checkAdapter runs its block before returning.
     */
    override fun isConnected(): Boolean {
        // Needs a running map entry, a connected socket and the device itself reported connected;
        // a missing entry leaves false. A blank or malformed address also fires a connect failure
        // from this query, since resolveDevice reports it.
        var connected = false
        checkAdapter {
            resolveDevice {
                val device = it
                BluetoothContext.deviceMap[device.address]?.let { holder ->
                    connected = holder.running && holder.socket.isConnected && device.isConnected
                }
            }
        }
        return connected
    }

    /**
     * 没有适配器时按"不支持蓝牙"通知连接失败
     */
    private fun notifyState(state: BluetoothState) {
        if (state == BluetoothState.Unavailable) onUnavailable()
    }

    /**
     * Open for subclasses; runs on success and failure, while notifyDisconnect calls
     * unregisterReceiver2 directly.
     */
    open fun resetConnecting() {
        unregisterReceiver2()
    }

    /**
     * Checks blank, then format, then lookup, stopping at the first failure with code 1. The elvis
     * branch runs only when getRemoteDevice yields null, because action returns Unit.
     */
    private fun resolveDevice(action: (BluetoothDevice) -> Unit) {
        if (macAddress.isBlank()) {
            notifyConnectFail(DeviceException(1, "mac address not blank", macAddress))
            return
        }
        if (BluetoothAdapter.checkBluetoothAddress(macAddress).not()) {
            notifyConnectFail(DeviceException(1, "Connection address is incorrect", macAddress))
            return
        }
        BluetoothContext.adapter.getRemoteDevice(macAddress)?.let {
            action.invoke(it)
        } ?: let {
            notifyConnectFail(DeviceException(1, "No devices found", macAddress))
        }
    }

    internal fun notifyDisconnect() {
        val target: Any? = getHandler()
        // Only unregisters and notifies; the deviceMap entry and its running flag are left for
        // closeSocket.
        val task = Runnable {
            unregisterReceiver2()
            options2.connectCallback?.onDisConnect(macAddress)
            options2.connectCallbacks.filter {
                it != options2.connectCallback
            }.forEach {
                it.onDisConnect(macAddress)
            }
            if (BluetoothContext.manager != options2) {
                BluetoothContext.manager.connectCallbacks.filter {
                    it != options2.connectCallback
                }.forEach {
                    it.onDisConnect(macAddress)
                }
            }
        }
        if (BluetoothContext.adapter != null) {
            if (target is Handler) {
                target.postDelayed(task, 0L)
            } else if (target is Executor) {
                target.execute {
                    Thread.sleep(0L)
                    task.run()
                }
            }
        } else {
            notifyState(BluetoothState.Unavailable)
        }
    }

    internal fun notifyConnectFail(e: DeviceException) {
        // The running flag is cleared at once on the caller's thread, keyed by the exception's mac
        // rather than macAddress. Listeners are then posted straight to getHandler() with no
        // adapter check; notifyState leads back here, so this is where the unavailable chain ends.
        BluetoothContext.deviceMap[e.mac]?.run {
            running = false
        }
        getHandler().post {
            resetConnecting()
            options2.connectCallback?.onConnectFail(e)
            options2.connectCallbacks.filter {
                it != options2.connectCallback
            }.forEach {
                it.onConnectFail(e)
            }
            if (BluetoothContext.manager != options2) {
                BluetoothContext.manager.connectCallbacks.filter {
                    it != options2.connectCallback
                }.forEach {
                    it.onConnectFail(e)
                }
            }
        }
    }

    companion object {
        /**
         * 关闭socket
         * @param mac String
         */
        fun closeSocket(mac: String) {
            // After the finally block the address has no entry, so isConnected is false for it and
            // later failures find nothing to reset.
            val device = BluetoothContext.deviceMap[mac]
            try {
                device?.running = false
                // Closes the socket whether or not it reports connected.
                device?.socket?.close()
            } catch (e: Exception) {
                // If the first close threw, the socket is closed again, and any error is dropped.
                try {
                    device?.socket?.close()
                } catch (e: Exception) {
                    //ignore
                }
            }finally {
                device?.running = false
                BluetoothContext.deviceMap.remove(mac)
            }
        }
    }
}
