/*
 * Builds one CPCL barcode command from a BarcodeModel and shifts its start coordinate so that
 * centered or end-aligned barcodes sit inside the model's width. Horizontal barcodes shift x;
 * vertical barcodes shift y. The command is wrapped between AlignmentNew.cpcl and endCpcl from
 * Base.kt. Line endings are CRLF when PrintWholeConfig.isHMA310() is true and LF otherwise.
 */
package com.brivitro.print.core.models.cpcl

import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.AlignmentNew
import com.brivitro.print.core.models.BarcodeModel
import com.brivitro.print.core.models.OneBarcodeType
import com.brivitro.print.core.models.Typesetting
import com.brivitro.print.core.models.image.codeLength

/**
 * This when has no else branch, so it must cover every OneBarcodeType; a new symbology needs a
 * token here or compilation fails.
 */
private fun BarcodeModel.barcodeTypeCpcl() = when (barcodeType) {
    OneBarcodeType.Code128 -> "128"
    OneBarcodeType.Code39 -> "39"
    OneBarcodeType.Code93 -> "93"
    OneBarcodeType.UPCA -> "UPCA"
    OneBarcodeType.UPCE -> "UPCE"
    OneBarcodeType.EAN13 -> "EAN13"
    OneBarcodeType.EAN8 -> "EAN8"
    OneBarcodeType.CODABAR -> "CODABAR"
    OneBarcodeType.I2OF5 -> "I2OF5"
}

fun BarcodeModel.toCpcl(pageWidth: Int): String {
    // Estimated printed width, used as the length to align. For example, a codeLength of 20 with a
    // widthRatio of 2 gives 60.
    val pattenWidth: Int =
        codeLength(data) * (widthRatio + 1)
    val x = when (typesetting) {
        Typesetting.Horizontal -> {
            // When width does not exceed the estimated width, pageWidth is used as the area to
            // align within. For example, with width 100, an estimated width of 60 and a centered
            // alignment, x becomes point.x + 20.
            val codeWidth = if (width > pattenWidth) {
                width
            } else {
                pageWidth
            }
            when (alignmentNew) {
                AlignmentNew.TopCenter, AlignmentNew.CenterCenter, AlignmentNew.BottomCenter -> {
                    point.x + (codeWidth - pattenWidth) / 2
                }
                AlignmentNew.TopEnd, AlignmentNew.CenterEnd, AlignmentNew.BottomEnd -> {
                    point.x + codeWidth - pattenWidth
                }
                else -> {
                    point.x
                }
            }
        }
        Typesetting.Vertical -> {
            point.x
        }
    }

    val y = when (typesetting) {
        Typesetting.Horizontal -> {
            point.y
        }
        Typesetting.Vertical -> {
            when (alignmentNew) {
                AlignmentNew.TopCenter, AlignmentNew.CenterCenter, AlignmentNew.BottomCenter -> {
                    // Vertical barcodes move up by subtracting from y, and only when width exceeds
                    // the estimated width. For example, width 100 and an estimated width of 60
                    // with end alignment gives point.y - 40.
                    if (width <= pattenWidth) {
                        point.y
                    } else {
                        point.y - (width - pattenWidth) / 2
                    }
                }
                AlignmentNew.TopEnd, AlignmentNew.CenterEnd, AlignmentNew.BottomEnd -> {
                    if (width <= pattenWidth) {
                        point.y
                    } else {
                        point.y - (width - pattenWidth)
                    }
                }
                else -> {
                    point.y
                }
            }
        }
    }

    // The fields are the orientation keyword, the type token, widthRatio, ratio.type, height, x, y
    // and data, followed by the alignment reset line.
    return if (PrintWholeConfig.isHMA310()) {
        alignmentNew.cpcl(this) + "${typesettingCpcl()} ${barcodeTypeCpcl()} $widthRatio ${ratio.type} $height $x $y $data\r\n${
            alignmentNew.endCpcl()
        }"
    } else {
        alignmentNew.cpcl(this) + "${typesettingCpcl()} ${barcodeTypeCpcl()} $widthRatio ${ratio.type} $height $x $y $data\n${
            alignmentNew.endCpcl()
        }"
    }
}

private fun BarcodeModel.typesettingCpcl() = when (typesetting) {
    Typesetting.Horizontal -> "B"
    Typesetting.Vertical -> "VB"
}
