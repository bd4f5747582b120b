/*
 * Sealed set of three singleton alignment choices.
 */
package com.brivitro.print.transmit.sealed

/**
 * 页面宽度小于最大帧宽时的对齐方式
 */
sealed class AlignType {

    object LEFT : AlignType()

    object CENTER : AlignType()

    object RIGHT : AlignType()
}
