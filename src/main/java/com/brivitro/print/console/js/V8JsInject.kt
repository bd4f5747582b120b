/*
 * Runs a script in J2V8, calls a named global function it defines, and exposes a JsLoader's
 * registered functions to JS. Global mode shares one runtime, locked per call and registered once;
 * otherwise each call builds, registers and releases its own runtime.
 */
package com.brivitro.print.console.js

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value
import com.eclipsesource.v8.utils.MemoryManager

class V8JsInject: JsInject {
    private var init = false
    private val v8Default: V8 = V8.createV8Runtime()
    init {
        // Creating a runtime locks it to the current thread; releasing the lock lets a later call
        // acquire it from any thread.
        if (v8Default.locker.hasLock()) v8Default.locker.release()
    }

    private fun callObjectFun(jsLoader: JsLoader, methodName: String, script: String, parameters: Array<out Any?>?, block: ((V8) -> Unit)?): Any? {
        val v8 = if (!jsLoader.global) V8.createV8Runtime() else v8Default
        val memo = if (!jsLoader.global) MemoryManager(v8) else { v8.locker.acquire(); null }
        var result: Any? = null

        try {
        block?.invoke(v8)
        // The script must evaluate to an object, which later becomes the receiver; if methodName
        // is then not a global function, null is returned.
        val obj = v8.executeObjectScript(script)

        // 调用 js 方法
        if (v8.getType(methodName) == V8Value.V8_FUNCTION) {
            val array = V8Array(v8)
            parameters?.forEach { array.push(it) }
            val fn = v8.getObject(methodName) as V8Function
            result = fn.call(obj, array)
            fn.release()
            array.release()
        }
        obj.release()
        } finally {
        if (!jsLoader.global) {
            if (memo != null && !memo.isReleased) memo.release()
            v8.release()
        } else {
            v8.locker.release()
        }
        }
        return result
    }

    private fun registerJavaCall(related: JsLoader, v8: V8) {
        related.injectFun.forEach { it ->
            // 对象给原生接口的对象是默认值则直接将方法注入到 v8 中
            if (it.key == related.defaultInjectObjectName) {
                // The callback is read only when JS calls, so setting it after registration still
                // works; with none set, the call returns null. Default-object functions become
                // globals and report an empty object name.
                it.value.forEach { fn -> v8.registerJavaMethod(JsCallJava("", fn) { objectName, funName, parameter -> related.callback?.invoke(objectName, funName, parameter) }, fn) }
            } else {
                // 给原生接口先构造一个 V8Object 对象，采用这种方式实现了原生方法下挂在一个对象上
                    v8.add(it.key, V8Object(v8).apply {
                        it.value.forEach { fn -> this.registerJavaMethod(JsCallJava(it.key, fn) { objectName, funName, parameter -> related.callback?.invoke(objectName, funName, parameter) }, fn) }
                    })
                }
            }
    }

    override fun inject(jsLoader: JsLoader, methodName: String, script: String, parameters: Array<out Any?>?): Any? {
        return callObjectFun(jsLoader, methodName, script, parameters) { v8 ->
            // 非全局模式每次都是新的运行时，需要重新注册
            if (!init || !jsLoader.global) {
                registerJavaCall(jsLoader, v8)
                // Functions added to the loader after this point are not registered on the shared
                // runtime.
                if (jsLoader.global) init = true
            }
        }
    }
}
