/*
 * Holds a BitImage to print at a point; imageType defaults to CG, and sliceLine and sliceWhiteSize
 * default to zero.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep
import com.brivitro.print.core.models.utlis.BitImage

@Keep
class ImageModel(
    point : Point,
    val data : BitImage,
    var imageType : ImageType = ImageType.CG,
    var sliceLine : Int = 0,
    var sliceWhiteSize : Int = 0,
    val isColorful:Boolean = false
) : BaseModel(point)
