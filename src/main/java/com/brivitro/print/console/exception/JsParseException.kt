package com.brivitro.print.console.exception

/**
 * @description: 本地模板解析异常
 */
class JsParseException(msg: String, code: String, original: Exception? = null) : OriginalException(msg, code, original)
