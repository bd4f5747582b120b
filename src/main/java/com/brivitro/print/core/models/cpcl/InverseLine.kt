package com.brivitro.print.core.models.cpcl

import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.Point

/**
 * Inverts a band at startPoint.y whose height is the y span, e.g. (10,20)-(200,50) gives height
 * 30.
 */
fun inverseLine(startPoint: Point, endPoint: Point): String {
    return if (PrintWholeConfig.isHMA310()) {
        "INVERSE-LINE ${startPoint.x} ${startPoint.y} ${endPoint.x} ${startPoint.y} ${endPoint.y - startPoint.y}\r\n"
    } else {
        "INVERSE-LINE ${startPoint.x} ${startPoint.y} ${endPoint.x} ${startPoint.y} ${endPoint.y - startPoint.y}\n"
    }
}
