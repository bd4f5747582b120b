/*
 * Resolves a device name to a PrinterModel by prefix, then derives rendering choices from the
 * model: the font parse type, whether images are split into several sends, the image type and the
 * text inverse type. manufacturerByName reads the same name through its own, separate prefix
 * table, so the two results are independent. For example, "JQ352" yields JQOf352 here but Unknown
 * as the manufacturer.
 */
@file:JvmName("PrinterModelKt")

package com.brivitro.print.core.printer.device

import com.brivitro.print.core.models.ImageType
import com.brivitro.print.core.models.TextFontParseType
import com.brivitro.print.core.models.TextInverseType

/**
 * 名称：根据打印机名称，匹配对应的打印机类型
 */
fun String.modelByName(): PrinterModel {
    return when {
        // The first matching prefix wins, and matching is case-sensitive. An empty or unmatched
        // name gives Unknown.
        startsWith("CC3") -> PrinterModel.ZKOfCC3

        startsWith("XT423") -> PrinterModel.ZKOfXT423

        startsWith("ZTO588") -> PrinterModel.ZKOfZTO588

        startsWith("ZTO688") -> PrinterModel.ZKOfZTO688

        startsWith("JQ352") -> PrinterModel.JQOf352

        startsWith("QR380A") -> PrinterModel.QROf380A
        // The plain and hyphenated spellings map to the same model. The same holds for 380B and
        // for the two P30 prefixes.
        startsWith("QR-380A") -> PrinterModel.QROf380A

        startsWith("QR380B") -> PrinterModel.QROf380B
        startsWith("QR-380B") -> PrinterModel.QROf380B

        startsWith("QR-386A") -> PrinterModel.QROf386A

        startsWith("QR-368") -> PrinterModel.QROf368

        startsWith("HM-A320") -> PrinterModel.HMOfA320

        // This branch must stay before HM-A300. A name like "HM-A300S1" also starts with "HM-A300"
        // and would otherwise resolve to HMOfA300.
        startsWith("HM-A300S") -> PrinterModel.HMOfA300S

        startsWith("HM-A300") -> PrinterModel.HMOfA300

        startsWith("HM-A310") -> PrinterModel.HMOfA310

        startsWith("KM-300S") -> PrinterModel.KMOf300S

        startsWith("KM-360") -> PrinterModel.KMOf360

        startsWith("ELP333") -> PrinterModel.GPOfPT381

        startsWith("MobilePrinter-5E6C") -> PrinterModel.RTOfP322

        startsWith("P80AL") -> PrinterModel.YNOfP80AL

        startsWith("CP80A") -> PrinterModel.YNOfCP80A

        startsWith("L31") -> PrinterModel.SPRTOfL31

        startsWith("L36") -> PrinterModel.SPRTOfL36

        startsWith("_AY-P30") -> PrinterModel.AYOfP30

        startsWith("AY-P30") -> PrinterModel.AYOfP30

        else -> PrinterModel.Unknown
    }
}


/**
 * 名称：返回打印机解析文字类型
 */
fun PrinterModel.parseFontType(): TextFontParseType {
    // This when has no else branch, so it must list every PrinterModel object. Adding a model to
    // the sealed class stops this from compiling until the model is placed in a group.
    return when (this) {
        PrinterModel.JQOf352, PrinterModel.ZKOfCC3, PrinterModel.ZKOfXT423,
        PrinterModel.RTOfP322, PrinterModel.ZKOfZTO588, PrinterModel.Unknown -> TextFontParseType.Type1

        PrinterModel.ZKOfZTO688 -> TextFontParseType.Type2

        PrinterModel.KMOf360, PrinterModel.QROf386A, PrinterModel.YNOfP80AL, PrinterModel.YNOfCP80A -> TextFontParseType.Type3

        PrinterModel.KMOf300S, PrinterModel.HMOfA320, PrinterModel.HMOfA300S, PrinterModel.HMOfA300, PrinterModel.HMOfA310 -> TextFontParseType.Type4

        PrinterModel.GPOfPT381 -> TextFontParseType.Type5

        PrinterModel.QROf380A, PrinterModel.QROf380B, PrinterModel.QROf368, PrinterModel.AYOfP30 -> TextFontParseType.Type6

        PrinterModel.SPRTOfL31, PrinterModel.SPRTOfL36 -> TextFontParseType.Type7
    }
}

/**
 * 名称：打印机是否需要 切割图片多次发送
 */
fun PrinterModel.parseImageSplit() = this != PrinterModel.HMOfA300S

/**
 * 名称：打印机 图片的类型
 */
fun PrinterModel.parseImageType(): ImageType {
    // Only these six models get EG. All others, Unknown included, get CG.
    return if (this == PrinterModel.QROf380A || this == PrinterModel.QROf380B ||
        this == PrinterModel.QROf368 || this == PrinterModel.QROf386A ||
        this == PrinterModel.ZKOfZTO588 || this == PrinterModel.ZKOfXT423
    ) {
        ImageType.EG
    } else {
        ImageType.CG
    }
}

/**
 * 名称：打印机 文本反相
 */
fun PrinterModel.parseInverseType(): TextInverseType {
    // QROf386A is not in this check, so it gets Type1 like every other model.
    return if (this == PrinterModel.QROf380A || this == PrinterModel.QROf380B || this == PrinterModel.QROf368) {
        TextInverseType.Type2
    } else {
        TextInverseType.Type1
    }
}
