/*
 * Exposes the stored application Context and throws IllegalStateException while nothing has stored
 * it yet.
 */
package com.brivitro.print.core.ext

import android.content.Context

/**
 * Application Context, 由 [InitAppProvider] 保存
 */
internal var sApp: Context? = null

val application: Context
    get() = sApp ?: throw IllegalStateException("InitAppProvider has not been created")

@JvmName("requireApplication")
fun getApplication(): Context = application
