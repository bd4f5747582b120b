/*
 * Device-state Bluetooth exception; its mac argument is accepted but not kept as a property.
 */
package com.brivitro.bluetooth.error

class DeviceStateException(type:Int, msg:String,mac:String):BluetoothException(type,msg)
