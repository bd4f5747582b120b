package com.brivitro.bluetooth.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.brivitro.bluetooth.BluetoothClient
import com.brivitro.bluetooth.callback.WriteCallback

/**
 * open bluetooth
 *
 * @param enableBluetooth       whether enable bluetooth
 * @param block block
 */
fun withBluetooth(enableBluetooth:Boolean, block:(BluetoothClient.()->Unit)?){
    val manager = BluetoothClient.getInstance()
    manager.runWithManager(block,enableBluetooth )
}
/**
 * 通过MAC地址获取设备实例
 *
 * @param address 设备MAC地址
 * @return If that [address] is invalid, or the Bluetooth is not turned on,
 *          null will be returned. Otherwise, return a certain
 */
fun getDeviceByAddress(address:String?): BluetoothDevice?{
    if (address.isNullOrBlank()){
        return null
    }
    // Accepts only upper-case colon form such as "00:11:22:AA:BB:CC"; getRemoteDevice throws on
    // anything else.
    if (!BluetoothAdapter.checkBluetoothAddress(address)){
        return null
    }
    // Returns null rather than a device while the adapter is not fully on.
    if (BluetoothContext.isBluetoothEnabled()){
        return BluetoothContext.adapter.getRemoteDevice(address)
    }
    return null
}


/**
 * get device name by params
 *
 * @param address
 * @return  If that [address] is invalid, or the Bluetooth is not turned on,
 *
 */
fun getDeviceName(address: String?):String?{
    val device = getDeviceByAddress(address)
    return device?.name
}
/**
 * private func to run block with manager
 *
 * @param block  opt func
 * @param enable is enable bluetooth
 */
private fun BluetoothClient.runWithManager(block: (BluetoothClient.() -> Unit)?, enable: Boolean) {
    // The block runs before start(), so settings it applies are in place when the client starts.
    block?.invoke(this)
    if (enable)this.startScan()
}
/**
 * judge is device connected to bluetooth
 *
 * @return [true] if connected,otherwise [false]
 */
val BluetoothDevice.isConnected:Boolean
    get() {
        // without the hidden method the device is treated as connected
        var isConnected = true
        // Calls the hidden isConnected method by reflection. If the method is missing, the true
        // default is kept; any other failure gives false.
        try {
            val method = BluetoothDevice::class.java.getDeclaredMethod("isConnected")
            method.isAccessible = true
            isConnected = method.invoke(this) as Boolean
        } catch (e: NoSuchMethodException) {
        } catch (e: Exception) {
            isConnected = false
        }
        return isConnected
    }

fun WriteCallback.remove(mac: String){
    BluetoothClient.removeWriteCallback(mac,this)
}
