/*
 * Passes each ACTION_BOND_STATE_CHANGED broadcast whose new state is BOND_NONE to every registered
 * DeviceCallback. The receiver registers with the application context when the first callback is
 * added. It unregisters when the set becomes empty. The registered flag and @Synchronized keep the
 * add, remove and registration steps consistent across threads.
 */
package com.brivitro.bluetooth.receiver

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.brivitro.bluetooth.callback.DeviceCallback
import com.brivitro.bluetooth.util.BluetoothContext
import java.util.concurrent.CopyOnWriteArraySet

@SuppressLint("MissingPermission")
internal object BluetoothCancelReceiver : BroadcastReceiver() {

    private var registered = false

    /**
     * A copy-on-write set ignores duplicate callbacks and lets onReceive iterate while other
     * threads add or remove.
     */
    private val callbacksLazy by lazy { CopyOnWriteArraySet<DeviceCallback>() }

    private fun getCallbacks() = callbacksLazy

    @Synchronized
    fun addCallback(cancelCallback: DeviceCallback) {
        getCallbacks().add(cancelCallback)
        if (registered.not()) {
            BluetoothContext.getApplication().registerReceiver(this, IntentFilter().also { it.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED) })
            registered = true
        }
    }

    @Synchronized
    fun removeCallback(cancelCallback: DeviceCallback) {
        getCallbacks().remove(cancelCallback)
        // Unregister errors are ignored and the flag is still reset, so the next addCallback
        // registers again.
        if (registered && getCallbacks().isEmpty()) {
            try {
                BluetoothContext.getApplication().unregisterReceiver(this)
            } catch (e: Exception) {
            }
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    // With Int.MIN_VALUE as the default, a missing extra matches no state; bonding
                    // and bonded transitions are ignored.
                    when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Int.MIN_VALUE)) {
                        BluetoothDevice.BOND_NONE -> {
                            getCallbacks().forEach {
                                it.onDevice(device)
                            }
                        }

                    }
                }
            }
        }
    }
}
