/*
 * A line from point to endPoint, drawn with the given width.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
class LineModel(
    point : Point,
    val endPoint:Point,
    val lineWidth : Int
) : BaseModel(point)
