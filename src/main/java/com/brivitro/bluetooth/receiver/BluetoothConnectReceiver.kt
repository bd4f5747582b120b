/*
 * Hands PIN-variant pairing requests to every registered BondCallback and stops the broadcast
 * there. It registers with the application context on the first addCallback and unregisters once
 * the last callback is removed. The flag and @Synchronized keep registration in step with the
 * callback set.
 */
package com.brivitro.bluetooth.receiver

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.brivitro.bluetooth.callback.BondCallback
import com.brivitro.bluetooth.util.BluetoothContext
import java.util.concurrent.CopyOnWriteArraySet

internal object BluetoothConnectReceiver : BroadcastReceiver() {

    private var registered = false

    private val callbacksLazy by lazy { CopyOnWriteArraySet<BondCallback>() }

    private fun getCallbacks() = callbacksLazy

    @Synchronized
    fun addCallback(connectReceiverCallback: BondCallback) {
        getCallbacks().add(connectReceiverCallback)
        if (registered.not()) {
            // The literal is the value of BluetoothDevice.ACTION_PAIRING_REQUEST, the action
            // onReceive compares against.
            BluetoothContext.getApplication().registerReceiver(this, IntentFilter().also { it.addAction("android.bluetooth.device.action.PAIRING_REQUEST") })
            registered = true
        }
    }

    @Synchronized
    fun removeCallback(connectReceiverCallback: BondCallback) {
        getCallbacks().remove(connectReceiverCallback)
        // A failed unregister is swallowed and the flag still cleared, so a later add
        // re-registers.
        if (registered && getCallbacks().isEmpty()) {
            try {
                BluetoothContext.getApplication().unregisterReceiver(this)
            } catch (e: Exception) {
            }
            registered = false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        if (BluetoothDevice.ACTION_PAIRING_REQUEST == intent.action) {
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            val type = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Int.MIN_VALUE)
            // Only PAIRING_VARIANT_PIN is handled; other variants, or a missing extra defaulting
            // to Int.MIN_VALUE, leave the broadcast untouched for the system.
            when (type) {
                BluetoothDevice.PAIRING_VARIANT_PIN -> {
                    // A null device skips both the abort and the callbacks, so the request carries
                    // on to other receivers.
                    if (device != null) {
                        // Stop the ordered pairing broadcast from reaching other receivers
                        abortBroadcast()
                        getCallbacks().forEach {
                            it.onBonded(device)
                        }
                    }
                }
            }
        }
    }
}
