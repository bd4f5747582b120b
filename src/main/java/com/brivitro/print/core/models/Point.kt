package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 坐标点
 */
@Keep
data class Point(
    var x: Int,
    var y: Int
)
