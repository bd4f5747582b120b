/*
 * QR payload that printQr serializes with Gson as its print data.
 */
package com.brivitro.print.middle

import androidx.annotation.Keep

@Keep
data class QrBean(val qrcode: String, val tag: String)
