/*
 * Bluetooth exception tied to one device, keeping its MAC in mac.
 */
package com.brivitro.bluetooth.error

class DeviceException(type:Int, msg:String,val mac:String):BluetoothException(type,msg)
