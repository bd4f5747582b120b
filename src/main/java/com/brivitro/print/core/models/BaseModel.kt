/*
 * Open base class for print elements, holding only their anchor point.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
open class BaseModel(val point: Point)
