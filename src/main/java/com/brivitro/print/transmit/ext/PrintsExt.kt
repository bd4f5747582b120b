/*
 * Print configuration helpers: one makes a fresh random UUID string on each call, the other maps
 * the config's AlignType to a sheet alignment constant.
 */
package com.brivitro.print.transmit.ext

import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.transmit.bean.config.PrintsConfig
import com.brivitro.print.transmit.sealed.AlignType
import java.util.UUID

/**
 * 未指定批次号时使用的随机唯一 id
 */
fun getRandomUniqueId(): String = UUID.randomUUID().toString()

/**
 * The getter calls getRandomUniqueId every time, so each read returns a new id rather than a
 * cached one.
 */
val randomUniqueId: String
    @JvmName("randomUniqueIdValue")
    get() = getRandomUniqueId()

/**
 * [AlignType] 转为 [SheetExtrasModel] 的对齐常量
 */
fun PrintsConfig.parseAlignment(): Int = when (alignType) {
    // Any value other than CENTER or RIGHT, LEFT included, falls through to left alignment.
    AlignType.CENTER -> SheetExtrasModel.ALIGN_TYPE_CENTER
    AlignType.RIGHT -> SheetExtrasModel.ALIGN_TYPE_RIGHT
    else -> SheetExtrasModel.ALIGN_TYPE_LEFT
}
