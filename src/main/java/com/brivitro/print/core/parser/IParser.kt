/*
 * Turns a page into printer output of type T in three calls: start, then one writeData per model,
 * then print, each returning a chunk for the caller to emit.
 */
package com.brivitro.print.core.parser

import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.SheetExtrasModel

interface IParser<T> {

    fun start(pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel, other: Any?): T

    fun writeData(
        pageWidth: Int,
        pageHeight: Int,
        model: BaseModel,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    ): T

    @Throws(InterruptedException::class)
    fun print(sheetExtrasModel: SheetExtrasModel, other: Any?): T
}
