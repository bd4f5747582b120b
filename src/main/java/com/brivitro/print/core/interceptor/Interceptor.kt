package com.brivitro.print.core.interceptor

import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel

/**
 * 拦截器: 处理每个模型, 返回 null 时该模型不打印
 */
interface Interceptor {

    fun proceed(chain: Chain): BaseModel?
}
