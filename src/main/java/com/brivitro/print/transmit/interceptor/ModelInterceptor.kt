/*
 * Prepares each model in the print chain for a given printer. It shifts the model up by a vertical
 * offset, stamps the printer's font, inverse and image settings onto it, and shifts it sideways
 * when the page is narrower than 608. The constructor reads the settings that depend only on the
 * device. The first proceed call computes offsetY and topY from that chain's pageHeight, and every
 * later call reuses them. Models are changed in place and then returned.
 */
package com.brivitro.print.transmit.interceptor

import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.BoxModel
import com.brivitro.print.core.models.ImageModel
import com.brivitro.print.core.models.ImageType
import com.brivitro.print.core.models.LineModel
import com.brivitro.print.core.models.TextFontParseType
import com.brivitro.print.core.models.TextInverseType
import com.brivitro.print.core.models.TextModel
import com.brivitro.print.core.models.utlis.InverseModel
import com.brivitro.print.core.printer.device.PrinterManufacturer
import com.brivitro.print.core.printer.device.PrinterModel
import com.brivitro.print.core.printer.device.parseFontType
import com.brivitro.print.core.printer.device.parseImageSlice
import com.brivitro.print.core.printer.device.parseImageType
import com.brivitro.print.core.printer.device.parseInverseType
import com.brivitro.print.core.printer.device.parseOffsetY
import com.brivitro.print.core.printer.device.parseTopY

/**
 * Description: Model 拦截器
 */
class ModelInterceptor(
    private val printerManufacturer: PrinterManufacturer,
    private val printerModel: PrinterModel
) : Interceptor {

    /**
     * Stays true after the first proceed call, so a later chain with a different pageHeight keeps
     * the offsets computed from the first one.
     */
    private var first = false
    /**
     * Nothing shown reassigns this, so it stays 0 and the first check in adjustOffsetY keeps a
     * point from moving above y = 0.
     */
    private var minCriticalY = 0
    private var offsetY = 0
    private var topY = 0
    private var parseType = TextFontParseType.Type1
    private var parseTextInverseType = TextInverseType.Type1
    private var imageType = ImageType.CG
    private var imageSlice: Boolean = true

    /**
     * The device values read here replace the field defaults before any model passes through.
     */
    init {
        parseType = printerModel.parseFontType()
        parseTextInverseType = printerModel.parseInverseType()
        imageType = printerModel.parseImageType()
        imageSlice = printerManufacturer.parseImageSlice()
    }

    /**
     * For example, pageWidth 576 gives offsetX 16 with alignType 1 and 32 with alignType 2.
     */
    private fun adjustOffsetX(baseModel: BaseModel, pageWidth: Int, alignType: Int) {
        if (pageWidth < 608) {
            var offsetX = 0
            // Pages narrower than 608 are shifted: 1 centres them, 2 aligns them right, anything else stays left
            when (alignType) {
                1 -> {
                    offsetX = (608 - pageWidth) / 2
                }
                2 -> {
                    offsetX = (608 - pageWidth)
                }
            }
            // End points and text rects move by the same amount, so lines and boxes keep their
            // width; an ImageModel has only its point moved.
            baseModel.point.x += offsetX
            if (baseModel is LineModel) { // line
                baseModel.endPoint.x += offsetX
            } else if (baseModel is BoxModel) {
                baseModel.endPoint.x += offsetX
            } else if (baseModel is InverseModel) {
                baseModel.endPoint.x += offsetX
            } else if (baseModel is TextModel) { // text
                baseModel.rect?.point?.let { it.x += offsetX }
            }
        }
    }

    /**
     * The topY check runs last, so it wins. With offsetY 40 and topY 10, y 100 becomes 60. With y
     * 30, the first check gives a shift of 30, the second lowers it to 20, and y ends at 10.
     */
    private fun adjustOffsetY(model: BaseModel) {
        var finalOffsetY = offsetY
        if (model.point.y - finalOffsetY < minCriticalY) {
            finalOffsetY = model.point.y
        }

        if (model.point.y - finalOffsetY < topY) {
            finalOffsetY = model.point.y - topY
        }

        model.point.y -= finalOffsetY
        if (model is LineModel) {
            model.endPoint.y -= finalOffsetY
        } else if (model is BoxModel) {
            model.endPoint.y -= finalOffsetY
        } else if (model is InverseModel) {
            model.endPoint.y -= finalOffsetY
        } else if (model is TextModel) {
            model.rect?.point?.let { it.y -= finalOffsetY }
        }
    }

    override fun proceed(chain: Chain): BaseModel {
        if (!first) {
            first = true
            offsetY = printerManufacturer.parseOffsetY(chain.pageHeight, printerModel)
            topY = printerManufacturer.parseTopY(printerModel)
        }

        val baseModel = chain.baseModel
        // The vertical shift is applied before the settings are stamped and the horizontal shift
        // is added.
        adjustOffsetY(baseModel)
        if (baseModel is TextModel) {
            baseModel.parseType = parseType
            baseModel.textInverseType = parseTextInverseType
        } else if (baseModel is InverseModel) {
            baseModel.textInverseType = parseTextInverseType
        } else if (baseModel is ImageModel) {
            baseModel.imageType = imageType
            // Slicing is a manufacturer setting, so every image from that manufacturer gets 24 for
            // both values.
            if (imageSlice) {
                baseModel.sliceLine = 24
                baseModel.sliceWhiteSize = 24
            }
        }

        // The horizontal shift runs last and takes alignType from the chain's sheetExtrasModel.
        adjustOffsetX(baseModel, chain.pageWidth, chain.sheetExtrasModel.alignType)
        return baseModel
    }
}
