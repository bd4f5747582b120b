/*
 * Lists seventeen supported font sizes, each carrying its numeric value, and create snaps any
 * requested size to one of them through fixed ranges.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
enum class TextFontSize(val size: Int) {
    Size16(16),
    Size20(20),
    Size24(24),
    Size32(32),
    Size40(40),
    Size48(48),
    Size56(56),
    Size64(64),
    Size72(72),
    Size84(84),
    Size96(96),
    Size112(112),
    Size128(128),
    Size144(144),
    Size168(168),
    Size176(176),
    Size192(192);

    companion object {
        /**
         * The ranges cover 0 to 180 without gaps, so negatives, null and anything above 180 fall
         * to else and give Size192; for example, create(30) returns Size32 and create(-5) returns
         * Size192.
         */
        fun create(size: Int?): TextFontSize = when (size) {
            in 0..18 -> Size16
            in 19..22 -> Size20
            in 23..28 -> Size24
            in 29..36 -> Size32
            in 37..44 -> Size40
            in 45..52 -> Size48
            in 53..60 -> Size56
            in 61..68 -> Size64
            in 69..78 -> Size72
            in 79..92 -> Size84
            in 93..104 -> Size96
            in 105..120 -> Size112
            in 121..136 -> Size128
            in 137..152 -> Size144
            in 153..172 -> Size168
            in 173..180 -> Size176
            else -> Size192
        }
    }
}
