/*
 * QR error-correction levels; create maps the codes 0 to 3 onto them in declaration order.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * @Describe 容错率
 */
@Keep
enum class QRCodeErrorCorrectionLevel {
    Low,Middle,HighReliability,High;

    companion object {

        /**
         * Unknown codes fall back to Middle, the level for code 1, not to Low.
         */
        fun create(type: Int): QRCodeErrorCorrectionLevel {
            return when(type){
                0 -> Low
                1 -> Middle
                2 -> HighReliability
                3 -> High
                else -> Middle
            }
        }
    }
}
