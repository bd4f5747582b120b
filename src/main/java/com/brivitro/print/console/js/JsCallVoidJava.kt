/*
 * Void counterpart of JsCallJava: on each JS call it gathers the arguments and hands them, with
 * the names fixed at construction, to a block whose result is not returned to the script.
 */
package com.brivitro.print.console.js

import com.eclipsesource.v8.JavaVoidCallback
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value

class JsCallVoidJava(private val objectName: String, private val methodName: String, private val block: (objectName: String, funName: String, parameters: List<*>) -> Unit) :
    JavaVoidCallback {
    override fun invoke(receiver: V8Object, parameters: V8Array) {
        val ps = arrayListOf<Any>()
        (0 until parameters.length()).forEach {
            // Arguments of any other type, such as objects or null, are dropped, so a later
            // argument moves to a lower index.
            when (parameters.getType(it)) {
                V8Value.STRING -> parameters.get(it).apply { ps.add(this as String) }
                V8Value.INTEGER -> parameters.get(it).apply { ps.add(this as Int) }
                V8Value.DOUBLE -> parameters.get(it).apply { ps.add(this as Double) }
                V8Value.BOOLEAN -> parameters.get(it).apply { ps.add(this as Boolean) }
                V8Value.BYTE -> parameters.get(it).apply { ps.add(this as Byte) }
            }
        }
        block(objectName, methodName, ps)
    }
}
