/*
 * Maps integer codes 1, 2 and 3 to Left, Center and Right; null or any other code gives None.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * @Describe 对齐方式
 */
@Keep
enum class Alignment {
    None,Left,Center,Right;

    companion object {
        fun create(type: Int?):Alignment{
            return when(type){
                1 -> Left
                2 -> Center
                3 -> Right
                else -> None
            }
        }
    }
}
