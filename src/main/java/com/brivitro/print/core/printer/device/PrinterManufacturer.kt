/*
 * A sealed set of stateless singleton manufacturer tags. manufacturerByName produces them from a
 * device name, and when expressions elsewhere branch on them.
 */
package com.brivitro.print.core.printer.device

/**
 * @description : 打印机厂家
 */
sealed class PrinterManufacturer {

    object Unknown : PrinterManufacturer()

    object ZK : PrinterManufacturer()

    object JQ : PrinterManufacturer()

    object HM : PrinterManufacturer()

    object QR : PrinterManufacturer()

    object KM : PrinterManufacturer()

    object GP : PrinterManufacturer()

    object RT : PrinterManufacturer()

    object YN : PrinterManufacturer()

    object SPRT : PrinterManufacturer()

    object AY : PrinterManufacturer()
}
