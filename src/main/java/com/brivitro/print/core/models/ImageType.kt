/*
 * Image print commands with integer codes; create gives EG for 2 and CG for anything else,
 * including null.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * @Describe 图片打印指令
 */
@Keep
enum class ImageType(val type : Int) {
    CG(1),EG(2);

    companion object {

        fun create(type: Int?) : ImageType {
            return when(type){
                2 -> EG
                else -> CG
            }
        }
    }
}
