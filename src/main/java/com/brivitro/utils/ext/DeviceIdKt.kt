/*
 * Returns a device identifier that stays the same across calls by caching the first result in
 * private shared preferences. On a cache miss, getUniqueId asks TelephonyManager for the device
 * id. If that is null or throws, it calls generateFallbackId. That helper makes a name-based UUID
 * from ANDROID_ID. When ANDROID_ID is missing or equals one excluded constant, it instead builds a
 * UUID from hash codes of Build fields and the serial.
 */
@file:JvmName("DeviceIdKt")

package com.brivitro.utils.ext

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.UnsupportedEncodingException
import java.util.UUID

@SuppressLint("MissingPermission", "HardwareIds")
fun Context.getUniqueId(): String {
    val spName = "uniqueID"
    val prefs = getSharedPreferences(spName, Context.MODE_PRIVATE)
    // The same string names both the preferences file and the key, and the empty default is
    // treated as "not cached yet".
    var deviceId = prefs.getString(spName, "")
    if (deviceId.isNullOrEmpty()) {
        // Any exception from the service lookup, the cast or the deviceId read sends control to
        // the fallback, so this block always yields a non-null id.
        deviceId = try {
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.deviceId ?: this.generateFallbackId()
        } catch (e: Exception) {
            this.generateFallbackId()
        }
        @Suppress("DEPRECATION")
        prefs.edit().putString(spName, deviceId).apply()
    }
    return deviceId
}

@SuppressLint("MissingPermission", "HardwareIds")
private fun Context.generateFallbackId(): String {
    val androidId = Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )
    // Only a non-null ANDROID_ID that differs from this constant is hashed, so the same ANDROID_ID
    // always maps to the same UUID.
    val deviceId = if (androidId != null && "9774d56d682e549c" != androidId) {
        val encoding = "UTF-8"
        try {
            UUID.nameUUIDFromBytes(
                androidId.toByteArray(charset(encoding))
            )?.toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
    } else null

    @Suppress("DEPRECATION")
    return if (deviceId.isNullOrEmpty()) {
        // Each Build field adds one digit, its length mod 10; for example, a 12-character BOARD
        // appends "2".
        val m_szDevIDShort = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
                Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                Build.USER.length % 10
        // This literal remains when the serial is unreadable, null, or blocked by an exception.
        var serial = "serial"
        try {
            val buildSerial: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else {
                Build.SERIAL
            }
            if (buildSerial != null) {
                serial = buildSerial
            }
        } catch (e: Exception) {
            // 无法读取序列号时使用默认值
        }
        // The two string hash codes, sign-extended to Long, become the UUID's high and low halves,
        // so identical Build values and serial give an identical id.
        UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
    } else deviceId ?: UUID.randomUUID().toString()

}
