/*
 * Holds the position, size, id, type and display flags of one rectangular area of a custom
 * template.
 */
package com.brivitro.print.console.model.cpcl

import androidx.annotation.Keep

@Keep
data class CustomTemplateArea(
    val category: Int,
    val enable: Boolean,
    val height: Double,
    val id: String,
    val layerDisplay: Boolean,
    val nodeType: String,
    val width: Double,
    val x: Double,
    val y: Double
)
