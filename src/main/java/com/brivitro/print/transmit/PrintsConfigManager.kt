/*
 * Holds process-wide print settings, child printers and listeners as mutable state in one
 * singleton, changed through setters that return the same object so calls can be chained. Interval
 * and timeout setters keep a new value only inside inclusive bounds and otherwise leave the old
 * value in place. Printers and listeners are stored in sets, so adding one instance twice keeps
 * one entry, while each "set" method fills a single nullable slot kept next to the matching set.
 * Nothing here synchronizes access to this state.
 */
package com.brivitro.print.transmit

import android.graphics.Typeface
import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.printer.IPrinter
import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.transmit.bean.DeviceTimeResp
import com.brivitro.print.transmit.bean.PreviewResult
import com.brivitro.print.transmit.bean.PrinterResult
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
import java.util.ArrayList

object PrintsConfigManager {

    const val PRINT_TIMEOUT_MIN = 2000L
    const val PRINT_INTERVALS_MIN_REAL = 2300L
    const val PRINT_TIMEOUT_MAX = 50000L
    const val PRINT_INTERVALS_MAX = 50000L
    const val PRINT_TIMEOUT_DEFAULT = 3800L
    /**
     * The default interval reuses the default timeout, so both start at 3800 ms.
     */
    const val PRINT_INTERVALS_DEFAULT = PRINT_TIMEOUT_DEFAULT
    /**
     * Unlike the other bounds this is a var, so assigning it changes which values
     * setPrintIntervals accepts from then on; it starts at 2300 ms.
     */
    var PRINT_INTERVALS_MIN = PRINT_INTERVALS_MIN_REAL

    internal var alignType: AlignType = AlignType.LEFT
    internal var printType: PrintType = PrintType.Bluetooth
    internal var printIntervals = PRINT_INTERVALS_DEFAULT
    internal var printTimeout = PRINT_TIMEOUT_DEFAULT
    internal var printCallback: PrintCallback? = null
    internal var printerCallback: PrinterCallback? = null
    internal var parseCallback: ParseCallback? = null
    internal var interceptor: Interceptor? = null
    internal var previewCallback: PreviewCallback? = null
    internal var showPreviewRect = false
    internal var adjustWidthWhenAlignLeftAndLessBaseWidth = false
    /**
     * Private so that it changes only through setDeviceTime; getConfigedDeviceTime hands out this
     * same list typed as read-only.
     */
    private val deviceTime: MutableList<DeviceTimeResp> = mutableListOf()
    /**
     * Chooses a charset per device; the default ignores its DeviceInfo argument and returns GBK
     * for every device.
     */
    internal var charset: (DeviceInfo) -> Charset = { Charset.forName("GBK") }
    internal var toImageWhenNotTextFontSizeSupported = true
    internal var autoPrintIntervalsEnabled = true
    internal var autoPrintIntervalsBlock: ((SheetInfo) -> Long)? = null
    internal var failStrategy: FailStrategy = FailStrategy.Loss
    internal var printStrategy: PrintStrategy = PrintStrategy.OneDataComplete
    /**
     * JvmSuppressWildcards keeps the Boolean type argument free of wildcards when Java code sees
     * this function type; the lambda may also return null.
     */
    internal var textToImage: ((TextToImageBean) -> @JvmSuppressWildcards Boolean?)? = null
    var fontTypeface: Typeface? = null
    var boldFontTypeface: Typeface? = null
    var useFontsWithSheetModel = true


    /**
     * Receives printers added with dataNewInstance true, which is the default in every
     * addChildPrinter overload.
     */
    internal val printers = mutableSetOf<IPrinter>()
    /**
     * Receives printers added with dataNewInstance false.
     */
    internal val printersBySameData = mutableSetOf<IPrinter>()

    internal val printCallbacks = mutableSetOf<PrintCallback>()
    internal val printerCallbacks = mutableSetOf<PrinterCallback>()
    internal val parseCallbacks = mutableSetOf<ParseCallback>()
    internal val interceptors = mutableSetOf<Interceptor>()
    internal val previewCallbacks = mutableSetOf<PreviewCallback>()

    internal var previewEnabled = true
    internal var firstStatistics = true
    internal var syncParse = true
    internal var orderlyData = true

    fun toImageWhenNotTextFontSizeSupported(value: Boolean): PrintsConfigManager {
        toImageWhenNotTextFontSizeSupported = value
        return this
    }

    /**
     * 添加子打印机
     */
    fun addChildPrinter(dataNewInstance: Boolean = true, vararg childPrinters: IPrinter) = apply {
        (if (dataNewInstance) printers else printersBySameData).addAll(childPrinters)
    }

    /**
     * Single-printer form of the vararg overload above; it routes to the same set by the same
     * flag.
     */
    fun addChildPrinter(dataNewInstance: Boolean = true, childPrinter: IPrinter) = apply {
        (if (dataNewInstance) printers else printersBySameData).add(childPrinter)
    }

    /**
     * A call with one printer and no flag picks the single-parameter overload below rather than
     * this vararg one.
     */
    fun addChildPrinter(vararg childPrinters: IPrinter) = addChildPrinter(true, *childPrinters)

    fun addChildPrinter(childPrinter: IPrinter) = addChildPrinter(true, childPrinter)

    /**
     * 设置对齐类型
     */
    fun setAlignType(alignType: AlignType) = apply { this.alignType = alignType }

    /**
     * 设置打印间隔, [interval]在PRINT_INTERVALS_MIN与PRINT_INTERVALS_MAX之间生效
     */
    fun setPrintIntervals(interval: Long) = apply {
        // Both bounds are inclusive: with the minimum at 2300, setPrintIntervals(2000) is dropped
        // and the interval stays 3800, while 2300 or 5000 is stored.
        if (interval >= PRINT_INTERVALS_MIN && interval <= PRINT_INTERVALS_MAX) {
            printIntervals = interval
        }
    }

    /**
     * 设置打印超时时间
     */
    fun setPrintTimeout(interval: Long) = apply {
        // Inclusive range of 2000 to 50000 ms; setPrintTimeout(1500) is dropped silently, and 2000
        // is stored.
        if (interval >= PRINT_TIMEOUT_MIN && interval <= PRINT_TIMEOUT_MAX) {
            printTimeout = interval
        }
    }

    fun setPrintCallback(callback: PrintCallback?) = apply { printCallback = callback }

    fun addPrintCallback(callback: PrintCallback) = apply { printCallbacks.add(callback) }
    fun addChildPrinterCallback(callback: PrinterCallback) = apply { printerCallbacks.add(callback) }
    fun setChildPrinterCallback(callback: PrinterCallback?) = apply { printerCallback = callback }

    /**
     * Wraps the lambda in a new PrinterCallback and stores it in the single slot, replacing any
     * earlier one; it does not touch printerCallbacks.
     */
    fun setChildPrinterCallback(callback: (PrinterResult) -> Unit) =
        setChildPrinterCallback(object : PrinterCallback {
            override fun onPrinterResult(printerResult: PrinterResult) {
                callback(printerResult)
            }
        })

    fun setParseCallback(callback: ParseCallback?) = apply { parseCallback = callback }
    fun addParseCallback(callback: ParseCallback) = apply { parseCallbacks.add(callback) }

    fun setInterceptor(interceptorValue: Interceptor?) = apply { interceptor = interceptorValue }

    /**
     * Adapts a lambda into an Interceptor whose proceed returns the lambda's result, which may be
     * null, and replaces the single interceptor slot.
     */
    fun setInterceptor(interceptorValue: (Chain) -> BaseModel?) = setInterceptor(object : Interceptor {
        override fun proceed(chain: Chain): BaseModel? {
            return interceptorValue(chain)
        }
    })
    /**
     * Adds to the interceptor set, separate from the single slot that setInterceptor fills.
     */
    fun addInterceptor(interceptorValue: Interceptor) = apply { interceptors.add(interceptorValue) }

    fun setPreviewCallback(callback: PreviewCallback?) = apply { previewCallback = callback }
    fun addPreviewCallback(callback: PreviewCallback) = apply { previewCallbacks.add(callback) }

    /**
     * Like the printer-callback adapter, this wraps the lambda and replaces the single preview
     * slot.
     */
    fun setPreviewCallback(callback: (PreviewResult) -> Unit) =
        setPreviewCallback(object : PreviewCallback {
            override fun onPreview(previewResult: PreviewResult) {
                callback(previewResult)
            }
        })

    fun showPreviewRect(value: Boolean): PrintsConfigManager {
        showPreviewRect = value
        return this
    }

    fun adjustWidthWhenAlignLeftAndLessBaseWidth(value: Boolean): PrintsConfigManager {
        adjustWidthWhenAlignLeftAndLessBaseWidth = value
        return this
    }

    /**
     * Returns the backing list itself, so the caller sees its contents change after a later
     * setDeviceTime.
     */
    fun getConfigedDeviceTime(): List<DeviceTimeResp> {
        return deviceTime
    }

    fun setPrintType(type: PrintType) = apply {
        printType = type
    }

    /**
     * Clearing first means a null or empty argument erases the earlier entries; otherwise the
     * elements are copied in, so later changes to timeList do not show here.
     */
    fun setDeviceTime(timeList: ArrayList<DeviceTimeResp>?) = apply {
        deviceTime.clear()
        if (!timeList.isNullOrEmpty()) {
            deviceTime.addAll((timeList))
        }
    }

    /**
     * Starts as Error until dataMismatchStrategy is called.
     */
    internal var dataMismatchStrategy: DataMismatchStrategy = DataMismatchStrategy.Error

    fun dataMismatchStrategy(strategy: DataMismatchStrategy) = apply { dataMismatchStrategy = strategy }
    fun firstStatisticsEnabled(enabled: Boolean) = apply { firstStatistics = enabled }

    /**
     * 设置是否同步解析
     */
    fun syncParseEnabled(enabled: Boolean) = apply { syncParse = enabled }

    /**
     * 数据有序性
     */
    fun orderlyEnabled(enabled: Boolean) = apply { orderlyData = enabled }

}
