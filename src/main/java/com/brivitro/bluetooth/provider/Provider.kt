/*
 * Base for Bluetooth scan providers that turns adapter-state and discovery broadcasts into
 * subclass hooks. checkAdapter registers this object with the shared BluetoothStatusReceiver and
 * its own BluetoothReceiver. It then reports why Bluetooth is unusable or runs the caller's block.
 * Adapter changes come back through onStatusChanged, which maps Scanning, Stopped and Idle to
 * onEnabled, onDisabled and onUnavailable. stop undoes both registrations, so each provider that
 * called checkAdapter should later call stop.
 */
package com.brivitro.bluetooth.provider

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.brivitro.bluetooth.callback.BluetoothStatusCallback
import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.receiver.BluetoothStatusReceiver
import com.brivitro.bluetooth.state.ScanState
import com.brivitro.bluetooth.util.BluetoothContext

abstract class Provider internal constructor(private val options: BluetoothOptions) : BluetoothStatusCallback {

    private val handlerLazy by lazy { Handler(Looper.getMainLooper()) }
    private val filter = IntentFilter()
    private var receiver: BroadcastReceiver? = null

    init {
        this::class.java.simpleName
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
    }

    fun getHandler() = handlerLazy

    /**
     * mac is ignored here, and any other state, such as Error from an ACL disconnect, is dropped.
     */
    override fun onStatusChanged(mac: String, status: ScanState) {
        when (status) {
            ScanState.Scanning -> onEnabled()
            ScanState.Stopped -> onDisabled()
            ScanState.Idle -> onUnavailable()
            else -> Unit
        }
    }

    /**
     * Registration happens before the checks, so even a missing or disabled adapter leaves the
     * receivers registered until stop. A later STATE_ON broadcast can therefore still reach
     * onEnabled.
     */
    protected fun checkAdapter(onState: ((ScanState) -> Unit)? = null, block: () -> Unit) {
        registerReceiver2()
        when {
            BluetoothContext.adapter == null -> {
                dispatchStatus(ScanState.Idle)
                onState?.invoke(ScanState.Idle)
            }
            BluetoothContext.isBluetoothEnabled().not() -> {
                // With autoOpened, nothing is dispatched and block does not run now; the provider
                // learns the outcome only when the STATE_ON broadcast arrives as Scanning.
                if (options.autoOpened) {
                    BluetoothContext.adapter.enable()
                } else {
                    dispatchStatus(ScanState.Stopped)
                    onState?.invoke(ScanState.Stopped)
                }
            }
            else -> block()
        }
    }

    /**
     * Sends a locally detected state down the same path as broadcast-driven changes, with an empty
     * mac.
     */
    fun dispatchStatus(status: ScanState) {
        onStatusChanged("", status)
    }

    /**
     * Errors are printed, not thrown, so stop always returns normally even if unregistering fails.
     */
    protected fun unregisterReceiver2() {
        try {
            BluetoothStatusReceiver.removeCallback(this)
            if (receiver != null) {
                BluetoothContext.getApplication().unregisterReceiver(receiver)
                receiver = null
            }
            getHandler().removeMessages(0)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The null check keeps repeated checkAdapter calls from registering BluetoothReceiver twice,
     * and a failed registration is printed so checkAdapter still goes on.
     */
    private fun registerReceiver2() {
        try {
            BluetoothStatusReceiver.addCallback(this)
            if (receiver == null) {
                receiver = BluetoothReceiver()
                BluetoothContext.getApplication().registerReceiver(receiver, filter)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    abstract fun onEnabled()

    abstract fun onDisabled()

    abstract fun onUnavailable()

    abstract fun onDeviceFound(intent: Intent)


    open fun stop() {
        try {
            unregisterReceiver2()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only ACTION_FOUND is acted on; the discovery started and finished actions in the filter
     * arrive here but do nothing, and exceptions from onDeviceFound are swallowed.
     */
    inner class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action == null) {
                return
            }

            try {
                when (intent.action!!) {
                    BluetoothDevice.ACTION_FOUND -> onDeviceFound(intent)
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
