/*
 * Base library exception; its message is also exposed as errorMessage.
 */
package com.brivitro.bluetooth.error

open class BluetoothException(type:Int,msg:String): Exception(msg){

    val errorMessage = msg
}
