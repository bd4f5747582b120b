/*
 * Turns a TextModel's text into a black-on-white Bitmap by building Android text views in memory,
 * measuring them, laying them out and drawing them onto a Canvas. toBitmap picks one of four
 * renderers: single-line or area-bound, each in horizontal or vertical typesetting. toImage then
 * shifts the anchor for aligned one-line horizontal text, rotates both the point and the bitmap,
 * and converts the result with toBitImage, optionally inverting it. Every renderer shares setFont
 * for the typeface and sizeText for the displayed text. Each view must be measured, then laid out,
 * then drawn, because the bitmap size comes from the measured dimensions.
 */
package com.brivitro.print.core.models.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.brivitro.print.core.models.AlignmentNew
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.Rect
import com.brivitro.print.core.models.RotationAngle
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.Typesetting
import com.brivitro.print.core.models.cpcl.textSize
import com.brivitro.print.core.models.utlis.rotate
import com.brivitro.print.core.models.utlis.toBitImage

import kotlin.math.max

/**描述 文本渲染 Bitmap
 */
internal fun horizontalOneLine(
    text: String,
    fontSize: Int,
    maxWidth: Int,
    letterSpacing: Int = 0,
    sheetExtrasModel: SheetExtrasModel,
    isBold: Boolean,
): Bitmap {
    val textView = AppCompatTextView(ViewContent)
    setFont(textView, sheetExtrasModel, isBold)
    textView.setBackgroundColor(Color.WHITE)
    textView.setTextColor(Color.BLACK)
    // The size is in pixels, so fontSize is in the same units as maxWidth and the measured bitmap
    // size.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
    textView.text = sizeText(text, fontSize.toFloat())
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // TextView letter spacing is in ems, so the pixel spacing is divided by the pixel font
        // size: 4 px at font size 24 gives about 0.167 em. Below API 21 the spacing is not applied
        // at all.
        textView.letterSpacing = letterSpacing / fontSize.toFloat()
    }
    //计算宽度-----start
    textView.isSingleLine = true
    // AT_MOST lets the view shrink to fit its text but never grow past maxWidth, so a long single
    // line cannot widen the bitmap beyond maxWidth.
    val width = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
    val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    textView.measure(width,height)
    //计算宽度-----end
    textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
    // The bitmap takes exactly the measured size, which is why measure and layout must run before
    // this line.
    val bitmap = Bitmap.createBitmap(textView.measuredWidth, textView.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    textView.draw(canvas)
    return bitmap
}

/**
 * Uses the typeface that matches isBold and falls back to the other one when it is null. If both
 * are null the view keeps its default typeface. isBold never sets a bold style by itself; it only
 * chooses between the two supplied typefaces.
 */
private fun setFont(
    textView: TextView,
    sheetExtrasModel: SheetExtrasModel,
    isBold: Boolean
){
    if (isBold) {
        if(sheetExtrasModel.boldFontTypeface!=null)
            textView.typeface = sheetExtrasModel.boldFontTypeface
        else if(sheetExtrasModel.fontTypeface!=null)
            textView.typeface = sheetExtrasModel.fontTypeface
    }else{
        if(sheetExtrasModel.fontTypeface!=null)
            textView.typeface = sheetExtrasModel.fontTypeface
        else if(sheetExtrasModel.boldFontTypeface!=null)
            textView.typeface = sheetExtrasModel.boldFontTypeface
    }
}

internal fun horizontalRect(
    text: String,
    fontSize: Int,
    rect: Rect,
    letterSpacing: Int = 0,
    lineHeight: Int = 0,
    alignmentNew: AlignmentNew = AlignmentNew.None,
    sheetExtrasModel: SheetExtrasModel,
    isBold: Boolean
): Bitmap {
    val frameLayout = FrameLayout(ViewContent)
        .apply {
            setBackgroundColor(Color.WHITE)
        }
    val textView = AppCompatTextView(ViewContent)
        .apply {
            setFont(this, sheetExtrasModel, isBold)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
            setTextColor(Color.BLACK)
            this.text = sizeText(text, fontSize.toFloat())
            maxLines = rect.size.height / (fontSize + letterSpacing)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.letterSpacing = letterSpacing / fontSize.toFloat()
            }
            var spacing = lineHeight.toFloat()
            // Negative extra line spacing is passed through only on API 23 and above; on API 22
            // and below it is clamped to 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && spacing < 0) {
                spacing = 0F
            }
            // lineHeight is added as extra pixels between lines, with a multiplier of 1.
            setLineSpacing(spacing, 1f)
            // This overrides the maxLines set above. The number of lines is the rect height
            // divided by the line pitch, floored: a height of 100 with fontSize 24 and lineHeight
            // 6 gives 100 / 30 = 3 lines.
            maxLines = rect.size.height / (fontSize + lineHeight)
        }
    //计算宽度-----start
    val width = View.MeasureSpec.makeMeasureSpec(rect.size.width, View.MeasureSpec.AT_MOST)
    val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    // With AT_MOST at the rect width the text wraps at the rect's edge, and its natural wrapped
    // size becomes the child's box size below.
    textView.measure(width,height)
    //计算宽度-----end
    frameLayout.measure(
        View.MeasureSpec.makeMeasureSpec(rect.size.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(rect.size.height, View.MeasureSpec.EXACTLY)
    )
    // Two gravities work together here. textView.gravity aligns each line inside the text box, and
    // layoutParams.gravity places that box inside the rect-sized frame.
    val layoutParams = FrameLayout.LayoutParams(
        textView.measuredWidth, textView.measuredHeight
    )
    // The first word of the alignment (Top, Center or Bottom) picks the box's vertical gravity.
    // The second word (Start, Center or End) picks both the box's horizontal gravity and the text
    // gravity. None behaves like TopStart.
    when (alignmentNew) {
        AlignmentNew.TopStart, AlignmentNew.None -> {
            textView.gravity = Gravity.START
            layoutParams.gravity = Gravity.TOP
        }
        AlignmentNew.TopCenter -> {
            textView.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
        AlignmentNew.TopEnd -> {
            textView.gravity = Gravity.END
            layoutParams.gravity = Gravity.END or Gravity.TOP
        }
        AlignmentNew.CenterStart -> {
            textView.gravity = Gravity.START
            layoutParams.gravity = Gravity.CENTER_VERTICAL
        }
        AlignmentNew.CenterCenter -> {
            textView.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.gravity = Gravity.CENTER
        }
        AlignmentNew.CenterEnd -> {
            textView.gravity = Gravity.END
            layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        AlignmentNew.BottomStart -> {
            textView.gravity = Gravity.START
            layoutParams.gravity = Gravity.BOTTOM
        }
        AlignmentNew.BottomCenter -> {
            textView.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        }
        AlignmentNew.BottomEnd -> {
            textView.gravity = Gravity.END
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        }
    }
    frameLayout.addView(textView, layoutParams)
    // The frame was measured before the child was added and is not measured again. Layout
    // therefore positions the text view using its own earlier measurement from above, inside the
    // frame's exact rect size.
    frameLayout.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
    val bitmap =
        Bitmap.createBitmap(frameLayout.measuredWidth, frameLayout.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    frameLayout.draw(canvas)
    return bitmap
}

/**将竖排单行文本渲染为Bitmap, 每个字符占一行
 */
internal fun verticalOneLine(
    text: String,
    fontSize: Int,
    maxWidth: Int,
    letterSpacing: Int = 0,
    sheetExtrasModel: SheetExtrasModel,
    isBold: Boolean
): Bitmap {
    val textView = AppCompatTextView(ViewContent)
    setFont(textView, sheetExtrasModel, isBold)
    textView.setBackgroundColor(Color.WHITE)
    textView.setTextColor(Color.BLACK)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
    // Puts every character on its own line by joining with newlines and dropping the last one, so
    // "AB" becomes "A\nB".
    textView.text = sizeText(text.map { "$it\n" }.reduce { acc, s -> acc + s }.dropLast(1), fontSize.toFloat())
    // The characters are stacked vertically, so letterSpacing becomes extra space between lines.
    textView.setLineSpacing(letterSpacing.toFloat(), 1f)
    // Caps how many characters fit along the length limit: a limit of 200 with fontSize 20 and
    // spacing 5 gives 200 / 25 = 8 characters.
    textView.maxLines = maxWidth / (letterSpacing + fontSize)
    // A width of at most fontSize keeps the column one glyph wide.
    val width = View.MeasureSpec.makeMeasureSpec(fontSize, View.MeasureSpec.AT_MOST)
    val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    textView.measure(width,height)
    textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
    var bitmap =
        Bitmap.createBitmap(textView.measuredWidth, textView.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    textView.draw(canvas)
    return bitmap
}

/**将竖排文本按指定区域渲染为Bitmap
 * 文本按区域高度分列, 每列一个字符一行, 列从左到右排列
 */
internal fun verticalRect(
    text: String,
    fontSize: Int,
    rect: Rect,
    letterSpacing: Int = 0,
    lineHeight: Int = 0,
    alignmentNew: AlignmentNew = AlignmentNew.None,
    sheetExtrasModel: SheetExtrasModel,
    isBold: Boolean
): Bitmap {
    val verticalLayout = LinearLayout(ViewContent)
        .apply {
            setBackgroundColor(Color.WHITE)
            orientation = LinearLayout.HORIZONTAL
        }
    // The chunk size is the number of characters per column, the rect height divided by (fontSize
    // + letterSpacing). For example 200 / (20 + 5) = 8, so 20 characters form columns of 8, 8 and
    // 4. The horizontal LinearLayout places these columns from left to right.
    text.chunked(rect.size.height / (fontSize + letterSpacing))
        .forEach { stringValue ->
            val frameLayout = FrameLayout(ViewContent)
            val textView = AppCompatTextView(ViewContent)
                .apply {
                    setFont(this, sheetExtrasModel, isBold)
                    setTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
                    this.text = sizeText(stringValue.map {
                        "$it\n"
                    }.reduce { acc, s ->
                        acc + s
                    }.dropLast(1), fontSize.toFloat())
                    setLineSpacing(letterSpacing.toFloat(), 1f)
                }
            //计算高度-----start
            var width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Both dimensions are UNSPECIFIED, so the view reports its natural size for this
            // column's characters.
            textView.measure(width,height)
            //计算高度-----end
            //当行距为负数时,宽度可能会小于字体大小, 将宽度限制为不小于字体大小
            frameLayout.measure(
                View.MeasureSpec.makeMeasureSpec(max(textView.measuredWidth + lineHeight, fontSize), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rect.size.height, View.MeasureSpec.EXACTLY),
            )
            // Each column's frame is the measured text width plus lineHeight, so lineHeight acts
            // as the gap between columns: text 22 wide with lineHeight 4 gives a column 26 wide.
            // The text view keeps its own measured size inside that frame.
            val layoutParams = FrameLayout.LayoutParams(
                textView.measuredWidth, textView.measuredHeight
            )
            // The axes are swapped compared with horizontal text. Start, Center and End move the
            // characters to the top, middle or bottom of the column. Top, Center and Bottom move
            // them to the left, centre or right of the column frame.
            when (alignmentNew) {
                AlignmentNew.None, AlignmentNew.TopStart -> {
                    layoutParams.gravity = Gravity.TOP
                }
                AlignmentNew.TopCenter -> {
                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                }
                AlignmentNew.TopEnd -> {
                    layoutParams.gravity = Gravity.BOTTOM
                }
                AlignmentNew.CenterStart -> {
                    layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
                AlignmentNew.CenterCenter -> {
                    layoutParams.gravity = Gravity.CENTER
                }
                AlignmentNew.CenterEnd -> {
                    layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
                AlignmentNew.BottomStart -> {
                    layoutParams.gravity = Gravity.TOP  or Gravity.END
                }
                AlignmentNew.BottomCenter -> {
                    layoutParams.gravity = Gravity.CENTER or Gravity.END
                }
                AlignmentNew.BottomEnd -> {
                    layoutParams.gravity = Gravity.BOTTOM  or Gravity.END
                }
            }
            frameLayout.addView(textView, layoutParams)
            // The frame's measured size becomes fixed LayoutParams, so the LinearLayout gives each
            // column that exact width and height.
            verticalLayout.addView(frameLayout, frameLayout.measuredWidth, frameLayout.measuredHeight)
        }
    // The row of columns follows the same swap: Top alignments put the columns on the left, Center
    // in the middle and Bottom on the right.
    when (alignmentNew) {
        AlignmentNew.None, AlignmentNew.TopStart, AlignmentNew.TopCenter, AlignmentNew.TopEnd -> {
            verticalLayout.setGravity(Gravity.START)//列左
        }
        AlignmentNew.CenterStart, AlignmentNew.CenterCenter, AlignmentNew.CenterEnd -> {
            verticalLayout.setGravity(Gravity.CENTER_HORIZONTAL)//列中
        }
        AlignmentNew.BottomStart, AlignmentNew.BottomCenter, AlignmentNew.BottomEnd -> {
            verticalLayout.setGravity(Gravity.END)//列右
        }
    }
    // Unlike in horizontalRect, this measure runs after the children are added, so the
    // LinearLayout measures the columns with their fixed params within the exact rect size.
    verticalLayout.measure(
        View.MeasureSpec.makeMeasureSpec(rect.size.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(rect.size.height, View.MeasureSpec.EXACTLY)
    )
    verticalLayout.layout(0, 0, verticalLayout.measuredWidth, verticalLayout.measuredHeight)
    val bitmap =
        Bitmap.createBitmap(verticalLayout.measuredWidth, verticalLayout.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    verticalLayout.draw(canvas)
    return bitmap
}

/**
 * Without a rect, text is rendered as one line limited by the page size. With a rect, it fills
 * that area with wrapping (horizontal) or columns (vertical).
 */
internal fun toBitmap(
    typesetting: Typesetting,
    text: String,
    fontSize: Int,
    rect: Rect?,
    letterSpacing: Int = 0,
    lineHeight: Int = 0,
    alignmentNew: AlignmentNew = AlignmentNew.None,
    maxWidth: Int,
    maxHeight: Int,
    sheetExtrasModel: SheetExtrasModel,
    isBold: Boolean
): Bitmap = when {
    rect == null -> {
        when(typesetting){
            Typesetting.Horizontal -> horizontalOneLine(
                text,
                fontSize,
                maxWidth,
                letterSpacing,
                sheetExtrasModel,
                isBold
            )
            // Vertical text runs down the page, so the page height is passed in as the length
            // limit that verticalOneLine calls maxWidth.
            Typesetting.Vertical -> verticalOneLine(
                text,
                fontSize,
                maxHeight,
                letterSpacing,
                sheetExtrasModel,
                isBold
            )
        }
    }
    else -> when(typesetting){
        Typesetting.Horizontal -> horizontalRect(
            text,
            fontSize,
            rect,
            letterSpacing,
            lineHeight,
            alignmentNew,
            sheetExtrasModel,
            isBold
        )
        Typesetting.Vertical -> verticalRect(
            text,
            fontSize,
            rect,
            letterSpacing,
            lineHeight,
            alignmentNew,
            sheetExtrasModel,
            isBold
        )
    }
}


fun TextModel.toImage(pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel): ImageModel {
    val bitmap = toBitmap(
        this.typesetting,
        this.text,
        this.font.size,
        this.rect,
        this.letterSpacing,
        this.lineHeight,
        this.alignmentNew,
        pageWidth,
        pageHeight,
        sheetExtrasModel,
        this.isBold
    )
    // Maps the rotation enum to degrees, which are used for both the point and the bitmap.
    val angle = when(this.rotationAngle) {
        RotationAngle.RotationAngle0 -> 0f
        RotationAngle.RotationAngle90 -> 90f
        RotationAngle.RotationAngle180-> 180f
        RotationAngle.RotationAngle270 -> 270f
    }
    // Works on a new Point so that the x adjustment below does not change the model's own point.
    val point = Point(this.point.x, this.point.y)
    //修正offsetX
    when(this.rect) {
        null -> {
            when(this.typesetting) {
                Typesetting.Horizontal -> {
                    // rest is the free space to the right of the text on the page, never below 0.
                    // It uses the width reported by textSize, not the bitmap width. For example
                    // pageWidth 384, x 10 and a text width of 200 give rest 174: Center alignments
                    // add 87 (x becomes 97) and End alignments add 174 (x becomes 184).
                    val rest = max(0, pageWidth - point.x - this.text.textSize(
                        this.font, sheetExtrasModel.charset
                    ))
                    when (this.alignmentNew) {
                        AlignmentNew.TopCenter, AlignmentNew.CenterCenter, AlignmentNew.BottomCenter -> point.x += (rest / 2)
                        AlignmentNew.TopEnd, AlignmentNew.CenterEnd, AlignmentNew.BottomEnd -> point.x += rest
                        else -> {}
                    }
                }
                Typesetting.Vertical -> {}
            }
        }
        else -> {} //已在内部处理
    }
    // The unrotated bitmap width and height are passed so the anchor is rotated with the same
    // angle that is applied to the bitmap below.
    var newPoint = rotatePoint(point, angle, bitmap.width, bitmap.height)
    return ImageModel(
        newPoint,
        bitmap.rotate(angle).toBitImage(180, false).also {
            if (this.isInverse) it.inverse()
        },
        isColorful = this.isColorful
    )
}
