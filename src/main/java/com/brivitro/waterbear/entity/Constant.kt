package com.brivitro.waterbear.entity

import com.brivitro.waterbear.callback.WaterBearCallback
import java.util.concurrent.CopyOnWriteArrayList

object Constant {
    /**
     * Every callback added through WaterBear.addCallback; the service calls each of them.
     */
    @JvmField
    val CALLBACKS: MutableList<WaterBearCallback> = CopyOnWriteArrayList()
}
