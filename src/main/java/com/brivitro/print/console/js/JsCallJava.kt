/*
 * Adapts a J2V8 callback to a Kotlin lambda: each JS call passes the collected arguments, with the
 * object and method names fixed at construction, to the block and returns its result to the
 * script.
 */
package com.brivitro.print.console.js

import com.eclipsesource.v8.JavaCallback
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value

class JsCallJava(private val objectName: String, private val methodName: String, private val block: (objectName: String, funName: String, parameters: List<*>) -> Any?): JavaCallback {
    override fun invoke(receiver: V8Object, parameters: V8Array): Any? {
        val ps = arrayListOf<Any>()
        (0 until parameters.length()).forEach {
            // Only string, int, double, boolean and byte arguments are kept; others are skipped,
            // which shifts later indices.
            when (parameters.getType(it)) {
                V8Value.STRING -> parameters.get(it).apply { ps.add(this as String) }
                V8Value.INTEGER -> parameters.get(it).apply { ps.add(this as Int) }
                V8Value.DOUBLE -> parameters.get(it).apply { ps.add(this as Double) }
                V8Value.BOOLEAN -> parameters.get(it).apply { ps.add(this as Boolean) }
                V8Value.BYTE -> parameters.get(it).apply { ps.add(this as Byte) }
            }
        }
        // A Unit result becomes null.
        return block(objectName, methodName, ps).takeIf { it !is Unit }
    }
}
