/*
 * Two inverse-text modes keyed by codes 1 and 2; create maps any other code to Type1.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
enum class TextInverseType(val type: Int) {
    Type1(1),
    Type2(2);

    companion object {
        fun create(type: Int) = when (type) {
            1 -> Type1
            2 -> Type2
            else -> Type1
        }
    }
}
