/*
 * A sealed set of stateless singleton model tags. modelByName produces them from a device name,
 * and the extension functions in PrinterModelKt map each tag to rendering choices.
 */
package com.brivitro.print.core.printer.device

/**
 * @description : 打印机型号
 */
sealed class PrinterModel {

    /**
     * modelByName returns this for any name with no known prefix, and parseFontType maps it to
     * Type1.
     */
    object Unknown : PrinterModel()

    object ZKOfCC3 : PrinterModel()

    object ZKOfXT423 : PrinterModel()

    object ZKOfZTO588 : PrinterModel()

    object ZKOfZTO688 : PrinterModel()

    object JQOf352 : PrinterModel()

    object QROf380A : PrinterModel()

    object QROf380B : PrinterModel()

    object QROf386A : PrinterModel()

    object QROf368 : PrinterModel()

    object HMOfA320 : PrinterModel()

    object HMOfA300S : PrinterModel()

    object HMOfA300 : PrinterModel()

    object HMOfA310 : PrinterModel()

    object KMOf300S : PrinterModel()

    object KMOf360 : PrinterModel()

    object GPOfPT381 : PrinterModel()

    object RTOfP322 : PrinterModel()

    object YNOfP80AL : PrinterModel()

    object YNOfCP80A : PrinterModel()

    object SPRTOfL31 : PrinterModel()

    object SPRTOfL36 : PrinterModel()

    object AYOfP30 : PrinterModel()
}
