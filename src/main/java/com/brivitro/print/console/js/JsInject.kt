package com.brivitro.print.console.js

/**
 * js 引擎: 执行 script 后调用其中的 methodName 方法
 */
interface JsInject {

    fun inject(jsLoader: JsLoader, methodName: String, script: String, parameters: Array<out Any?>?): Any?
}
