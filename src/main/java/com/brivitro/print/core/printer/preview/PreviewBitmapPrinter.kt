/*
 * Renders a sheet into a preview bitmap through a PreviewParser and returns it as data, cropped to
 * the page width. The enabled and showRect flags are set through chainable setters and copied onto
 * the parser at each print, before the parent print runs. write ignores its input because the
 * output type is Unit.
 */
package com.brivitro.print.core.printer.preview

import android.graphics.Bitmap
import com.brivitro.print.core.IResult
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.parser.preview.PreviewParser
import com.brivitro.print.core.printer.BasePrinter

class PreviewBitmapPrinter : BasePrinter<Unit>(PreviewParser()), IResult<Bitmap> {

    override var data: Bitmap? = null

    private var enabled : Boolean = false

    private var showRect : Boolean = false

    fun enabled(enabled: Boolean) : PreviewBitmapPrinter{
        this.enabled = enabled
        return this
    }

    fun setShowRect(showRect: Boolean) : PreviewBitmapPrinter {
        this.showRect = showRect
        return this
    }

    override fun write(t: Unit, sheetExtrasModel: SheetExtrasModel, param: Any?) {}


    override fun print(sheetExtrasModel: SheetExtrasModel, param: Any?) {
        (parser as PreviewParser).showRect=showRect
        (parser as PreviewParser).enabled=enabled
        super.print(sheetExtrasModel, param)
        var bitmap: Bitmap? = (parser as PreviewParser).bitmap
        bitmap?.let {
            // Cropping happens only when the page width is positive and narrower than the bitmap;
            // otherwise the bitmap is returned unchanged.
            if (sheetExtrasModel.pageWidth in 1 until it.width ) {
                // 1: centered, 2: right aligned, otherwise left aligned
                var offsetX = when (sheetExtrasModel.alignType) {
                    // With a bitmap 800 wide and a page 600 wide, right alignment gives offset
                    // 200, and centering gives (800-600)/2 = 100.
                    2 -> it.width - sheetExtrasModel.pageWidth
                    1 -> (it.width - sheetExtrasModel.pageWidth) / 2
                    else -> 0
                }
                // If cropping throws, the uncropped bitmap is kept.
                try {
                    bitmap = Bitmap.createBitmap(bitmap!!, offsetX, 0, sheetExtrasModel.pageWidth, bitmap!!.height)
                } catch (e: Exception) {
                }
            }
        }
        data = bitmap
    }

}
