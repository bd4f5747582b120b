/*
 * Describes a QR code to print at a point, with its data, error correction level and typesetting.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
class QRCodeModel(
    point : Point,
    val data : String,
    val correctionLevel : QRCodeErrorCorrectionLevel,
    val typesetting: Typesetting,
    val heightWidthModuleCount : Int = 6,
    val type : Int = 2
) : BaseModel(point)
