/*
 * Turns drawable models into CPCL text and places justification commands around each element.
 * writeData is the entry point: ImageModel uses its own toCpclByteArray overload, and every other
 * model goes through BaseModel.toCpcl, whose string is encoded with sheetExtrasModel.charset.
 * Element generators are framed by cpcl before and endCpcl after. endCpcl restores LEFT after
 * centered or end-aligned elements, so the CENTER or RIGHT setting does not carry into the next
 * element. Each emitted line ends in CRLF when isHMA310() is true and LF otherwise.
 */
package com.brivitro.print.core.models.cpcl

import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.AlignmentNew
import com.brivitro.print.core.models.BarcodeModel
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.BoxModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.LineModel
import com.brivitro.print.core.models.QRCodeModel
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.utlis.InverseModel

/**
 * Emits the justification line written before an element. Centered or end-aligned text and
 * barcodes get LEFT instead, because their x is offset from their own coordinates (see
 * Barcode.toCpcl).
 */
fun AlignmentNew.cpcl(baseModel: BaseModel): String {
    return if (PrintWholeConfig.isHMA310()) {
        when (this) {
            // None emits nothing, so the justification that was last set stays in force for this
            // element.
            AlignmentNew.None -> ""
            AlignmentNew.TopCenter, AlignmentNew.CenterCenter, AlignmentNew.BottomCenter -> {
                if (baseModel is TextModel || baseModel is BarcodeModel) {
                    "LEFT\r\n"
                } else {
                    "CENTER\r\n"
                }
            }
            AlignmentNew.TopEnd, AlignmentNew.CenterEnd, AlignmentNew.BottomEnd -> {
                if (baseModel is TextModel || baseModel is BarcodeModel) {
                    "LEFT\r\n"
                } else {
                    "RIGHT\r\n"
                }
            }
            // Start alignments always set LEFT explicitly, so endCpcl has nothing to undo for
            // them.
            AlignmentNew.TopStart, AlignmentNew.CenterStart, AlignmentNew.BottomStart -> "LEFT\r\n"
        }
    } else {
        // The mapping is identical to the branch above, with LF line endings.
        when (this) {
            AlignmentNew.None -> ""
            AlignmentNew.TopCenter, AlignmentNew.CenterCenter, AlignmentNew.BottomCenter -> {
                if (baseModel is TextModel || baseModel is BarcodeModel) {
                    "LEFT\n"
                } else {
                    "CENTER\n"
                }
            }
            AlignmentNew.TopEnd, AlignmentNew.CenterEnd, AlignmentNew.BottomEnd -> {
                if (baseModel is TextModel || baseModel is BarcodeModel) {
                    "LEFT\n"
                } else {
                    "RIGHT\n"
                }
            }
            AlignmentNew.TopStart, AlignmentNew.CenterStart, AlignmentNew.BottomStart -> "LEFT\n"
        }
    }
}

/**
 * Emits LEFT only after alignments whose prefix could have been CENTER or RIGHT. None and Start
 * emit nothing, because they either set no justification or have already set LEFT.
 */
fun AlignmentNew.endCpcl(): String {
    return if (PrintWholeConfig.isHMA310()) {
        when (this) {
            AlignmentNew.TopCenter, AlignmentNew.CenterCenter, AlignmentNew.BottomCenter, AlignmentNew.TopEnd, AlignmentNew.CenterEnd, AlignmentNew.BottomEnd -> "LEFT\r\n"
            AlignmentNew.None, AlignmentNew.TopStart, AlignmentNew.CenterStart, AlignmentNew.BottomStart -> ""
        }
    } else {
        when (this) {
            AlignmentNew.TopCenter, AlignmentNew.CenterCenter, AlignmentNew.BottomCenter, AlignmentNew.TopEnd, AlignmentNew.CenterEnd, AlignmentNew.BottomEnd -> "LEFT\n"
            AlignmentNew.None, AlignmentNew.TopStart, AlignmentNew.CenterStart, AlignmentNew.BottomStart -> ""
        }
    }
}

/**
 * Any model type without a branch here yields an empty string, so nothing is written for it. Only
 * barcodes and text receive pageWidth, and only text receives sheetExtrasModel.
 */
fun BaseModel.toCpcl(pageWidth: Int, sheetExtrasModel: SheetExtrasModel): String = when (this) {
    is LineModel -> toCpcl()
    is BoxModel -> toCpcl()
    is BarcodeModel -> toCpcl(pageWidth)
    is TextModel -> toCpcl(pageWidth, sheetExtrasModel)
    is QRCodeModel -> toCpcl()
    is InverseModel -> toCpcl()
    else -> ""
}


fun BaseModel.toCpclByteArray(
    pageWidth: Int,
    pageHeight: Int,
    sheetExtrasModel: SheetExtrasModel
): ByteArray {
    // The bytes depend on sheetExtrasModel.charset, so non-ASCII text changes length and content
    // with the chosen charset.
    return this.toCpcl(pageWidth, sheetExtrasModel).toByteArray(sheetExtrasModel.charset)
}

fun BaseModel.writeData(pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel): ByteArray {
    // Images take the parameterless toCpclByteArray overload, which produces bytes directly
    // without the string and charset path.
    return if (this is ImageModel) {
        toCpclByteArray()
    } else {
        toCpclByteArray(pageWidth, pageHeight, sheetExtrasModel)
    }
}
