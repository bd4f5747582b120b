/*
 * Rotation in quarter turns; create maps 1, 2 and 3 to 90, 180 and 270 degrees, and null or any
 * other code to 0.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * @Describe 旋转角度
 */
@Keep
enum class RotationAngle {
    RotationAngle0, RotationAngle90, RotationAngle180, RotationAngle270;

    companion object {
        fun create(type: Int?): RotationAngle {
            return when (type) {
                1 -> RotationAngle90
                2 -> RotationAngle180
                3 -> RotationAngle270
                else -> RotationAngle0
            }
        }
    }
}
