/*
 * Rewrites text models for printer models whose built-in fonts lack certain sizes. proceed returns
 * non-text models unchanged and sends each TextModel to adjustFontSize, which picks a size
 * remapping by printerModel and hands each change to adjustLineHeight. That helper either renders
 * the text to an image using the chain's page size and sheet extras, or runs the font-swapping
 * block and rebalances the line height. toImageWhenNotTextFontSizeSupported chooses between those
 * two paths, so it must be set before proceed runs.
 */
package com.brivitro.print.transmit.interceptor

import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.TextFontSize
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.image.toImage
import com.brivitro.print.core.printer.device.PrinterModel

internal class AdjustTextSizeInterceptor(
    private val printerModel: PrinterModel
) : Interceptor {

    /**
     * Defaults to true, so by default an unsupported size is rendered as an image; when false, the
     * text stays text and gets a substituted font.
     */
    internal var toImageWhenNotTextFontSizeSupported = true

    override fun proceed(chain: Chain): BaseModel {
        return when (val model = chain.baseModel) {
            is TextModel -> adjustFontSize(model, chain)
            else -> model
        }
    }

    /**
     * Printer models not listed fall to the else branch and get the model back as is. Within a
     * branch the checks run in order against the live model.font. On the text path a later check
     * sees any size an earlier check already rewrote. On the image path the font is never touched,
     * and ret holds the image.
     */
    private fun adjustFontSize(model: TextModel, chain: Chain): BaseModel {
        when (printerModel) {
            PrinterModel.QROf380A -> {
                // adjust font
                return when {
                    // On this printer any size above Size96 is capped at Size96, and smaller sizes
                    // pass through.
                    model.font.size > TextFontSize.Size96.size -> {
                        adjustLineHeight(model, chain) { model.font = TextFontSize.Size96 }
                    }
                    else -> model
                }
            }
            PrinterModel.AYOfP30 -> {
                // Only exact sizes match here: Size20, Size40, Size56, Size84 and Size176 step
                // down to Size16, Size32, Size48, Size72 and Size168. Any other size keeps the
                // original model.
                var ret: BaseModel = model
                // adjust font
                ret = if (model.font.size == TextFontSize.Size20.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size16 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size40.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size32 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size56.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size48 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size84.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size72 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size176.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size168 }
                } else ret

                return ret
            }
            PrinterModel.JQOf352 -> {
                // Size20 and Size40 step down to Size16 and Size32, and anything above Size168 is
                // capped at Size168.
                var ret: BaseModel = model
                // adjust font
                ret = if (model.font.size == TextFontSize.Size20.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size16 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size40.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size32 }
                } else ret

                ret = when {
                    model.font.size > TextFontSize.Size168.size -> {
                        adjustLineHeight(model, chain) { model.font = TextFontSize.Size168 }
                    }
                    else -> ret
                }
                return ret
            }
            PrinterModel.SPRTOfL31, PrinterModel.SPRTOfL36 -> {
                // Size20 maps down to Size16, while Size40, Size56 and Size84 map up to Size48,
                // Size64 and Size96. The final cap then limits anything still above Size96. A size
                // mapped on the text path never exceeds Size96, so the cap does not fire a second
                // time for it.
                var ret: BaseModel = model
                // adjust font
                ret = if (model.font.size == TextFontSize.Size20.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size16 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size40.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size48 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size56.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size64 }
                } else ret

                ret = if (model.font.size == TextFontSize.Size84.size) {
                    adjustLineHeight(model, chain) { model.font = TextFontSize.Size96 }
                } else ret

                ret = when {
                    model.font.size > TextFontSize.Size96.size -> {
                        adjustLineHeight(model, chain) { model.font = TextFontSize.Size96 }
                    }
                    else -> ret
                }

                return ret
            }
            else -> return model
        }
    }

    /**
     * block runs only on the text path, so in image mode the model's font is left untouched and
     * the image is drawn at the requested size.
     */
    private fun adjustLineHeight(
        model: TextModel,
        chain: Chain,
        block: () -> Unit
    ): BaseModel {
        return when {
            toImageWhenNotTextFontSizeSupported -> {
                model.toImage(chain.pageWidth, chain.pageHeight, chain.sheetExtrasModel)
            }
            else -> {
                // keep the total of font size and line height unchanged
                val lineHeight = model.font.size + model.lineHeight
                // Example: font 20 with lineHeight 10 totals 30; after block sets 16, lineHeight
                // becomes 30 - 16 = 14, so each line keeps the same vertical pitch.
                block()
                // maxFont is reset to the substituted size too, so it matches model.font.
                model.maxFont = TextFontSize.create(model.font.size)
                model.lineHeight = lineHeight - model.font.size
                model
            }
        }
    }
}
