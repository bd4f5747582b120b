/*
 * Immutable width and height pair; @Keep stops code shrinking from removing or renaming it.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
data class Size(
    val width: Int,
    val height: Int,
)
