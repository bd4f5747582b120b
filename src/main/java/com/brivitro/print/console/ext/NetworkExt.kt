/*
 * Classifies the current connection into a NetworkType value. Ethernet is checked first through
 * its own network info, so a connected or connecting Ethernet link wins over whatever network is
 * active. Otherwise the active network's type selects Wi-Fi, mobile or unknown, and mobile
 * subtypes are mapped to 2G through 5G. No active network, or one that is not available, gives
 * NETWORK_NO.
 */
package com.brivitro.print.console.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import com.brivitro.print.core.ext.application

/**
 *  网络状态的检测
 */

/**
 * 活动的网络信息
 *
 * @return 当前活动的网络
 */
private fun getActiveNetworkInfo(): NetworkInfo? {
    // The as? cast yields null instead of throwing if the service is not a ConnectivityManager.
    val cm =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return cm?.activeNetworkInfo
}

/**
 * 获取网络类型
 */
fun getNetworkType(): NetworkType {
    var netType: NetworkType
    if (isEthernet()) {
        netType = NetworkType.NETWORK_ETHERNET
    } else {
        val info = getActiveNetworkInfo()
        // An active network that reports itself as not available still counts as NETWORK_NO.
        if (info != null && info.isAvailable) {
            when (info.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    netType = NetworkType.NETWORK_WIFI
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    when (info.subtype) {
                        // Older mobile radio subtypes are grouped as 2G, for example EDGE or GPRS.
                        NETWORK_TYPE_GSM,
                        NETWORK_TYPE_GPRS,
                        NETWORK_TYPE_CDMA,
                        NETWORK_TYPE_EDGE,
                        NETWORK_TYPE_1xRTT,
                        NETWORK_TYPE_IDEN -> netType = NetworkType.NETWORK_2G
                        NETWORK_TYPE_TD_SCDMA,
                        NETWORK_TYPE_EVDO_A,
                        NETWORK_TYPE_UMTS,
                        NETWORK_TYPE_EVDO_0,
                        NETWORK_TYPE_HSDPA,
                        NETWORK_TYPE_HSUPA,
                        NETWORK_TYPE_HSPA,
                        NETWORK_TYPE_EVDO_B,
                        NETWORK_TYPE_EHRPD,
                        NETWORK_TYPE_HSPAP -> netType = NetworkType.NETWORK_3G
                        // IWLAN is counted as 4G along with LTE.
                        NETWORK_TYPE_IWLAN, NETWORK_TYPE_LTE -> netType = NetworkType.NETWORK_4G
                        NETWORK_TYPE_NR -> netType = NetworkType.NETWORK_5G
                        else -> {
                            // Subtypes without a constant here fall back to the subtype name, so
                            // "wcdma" in any letter case gives NETWORK_3G, while any other name,
                            // or a null one, gives unknown.
                            val subtypeName = info.subtypeName
                            netType =
                                if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                    || subtypeName.equals("WCDMA", ignoreCase = true)
                                    || subtypeName.equals("CDMA2000", ignoreCase = true)
                                ) {
                                    NetworkType.NETWORK_3G
                                } else {
                                    NetworkType.NETWORK_UNKNOWN
                                }
                        }
                    }
                }
                else -> {
                    // Any other active type becomes unknown, including Ethernet when isEthernet
                    // returned false.
                    netType = NetworkType.NETWORK_UNKNOWN
                }
            }
        } else {
            netType = NetworkType.NETWORK_NO
        }
    }
    return netType
}

/**
 * Returns false if the service, the Ethernet info or its state is null, and only CONNECTED or
 * CONNECTING count as true.
 */
private fun isEthernet(): Boolean {
    val cm = application
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        ?: return false
    val info = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET) ?: return false
    val state = info.state ?: return false
    return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING
}
