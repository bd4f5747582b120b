/*
 * Renders watermark text into a bitmap. createWatermarkBitmap puts a RecyclerView with a
 * column-span GridLayoutManager inside a FrameLayout and fills it through WatermarkAdapter with
 * column×rows text views from createWatermarkTextView. It then measures and lays out the container
 * by hand, capped at width and height, and draws it onto an ARGB_8888 bitmap.
 * createWatermarkBitImage turns such a bitmap into a BitImage using white, or returns a 1×1
 * BitImage for null. crop trims a bitmap from its top-left corner.
 */
package com.brivitro.print.core.models.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivitro.print.core.models.utlis.BitImage
import com.brivitro.print.core.models.utlis.toBitImage

/**
 * @description 水印背景
 */
fun createWatermarkBitImage(bitmap: Bitmap?) = bitmap?.toBitImage(Color.WHITE, true) ?: BitImage(1, 1)

/**
 * @description 水印背景，将水印文字按网格排列后绘制成一张图片
 */
internal fun createWatermarkBitmap(
    data: String,
    textSize: Float,
    maxWidth: Int,
    grayscale: Int,
    width: Int,
    height: Int,
    rotate: Float,
    column: Int,
    rows: Int,
): Bitmap? {
    // These views are never attached to a window, so they must be measured and laid out here
    // before draw can render anything.
    val containerView = FrameLayout(ViewContent).apply {
        val recyclerView = RecyclerView(ViewContent).apply {
            layoutManager = GridLayoutManager(ViewContent, column)
            // The item count fills exactly rows rows of column cells; for example, 3 columns and 4
            // rows give 12 copies.
            adapter = WatermarkAdapter(
                data,
                textSize, // 文字大小
                maxWidth, // 最大宽度，超出自动换行
                grayscale, // 按灰度整体添加色值
                rotate, // 旋转角度
                (column * rows) // 条目内容数
            )
        }
        addView(recyclerView)
        // 视图调整
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST),
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }
    // A zero measured size returns null, because createBitmap rejects a zero width or height.
    return if (containerView.measuredWidth > 0 && containerView.measuredHeight > 0) {
        Bitmap.createBitmap(containerView.measuredWidth, containerView.measuredHeight, Bitmap.Config.ARGB_8888).apply {
            containerView.draw(Canvas(this)) // 视图绘制到bitmap中
        }
    } else null
}

internal fun createWatermarkTextView(
    data: String,
    textSize: Float,
    maxWidth: Int,
    grayscale: Int,
    rotate: Float,
): TextView = AppCompatTextView(ViewContent).apply {
    // The size is in raw pixels, matching the pixel-based maxWidth and bitmap sizes.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    setSingleLine(false)
    text = data
    setBackgroundColor(Color.WHITE)
    setRotation(rotate)

    // 灰度转为文字颜色，超出范围时取0
    val grayscaleGap = (255 - grayscale).let { if (it < 0 || it > 255) 0 else it }

    // Example: grayscale 200 gives 55, a dark gray; 0 gives 255, white on the white background;
    // −10 or 300 fall outside 0..255 and become 0, black.
    setTextColor(Color.argb(255, grayscaleGap, grayscaleGap, grayscaleGap))
    paint.isFakeBoldText = true // 加粗

    // 视图调整
    measure(
        View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout(0, 0, measuredWidth, measuredHeight)
}

/**
 * Keeps the top-left region and clamps each requested size to the bitmap's own size; for example,
 * a 100×80 bitmap cropped to 120×50 gives 100×50.
 */
internal fun Bitmap.crop(newWidth: Int, newHeight: Int): Bitmap = Bitmap.createBitmap(
    this, 0, 0,
    if (newWidth > width) width else newWidth,
    if (newHeight > height) height else newHeight,
    null, false
)
