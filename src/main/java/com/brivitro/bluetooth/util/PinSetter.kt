package com.brivitro.bluetooth.util

import android.bluetooth.BluetoothDevice
import android.os.Build

internal object  PinSetter{
    fun setPin(btClass:Class<out BluetoothDevice>, btDevice:BluetoothDevice,  str:String):Boolean{
        // From KITKAT the public setPin is called directly; earlier releases reach the hidden
        // method by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            btDevice.setPin(str.toByteArray())
        }else {
            try {
                val removeBondMethod = btClass.getDeclaredMethod("setPin", *arrayOf<Class<*>>(ByteArray::class.java))

                val returnValue = removeBondMethod.invoke(btDevice, *arrayOf<Any>(str.toByteArray())) as Boolean
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Always returns true, whatever the call did; the reflected result and any exceptions are
        // not passed back.
        return true
    }
}
