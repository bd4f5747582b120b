/*
 * Enumerates seven parse types keyed by the integer codes 1 through 7, and create turns a nullable
 * code back into its constant.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 字体解析方式，未知值按 Type1 处理
 */
@Keep
enum class TextFontParseType(val type: Int) {
    Type1(1),
    Type2(2),
    Type3(3),
    Type4(4),
    Type5(5),
    Type6(6),
    Type7(7);

    companion object {
        /**
         * Null matches no branch, so it also yields Type1, as create(0) does.
         */
        fun create(type: Int?): TextFontParseType = when (type) {
            Type1.type -> Type1
            Type2.type -> Type2
            Type3.type -> Type3
            Type4.type -> Type4
            Type5.type -> Type5
            Type6.type -> Type6
            Type7.type -> Type7
            else -> Type1
        }
    }
}
