/*
 * Template description for one page: its size, template metadata, the elements to print and an
 * optional watermark; toSheetModel turns it into a SheetModel.
 */
package com.brivitro.print.console.model.cpcl

import androidx.annotation.Keep

@Keep
data class ConsoleModel(
    var pageWidth: Int,
    var pageHeight: Int,
    val extendable: Boolean,
    val parentTemplateUrl: String,
    val printElementList: List<PrintElement>,
    val protocolVersion: String,
    val templateCheckCode: String,
    val templateCode: String,
    val templateName: String,
    val templateUrl: String,
    val templateVersion: Int,
    val thumbnail: String,
    val watermark: Watermark?
)
