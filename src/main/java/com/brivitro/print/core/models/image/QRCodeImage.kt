/*
 * Turns QR code models into bit images with ZXing and works out how many dots each module can
 * take. qrModuleCount runs ZXing's encoder with UTF-8 to learn the symbol's side length in
 * modules. qrCodeWidth and toImage both start from that count, so each of them encodes the data
 * once just to measure it. toImage then renders at exactly module count times unit dots, with no
 * quiet zone.
 */
package com.brivitro.print.core.models.image

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.QRCodeErrorCorrectionLevel
import com.brivitro.print.core.models.QRCodeModel
import com.brivitro.print.core.models.Typesetting
import com.brivitro.print.core.models.utlis.toBitImage
import java.util.EnumMap

private fun QRCodeErrorCorrectionLevel.zxing() = when (this) {
    QRCodeErrorCorrectionLevel.Low -> ErrorCorrectionLevel.L
    QRCodeErrorCorrectionLevel.Middle -> ErrorCorrectionLevel.M
    QRCodeErrorCorrectionLevel.HighReliability -> ErrorCorrectionLevel.Q
    QRCodeErrorCorrectionLevel.High -> ErrorCorrectionLevel.H
}

/**
 * 二维码的模块数(边长)
 */
private fun qrModuleCount(data: String, level: QRCodeErrorCorrectionLevel): Int =
    Encoder.encode(data, level.zxing(), mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")).matrix.width

/**
 * 在 width 点宽内能放下的单个模块的点数, 至少为 1
 */
fun qrCodeWidth(data: String, width: Int, level: QRCodeErrorCorrectionLevel): Int {
    // Integer division: a width of 200 with a 25-module symbol gives 8 dots per module. A width of
    // 20 gives 0, so the fallback returns 1.
    val unit = width / qrModuleCount(data, level)
    return if (unit > 0) unit else 1
}

/**
 * 二维码转图片: 每个模块 heightWidthModuleCount 点, 无留白
 */
fun QRCodeModel.toImage(): ImageModel {
    // The size is an exact multiple of the module count, so with margin 0 ZXing scales each module
    // to heightWidthModuleCount dots and adds no padding. For example, 25 modules at 4 dots gives
    // 100.
    val size = qrModuleCount(data, correctionLevel) * heightWidthModuleCount
    // These hints repeat the level and charset that qrModuleCount used. Otherwise the rendered
    // symbol could have a different module count from the one used to compute size.
    val hints: MutableMap<EncodeHintType, Any?> = EnumMap(EncodeHintType::class.java)
    hints[EncodeHintType.MARGIN] = 0
    hints[EncodeHintType.ERROR_CORRECTION] = correctionLevel.zxing()
    hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
    val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints)
    var image = matrix.toBitmap().toBitImage(95, false)
    // Vertical typesetting turns the finished image a quarter turn; the encoding itself is the
    // same.
    if (typesetting == Typesetting.Vertical) image = image.rotate90()
    return ImageModel(point, image)
}
