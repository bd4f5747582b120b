/*
 * Defines the three-phase contract of starting a page, writing lists of models and printing, which
 * BasePrinter applies to itself and its children.
 */
package com.brivitro.print.core.printer

import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.SheetExtrasModel

interface IPrinter {

    fun start(pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel, other: Any?)

    fun writeData(
        pageWidth: Int,
        pageHeight: Int,
        data: List<BaseModel>,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    )

    @Throws(InterruptedException::class)
    fun print(sheetExtrasModel: SheetExtrasModel, other: Any?)
}
