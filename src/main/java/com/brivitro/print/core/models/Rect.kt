/*
 * Rectangle held as a Point plus a Size; the secondary constructor builds both from four integers.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * @Describe 矩形x,y,width,height
 */
@Keep
data class Rect(
    val point: Point,
    val size: Size
) {

    constructor(x: Int, y: Int, width: Int, height: Int) : this(
        Point(x = x, y = y),
        Size(width = width, height = height)
    )
}
