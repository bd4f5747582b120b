/*
 * Draws a rectangle outline as four CPCL LINE commands of lineWidth thickness, spanning from point
 * to endPoint.
 */
package com.brivitro.print.core.models.cpcl

import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.BoxModel

fun BoxModel.toBox(): String {
    // The edges are drawn top, left, bottom, then right. For example, point (10,10) and endPoint
    // (50,30) give a top edge from 10,10 to 50,10.
    return if (PrintWholeConfig.isHMA310()) {
        "LINE ${point.x} ${point.y} ${endPoint.x} ${point.y} ${lineWidth}\r\nLINE ${point.x} ${point.y} ${point.x} ${endPoint.y} ${lineWidth}\r\nLINE ${point.x} ${endPoint.y} ${endPoint.x} ${endPoint.y} ${lineWidth}\r\nLINE ${endPoint.x} ${point.y} ${endPoint.x} ${endPoint.y} ${lineWidth}\r\n"
    } else {
        "LINE ${point.x} ${point.y} ${endPoint.x} ${point.y} ${lineWidth}\nLINE ${point.x} ${point.y} ${point.x} ${endPoint.y} ${lineWidth}\nLINE ${point.x} ${endPoint.y} ${endPoint.x} ${endPoint.y} ${lineWidth}\nLINE ${endPoint.x} ${point.y} ${endPoint.x} ${endPoint.y} ${lineWidth}\n"
    }
}

/**
 * BaseModel.toCpcl dispatches here; toBox builds the actual lines.
 */
fun BoxModel.toCpcl(): String {
    return toBox()
}
