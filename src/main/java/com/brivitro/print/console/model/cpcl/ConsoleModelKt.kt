/*
 * Turns a ConsoleModel into a SheetModel by scaling coordinates by 8, keeping only visible
 * elements and an active watermark, and putting image models first.
 */
@file:JvmName("ConsoleModelKt")

package com.brivitro.print.console.model.cpcl

import com.brivitro.print.console.PrintConsole
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.SheetModel

import kotlin.math.roundToInt

fun ConsoleModel.toSheetModel(): SheetModel {
    val modelList: MutableList<BaseModel> = mutableListOf()
    printElementList.filterNotNull().toMutableList().forEach { element ->
        if (element.data.isNullOrBlank()) {
            element.data = ""
        }
        if (element.srcImg.isNullOrBlank()) {
            element.srcImg = ""
        }
        // Elements are scaled in place, so a second call on the same model scales them again; x =
        // 10 becomes 80.
        element.x *= 8
        element.y *= 8
        element.width *= 8
        element.height *= 8
        if (element.layerDisplay) {
            modelList.addAll(element.toBaseModel(pageWidth, pageHeight))
        }
    }
    watermark?.let {
        if (it.active) {
            // Only the watermark position is scaled here, not its size.
            it.x *= 8
            it.y *= 8
            modelList.add(it.toBaseModel(pageWidth, pageHeight))
        }
    }
    // Image models go first so other elements are drawn over them
    if (modelList.size > 1) {
        modelList.sortWith { it1, it2 ->
            compareValues(it2 is ImageModel, it1 is ImageModel)
        }
    }
    var bottomMargin = PrintConsole.instance.paddingBottom.roundToInt()
    // With pageHeight 76 and a rounded padding of 40, the margin is cut to 32, giving a sheet
    // height of 76 * 8 - 32 = 576.
    if (pageHeight < 100 && bottomMargin > 32) {
        bottomMargin = 32
    }
    val sheetModel = SheetModel(pageWidth * 8, pageHeight * 8 - bottomMargin, modelList)
    return sheetModel
}
