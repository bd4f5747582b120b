/*
 * Sets a Bluetooth pairing PIN on a device and returns whether the platform accepted it.
 */
package com.brivitro.bluetooth.util

import android.bluetooth.BluetoothDevice
import android.os.Build

internal object  PinSetter{
    fun setPin(btClass:Class<out BluetoothDevice>, btDevice:BluetoothDevice,  str:String):Boolean{
        // From KitKat the public setPin(ByteArray) is used; btClass matters only for the older
        // reflective path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            return btDevice.setPin(str.toByteArray())
        }else {
            try {
                // Looks up the hidden setPin(byte[]) on the given class; the PIN string is encoded
                // with the default charset.
                val removeBondMethod = btClass.getDeclaredMethod("setPin", *arrayOf<Class<*>>(ByteArray::class.java))

                val returnValue = removeBondMethod.invoke(btDevice, *arrayOf<Any>(str.toByteArray())) as Boolean
                return returnValue
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Reached only when the reflected call threw; the PIN was not set.
        return false
    }
}
