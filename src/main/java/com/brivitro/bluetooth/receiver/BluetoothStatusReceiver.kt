/*
 * Turns system adapter-state and ACL-disconnect broadcasts into ScanState events for status
 * callbacks. The companion holds one receiver instance. It is registered with the application
 * context while there is a slot callback from setCallback or any member in the set from
 * addCallback. It is unregistered once both are gone. STATE_ON becomes Scanning, STATE_OFF becomes
 * Stopped, and an ACL disconnect becomes Error carrying the device address. The slot callback is
 * told first, then each set member other than it.
 */
package com.brivitro.bluetooth.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.brivitro.bluetooth.callback.BluetoothStatusCallback
import com.brivitro.bluetooth.state.ScanState
import com.brivitro.bluetooth.util.BluetoothContext
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The private constructor leaves receiverLazy in the companion as the only way to create the
 * instance that is registered and unregistered.
 */
internal class BluetoothStatusReceiver private constructor() : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action != null) {
            try {
                Log.e("Bluetooth", "--onReceive--" + intent.action!!)
                when (intent.action!!) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // A default of 0 matches neither case, and the TURNING_ON and TURNING_OFF
                        // states are ignored.
                        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                            BluetoothAdapter.STATE_OFF -> {
                                getCallback()?.onStatusChanged("", ScanState.Stopped)
                                // Filtering out the slot callback means a callback that is both
                                // set and added is notified once, not twice.
                                getCallbacks().filter { it != getCallback() }
                                    .forEach {
                                        it.onStatusChanged("", ScanState.Stopped)
                                    }
                            }
                            BluetoothAdapter.STATE_ON -> {
                                getCallback()?.onStatusChanged("", ScanState.Scanning)
                                getCallbacks().filter { it != getCallback() }
                                    .forEach {
                                        it.onStatusChanged("", ScanState.Scanning)
                                    }
                            }
                        }
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        Log.e(
                            "Bluetooth",
                            "--BluetoothDevice.ACTION_ACL_DISCONNECTED---isDisConnectByPerson---" + BluetoothContext.isInitialized
                        )
                        // While isInitialized is true, one disconnect is swallowed and the flag is
                        // cleared, so only the next disconnect reaches the callbacks.
                        if (BluetoothContext.isInitialized) {
                            BluetoothContext.isInitialized = false
                            return
                        }
                        // If the device extra is missing, this cast throws and the catch below
                        // prints it, so no Error is dispatched.
                        val device = intent.extras?.get(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                        getCallback()?.onStatusChanged(device.address, ScanState.Error)
                        getCallbacks().filter { it != getCallback() }
                            .forEach {
                                it.onStatusChanged(device.address, ScanState.Error)
                            }
                    }
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * All registration state is static, so every Provider shares one receiver and one
     * registration.
     */
    companion object {
        private var registered = false
        private var callback: BluetoothStatusCallback? = null
        private val receiverLazy by lazy { BluetoothStatusReceiver() }
        private val callbacksLazy by lazy { CopyOnWriteArraySet<BluetoothStatusCallback>() }

        private fun getReceiver() = receiverLazy

        private fun getCallbacks() = callbacksLazy

        private fun getCallback() = callback

        @Synchronized
        fun addCallback(bluetoothStatusCallback: BluetoothStatusCallback) {
            getCallbacks().add(bluetoothStatusCallback)
            registerIfNeeded()
        }

        /**
         * The slot holds one callback apart from the set; a new value replaces the old one without
         * notifying it, and null may trigger unregistration.
         */
        @Synchronized
        fun setCallback(bluetoothStatusCallback: BluetoothStatusCallback?) {
            callback = bluetoothStatusCallback
            if (bluetoothStatusCallback != null) {
                registerIfNeeded()
            } else {
                unregisterIfNeeded()
            }
        }

        @Synchronized
        fun removeCallback(bluetoothStatusCallback: BluetoothStatusCallback) {
            getCallbacks().remove(bluetoothStatusCallback)
            unregisterIfNeeded()
        }

        /**
         * registered guards against registering the same receiver twice when several callbacks
         * arrive.
         */
        private fun registerIfNeeded() {
            if (registered.not()) {
                val filter = IntentFilter()
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                BluetoothContext.getApplication().registerReceiver(getReceiver(), filter)
                registered = true
            }
        }

        private fun unregisterIfNeeded() {
            // Unregistering needs both an empty set and an empty slot. For example, removing the
            // last set member while a slot callback exists keeps the receiver registered.
            if (registered && getCallbacks().isEmpty() && getCallback() == null) {
                try {
                    BluetoothContext.getApplication().unregisterReceiver(getReceiver())
                } catch (ignored: Exception) {
                }
                registered = false
            }
        }
    }
}
