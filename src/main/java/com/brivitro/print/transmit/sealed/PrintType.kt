/*
 * Closed set of the two supported device kinds, Bluetooth and USB.
 */
package com.brivitro.print.transmit.sealed

/**
 * 支持打印的设备类型。
 */
sealed class PrintType {
    object Bluetooth : PrintType()
    object USB : PrintType()
}
