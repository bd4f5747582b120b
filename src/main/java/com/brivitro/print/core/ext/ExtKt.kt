/*
 * Measures a block's wall-clock time in milliseconds; the suspend variant also counts time spent
 * suspended, and nothing is returned if the block throws.
 */
@file:JvmName("ExtKt")

package com.brivitro.print.core.ext

/**
 * 获取block执行耗时
 */
inline fun consuming(block: () -> Unit): Long {
    val start = System.currentTimeMillis()
    block()
    return System.currentTimeMillis() - start
}

/**
 * 获取block执行耗时
 */
suspend inline fun consumingSuspend(block: suspend () -> Unit): Long {
    val start = System.currentTimeMillis()
    block()
    return System.currentTimeMillis() - start
}
