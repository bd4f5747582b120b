/*
 * Maps a nullable int to a barcode orientation: 1 gives Vertical; 0, null or any other value gives
 * Horizontal.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 描述：条码字体方向 水平(默认), 垂直
 */
@Keep
enum class Typesetting {
    Horizontal,
    Vertical;

    companion object {
        fun create(type: Int?): Typesetting {
            return when (type) {
                0 -> Horizontal
                1 -> Vertical
                else -> Horizontal
            }
        }
    }
}
