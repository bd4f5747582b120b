/*
 * Top-level shortcuts that start or stop scanning on the shared BluetoothClient instance.
 */
package com.brivitro.bluetooth.util

import com.brivitro.bluetooth.BluetoothClient

/**
 * 启动
 *
 */
fun start(){
    BluetoothClient.getInstance().startScan()
}

/**
 * 取消扫描
 *
 */
fun stop(){
    BluetoothClient.getInstance().stopScan()
}
