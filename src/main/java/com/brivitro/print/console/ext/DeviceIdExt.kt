/*
 * Produces a device identifier once and stores it in private shared preferences, so later reads
 * return the same string. The first read tries the telephony device id, and on null or any
 * exception falls back to getUuid. That function tries a name-based UUID from ANDROID_ID, then one
 * built from build-field lengths and the serial, and finally a random UUID.
 */
package com.brivitro.print.console.ext

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.UnsupportedEncodingException
import java.util.UUID

/**
 * 获取设备的唯一Id
 */
private const val NAME_KEY = "Print-UniqueId"
private const val ANDROID_ID = "9774d56d682e549c"
private const val SERIAL = "serial"

val Context.uniqueId: String
    @SuppressLint("MissingPermission", "HardwareIds")
    get() {
        val sharedPref = getSharedPreferences(NAME_KEY, Context.MODE_PRIVATE)
        var unique = sharedPref.getString(NAME_KEY, "")
        if (unique.isNullOrEmpty()) {
            unique = try {
                val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.deviceId ?: getUuid()
            } catch (e: Exception) {
                getUuid()
            }
            // apply writes asynchronously, but the value is returned right away either way.
            sharedPref.edit().putString(NAME_KEY, unique).apply()
        }
        return unique!!
    }

@SuppressLint("MissingPermission", "HardwareIds")
private fun Context.getUuid(): String {
    val androidId =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    var uuid: String? = null
    // A null ANDROID_ID, or one equal to the fixed ANDROID_ID constant, is skipped and leads to
    // the build-based id.
    if (androidId != null && androidId != ANDROID_ID) {
        try {
            uuid = UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        } catch (ex: UnsupportedEncodingException) {
        }
    }
    if (uuid.isNullOrEmpty()) {
        // Each build string adds its length mod 10 as one digit after the literal prefix, so a
        // BOARD of 7 characters appends 7.
        val id = "35" + (Build.BOARD.length % 10) +
                Build.BRAND.length % 10 + (Build.CPU_ABI.length % 10) + Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 +
                Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                Build.USER.length % 10
        var serialPart: String
        try {
            serialPart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else {
                Build.SERIAL
            }
        } catch (e: Exception) {
            // Reading the serial throws without permission, and the fixed SERIAL text is then
            // hashed instead.
            serialPart = SERIAL
        }
        uuid = UUID(id.hashCode().toLong(), serialPart.hashCode().toLong()).toString()
    }
    return uuid ?: UUID.randomUUID().toString()
}
