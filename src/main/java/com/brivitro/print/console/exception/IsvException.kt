package com.brivitro.print.console.exception

/**
 * @description: isv 的接口异常
 */
class IsvException(msg: String, code: String, original: Exception) : OriginalException(msg, code, original)
