/*
 * Nine-grid alignment: codes 1 to 9 map onto the grid row by row, top to bottom and left to right,
 * and 0 gives None.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * @Describe 对齐方式(九宫格样式)
 */
@Keep
enum class AlignmentNew {
    None, TopStart, TopCenter, TopEnd, CenterStart, CenterCenter, CenterEnd, BottomStart, BottomCenter, BottomEnd;

    companion object {

        /**
         * Null or any code outside 0..9 falls back to TopStart, not None, so only an explicit 0
         * yields None.
         */
        fun create(type: Int?): AlignmentNew {
            return when (type) {
                0 -> None
                1 -> TopStart
                2 -> TopCenter
                3 -> TopEnd
                4 -> CenterStart
                5 -> CenterCenter
                6 -> CenterEnd
                7 -> BottomStart
                8 -> BottomCenter
                9 -> BottomEnd
                else -> TopStart
            }
        }
    }
}
