/*
 * Rectangle from point to endPoint, with line width and inverse flag.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
class BoxModel(
    point : Point,
    val endPoint:Point,
    val lineWidth : Int,
    val isInverse : Boolean
) : BaseModel(point)
