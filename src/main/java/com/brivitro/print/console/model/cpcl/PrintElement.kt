/*
 * Converts one template element into a list of printer drawing models. toBaseModel switches on
 * printElementType: text (1-1, 1-2), lines (2-1, 2-2), box (2-3), image (3), one-dimensional
 * barcodes (4-1, 4-2) and QR code (4-3). Any other type yields an empty list. Private helpers turn
 * the element's rotate, justifyContent, alignItems, fontSize and coordinates into the model enums
 * and points, and Bitmap.new resizes downloaded images before they are rotated and converted.
 * toBaseModel can overwrite the element's own width and srcImg, so calling it changes the element.
 */
package com.brivitro.print.console.model.cpcl

import androidx.annotation.Keep
import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.Glide
import com.brivitro.print.console.PrintConsole
import com.brivitro.print.core.ext.application
import com.brivitro.print.core.models.Alignment
import com.brivitro.print.core.models.AlignmentNew
import com.brivitro.print.core.models.BarcodeModel
import com.brivitro.print.core.models.BarcodeWidthToNarrowRatio
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.BoxModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.LineModel
import com.brivitro.print.core.models.OneBarcodeType
import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.QRCodeErrorCorrectionLevel
import com.brivitro.print.core.models.QRCodeModel
import com.brivitro.print.core.models.Rect
import com.brivitro.print.core.models.RotationAngle
import com.brivitro.print.core.models.TextFontParseType
import com.brivitro.print.core.models.TextFontSize
import com.brivitro.print.core.models.TextInverseType
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.TextScalingType
import com.brivitro.print.core.models.Typesetting
import com.brivitro.print.core.models.cpcl.textSize
import com.brivitro.print.core.models.getCacheBitmap
import com.brivitro.print.core.models.image.barcodeWidth
import com.brivitro.print.core.models.image.qrCodeWidth
import com.brivitro.print.core.models.utlis.InverseModel
import com.brivitro.print.core.models.utlis.rotate
import com.brivitro.print.core.models.utlis.toBitImage
import kotlin.math.roundToInt

/**
 * Geometry fields and srcImg are var because toBaseModel writes back a clipped width and an https
 * image URL. The remaining fields are read-only inputs to the conversion.
 */
@Keep
data class PrintElement(
    var x: Double,
    var y: Double,
    var width: Double,
    var height: Double,
    var lineHeight: Double,
    var lineWidth: Double,
    var lineX: Double,
    var lineY: Double,
    var data: String,
    val alias: String,
    val borderType: String,
    val category: Int,
    val codeTextShow: Boolean,
    val codeType: String, //条码类型
    val color: String,
    val filter: String?,
    val correctLevel: Int, //条码纠错等级
    val fontFamily: String,
    val fontSize: Int,
    val fontHeight: Int,
    val fontStyle: String,
    val fontWeight: String,
    val id: String,
    val layerDisplay: Boolean,
    val letterSpacing: Double,
    val nodeType: String,
    val opacity: Double,
    val paramKey: String?,
    val printElementType: String?,
    val rotate: Int,
    var srcImg: String,
    val srcImgBase64: String,
    val justifyContent: String?, //用于处理打印字体居中
    val alignItems: String?, //用于处理打印字体居上下中间或下
    val underline: String,
    val bg: String
)

/**
 * Scales fontSize by 8/10 and rounds before creating the size. For example, 30 becomes 24, 25
 * becomes 20, and 13 becomes 10.4, which rounds to 10.
 */
fun PrintElement.toFontSize(): TextFontSize =
    TextFontSize.create((fontSize.toDouble() / 10 * 8).roundToInt())

/**
 * Maps rotation in degrees to the enum with the sign turned around: 90 and -270 give
 * RotationAngle270, and -90 and 270 give RotationAngle90. Any other value, such as 45 or 360,
 * falls back to no rotation.
 */
private fun PrintElement.toRotation(): RotationAngle =
    when (rotate) {
        90, -270 -> RotationAngle.RotationAngle270
        -90, 270 -> RotationAngle.RotationAngle90
        180, -180 -> RotationAngle.RotationAngle180
        else -> RotationAngle.RotationAngle0
    }

/**
 * Only the horizontal justifyContent is read here. A null or unrecognised value aligns left.
 */
private fun PrintElement.toAlignment(): Alignment =
    when (justifyContent) {
        "flex-start" -> Alignment.Left
        "flex-end" -> Alignment.Right
        "center" -> Alignment.Center
        else -> Alignment.Left
    }

/**
 * alignItems picks the row (top, bottom or centre) and justifyContent picks the column. A null or
 * unknown alignItems behaves like flex-start, so the result falls back to TopStart.
 */
private fun PrintElement.toAlignmentNew(): AlignmentNew {
    return when (alignItems) {
        "flex-start" -> {
            when (justifyContent) {
                "flex-start" -> AlignmentNew.TopStart
                "flex-end" -> AlignmentNew.TopEnd
                "center" -> AlignmentNew.TopCenter

                else -> AlignmentNew.TopStart
            }
        }

        "flex-end" -> {
            when (justifyContent) {
                "flex-start" -> AlignmentNew.BottomStart
                "flex-end" -> AlignmentNew.BottomEnd
                "center" -> AlignmentNew.BottomCenter

                else -> AlignmentNew.BottomStart
            }
        }

        "center" -> {
            when (justifyContent) {
                "flex-start" -> AlignmentNew.CenterStart
                "flex-end" -> AlignmentNew.CenterEnd
                "center" -> AlignmentNew.CenterCenter

                else -> AlignmentNew.CenterStart
            }
        }

        else -> {
            when (justifyContent) {
                "flex-start" -> AlignmentNew.TopStart
                "flex-end" -> AlignmentNew.TopEnd
                "center" -> AlignmentNew.TopCenter

                else -> AlignmentNew.TopStart
            }
        }
    }
}

/**
 * Each coordinate is truncated toward zero, so 12.9 becomes 12.
 */
private fun PrintElement.toStartPoint(): Point = Point(x.toInt(), y.toInt())

/**
 * A filter value equal to this constant sets isColorful on the text and image models.
 */
const val FILTER_COLORFUL = "colorful"
/**
 * Stretches the bitmap to exactly newWidth by newHeight without keeping the aspect ratio. For
 * example, 200x100 scaled to 100x100 uses factors 0.5 and 1.0, and the last argument asks for
 * filtered scaling.
 */
fun Bitmap.new(newWidth: Int, newHeight: Int): Bitmap {
    val scaleWidth = (newWidth / width.toFloat());
    val scaleHeight = (newHeight / height.toFloat());
    val matrix = Matrix();
    matrix.postScale(scaleWidth, scaleHeight);
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun PrintElement.toBaseModel(pageWidth: Int, pageHeight: Int): List<BaseModel> {
    return when (printElementType) {
        "1-1", "1-2" -> {
            if (data.isBlank()) return emptyList()

            // The text is clipped to the page only when it is unrotated, because rotated text does
            // not extend rightward by its width.
            val rotate = toRotation()
            // 超出页面右边界的宽度
            val overflowWidth = x + width + PrintConsole.instance.paddingEnd - (pageWidth * 8)
            // For example, x=500, width=200, paddingEnd=0 and pageWidth=80 give 700 - 640 = 60.
            // The element's own width then drops to 140, so a second call finds no overflow.
            if (overflowWidth > 0 && rotate == RotationAngle.RotationAngle0) {
                width -= overflowWidth
            }
            val textSize = toFontSize()
            var w = this.width.toInt()
            var h = this.height.toInt()

            var lineHeight = 0
            // Only the extra space above the font size is kept and scaled by 8/10. For example,
            // lineHeight 40 with fontSize 30 gives 8. When lineHeight is smaller than fontSize,
            // the result is negative.
            lineHeight += (((this.lineHeight - fontSize) / 10 * 8).roundToInt())

            var letterSpacing = ((this.letterSpacing / 10 * 8).roundToInt())
            // Integer division: a spacing of 12 with a size of 24 gives 0, so nothing is padded. A
            // spacing of 48 with a size of 24 gives 2, which appends 4 spaces.
            val spaceFlag = letterSpacing / textSize.size
            // The padded builder is used only to measure the width. The model itself receives the
            // unpadded data.
            val builder = StringBuilder(data)
            if (spaceFlag > 0) {
                repeat(spaceFlag * 2) { builder.append(" ") }
            }
            // When the box is narrower than one character plus its spacing, the width becomes the
            // measured width of the padded text.
            if (this.width.toInt() < textSize.size + letterSpacing) {
                w = builder.textSize(textSize)
            }
            // The height grows to at least one line, the font size plus the scaled line gap.
            if (this.height.toInt() < textSize.size + lineHeight) {
                h = textSize.size + lineHeight
            }
            // This is the black-background, white-text filter. It marks the text inverse and adds
            // a fill behind it.
            val invert = filter == "黑底白字"
            val model = TextModel(
                text = data,
                point = toStartPoint(),
                font = textSize,
                minFont = TextFontSize.Size16,
                maxFont = TextFontSize.Size72,
                fontScalingType = TextScalingType.Type0,
                isBold = fontWeight != "normal",
                isInverse = invert,
                isColorful = (filter == FILTER_COLORFUL),
                isIntercept = false,
                textInverseType = TextInverseType.Type1,
                alignment = toAlignment(),
                alignmentNew = toAlignmentNew(),
                typesetting = if (printElementType == "1-1") Typesetting.Horizontal else Typesetting.Vertical,
                rotationAngle = toRotation(),
                parseType = TextFontParseType.Type1,
                rect = if (w > 0 && h > 0) Rect(
                    x = x.toInt(),
                    y = y.toInt(), width = w, height = h
                ) else null
            )
            model.apply {
                // lineHeight and letterSpacing are assigned after construction, not passed to the
                // constructor.
                this.lineHeight = lineHeight
                this.letterSpacing = letterSpacing
            }
            val list = mutableListOf<BaseModel>()
            list.add(model)
            // 黑底白字 背景改为填充
            if (invert) {
                // The inverse area spans the same w by h box used for the text rect, and it keeps
                // a reference to the text model.
                list.add(
                    InverseModel(
                        point = toStartPoint(),
                        endPoint = Point(x.toInt() + w, y.toInt() + h),
                        model = model
                    )
                )
            }
            list
        }

        "2-1" -> {
            // This is a horizontal line from x to x + width at a constant y, with its thickness
            // truncated from lineWidth.
            listOf(LineModel(toStartPoint(), Point(x.toInt() + width.toInt(), y.toInt()), lineWidth.toInt()))
        }

        "2-2" -> {
            // This is a vertical line from y to y + height at a constant x.
            listOf(LineModel(toStartPoint(), Point(x.toInt(), y.toInt() + height.toInt()), lineWidth.toInt()))
        }

        "2-3" -> {
            val list = mutableListOf<BaseModel>()
            // Only the exact string "#000" produces a filled box. Other spellings of black leave
            // it outlined.
            val invert = bg == "#000"
            list.add(
                BoxModel(
                    toStartPoint(),
                    Point((x + width).toInt(), (y + height).toInt()),
                    lineWidth.toInt(),
                    invert
                )
            )
            // 黑底白字 背景改为填充
            if (invert) {
                list.add(InverseModel(toStartPoint(), Point((x + width).toInt(), (y + height).toInt())))
            }
            list
        }

        "3" -> {
            // A blank source yields no model. An http URL is rewritten to https on the element
            // itself.
            if (srcImg.isBlank()) emptyList() else {
                if (srcImg.startsWith("http://"))
                    srcImg = srcImg.replaceFirst("http://", "https://")
                try {
                    val startPoint = toStartPoint()
                    val bufferedImage =
                        getCacheBitmap(srcImg + this.width.toInt() + this.height.toInt() + "r" + rotate) {
                            // get() blocks the calling thread until Glide finishes loading.
                            val originBitmap =
                                Glide.with(application).asBitmap().load(srcImg).submit()
                                    .get()
                            val scaledBitmap = originBitmap.new(
                                this.width.toInt(),
                                this.height.toInt()
                            )

                            // The scaled image is rotated before conversion. A source whose URL
                            // ends in .jpg or .jpeg, in either case, is converted with threshold
                            // -1, and every other source uses -4.
                            scaledBitmap.rotate(rotate.toFloat()).toBitImage(
                                threshold = if (!srcImg.matches(Regex(".*\\.[jJ][pP][eE]?[gG]"))) -4 else -1,
                            )
                        }
                    listOf(
                        ImageModel(
                            startPoint,
                            bufferedImage,
                            isColorful = (filter == FILTER_COLORFUL)
                        )
                    )
                } catch (e: Exception) {
                    // Any failure while loading, scaling or converting drops the image silently
                    // instead of failing the whole page.
                    emptyList()
                }
            }
        }

        "4-1", "4-2" -> {
            if (data.isBlank()) {
                emptyList()
            } else {
                // All spaces are removed before the module width is computed and the barcode is
                // encoded.
                val text = data.replace(" ", "")
                var width = this.width.toInt()
                // When the human-readable text is shown, 20 is reserved for it. For example, a
                // height of 100 leaves 80 for the bars.
                var height = if (codeTextShow) this.height.toInt() - 20 else this.height.toInt()
                var widthModel = barcodeWidth(text, this.width.toInt())
                var startPoint = toStartPoint()
                // 一维码
                if (printElementType == "4-2") {
                    // For the vertical type, width and height swap roles. The module width comes
                    // from the element height, and the start point moves to the bottom-left
                    // corner, y + height.
                    width = this.height.toInt()
                    height = if (codeTextShow) this.width.toInt() - 20 else this.width.toInt()
                    widthModel = barcodeWidth(text, this.height.toInt())
                    startPoint = Point(x.toInt(), (y + this.height).toInt())
                }
                val list = mutableListOf<BaseModel>()
                list.add(
                    BarcodeModel(
                        startPoint,
                        text,
                        OneBarcodeType.Code128,
                        BarcodeWidthToNarrowRatio.Ratio25,
                        width,
                        height,
                        widthModel,
                        AlignmentNew.CenterCenter,
                        if (printElementType == "4-1") Typesetting.Horizontal else Typesetting.Vertical
                    )
                )
                list
            }
        }

        "4-3" -> {
            if (data.isBlank()) {
                emptyList()
            } else {
                // The error-correction level is fixed at Middle and passed both to the width
                // calculation and to the model, so the two always agree.
                val errorCorrectionLevel = QRCodeErrorCorrectionLevel.Middle
                // The module width is derived from the data, the truncated element width and the
                // correction level.
                val widthModel = qrCodeWidth(data, width.toInt(), errorCorrectionLevel)
                listOf(
                    QRCodeModel(
                        toStartPoint(),
                        data,
                        errorCorrectionLevel,
                        Typesetting.Horizontal,
                        widthModel
                    )
                )
            }
        }

        else -> emptyList()
    }
}
