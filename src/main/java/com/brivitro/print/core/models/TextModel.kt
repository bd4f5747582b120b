/*
 * Describes a text item placed at a Point: its string, a font size bounded by a minimum and
 * maximum, scaling, style flags, alignment, orientation and parse type, plus an optional rect.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * @property letterSpacing 文字间距，默认 0
 * @property lineHeight 行高，默认 0
 */
@Keep
class TextModel(
    point: Point,
    var text: String,

    var font: TextFontSize,
    val minFont: TextFontSize = TextFontSize.Size16,
    var maxFont: TextFontSize = TextFontSize.Size192,
    val fontScalingType: TextScalingType = TextScalingType.Type0,

    val isBold: Boolean,
    val isInverse: Boolean,
    val isColorful: Boolean = false,
    val isIntercept: Boolean = false,
    var textInverseType: TextInverseType = TextInverseType.Type1,

    val alignment: Alignment = Alignment.Left,
    val alignmentNew: AlignmentNew = AlignmentNew.TopStart,
    val typesetting: Typesetting = Typesetting.Horizontal,
    var rotationAngle: RotationAngle = RotationAngle.RotationAngle0,

    var parseType: TextFontParseType = TextFontParseType.Type1,
    val rect: Rect? = null,
) : BaseModel(point) {
    /**
     * Captures the constructor font; later assignments to font leave it unchanged.
     */
    var originalFont = font
    /**
     * Starts as text; reassigning either one later does not update the other.
     */
    var interceptText = text
    var letterSpacing = 0 //0:没有字间距
    var lineHeight = LATEST_DISTANCE //行高，默认0
    companion object {
        const val LATEST_DISTANCE = 0
    }
}
