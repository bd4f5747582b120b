/*
 * A BaseModel with a start and an end point, an optional wrapped model, and a text inverse type
 * that defaults to Type1.
 */
package com.brivitro.print.core.models.utlis

import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.Point
import com.brivitro.print.core.models.TextInverseType

class InverseModel(
    point: Point,
    val endPoint: Point,
    var model: BaseModel? = null,
    var textInverseType: TextInverseType = TextInverseType.Type1,
) : BaseModel(point) {

}
