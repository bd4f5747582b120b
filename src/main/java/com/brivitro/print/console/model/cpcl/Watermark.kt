/*
 * Turns a watermark setting into an image model for a page of the given size. The key built from
 * the watermark and page values lets getCacheBitmap reuse a bitmap whenever those values repeat.
 * Otherwise the lambda draws the text as a grayscale bitmap, crops it and converts it.
 */
package com.brivitro.print.console.model.cpcl

import androidx.annotation.Keep
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.getCacheBitmap
import com.brivitro.print.core.models.image.createWatermarkBitImage
import com.brivitro.print.core.models.image.createWatermarkBitmap
import com.brivitro.print.core.models.image.crop
import kotlin.math.roundToInt

/**
 * x and y are mutable and set where the image starts on the page.
 */
@Keep
data class Watermark(
    val active: Boolean,
    val color: String,
    val column: Int,
    val fontSize: Int,
    val interval: Int,
    val opacity: Double,
    val rotate: Int,
    val rowTotal: Int,
    val rows: Int,
    val text: String,
    var x: Double,
    var y: Double,
)

fun Watermark.toBaseModel(pageWidth: Int, pageHeight: Int): BaseModel {
    val start = toStartPoint(this)
    /**
     * The font size is scaled by 8/10, so fontSize 30 gives 24.
     */
    val textSize = (fontSize.toFloat() / 10) * 8
    /**
     * Sizes of 100 or less are raised to 100 before scaling by 8, so 50 gives 800 and 120 gives
     * 960.
     */
    val width = if (pageWidth <= 100) 100 * 8 else pageWidth * 8
    val height = if (pageHeight <= 100) 100 * 8 else pageHeight * 8
    /**
     * Every drawing input is part of the key, so changing any of them builds a new bitmap.
     */
    val bitmapId =
        (text + textSize + (opacity * 255).toInt() + width + height + rotate.toFloat() + column + rows +
            "_" + pageWidth + "_" + pageHeight + "_" + x + "_" + y)
    val bitmap = getCacheBitmap(bitmapId) {
        // Bitmap 创建逻辑
        val bitmap = createWatermarkBitImage(createWatermarkBitmap(
            data = text,
            textSize = textSize,
            maxWidth = 1000,
            grayscale = (opacity * 255).toInt(),
            width = width,
            height = height,
            rotate = rotate.toFloat(),
            column = column,
            rows = rows
        )?.crop(
            ((pageWidth * 8) - x - 4 * 8).toDouble().roundToInt(),
            ((pageHeight * 8) - y).toDouble().roundToInt()
        ))

        bitmap
    }
    return ImageModel(start, data = bitmap)
}

/**
 * toInt drops the fractional part, so 12.9 becomes 12.
 */
private fun toStartPoint(watermark: Watermark) = Point(
    watermark.x.toInt(),
    watermark.y.toInt()
)
