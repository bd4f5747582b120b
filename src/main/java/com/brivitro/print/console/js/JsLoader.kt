package com.brivitro.print.console.js

/**
 * With the default V8 injector, global = true reuses one runtime and registers methods once, while
 * false builds a new runtime for every call.
 */
class JsLoader(val global: Boolean) {
    /**
     * 默认使用 V8 引擎
     * */
    private var inject: JsInject = V8JsInject()
    internal val injectFun = mutableMapOf<String, MutableList<String>>()
    internal val injectFunAny = mutableMapOf<String, Any>()
    /**
     * While this is null, registered methods still exist in JS but hand back nothing.
     */
    internal var callback: ((objectName: String, funName: String, parameters: List<*>) -> Any?)? = null
    internal var any: Any? = null
    /**
     * Functions under this key become top-level JS functions rather than members of an object.
     */
    internal val defaultInjectObjectName = "DefaultInjectObjectName"

    /**
     * 开始执行 script 脚本
     * @method methodName 需要执行的方法名
     * @method script 需要执行的脚本内容，js 中需要有方法
     * @method parameters 外部传入 js方法的参数
     * */
    fun inject(methodName: String, script: String, vararg parameters: Any?): Any? = inject.inject(this, methodName, script, parameters.toList().toTypedArray())
    /**
     * The cast is unchecked, so a wrong T fails only where the result is used.
     */
    fun <T> injectAs(methodName: String, script: String, vararg parameters: Any?): T = inject.inject(this, methodName, script, parameters.toList().toTypedArray()) as T
    fun <T> injectAsOrNull(methodName: String, script: String, vararg parameters: Any?): T? = inject.inject(this, methodName, script, parameters.toList().toTypedArray()) as? T

    /**
     * 注册需要提供给 js 使用的方法
     * @objectName 需要注册函数的对象名
     * @any 需要注册的对象
     * */
    fun registerJavaMethod(objectName: String, any: Any): JsLoader {
        injectFunAny[objectName] = any
        return this
    }

    /**
     * 设置java 提供给 js 使用的方法的回调
     * @block 使用 V8 引擎时，callback 中的返回类型仅能是 String，Boolean，Int和Double
     * */
    fun setJavaMethodCallback(block: (objectName: String, funName: String, parameters: List<*>) -> Any?): JsLoader {
        this.callback = block
        return this
    }

    /**
     * 如果需要使用其他 js 引擎，需要自定义实现 JsInject 接口，默认使用 V8 引擎
     * */
    fun setJsInject(inject: JsInject): JsLoader {
        this.inject = inject
        return this
    }

    /**
     * 注册需要提供给 js 使用的方法,此方式默认将其注册在 DefaultInjectObjectName 对象下
     * @funNames 需要注册的方法名列表
     * */
    fun registerJavaMethod(funNames: List<String>) : JsLoader {
        // The list is created on first use. Names are appended without checking, so duplicates
        // stay.
        if (injectFun[defaultInjectObjectName] == null) injectFun[defaultInjectObjectName] = mutableListOf()
        injectFun[defaultInjectObjectName]!!.addAll(funNames)
        return this
    }

    /**
     * 注册需要提供给 js 使用的方法
     * @objectName js 里使用 java 提供的接口时需要的对象名
     * @funName 需要注册的方法名
     * */
    fun registerJavaMethod(objectName: String, funName: String): JsLoader {
        if (injectFun[objectName] == null) injectFun[objectName] = mutableListOf()
        injectFun[objectName]!!.add(funName)
        return this
    }

    /**
     * 注册需要提供给 js 使用的方法
     * @objectName js 里使用 java 提供的接口时需要的对象名
     * @funNames 需要注册的方法名列表
     * */
    fun registerJavaMethod(objectName: String, funNames: List<String>): JsLoader {
        if (injectFun[objectName] == null) injectFun[objectName] = mutableListOf()
        injectFun[objectName]!!.addAll(funNames)
        return this
    }
}
