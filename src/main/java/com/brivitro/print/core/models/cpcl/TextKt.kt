/*
 * Turns a TextModel into CPCL text commands for the printer. toCpcl first steps the font up or
 * down until the wrapped text fits its rect (calculationFont). It may then reverse the order of
 * wrapped lines (fontIntercept). Next it splits the model into Gson-copied TextModels, one per
 * line or one per vertical character, each placed for alignment and rotation (toTextModelList).
 * Last, toCpclReal writes a command block for each copy. Line widths everywhere are estimated by
 * textSize, and each command ends in CRLF when PrintWholeConfig.isHMA310() is true, otherwise LF.
 */
package com.brivitro.print.core.models.cpcl

import com.google.gson.Gson
import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.AlignmentNew
import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.RotationAngle
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.TextFontParseType
import com.brivitro.print.core.models.TextFontSize
import com.brivitro.print.core.models.TextInverseType
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.TextScalingType
import com.brivitro.print.core.models.Typesetting
import java.nio.charset.Charset
import java.util.regex.Pattern
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Rows are picked by getFontType as parseType.type - 1, and each entry is written as is into the
 * text command. Rows hold 4, 5 or 9 entries, so index 4 exists only in rows 3, 6 and 7.
 * fontInstruct and fontMsg rely on the exception thrown for a missing index 4.
 */
private val fontSizeArray = arrayOf(
    arrayOf("55 0", "20 0", "24 0", "28 0"),
    arrayOf("55 0", "20 0", "24 0", "28 0"),
    arrayOf("55 0", "6 0", "24 0", "28 0", "4 0"),
    arrayOf("55 0", "3 0", "8 0", "28 0"),
    arrayOf("55 0", "3 0", "8 0", "4 0"),
    arrayOf("55 0", "3 1", "24 0", "28 0", "4 0"),
    arrayOf("55 0", "20 0", "24 0", "28 0", "55 11", "24 11", "55 33", "24 22", "24 33")
)

/**
 * Always emits an explicit SETBOLD 1 or 0, so no block inherits bold state from the one before it;
 * endBoldCpcl resets only after bold text.
 */
private fun TextModel.boldCpcl(): String = if (PrintWholeConfig.isHMA310()) {
    if (this.isBold) {
        "SETBOLD 1\r\n"
    } else {
        "SETBOLD 0\r\n"
    }
} else {
    if (this.isBold) {
        "SETBOLD 1\n"
    } else {
        "SETBOLD 0\n"
    }
}

/**
 * 由点point 绕基础点center 旋转 angle度 得到新的点
 * angle 角度
 */
private fun calcNewPoint(point: Point, center: Point, angle: Float): Point {
    //点坐标减去中心点坐标，获得与中心点的相对位置
    val x = (point.x - center.x).toFloat()
    val y = (point.y - center.y).toFloat()
    //计算旋转后相对于中心点坐标
    val cosValue = cos((angle * Math.PI / 180).toFloat())
    // Converts degrees to radians; the rotation below is the standard 2D formula applied to the
    // offset from center.
    val sinValue = sin((angle * Math.PI / 180).toFloat())
    val xNew = (x * cosValue - y * sinValue).toFloat() + center.x
    val yNew = (x * sinValue + y * cosValue).toFloat() + center.y
    // toInt truncates toward zero instead of rounding, so float error can move a coordinate by one
    // dot. Example: rotating (0,50) by -90 around (100,50) gives roughly (100.000004,150), which
    // becomes (100,150).
    return Point(xNew.toInt(), yNew.toInt())
}

/**
 * Fits the font to the rect by recursion and mutates this.font. Type0 turns fitting off. Type1
 * shrinks one step and rechecks while the lines overflow. Type2 grows one step and rechecks while
 * the lines fit, then on overflow steps back once unless it is at originalFont. The recursion ends
 * once font reaches minFont or maxFont, or once the text no longer wraps.
 */
private fun TextModel.calculationFont(model: SheetExtrasModel) {
    if (this.fontScalingType == TextScalingType.Type0) {
        return
    }
    var index = 0
    if (this.font != this.minFont && this.font != this.maxFont) {
        if (this.rect != null && this.typesetting == Typesetting.Horizontal) {
            val rectHeight = this.rect!!.size.height
            // Integer division gives spacing in whole font-size units. 30 at font 24 gives 1,
            // while 20 gives 0 and so adds no padding.
            val letterSpacing = this.letterSpacing / this.font.size
            var rectWidth = this.rect!!.size.width
            if (letterSpacing > 0) {
                // The raw pixel spacing is removed from the wrap width, even though the padding
                // below is counted in units.
                rectWidth -= this.letterSpacing
            }
            var stringBuilder = StringBuilder()
            // Greedy wrap: if the current line plus the next character is wider than rectWidth, a
            // break is counted and the character starts a new line. Only the break count is kept
            // here.
            this.text.forEach {
                val size = stringBuilder.textSize(this.font, model.charset) +
                        it.toString().textSize(this.font, model.charset)

                if (size > rectWidth) {
                    index++
                    stringBuilder = StringBuilder()
                }
                stringBuilder.append(it)
                //加入空格
                if (letterSpacing > 0) {
                    // Two spaces per unit, each measured at half the font size, so one unit pads
                    // about one font width (2 × 12 = 24 at font 24).
                    for (i in 0 until letterSpacing * 2) {
                        stringBuilder.append(" ")
                    }
                }
            }

            // Text that never wraps is left alone, so Type2 never enlarges single-line text.
            if (index != 0) {
                // With two wraps, font 24 and lineHeight 4, this gives point.y + 80.
                val y = this.point.y + index * (this.font.size + this.lineHeight) + this.font.size
                // Compares the bottom of the last line with the rect's bottom edge.
                if (y > this.point.y + rectHeight) {
                    if (this.fontScalingType == TextScalingType.Type1) {
                        this.reduceFontSize()
                        this.calculationFont(model)
                    }
                    if (this.fontScalingType == TextScalingType.Type2 && this.originalFont != this.font) {
                        this.reduceFontSize()
                    }
                } else {
                    if (this.fontScalingType == TextScalingType.Type2) {
                        this.enlargeFontSize()
                        this.calculationFont(model)
                    }
                }
            }
        }
    }
}

/**
 * Wraps colorful text in SETLAYER 0 … SETLAYER 1 together with endColorfulCpcl. Non-colorful text
 * gets an empty string, and only toColorfulCpcl calls this.
 */
private fun TextModel.colorfulCpcl() = if (PrintWholeConfig.isHMA310()) {
    if (this.isColorful) {
        "SETLAYER 0 \r\n"
    } else {
        ""
    }
} else {
    if (this.isColorful) {
        "SETLAYER 0 \n"
    } else {
        ""
    }
}

/**
 * Closes the bold opened by boldCpcl. Nothing is emitted for non-bold text, because boldCpcl
 * already sent SETBOLD 0.
 */
private fun TextModel.endBoldCpcl(): String = if (PrintWholeConfig.isHMA310()) {
    if (this.isBold) {
        "SETBOLD 0\r\n"
    } else {
        ""
    }
} else {
    if (this.isBold) {
        "SETBOLD 0\n"
    } else {
        ""
    }
}

/**
 * Pairs with colorfulCpcl and switches back to layer 1 after colorful text.
 */
private fun TextModel.endColorfulCpcl(): String = if (PrintWholeConfig.isHMA310()) {
    if (this.isColorful) {
        "SETLAYER 1 \r\n"
    } else {
        ""
    }
} else {
    if (this.isColorful) {
        "SETLAYER 1 \n"
    } else {
        ""
    }
}

/**
 * Moves one step up the fixed size ladder below; Size192 is the top and maps to itself, so
 * repeated calls stop growing there.
 */
private fun TextModel.enlargeFontSize() {
    this.font = when (this.font) {
        TextFontSize.Size16 -> {
            TextFontSize.Size20
        }
        TextFontSize.Size20 -> {
            TextFontSize.Size24
        }
        TextFontSize.Size24 -> {
            TextFontSize.Size32
        }
        TextFontSize.Size32 -> {
            TextFontSize.Size40
        }
        TextFontSize.Size40 -> {
            TextFontSize.Size48
        }
        TextFontSize.Size48 -> {
            TextFontSize.Size56
        }
        TextFontSize.Size56 -> {
            TextFontSize.Size64
        }
        TextFontSize.Size64 -> {
            TextFontSize.Size72
        }
        TextFontSize.Size72 -> {
            TextFontSize.Size84
        }
        TextFontSize.Size84 -> {
            TextFontSize.Size96
        }
        TextFontSize.Size96 -> {
            TextFontSize.Size112
        }
        TextFontSize.Size112 -> {
            TextFontSize.Size128
        }
        TextFontSize.Size128 -> {
            TextFontSize.Size144
        }
        TextFontSize.Size144 -> {
            TextFontSize.Size168
        }
        TextFontSize.Size168 -> {
            TextFontSize.Size176
        }
        TextFontSize.Size176 -> {
            TextFontSize.Size192
        }
        TextFontSize.Size192 -> {
            TextFontSize.Size192
        }
    }
}

/**
 * Picks the font entry for the text command from the parseType row. Type7 maps listed sizes to
 * fixed indices, and any other size (20, 40, 56, 84 and larger) uses index 8. fontMsg supplies the
 * matching magnification, so both must follow the same branch order.
 */
private fun TextModel.fontInstruct(): String {
    if (this.parseType == TextFontParseType.Type7) {
        return when (this.font) {
            TextFontSize.Size16 -> {
                this.getFontType()[0]
            }
            TextFontSize.Size24 -> {
                this.getFontType()[2]
            }
            TextFontSize.Size32 -> {
                this.getFontType()[4]
            }
            TextFontSize.Size48 -> {
                this.getFontType()[5]
            }
            TextFontSize.Size64 -> {
                this.getFontType()[6]
            }
            TextFontSize.Size72 -> {
                this.getFontType()[7]
            }
            TextFontSize.Size96 -> {
                this.getFontType()[8]
            }
            else -> {
                this.getFontType()[8]
            }
        }
    }

    val size = this.font.size
    // Divisibility is tested in the order 32, 28, 24, 20. For example, 64 gives index 4, 56 gives
    // 3, 48 gives 2 (not divisible by 32 or 28), 40 gives 1, and 16 gives 0.
    return if (size % 32 == 0) {
        // Rows with only four entries throw on index 4, and index 0 is used instead. fontMsg then
        // scales by size/16.
        try {
            this.getFontType()[4]
        } catch (e: Exception) {
            this.getFontType()[0]
        }
    } else if (size % 28 == 0) {
        this.getFontType()[3]
    } else if (size % 24 == 0) {
        this.getFontType()[2]
    } else if (size % 20 == 0) {
        this.getFontType()[1]
    } else {
        this.getFontType()[0]
    }
}

/**
 * Lays text out like calculationFont(). When the lines run past rect's bottom, it rebuilds text
 * once with its lines in reverse order. Does nothing unless isIntercept is set.
 */
fun TextModel.fontIntercept(sheetExtrasModel: SheetExtrasModel) {
    if (!this.isIntercept) return
    // Records where '☆' already sits in the original text so the markers can be put back at the
    // same indices after the lines are reordered.
    val arr = arrayListOf<Int>()
    this.text.withIndex().forEach {
        if (it.value == '☆') {
            arr.add(it.index)
        }
    }

    if (this.rect != null && this.typesetting == Typesetting.Horizontal) {
        val rectHeight = this.rect!!.size.height
        val letterSpacing = this.letterSpacing / this.font.size
        var rectWidth = this.rect!!.size.width
        if (letterSpacing > 0) {
            rectWidth -= this.letterSpacing
        }

        var stringBuilder = StringBuilder()
        val list = arrayListOf<String>()
        var line = 0
        // Same greedy wrap as calculationFont, but each line's text is kept in list and padding
        // uses one '☆' per unit. '☆' is multi-byte under GBK and UTF-8, so it measures a full font
        // size.
        this.text.forEach {
            val size = stringBuilder.textSize(this.font, sheetExtrasModel.charset) +
                    it.toString().textSize(this.font, sheetExtrasModel.charset)
            if (size > rectWidth) {
                list.add(stringBuilder.toString())
                line++
                stringBuilder = StringBuilder()
            }
            stringBuilder.append(it)
            //加入间距占位符
            if (letterSpacing > 0) {
                for (i in 0 until letterSpacing) {
                    stringBuilder.append("☆")
                }
            }
        }

        // A trailing partial line is kept only if it holds something other than whitespace.
        if (!stringBuilder.isBlank()) {
            list.add(stringBuilder.toString())
        }

        if (line != 0) {
            val y = this.point.y + line * (this.font.size + this.lineHeight) + this.font.size
            if (y > this.point.y + rectHeight) {
                // Reordering needs at least two lines; one long line that still overflows is left
                // unchanged.
                if (list.size > 1) {
                    list.reverse()
                    val builder = StringBuilder()
                    list.forEach {
                        builder.append(it)
                    }

                    val builder1 = StringBuilder()
                    // Every marker is stripped, then a '☆' is inserted wherever builder1's length
                    // equals a recorded index. Example: arr=[1] and chars "ab" rebuild as "a☆b".
                    // Padding markers added during the wrap are therefore not restored.
                    builder.toString().replace("☆", "").forEach { c ->
                        if (arr.contains(builder1.length)) {
                            builder1.append("☆")
                        }
                        builder1.append(c)
                    }
                    this.text = builder1.toString()
                }
            }
        }
    }
}

/**
 * Uses the same factor for width and height, so text scales evenly.
 */
private fun fontMsg(size: Int) = if (PrintWholeConfig.isHMA310()) {
    "SETMAG $size $size\r\n"
} else {
    "SETMAG $size $size\n"
}

private fun TextModel.getFontInstructWithParseType(): String {
    return this.fontInstruct()
}

private fun TextModel.getFontMagInstructWithParseType(): String = this.fontMsg()

/**
 * parseType.type is 1-based. fontSizeArray has seven rows, so only types 1 to 7 resolve.
 */
private fun TextModel.getFontType() = fontSizeArray[this.parseType.type - 1]

/**
 * Null or blank input counts as printable. Otherwise the whole string must be Han, punctuation,
 * the listed symbols, ASCII letters and digits, or whitespace, and it must not contain '\n'. Only
 * UTF-8 also admits any letter (\p{L}). For example, "Ñ" passes under UTF-8 but fails under the
 * GBK default.
 */
fun String?.isPrintableText(charset: Charset = Charset.forName("GBK")): Boolean {
    return if (this.isNullOrBlank()) {
        true
    } else {
        val regex = if (charset.name() == "UTF-8") {
            "[\\p{sc=Han}\\p{P}\\p{L}！@#￥%&*（）!@#\$%^&*()A-Za-z0-9\\s]*".toRegex()
        } else {
            "[\\p{sc=Han}\\p{P}！@#￥%&*（）!@#\$%^&*()A-Za-z0-9\\s]*".toRegex()
        }
        this.matches(regex) && !this.contains("\n")
    }
}

/**
 * True only if every character is one of the listed accented letters, A–Z or punctuation, ignoring
 * case. The possessive ++ needs at least one character, so an empty string is false. textSize
 * calls this on single characters, for example "ế" is true and "中" is false.
 */
fun String.isVietnamese(): Boolean {
    val regex =
        "(?:[ẮẰẲẴẶĂẤẦẨẪẬÂÁÀÃẢẠĐẾỀỂỄỆÊÉÈẺẼẸÍÌỈĨỊỐỒỔỖỘÔỚỜỞỠỢƠÓÒÕỎỌỨỪỬỮỰƯÚÙỦŨỤÝỲỶỸỴ]|[A-Z]|\\p{P})++"
    val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
    return pattern.toRegex().matches(this)
}

/**
 * Builds one text command from the rotation prefix, the font entry, x, y and the text. The text is
 * inserted exactly as it is, with no escaping.
 */
private fun TextModel.rectCpcl(): String {
    return if (PrintWholeConfig.isHMA310()) {
        "${this.rotationAngleCpcl()} ${this.getFontInstructWithParseType()} ${this.point.x} ${this.point.y} ${this.text}\r\n"
    } else {
        "${this.rotationAngleCpcl()} ${this.getFontInstructWithParseType()} ${this.point.x} ${this.point.y} ${this.text}\n"
    }
}

/**
 * Moves one step down the ladder; Size16 is the floor and stays Size16.
 */
private fun TextModel.reduceFontSize() {
    this.font = when (this.font) {
        TextFontSize.Size16 -> {
            this.font
        }
        TextFontSize.Size20 -> {
            TextFontSize.Size16
        }
        TextFontSize.Size24 -> {
            TextFontSize.Size20
        }
        TextFontSize.Size32 -> {
            TextFontSize.Size24
        }
        TextFontSize.Size40 -> {
            TextFontSize.Size32
        }
        TextFontSize.Size48 -> {
            TextFontSize.Size40
        }
        TextFontSize.Size56 -> {
            TextFontSize.Size48
        }
        TextFontSize.Size64 -> {
            TextFontSize.Size56
        }
        TextFontSize.Size72 -> {
            TextFontSize.Size64
        }
        TextFontSize.Size84 -> {
            TextFontSize.Size72
        }
        TextFontSize.Size96 -> {
            TextFontSize.Size84
        }
        TextFontSize.Size112 -> {
            TextFontSize.Size96
        }
        TextFontSize.Size128 -> {
            TextFontSize.Size112
        }
        TextFontSize.Size144 -> {
            TextFontSize.Size128
        }
        TextFontSize.Size168 -> {
            TextFontSize.Size144
        }
        TextFontSize.Size176 -> {
            TextFontSize.Size168
        }
        TextFontSize.Size192 -> {
            TextFontSize.Size176
        }
    }
}

/**
 * Chooses the text command prefix from the rotation. The TR forms apply only when isInverse is set
 * with TextInverseType.Type2, and 90° without inverse uses VT rather than a T90 form.
 */
private fun TextModel.rotationAngleCpcl(): String {
    return when (this.rotationAngle) {
        RotationAngle.RotationAngle0 -> {
            if (this.isInverse && this.textInverseType == TextInverseType.Type2) {
                "TR"
            } else {
                "T"
            }
        }
        RotationAngle.RotationAngle90 -> {
            if (this.isInverse && this.textInverseType == TextInverseType.Type2) {
                "TR90"
            } else {
                "VT"
            }
        }
        RotationAngle.RotationAngle180 -> {
            if (this.isInverse && this.textInverseType == TextInverseType.Type2) {
                "TR180"
            } else {
                "T180"
            }
        }
        RotationAngle.RotationAngle270 -> {
            if (this.isInverse && this.textInverseType == TextInverseType.Type2) {
                "TR270"
            } else {
                "T270"
            }
        }
    }
}

/**
 * Estimates printed width per UTF-16 unit. A character that encodes to one byte counts half the
 * font size, and one that encodes to several bytes counts the full size. Under UTF-8, Vietnamese
 * letters count half. Example at font 24 with GBK: "Ab中" gives 12 + 12 + 24 = 48.
 */
fun String?.textSize(fontSize: TextFontSize, charset: Charset): Int {
    var width = 0
    // Whitespace-only strings measure 0 even though spaces inside other text count half size each.
    if (this.isNullOrBlank()) return width

    for (i in this.indices) {
        val str = this.substring(i, i + 1)
        val bytes = str.toByteArray(charset)
        width += if (bytes.size > 1) {
            if (charset.name() != "UTF-8") {
                fontSize.size
            } else {
                // 越南文
                if (str.isVietnamese()) {
                    fontSize.size / 2
                } else {
                    fontSize.size
                }
            }
        } else {
            fontSize.size / 2
        }
    }
    return width
}

/**
 * Defaults to GBK, so callers that leave out the charset measure with GBK even when the sheet uses
 * UTF-8.
 */
fun StringBuilder.textSize(fontSize: TextFontSize, charset: Charset = Charset.forName("GBK")): Int {
    return this.toString().textSize(fontSize, charset)
}

fun StringBuffer.textSize(fontSize: TextFontSize, charset: Charset): Int {
    return this.toString().textSize(fontSize, charset)
}

/**
 * Same block order as toCpclReal, plus the SETLAYER pair inside the alignment and magnification
 * commands.
 */
private fun List<TextModel>.toColorfulCpcl(): String {
    val result = StringBuffer()
    this.forEach {
        result.append(
            it.alignmentNew.cpcl(it) +
                    it.getFontMagInstructWithParseType() +
                    it.colorfulCpcl() +
                    it.boldCpcl() +
                    it.rectCpcl() +
                    it.endBoldCpcl() +
                    it.endColorfulCpcl() +
                    it.alignmentNew.endCpcl()
        )
    }
    return result.toString()
}

/**
 * The order matters. Font fitting runs first so that interception wraps at the final font, and
 * both steps mutate this model's font and text before the copies are made.
 */
fun TextModel.toCpcl(pageWidth: Int, sheetExtrasModel: SheetExtrasModel): String {
    this.calculationFont(sheetExtrasModel)
    this.fontIntercept(sheetExtrasModel)
    return this.toTextModelList(pageWidth, sheetExtrasModel).toCpclReal()
}

/**
 * The global isColorfulPrint flag, not each model's isColorful, decides whether the colorful
 * variant runs.
 */
fun List<TextModel>.toCpclReal(): String {
    if (PrintWholeConfig.isColorfulPrint) {
        return this.toColorfulCpcl()
    } else {
        val result = StringBuffer()
        this.forEach {
            result.append(
                it.alignmentNew.cpcl(it) +
                        it.getFontMagInstructWithParseType() +
                        it.boldCpcl() +
                        it.rectCpcl() +
                        it.endBoldCpcl() +
                        it.alignmentNew.endCpcl()
            )
        }
        return result.toString()
    }
}

/**
 * Returns positioned copies of this model. With a horizontal rect there is one copy per wrapped
 * line, with a vertical rect one copy per character, and with no rect a single copy aligned within
 * pageWidth. Copies come from a Gson round trip, so each has its own point and moving it leaves
 * the receiver untouched. Rect layouts are then rotated about the rect's center.
 */
fun TextModel.toTextModelList(pageWidth: Int, sheetExtrasModel: SheetExtrasModel): List<TextModel> {
    val list = arrayListOf<TextModel>()
    if (this.rect != null) {
        if (this.typesetting == Typesetting.Horizontal) {
            val rectWidth = this.rect!!.size.width
            // Same whole-unit spacing as calculationFont, so this wrap matches the one that sized
            // the font.
            val letterSpacing = this.letterSpacing / this.font.size
            var adjustWidth = this.rect!!.size.width
            if (letterSpacing > 0) {
                adjustWidth -= this.letterSpacing
            }
            val rectHeight = this.rect!!.size.height
            var line = 0
            var stringBuilder = StringBuilder()
            this.text.forEach {
                val size = stringBuilder.textSize(this.font, sheetExtrasModel.charset) +
                        it.toString().textSize(this.font, sheetExtrasModel.charset)
                // When the line is full, the text gathered so far becomes a copy and the current
                // character starts the next line.
                if (size > adjustWidth) {
                    val point = Gson().run {
                        val json = this.toJson(this@toTextModelList)
                        this.fromJson(json, TextModel::class.java)
                    }
                    point.text = stringBuilder.toString()
                    point.point.y += (if (line != 0) this.font.size + this.lineHeight else this.font.size) * line
                    list.add(point)
                    line++
                    stringBuilder = StringBuilder()
                }
                stringBuilder.append(it)
                //加入空格
                if (letterSpacing > 0) {
                    for (i in 0 until letterSpacing * 2) {
                        stringBuilder.append(" ")
                    }
                }
            }

            // If the rect holds at most one line (height 30 at font 24 with lineHeight 4 gives
            // 30/28 = 1) and a line already exists, the rest is appended to the first line instead
            // of stacking a new one. The first test avoids division by zero.
            if (this.font.size + this.lineHeight != 0 && rectHeight / (this.font.size + this.lineHeight) <= 1 && list.isNotEmpty()) {
                val point = list.first()
                point.text += stringBuilder.toString()
            } else {
                val point = Gson().run {
                    val json = this.toJson(this@toTextModelList)
                    this.fromJson(json, TextModel::class.java)
                }
                point.text = stringBuilder.toString()
                point.point.y += (if (line != 0) this.font.size + this.lineHeight else this.font.size) * line
                list.add(point)
            }

            // Free height below the lines. lineHeight is added back because the last line has no
            // gap after it. Example: height 100 with 2 lines at 24+4 gives 100 − 56 + 4 = 48, and
            // centering shifts each line by 24.
            var usableHeight = rectHeight - list.size * (this.font.size + this.lineHeight) + this.lineHeight
            if (usableHeight < 0) {
                usableHeight = 0
            }

            // Each line is measured and shifted on its own, against the full rectWidth. The Start
            // variants fall to else and stay at point.x.
            when (this.alignmentNew) {
                AlignmentNew.TopCenter -> {
                    list.forEach {
                        val width = it.text.textSize(this.font, sheetExtrasModel.charset)
                        it.point.x += (rectWidth - width) / 2
                    }
                }

                AlignmentNew.TopEnd -> {
                    list.forEach {
                        val width = it.text.textSize(this.font, sheetExtrasModel.charset)
                        it.point.x += (rectWidth - width)
                    }
                }

                AlignmentNew.CenterStart -> {
                    list.forEach { it.point.y += usableHeight / 2 }
                }

                AlignmentNew.CenterCenter -> {
                    list.forEach {
                        it.point.y += usableHeight / 2
                        val width = it.text.textSize(this.font, sheetExtrasModel.charset)
                        it.point.x += (rectWidth - width) / 2
                    }
                }

                AlignmentNew.CenterEnd -> {
                    list.forEach {
                        it.point.y += usableHeight / 2
                        val width = it.text.textSize(this.font, sheetExtrasModel.charset)
                        it.point.x += (rectWidth - width)
                    }
                }

                AlignmentNew.BottomStart -> {
                    list.forEach { it.point.y += usableHeight }
                }

                AlignmentNew.BottomCenter -> {
                    list.forEach {
                        it.point.y += usableHeight
                        val width = it.text.textSize(this.font, sheetExtrasModel.charset)
                        it.point.x += (rectWidth - width) / 2
                    }
                }

                AlignmentNew.BottomEnd -> {
                    list.forEach {
                        it.point.y += usableHeight
                        val width = it.text.textSize(this.font, sheetExtrasModel.charset)
                        it.point.x += (rectWidth - width)
                    }
                }
                else -> {}
            }
        } else {
            // Characters per column. Height 200, font 24 and spacing 8 give 6. A count of 1 or
            // less becomes the text length, keeping the whole text in one column.
            val maxCount = (this.rect!!.size.height / (this.font.size + this.letterSpacing)).let {
                if (it > 1) it else max(this.text.length, 1)
            }
            // Each chunk is one column, read top to bottom, with columns placed left to right.
            val textArray: List<String> = if (maxCount > 1) {
                this.text.chunked(maxCount)
            } else {
                listOf(this.text)
            }

            // One copy per character is made up front. Each is filled at slot maxCount × column +
            // row, so every character maps to exactly one slot.
            val length = this.text.length
            val json = Gson().toJson(this)
            val point = arrayListOf<TextModel>().apply {
                for (i in 0 until length) {
                    val textModel = Gson().fromJson(json, TextModel::class.java)
                    this.add(textModel)
                }
            }

            var newX: Int
            var newY: Int
            textArray.withIndex().forEach { column ->
                newX = this.point.x
                if (column.index != 0) {
                    // Each later column moves right by font + lineHeight.
                    newX += (this.font.size + this.lineHeight) * column.index
                }
                column.value.chunked(1).withIndex().forEach { row ->
                    newY = this.point.y
                    if (row.index != 0) {
                        // Row y grows by the current character's width plus letterSpacing, times
                        // the row index. A Han character at font 24 with spacing 8 sits at row ×
                        // 32, while single-byte characters use half the font.
                        newY += (row.value.textSize(
                            this.font,
                            sheetExtrasModel.charset
                        ) + this.letterSpacing) * row.index
                    }
                    point[maxCount * column.index + row.index].run {
                        this.text = row.value
                        this.point.x = newX
                        this.point.y = newY
                    }
                }
            }

            // Length of each column along y: the widths of its characters plus letterSpacing per
            // character. it.index / maxCount below maps a character slot to its column.
            val columnWidthList = arrayListOf<Int>()
            textArray.forEach {
                val width = it.textSize(this.font, sheetExtrasModel.charset) + this.letterSpacing * it.length
                columnWidthList.add(width)
            }

            // Horizontal room left after all columns. In this branch the second alignment word
            // (Start/Center/End) shifts along the columns in y, and the first word
            // (Top/Center/Bottom) shifts across them in x.
            val verSideBlank = this.rect!!.size.width - textArray.size * (this.font.size + this.lineHeight)
            when (this.alignmentNew) {
                AlignmentNew.TopCenter -> {
                    point.withIndex().forEach {
                        it.value.point.y += (this.rect!!.size.height - columnWidthList[it.index / maxCount]) / 2
                    }
                }

                AlignmentNew.TopEnd -> {
                    point.withIndex().forEach {
                        it.value.point.y += (this.rect!!.size.height - columnWidthList[it.index / maxCount])
                    }
                }

                AlignmentNew.CenterStart -> {
                    point.forEach { it.point.x += verSideBlank / 2 }
                }

                AlignmentNew.CenterCenter -> {
                    point.withIndex().forEach {
                        it.value.point.x += verSideBlank / 2
                        it.value.point.y += (this.rect!!.size.height - columnWidthList[it.index / maxCount]) / 2
                    }
                }

                AlignmentNew.CenterEnd -> {
                    point.withIndex().forEach {
                        it.value.point.x += verSideBlank / 2
                        it.value.point.y += (this.rect!!.size.height - columnWidthList[it.index / maxCount])
                    }
                }

                AlignmentNew.BottomStart -> {
                    // The Bottom variants move by verSideBlank minus half of lineHeight.
                    point.forEach { it.point.x += (verSideBlank - this.lineHeight / 2) }
                }

                AlignmentNew.BottomCenter -> {
                    point.withIndex().forEach {
                        it.value.point.x += (verSideBlank - this.lineHeight / 2)
                        it.value.point.y += (this.rect!!.size.height - columnWidthList[it.index / maxCount]) / 2
                    }
                }

                AlignmentNew.BottomEnd -> {
                    point.withIndex().forEach {
                        it.value.point.x += (verSideBlank - this.lineHeight / 2)
                        it.value.point.y += (this.rect!!.size.height - columnWidthList[it.index / maxCount])
                    }
                }
                else -> {}
            }

            list.addAll(point)
        }

        // Every copy from either rect branch rotates about the rect's center.
        val centerPoint = Point(
            this.rect!!.point.x + this.rect!!.size.width / 2,
            this.rect!!.point.y + this.rect!!.size.height / 2
        )

        // Angles are negated, so the turn in calcNewPoint runs opposite to the stated rotation; 0°
        // leaves points unchanged.
        var angle = 0F
        when (this.rotationAngle) {
            RotationAngle.RotationAngle90 -> {
                angle = -90F
            }
            RotationAngle.RotationAngle180 -> {
                angle = -180F
            }
            RotationAngle.RotationAngle270 -> {
                angle = -270F
            }
            else -> {}
        }
        if (angle != 0F) {
            list.forEach {
                val newPoint = calcNewPoint(it.point, centerPoint, angle)
                it.point.x = newPoint.x
                it.point.y = newPoint.y
            }
        }
    } else {
        // Without a rect there is no wrapping, only one copy placed within the page.
        val point = Gson().run {
            val json = this.toJson(this@toTextModelList)
            this.fromJson(json, TextModel::class.java)
        }

        when (point.typesetting) {
            Typesetting.Horizontal -> {
                val width = point.text.textSize(point.font, sheetExtrasModel.charset)
                // Room from the text's right end to the page edge, clamped to 0 so overlong text
                // never moves left. Example: pageWidth 384, x 10 and width 100 give 274, and
                // Center adds 137.
                val space = pageWidth - point.point.x - width

                val adjustSpace = max(0, space)
                when (point.alignmentNew) {
                    AlignmentNew.TopStart -> {
                    }
                    AlignmentNew.TopCenter -> {
                        point.point.x += adjustSpace / 2
                    }
                    AlignmentNew.TopEnd -> {
                        point.point.x += adjustSpace
                    }
                    AlignmentNew.CenterStart -> {
                    }
                    AlignmentNew.CenterCenter -> {
                        point.point.x += adjustSpace / 2
                    }
                    AlignmentNew.CenterEnd -> {
                        point.point.x += adjustSpace
                    }
                    AlignmentNew.BottomStart -> {
                    }
                    AlignmentNew.BottomCenter -> {
                        point.point.x += adjustSpace / 2
                    }
                    AlignmentNew.BottomEnd -> {
                        point.point.x += adjustSpace
                    }
                    else -> {}
                }
            }

            else -> {}
        }

        list.add(point)
    }
    return list
}

/**
 * Magnification matching fontInstruct's choice: the font size divided by the base size of the
 * chosen entry. Type7 always uses 1 because its entries are picked per size. Examples: 48 gives
 * SETMAG 2, 80 gives SETMAG 4, and 144 gives SETMAG 6 (divisible by 24, not 32 or 28).
 */
private fun TextModel.fontMsg(): String {
    return if (this.parseType == TextFontParseType.Type7) {
        fontMsg(1)
    } else {
        val size = this.font.size
        if (size % 32 == 0) {
            try {
                // 字体表没有第5项时抛出异常，改用16倍数
                this.getFontType()[4]
                // A row with index 4 scales 64 by 2. Otherwise the catch below scales by 4,
                // matching fontInstruct's fallback to index 0.
                fontMsg(size / 32)
            } catch (e: Exception) {
                fontMsg(size / 16)
            }
        } else if (size % 28 == 0) {
            fontMsg(size / 28)
        } else if (size % 24 == 0) {
            fontMsg(size / 24)
        } else if (size % 20 == 0) {
            fontMsg(size / 20)
        } else if (size % 16 == 0) {
            fontMsg(size / 16)
        } else {
            // Sizes that fit no base, if the enum has any, print at scale 1.
            fontMsg(1)
        }
    }
}
