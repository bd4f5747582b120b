/*
 * Produces CPCL command text as bytes for a printer to send: start gives a page header, writeData
 * hands each model to the model's own writeData extension, and print closes with a FORM/PRINT
 * pair.
 */
package com.brivitro.print.core.parser.cpcl

import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.cpcl.writeData
import com.brivitro.print.core.parser.IParser

object CpclParser : IParser<ByteArray> {

    override fun print(sheetExtrasModel: SheetExtrasModel, other: Any?): ByteArray {
        // Lines end in CRLF when PrintWholeConfig.isHMA310() is true and in LF otherwise, and
        // start follows the same rule.
        return if (PrintWholeConfig.isHMA310()) "FORM\r\nPRINT\r\n".toByteArray() else
            "FORM\nPRINT\n".toByteArray()
    }

    override fun start(
        pageWidth: Int,
        pageHeight: Int,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    ): ByteArray {
        return if (PrintWholeConfig.isHMA310()) ("! 0 200 200 $pageHeight 1\r\n" +
                "PAGE-WIDTH $pageWidth\r\n" +
                "GAP-SENSE\r\n").toByteArray() else
            ("! 0 200 200 $pageHeight 1\n" +
                    "PAGE-WIDTH $pageWidth\n" +
                    "GAP-SENSE\n").toByteArray()
    }

    override fun writeData(
        pageWidth: Int,
        pageHeight: Int,
        model: BaseModel,
        sheetExtrasModel: SheetExtrasModel,
        other: Any?
    ): ByteArray {
        return model.writeData(pageWidth, pageHeight, sheetExtrasModel)
    }

}
