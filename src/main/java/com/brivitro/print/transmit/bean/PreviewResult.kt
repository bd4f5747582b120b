/*
 * Pairs an id and arbitrary payload with a rendered preview bitmap.
 */
package com.brivitro.print.transmit.bean

import android.graphics.Bitmap

data class PreviewResult(
    val id: String,
    val any: Any?,
    val bitmap: Bitmap,
)
