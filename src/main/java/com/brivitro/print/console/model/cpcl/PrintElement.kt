package com.brivitro.print.console.model.cpcl

import androidx.annotation.Keep

/**
 * Kept from shrinking like CustomTemplateArea. The geometry fields, data and srcImg are var and
 * count in equals and hashCode, so changing them breaks lookups for an instance already stored in
 * a hash-based collection.
 */
@Keep
data class PrintElement(
    var x: Double,
    var y: Double,
    var width: Double,
    var height: Double,
    var lineHeight: Double,
    var lineWidth: Double,
    var lineX: Double,
    var lineY: Double,
    var data: String,
    val alias: String,
    val borderType: String,
    val category: Int,
    val codeTextShow: Boolean,
    val codeType: String, //条码类型
    val color: String,
    val filter: String?,
    val correctLevel: Int, //条码纠错等级
    val fontFamily: String,
    val fontSize: Int,
    val fontHeight: Int,
    val fontStyle: String,
    val fontWeight: String,
    val id: String,
    val layerDisplay: Boolean,
    val letterSpacing: Double,
    val nodeType: String,
    val opacity: Double,
    val paramKey: String?,
    val printElementType: String?,
    val rotate: Int,
    var srcImg: String,
    val srcImgBase64: String,
    val justifyContent: String?, //用于处理打印字体居中
    val alignItems: String?, //用于处理打印字体居上下中间或下
    val underline: String,
    val bg: String
)
