package com.brivitro.print.core.interceptor.chain

import androidx.annotation.Keep
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.SheetExtrasModel

/**
 * @Describe 打印请求对象
 */
@Keep
data class Chain(
    val pageWidth: Int,
    val pageHeight: Int,
    val baseModel: BaseModel,
    val sheetExtrasModel: SheetExtrasModel,
    val other: Any?
)
