/*
 * Lists the supported font sizes. create maps a number to the matching constant and returns Size16
 * for null or any size not listed; for example, 40 gives Size16.
 */
package com.brivitro.bluetoothlibrary.bean

enum class TextFontSize(val size: Int) {
    Size16(16),
    Size20(20),
    Size24(24),
    Size32(32),
    Size48(48),
    Size56(56),
    Size64(64),
    Size72(72);

    companion object {
        fun create(size: Int?) = when (size) {
            16 -> Size16
            20 -> Size20
            24 -> Size24
            32 -> Size32
            48 -> Size48
            56 -> Size56
            64 -> Size64
            72 -> Size72
            else -> Size16
        }
    }
}
