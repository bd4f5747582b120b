/*
 * Holds one set of print settings. Each instance starts as a snapshot of the global values in
 * PrintsConfigManager, taken in init, and setConfig then layers another instance's values on top.
 * Scalar and lambda settings are copied by assignment. The printer, callback, interceptor and
 * preview sets are filled with addAll into sets this instance owns, so adding to them later does
 * not change the manager's sets. Because the snapshot is taken at construction, changes made to
 * the manager afterwards are not seen by instances that already exist.
 */
package com.brivitro.print.transmit.bean.config

import android.graphics.Typeface
import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.printer.IPrinter
import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.transmit.PrintsConfigManager
import com.brivitro.print.transmit.bean.SheetInfo
import com.brivitro.print.transmit.bean.TextToImageBean
import com.brivitro.print.transmit.callback.ParseCallback
import com.brivitro.print.transmit.callback.PreviewCallback
import com.brivitro.print.transmit.callback.PrintCallback
import com.brivitro.print.transmit.callback.PrinterCallback
import com.brivitro.print.transmit.sealed.AlignType
import com.brivitro.print.transmit.sealed.DataMismatchStrategy
import com.brivitro.print.transmit.sealed.FailStrategy
import com.brivitro.print.transmit.sealed.PrintStrategy
import com.brivitro.print.transmit.sealed.PrintType
import java.nio.charset.Charset

/**
 * Open so that subclasses such as PrintConfig can add identity fields while reusing the same
 * settings and copy logic.
 */
open class PrintsConfig {
    /**设置打印类型**/
    var printType: PrintType

    /**设置打印间隔时间**/
    var printIntervals: Long

    /**设置打印超时时间**/
    var printTimeout: Long

    /**设置是否自动调整打印间隔时间**/
    internal var autoPrintIntervalsEnabled: Boolean
    /**
     * Internal like the flag above, so it can only be set from inside this module; it maps a
     * SheetInfo to a Long and may be null.
     */
    internal var autoPrintIntervalsBlock: ((sheet: SheetInfo) -> Long)?

    var charset: (deviceInfo: DeviceInfo) -> Charset

    /**不支持文本字号大小时将文本转为图片打印**/
    var toImageWhenNotTextFontSizeSupported: Boolean

    /**将Text转为Bitmap打印**/
    var textToImage: ((TextToImageBean) -> Boolean?)?

    var failStrategy: FailStrategy

    /**全局普通字体样式**/
    var fontTypeface: Typeface?

    /**全局加粗字体样式**/
    var boldFontTypeface: Typeface?

    /**是否在模型中使用字体**/
    var useFontsWithSheetModel: Boolean

    /**
     * An insertion-ordered set: adding a printer that is already present is ignored, and iteration
     * follows the order in which printers were added.
     */
    val printers = linkedSetOf<IPrinter>()

    /**打印数据匹配失败时应对策略**/
    var dataMismatchStrategy: DataMismatchStrategy
    val printersBySameData = linkedSetOf<IPrinter>()
    val printCallbacks = linkedSetOf<PrintCallback>()
    /**
     * Each listener kind has both a set and a single nullable field. init and setConfig copy both,
     * merging the set and replacing the field.
     */
    var printCallback: PrintCallback?
    val printerCallbacks = linkedSetOf<PrinterCallback>()
    var printerCallback: PrinterCallback?
    val parseCallbacks = linkedSetOf<ParseCallback>()
    var parseCallback: ParseCallback?
    val interceptors = linkedSetOf<Interceptor>()
    var interceptor: Interceptor?
    var showPreviewRect: Boolean
    val previewCallbacks = linkedSetOf<PreviewCallback>()
    var previewCallback: PreviewCallback?
    var previewEnabled: Boolean
    var firstStatistics: Boolean
    var syncParse: Boolean
    var orderlyData: Boolean
    var printStrategy: PrintStrategy
    var alignType: AlignType
    var adjustWidthWhenAlignLeftAndLessBaseWidth: Boolean

    /**
     * Every property is assigned here from PrintsConfigManager, which is what lets the non-null
     * vars above be declared without initializers.
     */
    init {
        printType = PrintsConfigManager.printType
        printIntervals = PrintsConfigManager.printIntervals
        printTimeout = PrintsConfigManager.printTimeout
        autoPrintIntervalsEnabled = PrintsConfigManager.autoPrintIntervalsEnabled
        autoPrintIntervalsBlock = PrintsConfigManager.autoPrintIntervalsBlock
        charset = PrintsConfigManager.charset
        toImageWhenNotTextFontSizeSupported = PrintsConfigManager.toImageWhenNotTextFontSizeSupported
        textToImage = PrintsConfigManager.textToImage
        failStrategy = PrintsConfigManager.failStrategy
        fontTypeface = PrintsConfigManager.fontTypeface
        boldFontTypeface = PrintsConfigManager.boldFontTypeface
        useFontsWithSheetModel = PrintsConfigManager.useFontsWithSheetModel
        dataMismatchStrategy = PrintsConfigManager.dataMismatchStrategy
        // Copies the manager's elements into this instance's own set, so later additions here
        // leave the manager's set unchanged.
        printers.addAll(PrintsConfigManager.printers)
        printersBySameData.addAll(PrintsConfigManager.printersBySameData)
        printCallbacks.addAll(PrintsConfigManager.printCallbacks)
        printCallback = PrintsConfigManager.printCallback
        printerCallbacks.addAll(PrintsConfigManager.printerCallbacks)
        printerCallback = PrintsConfigManager.printerCallback
        parseCallbacks.addAll(PrintsConfigManager.parseCallbacks)
        parseCallback = PrintsConfigManager.parseCallback
        interceptors.addAll(PrintsConfigManager.interceptors)
        interceptor = PrintsConfigManager.interceptor
        showPreviewRect = PrintsConfigManager.showPreviewRect
        previewCallbacks.addAll(PrintsConfigManager.previewCallbacks)
        previewCallback = PrintsConfigManager.previewCallback
        previewEnabled = PrintsConfigManager.previewEnabled
        firstStatistics = PrintsConfigManager.firstStatistics
        syncParse = PrintsConfigManager.syncParse
        orderlyData = PrintsConfigManager.orderlyData
        printStrategy = PrintsConfigManager.printStrategy
        alignType = PrintsConfigManager.alignType
        adjustWidthWhenAlignLeftAndLessBaseWidth =
            PrintsConfigManager.adjustWidthWhenAlignLeftAndLessBaseWidth
    }

    /**
     * Overwrites this config with the values from printsConfig, with two exceptions. The
     * set-valued fields are merged, so entries already here stay and duplicates are dropped. The
     * two time values are copied only when they are in range.
     */
    fun setConfig(printsConfig: PrintsConfig) {
        printType = printsConfig.printType
        // Intervals are accepted only from PRINT_INTERVALS_MIN up to 50000 inclusive; for example,
        // 60000 is ignored and the current value stays.
        if (PrintsConfigManager.PRINT_INTERVALS_MIN <= printsConfig.printIntervals && 50000L >= printsConfig.printIntervals) printIntervals =
            printsConfig.printIntervals
        // Timeout is accepted only from 2000 to 50000 inclusive: 1500 leaves the current timeout
        // in place, while 3000 replaces it.
        if (2000L <= printsConfig.printTimeout && 50000L >= printsConfig.printTimeout) printTimeout =
            printsConfig.printTimeout
        autoPrintIntervalsEnabled = printsConfig.autoPrintIntervalsEnabled
        autoPrintIntervalsBlock = printsConfig.autoPrintIntervalsBlock
        charset = printsConfig.charset
        toImageWhenNotTextFontSizeSupported = printsConfig.toImageWhenNotTextFontSizeSupported
        textToImage = printsConfig.textToImage
        failStrategy = printsConfig.failStrategy
        fontTypeface = printsConfig.fontTypeface
        boldFontTypeface = printsConfig.boldFontTypeface
        useFontsWithSheetModel = printsConfig.useFontsWithSheetModel
        // addAll merges, so a printer that is in this set but not in printsConfig is kept;
        // setConfig can add printers but never remove them.
        printers.addAll(printsConfig.printers)
        printersBySameData.addAll(printsConfig.printersBySameData)
        printCallbacks.addAll(printsConfig.printCallbacks)
        printCallback = printsConfig.printCallback
        printerCallbacks.addAll(printsConfig.printerCallbacks)
        printerCallback = printsConfig.printerCallback
        parseCallbacks.addAll(printsConfig.parseCallbacks)
        parseCallback = printsConfig.parseCallback
        interceptors.addAll(printsConfig.interceptors)
        interceptor = printsConfig.interceptor
        showPreviewRect = printsConfig.showPreviewRect
        previewCallbacks.addAll(printsConfig.previewCallbacks)
        previewCallback = printsConfig.previewCallback
        previewEnabled = printsConfig.previewEnabled
        // These assignments overwrite without any check, so passing a freshly built PrintsConfig
        // resets them to the manager's current values.
        firstStatistics = printsConfig.firstStatistics
        syncParse = printsConfig.syncParse
        orderlyData = printsConfig.orderlyData
        // In init this strategy is assigned before the sets, and here it is assigned after them.
        // Each step is an independent assignment, so the order does not change the result.
        dataMismatchStrategy = printsConfig.dataMismatchStrategy
        printStrategy = printsConfig.printStrategy
        alignType = printsConfig.alignType
        adjustWidthWhenAlignLeftAndLessBaseWidth =
            printsConfig.adjustWidthWhenAlignLeftAndLessBaseWidth
    }
}
