package com.brivitro.print.console.model.cpcl

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these fields, so their names stay as declared.
 */
@Keep
data class Watermark(
    val active: Boolean,
    val color: String,
    val column: Int,
    val fontSize: Int,
    val interval: Int,
    val opacity: Double,
    val rotate: Int,
    val rowTotal: Int,
    val rows: Int,
    val text: String,
    var x: Double,
    var y: Double,
)
