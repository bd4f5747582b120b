/*
 * Converts an inverse model into a CPCL INVERSE-LINE command string. Only TextInverseType.Type1
 * produces a command, and every other type yields an empty string.
 */
package com.brivitro.print.core.models.cpcl

import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.TextInverseType
import com.brivitro.print.core.models.utlis.InverseModel

fun InverseModel.toCpcl(): String {
    return when (textInverseType) {
        TextInverseType.Type1 -> {
            val startPoint = Point(point.x, point.y)
            val endPoint = Point(this.endPoint.x, this.endPoint.y)
            inverseLine(startPoint, endPoint)
        }
        else -> {
            ""
        }
    }
}
