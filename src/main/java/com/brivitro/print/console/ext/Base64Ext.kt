/*
 * Base64 conversions, where encoding uses NO_WRAP so the output holds no line breaks.
 */
package com.brivitro.print.console.ext

import android.util.Base64

fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)
fun ByteArray.toBase64String(): String = Base64.encodeToString(this, Base64.NO_WRAP)
