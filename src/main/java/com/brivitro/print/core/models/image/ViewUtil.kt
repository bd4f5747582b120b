/*
 * Geometry and text helpers for watermark views. rotatePoint rotates the four corners of a
 * width×height box starting at point about the box centre, and returns the top-left of their
 * bounding box clamped to non-negative coordinates. sizeText wraps a string in a span that
 * rescales the font metrics so each line is about textSize pixels tall.
 */
package com.brivitro.print.core.models.image

import android.graphics.Paint
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LineHeightSpan
import com.brivitro.print.core.models.Point
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * @description 计算旋转后点的位置
 */
internal fun rotatePoint(point: Point, rotate: Float, width: Int, height: Int): Point {
    // Angles within ±0.1 degrees count as no rotation and return the input unchanged.
    if ((rotate - 0f).toDouble() in -0.1..0.1) return point
    val pi = rotate * Math.PI / 180
    val center = Point(point.x + width / 2, point.y + height / 2)
    val vertexes = arrayOf(
        point,
        Point(point.x + width, point.y),
        Point(point.x, point.y + height),
        Point(point.x + width, point.y + height),
    ).map {
        val vx = it.x - center.x
        val vy = it.y - center.y
        Point(
            center.x - (vx * cos(pi)).toInt() + (vy * sin(pi)).toInt(),
            center.y - (vx * sin(pi)).toInt() - (vy * cos(pi)).toInt(),
        )
    }
    // Example: point (0,0), width 4, height 2 and rotate 90 give centre (2,1) and corners (1,3),
    // (1,-1), (3,3), (3,-1), so the minimum y of −1 is clamped and the result is (1,0).
    val vx = max(0, vertexes.map { it.x }.minOrNull() ?: point.x)
    val vy = max(0, vertexes.map { it.y }.minOrNull() ?: point.y)
    return Point(vx, vy)
}


/**
 * The span covers the whole string, and chooseHeight edits fm in place for each line, which sets
 * that line's metrics.
 */
internal fun sizeText(data: String, textSize: Float): SpannableString {
    return SpannableString(data).apply {
        setSpan(
            object : LineHeightSpan {
                override fun chooseHeight(
                    text: CharSequence?,
                    start: Int,
                    end: Int,
                    spanStartV: Int,
                    lineHeight: Int,
                    fm: Paint.FontMetricsInt
                ) {
                    fm.let { paint ->
                        val descent = paint.descent
                        val lineHeight = descent - paint.ascent
                        // This guard avoids dividing by zero or getting a negative scale from
                        // degenerate metrics.
                        if (lineHeight <= 0) return
                        val scale = textSize / lineHeight
                        // 先修改descent，然后再修改ascent
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            paint.descent = (descent * scale).roundToInt()
                        }
                        paint.ascent = (paint.ascent * scale).roundToInt()
                        paint.leading = 0 // 去掉行间距
                        paint.top = -textSize.toInt()
                    }
                }
            }, 0, data.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}
