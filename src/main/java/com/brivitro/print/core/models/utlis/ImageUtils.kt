/*
 * Converts Android bitmaps into gray-level row arrays and then into one-bit BitImage or Bitmap
 * output, and splits image models into print slices. toIntArrays turns a bitmap into rows of gray
 * values from 0 to 255. toBitImage then picks a cut-off, either fixed, from dithering, from the
 * average gray, from Otsu, or from whichever of those two agrees better with dithering, and sets a
 * bit for each darker pixel. rotate and drawWhiteBackground prepare bitmaps before conversion, so
 * transparent areas end up white rather than dark.
 */
package com.brivitro.print.core.models.utlis

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.brivitro.print.core.PrintSettings
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.Point

/**
 * Returns a new bitmap of the same size and config: white is filled first, then this bitmap is
 * drawn over it. Fully transparent pixels usually carry zero RGB, which toIntArrays would read as
 * black.
 */
fun Bitmap.drawWhiteBackground(): Bitmap {
    val paint = Paint().apply {
        color = Color.WHITE
    }
    val t = Bitmap.createBitmap(this.width, this.height, this.config!!)
    Canvas(t).apply {
        drawRect(
            0f,
            0f,
            this@drawWhiteBackground.width.toFloat(),
            this@drawWhiteBackground.height.toFloat(),
            paint
        )
        drawBitmap(this@drawWhiteBackground, 0f, 0f, paint)
    }
    return t
}


fun Bitmap.rotate(degree: Float): Bitmap {
    // Angles within 0.1 degrees of zero return this same instance, not a copy.
    if ((degree - 0) >= -0.1 && (degree - 0) <= 0.1) return this
    val matrix = Matrix().apply {
        // The angle is negated, so a positive degree turns the image counter-clockwise about its
        // centre.
        setRotate(-degree, this@rotate.width / 2f, this@rotate.height / 2f)
    }
    if (degree == 90f || degree == 180f || degree == 270f)
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // Arbitrary angles leave transparent corners, so they get a white background
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true).drawWhiteBackground()
}



// Thresholds outside 0..255 select the method: -1 dithering, -2 average gray, -3 Otsu,
// anything else picks whichever of average gray and Otsu agrees better with dithering
fun Bitmap.toBitImage(threshold: Int = -4, hasTransparent: Boolean = true): BitImage {
    // With hasTransparent, the white background is composited before the gray conversion.
    var intArrays = if (hasTransparent) drawWhiteBackground().toIntArrays() else toIntArrays()
    var t: Int
    when {
        threshold in 0..255 -> t = threshold
        threshold == -1 -> {
            intArrays = floydSteinberg(intArrays)
            // Every dithered cell ends as 0 or 255, because each pixel is overwritten when visited
            // and only later pixels receive error, so any cut between them works.
            t = 180
        }
        threshold == -2 -> t = averageGray(intArrays)
        threshold == -3 -> t = otsu(intArrays)
        else -> {
            val ag = averageGray(intArrays)
            val ot = otsu(intArrays)
            t = if (ag == ot) ag
            else {
                // Agreement counting: a dithered 0 means dark, so a threshold agrees when the
                // original gray is below it. For example, gray 100 with ag 90 and ot 120 that
                // dithers to 0 raises only otC.
                val flody = floydSteinberg(intArrays)
                var agC = 0
                var otC = 0
                flody.forEachIndexed { index, ints ->
                    ints.forEachIndexed { index1, i ->
                        val tar = intArrays[index][index1]
                        if(i == 0){
                            if(tar < ag)agC++
                            if(tar < ot)otC++
                        }else{
                            if(tar > ag)agC++
                            if(tar > ot)otC++
                        }
                    }
                }
                // On equal counts, the Otsu threshold wins.
                if(agC > otC) ag else ot
            }
        }
    }

    // Bits mark pixels strictly darker than t. Padding columns hold 255 and are never set, because
    // every branch yields a t of at most 255.
    val image = BitImage(width, height)
    intArrays.forEachIndexed { y, intArray ->
        intArray.forEachIndexed { x, argb ->
            if (argb < t) {
                image.set(x, y)
            }
        }
    }
    return image
}


/**
 * Set bits become opaque black and clear bits become transparent, in row-major ARGB_8888 order.
 */
fun BitImage.toBitmap(): Bitmap {
    val pixels = IntArray(width * height)
    for (h in 0 until height)
        for (w in 0 until width) {
            pixels[h * width + w] =  (if(this[w,h])Color.BLACK else Color.TRANSPARENT)
        }
    return  Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}


fun Array<IntArray>.toBitmap(threshold: Int, backgroundcolor: Int): Bitmap {
    // A threshold outside 0..255 dithers first and then splits at 128. Otherwise, gray at or above
    // the threshold takes backgroundcolor and darker gray becomes black. The output width is the
    // padded row length.
    val intArrays = if (threshold !in 0..255) floydSteinberg(this) else this
    // The rows are concatenated into one flat list, and reduce throws on an empty array.
    val list = intArrays.reduce { acc, ints -> acc + ints }.mapIndexed { index, i ->
        val argb = if (if (threshold !in 0..255) i >= 128 else i >= threshold) backgroundcolor else Color.BLACK
        argb
    }
    val i = Bitmap.createBitmap(list.toIntArray(), intArrays[0].size, intArrays.size, Bitmap.Config.ARGB_8888)
    return i
}




// Rows are padded with white up to a multiple of 8 pixels
fun Bitmap.toIntArrays(): Array<IntArray> {
    val pixels = IntArray(width * height)
    // Rounds the row length up, so a width of 10 gives 16.
    val intArrays = Array(height) { IntArray(((width - 1) / 8 + 1) * 8) { 255 } }
    getPixels(pixels, 0, width, 0, 0, width, height)
    for (h in 0 until height)
        for (w in 0 until width) {
            val argb = pixels[h * width + w]
            val mRed = Color.red(argb)
            val mGreen = Color.green(argb)
            val mBlue = Color.blue(argb)
            // The weights sum to 128, so shr 7 divides by 128. Pure white gives 255 * 128 shr 7 =
            // 255.
            val gray = (mRed * 38 + mGreen * 75 + mBlue * 15) shr 7
            intArrays[h][w] = if (gray > 255) 255 else if (gray < 0) 0 else gray
        }
    return intArrays
}

// 抖动算法
private fun floydSteinberg(intArrays: Array<IntArray>): Array<IntArray> {
    val width = intArrays.size
    val height = intArrays[0].size
    // Works on a copy, so toBitImage can still compare against the original gray rows.
    val image = intArrays.map { it.toList().toIntArray() }.toTypedArray()
    // Error diffusion with Floyd-Steinberg algorithm
    for (h in 0 until width)
        for (w in 0 until height) {
            val argb = image[h][w]
            // New color of pixel, 0 or 255
            val newColor = if (argb >= 128) 255 else 0
            image[h][w] = newColor
            // Error diffusion to surroundings
            val error = argb - newColor
            if (w + 1 < height)
                image[h][w + 1] += (error * 1.0 * 7.0 / 16.0).toInt() // error*7/16
            if (h + 1 < width) {
                if (w - 1 >= 0) image[h + 1][w - 1] += (error * 1.0 * 3.0 / 16.0).toInt() // error*3/16
                image[h + 1][w] += (error * 1.0 * 5.0 / 16.0).toInt() // error*5/16
                if (w + 1 < height) image[h + 1][w + 1] += (error * 1.0 * 1.0 / 16.0).toInt() // error*1/16
            }
        }
    return image
}

private fun averageGray(intArrays: Array<IntArray>): Int {
    var total = 0L
    var total2 = 0
    // Pure white, including the row padding, is left out. If every pixel is 255, the average is
    // 255.
    intArrays.forEach { it.forEach { i -> if(i != 255){total += i;total2 ++} } }
    val a = if (total2 == 0) 255L else total / total2
    return a.toInt()
}

private fun otsu(intArrays: Array<IntArray>): Int {
    var threshold = 0
    val histData = IntArray(256)
    var maxVariance = 0.0
    var w0 = 0.0
    var mean0 = 0L
    val total = (intArrays[0].size * intArrays.size).toDouble()
    var mean = 0L
    // The histogram and the sum in mean include the padding cells, and total counts them too.
    intArrays.forEach { it.forEach { i -> histData[i]++;mean+=i } }
    for (i in histData.indices) {
        w0 += histData[i]
        val w1 = total - w0
        // When every cell shares one value, each candidate is skipped and 0 is returned.
        if(w0 == 0.0 || w1 == 0.0)continue
        mean0 +=(i * histData[i]).toLong()
        val mean1 = (mean - mean0) / w1
        // This is the between-class variance, where mean0 is a running sum divided by w0. The >=
        // comparison keeps the last maximum.
        val value = w0 * w1 * (mean0 / w0 - mean1) * (mean0 / w0 - mean1)
        if (value >= maxVariance) {
            maxVariance = value
            threshold = i
        }
    }
    return threshold
}


fun ImageModel.toPrintImageModelList(): List<ImageModel> {
    var time = System.currentTimeMillis()
    // cutBitImage yields each slice with its x and y offsets, which are added to this model's
    // point. isColorful is carried over.
    val model1List = data.cutBitImage(sliceLine, 0, sliceWhiteSize).map {
        ImageModel(Point(point.x + it.second, point.y + it.third), it.first, isColorful = isColorful)
    }.toList()
    if(PrintSettings.isDebug) Log.d("Print-Cuttime","$this--${System.currentTimeMillis() - time}")
    return model1List
}
