/*
 * Turns a BarcodeModel into a positioned Code 128 bitmap for printing. toImage calls toBitmap,
 * which sizes the bars from the module count that codeLength reports, renders through
 * createVarCodeBitmap and BitMatrix.toBitmap, then offsets the anchor point for the alignment and
 * rotates vertical barcodes.
 */
package com.brivitro.print.core.models.image

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.brivitro.print.core.models.AlignmentNew
import com.brivitro.print.core.models.BarcodeModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.Typesetting
import com.brivitro.print.core.models.utlis.BitImage
import com.brivitro.print.core.models.utlis.toBitImage
import java.util.EnumMap

/**
 * Gives the whole-number pixels per module that fit width, minus one and never below 1; e.g. width
 * 400 over 100 modules gives 3.
 */
fun barcodeWidth(code: String, width: Int): Int{
    val widthRatio = (width/codeLength(code)) - 1
    return if (widthRatio>0) widthRatio else 1
}

/**
 * The result is the length of the Code 128 module pattern for code, which callers use to scale bar
 * widths.
 */
fun codeLength(code: String): Int{
    val writer = Code128Writer()
    val content = writer.encode(code)
    return content.size
}

fun createVarCodeBitmap(data: String, width: Int, height: Int): BitImage{
    val hints: MutableMap<EncodeHintType, Any?> = EnumMap(
        EncodeHintType::class.java)
    // A zero margin keeps quiet-zone modules out of the matrix, so the module count alone sets the
    // scale.
    hints[EncodeHintType.MARGIN] = 0
    val writer = MultiFormatWriter()
    // Encode at a whole multiple of the module count wider than the target, then scale down
    val matrix = writer.encode(data, BarcodeFormat.CODE_128, (width / codeLength(data) + 1) * codeLength(data), height, hints)
    val bitmap = matrix.toBitmap()
    val image = Bitmap.createScaledBitmap(bitmap, width, height, true)
    return image.toBitImage(95, false)
}

private fun BarcodeModel.toBitmap(): BitImage{
    // widthRatio + 1 pixels per module; e.g. ratio 2 with 68 modules targets 204 pixels.
    return createVarCodeBitmap( data,  codeLength(data)*(widthRatio + 1),  height)
}

fun BarcodeModel.toImage(pageWidth: Int): ImageModel {
    var barIamge = toBitmap()
    var point = when(typesetting){
        Typesetting.Horizontal -> {
            // Centre and end alignment use the model width only when it exceeds the bars,
            // otherwise the full page width.
            val width = if (width > barIamge.width) width else pageWidth
            when(alignmentNew) {
                AlignmentNew.TopCenter,
                AlignmentNew.CenterCenter,
                AlignmentNew.BottomCenter -> {
                    Point(point.x + (width - barIamge.width)/2, point.y)
                }
                AlignmentNew.TopEnd,
                AlignmentNew.CenterEnd,
                AlignmentNew.BottomEnd -> {
                    Point(point.x + width - barIamge.width, point.y)
                }
                else -> point
            }
        }
        // The offsets use the unrotated bar width, so they run before the rotation below; e.g.
        // centred with width 300 and bars 200, y moves by 50 - 300 = -250.
        Typesetting.Vertical -> {
            when(alignmentNew) {
                AlignmentNew.TopCenter,
                AlignmentNew.CenterCenter,
                AlignmentNew.BottomCenter -> {
                    if (width <= barIamge.width) Point(point.x, point.y - barIamge.width) else Point(point.x, point.y + (width - barIamge.width)/2 - width)
                }
                AlignmentNew.TopEnd,
                AlignmentNew.CenterEnd,
                AlignmentNew.BottomEnd -> {
                    if (width <= barIamge.width) Point(point.x, point.y - barIamge.width) else Point(point.x, point.y + (width - barIamge.width) - width)
                }
                else -> Point(point.x, point.y - barIamge.width)
            }
        }
    }
    when(typesetting){
        Typesetting.Vertical -> {
            barIamge = barIamge.rotate90()
        }
        else -> {}
    }
    return ImageModel(point, barIamge)
}

fun BitMatrix.toBitmap(): Bitmap {
    val width = this.width
    val height = this.height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            // The matrix is read row by row into a flat array; set modules become black and the
            // rest white.
            pixels[offset + x] = if (this[x, y]) Color.BLACK else Color.WHITE
        }
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return bitmap
}
