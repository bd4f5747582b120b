/*
 * Describes one print sheet: its width and height, the items to draw, and optional typefaces
 * assigned after construction.
 */
package com.brivitro.print.core.models

import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * 打印面
 */
@Keep
data class SheetModel(
    val pageWidth: Int,
    val pageHeight: Int,
    val printDataArr: List<BaseModel>,
) {
    var fontTypeface: Typeface? = null
    var boldFontTypeface: Typeface? = null
}
