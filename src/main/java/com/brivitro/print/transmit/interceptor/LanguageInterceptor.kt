/*
 * Decides whether text must be printed as an image instead of in the printer's character set.
 * proceed inspects a TextModel, or a TextModel wrapped in an InverseModel. It builds a
 * TextToImageBean from the page size, text, font, charset name and deviceInfo, then asks the
 * optional hook installed through setTextToImage. A non-null answer from the hook decides;
 * otherwise text the charset cannot print forces conversion. A converted TextModel comes back as
 * an image, converted inverse text yields null, and all other models are returned unchanged.
 */
package com.brivitro.print.transmit.interceptor

import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.cpcl.isPrintableText
import com.brivitro.print.core.models.image.toImage
import com.brivitro.print.core.models.utlis.InverseModel
import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.transmit.bean.TextToImageBean

internal class LanguageInterceptor(
    private val deviceInfo: DeviceInfo
) : Interceptor {

    /**
     * Returns true to force image conversion, false to keep the text, or null to defer to the
     * charset printability check.
     */
    private var textToImage: ((bean: TextToImageBean) -> Boolean?)? = null

    override fun proceed(chain: Chain): BaseModel? {
        val pageWidth = chain.pageWidth
        val pageHeight = chain.pageHeight
        val extrasModel = chain.sheetExtrasModel
        // Models that are neither text nor inverse-wrapped text get false here, so they are never
        // converted.
        val suspectedNeedToImageConvert = when (val model = chain.baseModel) {
            is TextModel -> {
                val width = chain.pageWidth
                val height = chain.pageHeight
                val text = model.text
                val font = model.font
                val encoding = extrasModel.charset.name()
                val textToImageBean =
                    TextToImageBean(width, height, text, font, encoding, deviceInfo)
                // The hook runs before the printability check, so it can override that check
                // either way.
                val result = textToImage?.invoke(textToImageBean)
                when {
                    result != null -> {
                        result
                    }
                    // 不可打印字符
                    !model.text.isPrintableText(extrasModel.charset) -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            is InverseModel -> {
                // The wrapped model is judged by the same rules as a bare TextModel, using the
                // outer chain's page size and charset.
                when (val model = model.model) {
                    is TextModel -> {
                        val width = chain.pageWidth
                        val height = chain.pageHeight
                        val text = model.text
                        val font = model.font
                        val encoding = extrasModel.charset.name()
                        val textToImageBean =
                            TextToImageBean(width, height, text, font, encoding, deviceInfo)
                        val result = textToImage?.invoke(textToImageBean)
                        when {
                            result != null -> {
                                result
                            }
                            // 不可打印字符
                            !model.text.isPrintableText(extrasModel.charset) -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }
                    else -> false
                }
            }
            else -> false
        }
        // Example: with no hook set and text the charset cannot encode, the flag is true. A plain
        // TextModel is then rendered through toImage, while an InverseModel around that text
        // returns null instead of an image.
        if (suspectedNeedToImageConvert) {
            return when (val model = chain.baseModel) {
                is TextModel -> model.toImage(pageWidth, pageHeight, extrasModel)
                is InverseModel -> {
                    when (model.model) {
                        is TextModel -> null
                        else -> chain.baseModel
                    }
                }
                else -> chain.baseModel
            }
        }
        return chain.baseModel
    }

    /**
     * Passing null removes the hook, so later calls rely only on isPrintableText.
     */
    fun setTextToImage(block: ((bean: TextToImageBean) -> Boolean?)?) {
        textToImage = block
    }
}
