/*
 * Linear barcode symbologies; create maps the codes 0 to 8 onto them in declaration order.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
enum class OneBarcodeType {
    Code128,Code39,Code93,UPCA,UPCE,EAN13,EAN8,CODABAR,I2OF5;

    companion object {

        /**
         * Any code outside 0..8 falls back to Code128, the same result as 0.
         */
        fun create(type: Int) : OneBarcodeType{
            return when(type){
                0 -> Code128
                1 -> Code39
                2 -> Code93
                3 -> UPCA
                4 -> UPCE
                5 -> EAN13
                6 -> EAN8
                7 -> CODABAR
                8 -> I2OF5
                else -> Code128
            }
        }
    }
}
