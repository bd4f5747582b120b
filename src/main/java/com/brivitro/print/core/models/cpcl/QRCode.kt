/*
 * Renders a QR code model as a three-line CPCL barcode block and maps the error-correction level
 * to its CPCL letter.
 */
package com.brivitro.print.core.models.cpcl

import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.QRCodeErrorCorrectionLevel
import com.brivitro.print.core.models.QRCodeModel
import com.brivitro.print.core.models.Typesetting

private fun QRCodeErrorCorrectionLevel.cpcl() = when (this) {
    QRCodeErrorCorrectionLevel.Low -> "L"
    QRCodeErrorCorrectionLevel.Middle -> "M"
    QRCodeErrorCorrectionLevel.HighReliability -> "Q"
    QRCodeErrorCorrectionLevel.High -> "H"
}

/**
 * B QR x y M type U unit / 容错率 + A(自动模式),数据 / ENDQR
 */
fun QRCodeModel.toCpcl(): String {
    // CRLF when PrintWholeConfig reports HMA310, otherwise LF; all three command lines end with
    // it.
    val end = if (PrintWholeConfig.isHMA310()) "\r\n" else "\n"
    val command = when (typesetting) {
        Typesetting.Horizontal -> "B"
        Typesetting.Vertical -> "VB"
    }
    // Example: horizontal, point (10, 20), type 2, unit 6, Middle, data abc gives "B QR 10 20 M 2
    // U 6", then "MA,abc", then "ENDQR".
    return "$command QR ${point.x} ${point.y} M $type U $heightWidthModuleCount$end" +
            "${correctionLevel.cpcl()}A,$data$end" +
            "ENDQR$end"
}
