/*
 * Three scaling modes keyed by codes 0 to 2; create falls back to Type0, which is also TextModel's
 * default, for any other code.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
enum class TextScalingType(val type: Int) {
    Type0(0),
    Type1(1),
    Type2(2);

    companion object {
        fun create(type: Int) = when (type) {
            0 -> Type0
            1 -> Type1
            2 -> Type2
            else -> Type0
        }
    }
}
