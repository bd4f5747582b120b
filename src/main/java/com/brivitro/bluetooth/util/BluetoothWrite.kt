/*
 * Helpers that send bytes to a device, named by its MAC string, through BluetoothClient.write,
 * defaulting to a 5000 ms timeout and waiting for a response.
 */
package com.brivitro.bluetooth.util

import android.util.Log
import com.brivitro.bluetooth.BluetoothClient
import com.brivitro.bluetooth.callback.WriteCallback

/**
 * 往对应的蓝牙设备写入数据
 *
 * @param data Byte数组
 * @param writeCallback 写入之后，外设的消息回调
 * @param timeOut 超时时间，默认为5秒
 * @param waitSubscribed 是否需要等待返回
 */

fun String.bluetoothWrite(data: ByteArray, writeCallback: WriteCallback, timeOut: Long = 5000, waitSubscribed: Boolean = true){
    // Decodes the whole payload with the default charset only to log it.
    Log.d("Bluetooth","-------cpcl data----${String(data)}")
    BluetoothClient.write(this, data, writeCallback, timeOut, waitSubscribed)
}

/**
 * 往 mac 对应的蓝牙设备写入数据
 */
fun String.write(data: ByteArray, writeCallback: WriteCallback, timeOut: Long = 5000, needResponse: Boolean = true) {
    BluetoothClient.write(this, data, writeCallback, timeOut, needResponse)
}

/**
 * JvmName avoids a JVM signature clash with the String.write extension, which also compiles to a
 * static write(String, ...).
 */
@JvmName("writeTo")
fun write(mac: String, data: ByteArray, writeCallback: WriteCallback, timeOut: Long = 5000, needResponse: Boolean = true) {
    mac.write(data, writeCallback, timeOut, needResponse)
}

/**
 * 移除 mac 对应设备上的写入回调
 */
fun removeListener(writeCallback: WriteCallback, mac: String) {
    writeCallback.remove(mac)
}
