package com.brivitro.print.console.model.resp

import androidx.annotation.Keep

/**
 * @param status 返回结果请求状态
 * @param statusCode 返回状态码
 * @param message 返回处理信息
 * @param success 是否成功，true成功，false失败
 * @param result 返回结果对象
 */
@Keep
data class HttpResult<R>(
    val status: Boolean,
    val statusCode: String,
    val message: String,
    val success: Boolean,
    val result: R
)
