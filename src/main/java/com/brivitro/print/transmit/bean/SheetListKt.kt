/*
 * Filters sheet groups down to sheets whose data is a SheetModel and drops any group left empty.
 * Lost discards non-matching sheets silently, and Error throws at the first group that has one.
 * Any other strategy returns an empty list.
 */
@file:JvmName("SheetListKt")

package com.brivitro.print.transmit.bean

import com.brivitro.print.core.models.SheetModel
import com.brivitro.print.transmit.sealed.DataMismatchStrategy

fun List<SheetList>.filter(
    strategy: DataMismatchStrategy
): MutableList<SheetList> {
    val list: MutableList<SheetList> = mutableListOf()
    if (strategy == DataMismatchStrategy.Lost) {
        for (sheetList in this) {
            sheetList.filter(list)
        }
    } else if (strategy == DataMismatchStrategy.Error) {
        for (sheetList in this) {
            val error = sheetList.sheets.filter { !it.data.match() }
            if (error.isNotEmpty()) {
                // The message names the type of only the first mismatching sheet. Groups already
                // collected are lost with the exception.
                throw IllegalArgumentException(
                    "Sheet 'data' currently only supports 'SheetModel' types," +
                            "The actual 'data' type is：${error[0].data::class.java.simpleName}"
                )
            }
            sheetList.filter(list)
        }
    }
    return list
}

private fun Any.match(): Boolean {
    return this is SheetModel
}

/**
 * 只保留数据为 [SheetModel] 的面单，为空时不加入 [list]
 */
private fun SheetList.filter(
    list: MutableList<SheetList>
) {
    // Builds a new SheetList under the same identifier, leaving the input group unchanged.
    val sheets: List<Sheet> = this.sheets.filter { it.data.match() }
    if (sheets.isNotEmpty()) {
        list.add(SheetList(this.identifier, sheets))
    }
}
