/*
 * Network kinds, each with the integer written to logs; having no network is 0.
 */
package com.brivitro.print.console.ext

/**
 * 网络类型, value 写入日志
 */
enum class NetworkType(val value: Int) {
    NETWORK_ETHERNET(1),
    NETWORK_WIFI(2),
    NETWORK_2G(3),
    NETWORK_3G(4),
    NETWORK_4G(5),
    NETWORK_5G(6),
    NETWORK_UNKNOWN(7),
    NETWORK_NO(0)
}
