/*
 * Holds per-sheet rendering options: a GBK default charset, optional regular and bold typefaces,
 * an alignment code, flags and a page size that starts at zero; every field except the charset is
 * mutable.
 */
package com.brivitro.print.core.models

import android.graphics.Typeface
import java.nio.charset.Charset

data class SheetExtrasModel(
    val charset: Charset = Charset.forName("GBK"),
    var fontTypeface: Typeface? = null,
    var boldFontTypeface: Typeface? = null,
    var alignType: Int = ALIGN_TYPE_LEFT,
    var adjustWidthWhenAlignLeftAndLessBaseWidth: Boolean = false,
) {
    var markWidthByAlign = false
    /**
     * 纸张高度
     */
    var pageHeight: Int = 0

    /**
     * 纸张宽度
     */
    var pageWidth: Int = 0

    companion object {
        /**
         * alignType is a plain Int, so nothing here limits it to these three codes.
         */
        const val ALIGN_TYPE_LEFT = 0
        const val ALIGN_TYPE_CENTER = 1
        const val ALIGN_TYPE_RIGHT = 2
    }
}
