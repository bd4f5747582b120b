/*
 * Maps a device name to a PrinterManufacturer by its prefix, then derives image-sending settings
 * from that tag: whether images are sliced, a Y offset per image send that can depend on page
 * height and model, and a top reserve in Y. Each function is a pure when expression and keeps no
 * state.
 */
@file:JvmName("PrinterManufacturerKt")

package com.brivitro.print.core.printer.device

/**
 * 名称：返回打印机厂商枚举
 */
fun String.manufacturerByName(): PrinterManufacturer {
    return when {
        // Branches are tried from top to bottom and the first matching prefix wins. Matching is
        // case-sensitive, and an empty or unmatched name falls through to Unknown.
        startsWith("XT") || startsWith("ZTO") || startsWith("F01_")
                || startsWith("CC3") || startsWith("CS3") -> PrinterManufacturer.ZK

        startsWith("JLP") -> PrinterManufacturer.JQ

        startsWith("HM-") -> PrinterManufacturer.HM

        startsWith("QR") -> PrinterManufacturer.QR

        startsWith("KM") -> PrinterManufacturer.KM

        startsWith("ELP") -> PrinterManufacturer.GP

        startsWith("MobilePrinter") -> PrinterManufacturer.RT

        startsWith("P80AL") || startsWith("CP80A") -> PrinterManufacturer.YN

        startsWith("L3") -> PrinterManufacturer.SPRT

        startsWith("_AY") -> PrinterManufacturer.AY

        else -> PrinterManufacturer.Unknown
    }
}

/**
 * 名称：打印机厂商，是否需要切割并且发送图像
 */
fun PrinterManufacturer.parseImageSlice() = this != PrinterManufacturer.HM && this != PrinterManufacturer.SPRT

/**
 * 名称：解析打印机的 y轴 偏移量
 * 描述 每次发送图片偏移量
 */
fun PrinterManufacturer.parseOffsetY(pageHeight: Int, printerModel: PrinterModel) = when (this) {
    PrinterManufacturer.ZK -> 24

    PrinterManufacturer.JQ -> if (pageHeight < 800) 24 else 32

    PrinterManufacturer.HM -> if (pageHeight < 800) 24 else 36

    // For example, QROf368 with pageHeight 800 gives 8 and with 799 gives 16, while any other QR
    // model gives 28 or 16.
    PrinterManufacturer.QR -> {
        if (printerModel == PrinterModel.QROf368) {
            if (pageHeight < 800) 16 else 8
        } else {
            if (pageHeight < 800) 16 else 28
        }
    }

    PrinterManufacturer.KM -> 8

    PrinterManufacturer.YN -> if (pageHeight < 800) 24 else 32

    PrinterManufacturer.GP -> 12

    PrinterManufacturer.SPRT, PrinterManufacturer.AY -> 28

    else -> 0
}


/**
 * 名称：解析顶部预留Y轴
 */
fun PrinterManufacturer.parseTopY(printerModel: PrinterModel) = if (this == PrinterManufacturer.QR && printerModel != PrinterModel.QROf368) {
    // This value is 12 only for a QR manufacturer whose model is not QROf368. Every other
    // manufacturer and model combination gets 0.
    12
} else {
    0
}
