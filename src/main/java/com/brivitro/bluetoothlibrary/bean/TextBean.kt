/*
 * Describes a text item with its font size, estimated length and an inverse flag. create picks
 * size 48 for large sheets and 32 for small ones.
 */
package com.brivitro.bluetoothlibrary.bean

import androidx.annotation.Keep

import java.nio.charset.Charset

@Keep
data class TextBean(
    var text: String,
    val size: TextFontSize,
    val length: Int,
    var isInverse: Boolean, //反白

    ) {

    companion object {
        // 默认反白
        @JvmStatic
        @JvmOverloads
        fun create(text: String, isLargeSheet: Boolean, inverse: Boolean = true): TextBean {
            val size =
                if (isLargeSheet) TextFontSize.Size48
                else TextFontSize.Size32
            return TextBean(
                text,
                size,
                text.toByteArray(Charset.forName("GBK")).size * size.size / 2,
                inverse
            )
        }
    }
}
