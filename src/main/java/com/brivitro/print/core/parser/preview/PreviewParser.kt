/*
 * Renders a page to an Android Bitmap instead of producing commands. Start resets the page size
 * and the model list, writeData collects each model, and print draws them all at once.
 */
package com.brivitro.print.core.parser.preview

import android.graphics.Bitmap
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.image.toBitmap
import com.brivitro.print.core.parser.IParser

class PreviewParser : IParser<Unit> {

    var bitmap: Bitmap? = null
    var enabled = false
    var pageWidth = 0
    var pageHeight = 0
    var showRect = false

    /**
     * Holds models between start and print; writeData ignores its size arguments, so the page is
     * drawn at the size given to start.
     */
    private val baseModels by lazy { arrayListOf<BaseModel>() }

    override fun start(pageWidth: Int, pageHeight: Int, sheetExtrasModel: SheetExtrasModel, other: Any?) {
        this.pageWidth = pageWidth
        this.pageHeight = pageHeight
        this.baseModels.clear()
    }

    override fun writeData(
        pageWidth: Int,
        pageHeight: Int,
        model: BaseModel,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    ) {
        this.baseModels.add(model)
    }

    @Throws(InterruptedException::class)
    override fun print(sheetExtrasModel: SheetExtrasModel, other: Any?) {
        if (enabled) {
            // When enabled is false, bitmap keeps whatever an earlier enabled print produced.
            bitmap = baseModels.toBitmap(pageWidth, pageHeight, sheetExtrasModel, showRect)
        }
    }
}
