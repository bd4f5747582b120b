/*
 * Keeps one Print per printer id and gives a fluent API that writes settings into a lazily built
 * PrintConfig and queues parsed layout data on a BluetoothCpclPrinter built from that config. Data
 * goes through addData, where a parser turns each item into a SheetList, then through
 * addDataSheetList, where the list is filtered by the data-mismatch strategy and handed to
 * printer.parse. A private parse callback, registered in init, reacts when parsing finishes and
 * either previews, starts printing or does nothing, based on a status that preview(), print(),
 * pause(), cancel() and clear() set. The status is read only when that callback fires, so
 * preview() or print() must be called before parsing completes for that data to be output.
 */
package com.brivitro.print.transmit

import android.graphics.Typeface
import android.util.Log
import android.widget.Toast
import com.brivitro.bluetooth.BluetoothClient
import com.brivitro.print.core.CloseableCoroutineScope
import com.brivitro.print.core.IoScope
import com.brivitro.print.core.Scope
import com.brivitro.print.core.ext.getApplication
import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.printer.IPrinter
import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.transmit.bean.ParseInfo
import com.brivitro.print.transmit.bean.PreviewResult
import com.brivitro.print.transmit.bean.PrinterResult
import com.brivitro.print.transmit.bean.Sheet
import com.brivitro.print.transmit.bean.SheetInfo
import com.brivitro.print.transmit.bean.SheetList
import com.brivitro.print.transmit.bean.TextToImageBean
import com.brivitro.print.transmit.bean.config.PrintConfig
import com.brivitro.print.transmit.bean.config.PrintsConfig
import com.brivitro.print.transmit.bean.filter
import com.brivitro.print.transmit.callback.ParseCallback
import com.brivitro.print.transmit.callback.PreviewCallback
import com.brivitro.print.transmit.callback.PrintCallback
import com.brivitro.print.transmit.callback.PrinterCallback
import com.brivitro.print.transmit.ext.getRandomUniqueId
import com.brivitro.print.transmit.parser.IPrintDataParser
import com.brivitro.print.transmit.printer.BluetoothCpclPrinter
import com.brivitro.print.transmit.sealed.AlignType
import com.brivitro.print.transmit.sealed.DataMismatchStrategy
import com.brivitro.print.transmit.sealed.FailStrategy
import com.brivitro.print.transmit.sealed.PrintStrategy
import com.brivitro.print.transmit.sealed.PrintType
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from with(), which keeps at most one per
 * printer id.
 */
class Print private constructor(val printerId: String) : Scope {

    companion object {
        /**
         * Registry of live instances keyed by printer id; the map is created on first access.
         */
        val prints by lazy {
            ConcurrentHashMap<String, Print>()
        }

        /**
         * Returns the registered instance or creates and stores a new one; with and destroy lock
         * the same companion monitor, so two callers asking for the same new id cannot create two
         * instances.
         */
        @JvmStatic
        @Synchronized
        fun with(printerId: String): Print {
            return prints[printerId] ?: Print(printerId).apply {
                prints[printerId] = this
            }
        }

        /**
         * An unknown id is a no-op; for a known id the instance is destroyed before its entry is
         * removed, and the nested with() call re-enters the same lock.
         */
        @JvmStatic
        @Synchronized
        fun destroy(printerId: String) {
            if (prints.containsKey(printerId)) {
                with(printerId).destroy()
                prints.remove(printerId)
            }
        }
    }

    private val printConfig: PrintConfig by lazy { PrintConfig(printerId) }
    /**
     * The printer reads its settings from printConfig, so setters called later on this class
     * change the behaviour of the same printer object.
     */
    internal val printer: BluetoothCpclPrinter by lazy { BluetoothCpclPrinter(printConfig) }
    override val scope: CloseableCoroutineScope = IoScope()

    /**
     * Because this property is private, callers in this class can reach setStatus and setSave on
     * the anonymous object; only the completion hooks below act.
     */
    private val previewParseCallback = object : ParseCallback {
        override fun onParseBegin(printerId: String) {

        }

        override fun onParseStart(parseInfo: ParseInfo) {

        }

        override fun onParseSuccess(parseInfo: ParseInfo) {

        }

        override fun onParseFail(parseInfo: ParseInfo, exception: Exception) {

        }

        // With OneDataComplete, output is triggered once per parsed item, so three added items
        // trigger printOrPreview three times.
        override fun onParseComplete(parseInfo: ParseInfo) {
            Log.e("print", "--onParseComplete--" + (printConfig.printStrategy == PrintStrategy.OneDataComplete) + "--" + Thread.currentThread())
            if (printConfig.printStrategy == PrintStrategy.OneDataComplete) {
                printOrPreview()
            }
        }

        // With AllDataComplete, output is triggered once, after the whole batch has been parsed.
        override fun onParseEnd(printerId: String) {
            Log.e("print", "--onParseEnd--" + (printConfig.printStrategy == PrintStrategy.AllDataComplete))
            if (printConfig.printStrategy == PrintStrategy.AllDataComplete) {
                printOrPreview()
            }
        }

        // Starts as Other, so data parsed before preview() or print() is called is parsed but not
        // output.
        private var status: Status = Status.Other

        // Passed to printer.preview; set only through preview(save).
        private var save = false

        // Preview and Print act; Other does nothing, which is how pause, cancel and clear stop
        // later parse events from producing output.
        private fun printOrPreview() {
            status.run {
                when (this) {
                    is Status.Preview -> {
                        printer.preview(save)
                    }
                    is Status.Print -> {
                        printer.prePrint()
                    }
                    else -> {
                    }
                }
            }
        }

        fun setStatus(status: Status) {
            this.status = status
        }

        fun setSave(save: Boolean) {
            this.save = save
        }
    }

    /**
     * Registered at construction, so the hook is in place before any data can be added.
     */
    init {
        this.addParseCallback(previewParseCallback)
    }

    sealed class Status {
        object Preview : Status()
        object Print : Status()
        object Other : Status()
    }

    fun getPrinter(): BluetoothCpclPrinter = printer

    /**
     * 手动解析布局
     *
     * [sheetList]
     * for:
     * ----解析为预览图片
     *
     * 解析为打印命令
     */
    fun addDataSheetList(sheetList: SheetList) = addDataSheetList(listOf(sheetList))

    /**
     * Mismatching data is filtered by the configured strategy before it reaches the printer's
     * parse step.
     */
    fun addDataSheetList(sheetLists: List<SheetList>) = apply {
        printer.parse(sheetLists.filter(printConfig.dataMismatchStrategy))
    }

    /**
     * 自动解析布局
     *
     * 通过数据和解析器解析布局数据
     *
     * for:
     * ----解析为预览图片
     *
     * 解析为打印命令
     */
    fun <B> addData(data: B, printParse: IPrintDataParser<in B>) = apply {
        // When the client reports no connected device, a toast is shown on the printer's main
        // scope and the data is dropped, not queued.
        if (!BluetoothClient.getInstance().pruneDisconnected()) {
            printer.mainScope.launch { Toast.makeText(getApplication(), "请先连接打印机", Toast.LENGTH_SHORT).show() }
        } else {
            // Parsing runs on this instance's IO scope, so it is off the caller's thread and the
            // method returns at once.
            scope.launch() {
                addDataSheetList(addDataNotScope(data, printParse))
            }
        }
    }

    /**
     * 批量添加采集了布局数据后添加到队列
     */
    fun <B> addData(data: List<B>, printParse: IPrintDataParser<in B>) = apply {
        // Four paths: not connected shows the toast; orderly data parses items one after another
        // in a single coroutine; otherwise firstStatistics parses all items in parallel; otherwise
        // each item goes through the single-item addData.
        if (!BluetoothClient.getInstance().pruneDisconnected()) {
            printer.mainScope.launch { Toast.makeText(getApplication(), "请先连接打印机", Toast.LENGTH_SHORT).show() }
        } else if (printConfig.orderlyData) {
           scope.launch {
                // firstStatistics submits every SheetList in one addDataSheetList call; otherwise
                // each item is submitted as soon as it is parsed, in input order.
                if (printConfig.firstStatistics) {
                    addDataSheetList(data.map { addDataNotScope(it, printParse) })
                } else {
                    data.forEach {
                        addDataSheetList(addDataNotScope(it, printParse))
                    }
                }
            }
        } else {
            if (printConfig.firstStatistics) {
                scope.launch {
                    // Items are parsed concurrently, yet awaitAll returns results in input order,
                    // so for [a, b, c] the single submitted list is still [a, b, c].
                    addDataSheetList(data.map {
                        scope.async { addDataNotScope(it, printParse) }
                    }.awaitAll())
                }
            } else {
                // Each item starts its own coroutine and repeats the connection check, so the
                // order in which items reach the printer is not fixed.
                data.forEach { addData(it, printParse) }
            }
        }
    }

    /**
     * With syncParse, calls that share one parser object are serialized on that parser's monitor,
     * which matters when the parallel paths above share a parser.
     */
    private fun <B> addDataNotScope(data: B, printParse: IPrintDataParser<in B>): SheetList {
        return if (printConfig.syncParse) {
            synchronized(printParse) {
                printParse.parse(data, printer)
            }
        } else {
            printParse.parse(data, printer)
        }
    }

    /**
     *  添加打印数据到打印队列
     */
    fun addData(identifier: Any, sheets: List<Sheet>) = addDataSheetList(SheetList(identifier, sheets))


    /**
     * Wraps one sheet under the caller's identifier.
     */
    fun addData(identifier: Any, sheet: Sheet) = addData(identifier, listOf(sheet))


    /**
     * 添加打印数据到打印队列
     */
    fun addData(sheets: List<Sheet>) = addData(getRandomUniqueId(), sheets)

    /**
     * Without an identifier, a random unique id is generated for each call.
     */
    fun addData(sheet: Sheet) = addData(getRandomUniqueId(), listOf(sheet))

    fun size() = printer.size


    /**
     * The status is reset before the printer is cancelled, so a parse completion that arrives
     * afterwards does not start output again.
     */
    fun cancel() {
        previewParseCallback.setStatus(Status.Other)
        printer.cancel()
    }

    fun setPrintType(printType: PrintType) = apply {
        printConfig.printType = printType
    }

    /**
     * Adapts a lambda to the Interceptor interface; it replaces the single interceptor, unlike
     * addInterceptor.
     */
    fun setInterceptor(interceptor: (Chain) -> BaseModel) =
        setInterceptor(object : Interceptor {
            override fun proceed(chain: Chain): BaseModel =
                interceptor.invoke(chain)
        })

    fun setInterceptor(interceptor: Interceptor?) = apply {
        printConfig.interceptor = interceptor
    }

    fun clear() {
        previewParseCallback.setStatus(Status.Other)
        printer.clear()
    }

    fun addInterceptor(interceptor: Interceptor) = apply {
        printConfig.interceptors.add(interceptor)
    }

    /**
     * The list is copied and the entry inserted; an out-of-range index is swallowed and the set is
     * left unchanged. toSet keeps the first occurrence, so with [A, B], inserting B at 0 gives [B,
     * A, B] and then {B, A}.
     */
    fun addInterceptor(index: Int, interceptor: Interceptor) = apply {
        val mutableLists = printConfig.interceptors.toMutableList()
        try {
            mutableLists.add(index, interceptor)
        } catch (_: Exception) {
        }
        val newLists = mutableLists.toSet()
        // The shared collection is cleared and refilled in place rather than replaced, so any
        // holder of it sees the new order.
        printConfig.interceptors.clear()
        printConfig.interceptors.addAll(newLists)
    }

    fun removeInterceptor(interceptor: Interceptor) = apply {
        printConfig.interceptors.remove(interceptor)
    }

    /**
     * The set* callback methods replace a single slot in the config, while the add* and remove*
     * methods edit the matching collections.
     */
    fun setParseCallback(parseCallback: ParseCallback?) = apply {
        printConfig.parseCallback = parseCallback
    }

    fun addParseCallback(parseCallback: ParseCallback) = apply {
        printConfig.parseCallbacks.add(parseCallback)
    }

    fun removeParseCallback(parseCallback: ParseCallback) = apply {
        printConfig.parseCallbacks.remove(parseCallback)
    }

    fun setPreviewCallback(previewCallback: (PreviewResult) -> Unit) = setPreviewCallback(object : PreviewCallback {
        override fun onPreview(previewResult: PreviewResult) {
            previewCallback.invoke(previewResult)
        }
    })

    fun setPreviewCallback(previewCallback: PreviewCallback?) = apply {
        printConfig.previewCallback = previewCallback
    }

    fun addPreviewCallback(previewCallback: PreviewCallback) = apply {
        printConfig.previewCallbacks.add(previewCallback)
    }

    fun setPrintCallback(callback: PrintCallback?) = apply {
        printConfig.printCallback = callback
    }

    fun addPrintCallback(callback: PrintCallback) = apply {
        printConfig.printCallbacks.add(callback)
    }

    fun removePreviewCallback(previewCallback: PreviewCallback) = apply {
        printConfig.previewCallbacks.remove(previewCallback)
    }

    fun removePrintCallback(callback: PrintCallback) = apply {
        printConfig.printCallbacks.remove(callback)
    }

    fun setChildPrinterCallback(printerCallback: (PrinterResult) -> Unit) = setChildPrinterCallback(object : PrinterCallback {

        override fun onPrinterResult(printerResult: PrinterResult) {
            printerCallback.invoke(printerResult)
        }
    })

    fun setChildPrinterCallback(printerCallback: PrinterCallback?) = apply {
        printConfig.printerCallback = printerCallback
    }

    fun addChildPrinterCallback(printerCallback: PrinterCallback) = apply {
        printConfig.printerCallbacks.add(printerCallback)
    }

    fun removeChildPrinterCallback(printerCallback: PrinterCallback) = apply {
        printConfig.printerCallbacks.remove(printerCallback)
    }

    fun addChildPrinter(childPrinter: IPrinter) = addChildPrinter(childPrinter, true)

    /**
     * dataNewInstance true puts the child printer in printers; false puts it in
     * printersBySameData.
     */
    fun addChildPrinter(childPrinter: IPrinter, dataNewInstance: Boolean) = apply {
        if (dataNewInstance) {
            printConfig.printers
        } else {
            printConfig.printersBySameData
        }.add(childPrinter)
    }

    fun addChildPrinter(childPrinter: Set<IPrinter>) = addChildPrinter(childPrinter, true)

    fun addChildPrinter(childPrinter: Set<IPrinter>, dataNewInstance: Boolean) = apply {
        if (dataNewInstance) {
            printConfig.printers
        } else {
            printConfig.printersBySameData
        }.addAll(childPrinter)
    }

    /**
     * A value outside the range from the PRINT_INTERVALS_MIN constant to 50000 is ignored without
     * error, so the previous interval stays.
     */
    fun setPrintIntervals(intervals: Long) = apply {
        if (intervals in PrintsConfigManager.PRINT_INTERVALS_MIN..50000L) {
            printConfig.printIntervals = intervals
        }
    }

    /**
     * Timeouts outside 2000 to 50000 ms are ignored and the previous value is kept.
     */
    fun setPrintTimeout(timeout: Long) = apply {
        if (timeout in 2000L..50000L) {
            printConfig.printTimeout = timeout
        }
    }

    /**
     * JvmOverloads gives Java callers a one-argument form in which the block is null.
     */
    @JvmOverloads
    fun autoPrintIntervals(enabled: Boolean, block: ((SheetInfo) -> Long)? = null) = apply {
        printConfig.autoPrintIntervalsEnabled = enabled
        printConfig.autoPrintIntervalsBlock = block
    }

    /**
     * The new charset function is applied to the printer at once, not only to data added later.
     */
    fun setCharset(charset: (DeviceInfo) -> Charset) = apply {
        printConfig.charset = charset
        printer.applyCharset()
    }

    fun setFont(fontTypeface: Typeface?) = apply {
        printConfig.fontTypeface = fontTypeface
    }

    fun setBoldFont(boldFontTypeface: Typeface?) = apply {
        printConfig.boldFontTypeface = boldFontTypeface
    }

    /**
     * A null or blank path clears the font back to null instead of failing.
     */
    fun setFontFromAsset(path: String?) = apply {
        printConfig.fontTypeface = if (path.isNullOrBlank()) null else Typeface.createFromAsset(getApplication().assets, path)
    }

    fun setBoldFontFromAsset(path: String?) = apply {
        printConfig.boldFontTypeface = if (path.isNullOrBlank()) null else Typeface.createFromAsset(getApplication().assets, path)
    }

    fun setFontFromFile(path: String?) = apply {
        printConfig.fontTypeface = if (path.isNullOrBlank()) null else Typeface.createFromFile(path)
    }

    fun setBoldFontFromFile(path: String?) = apply {
        printConfig.boldFontTypeface = if (path.isNullOrBlank()) null else Typeface.createFromFile(path)
    }

    fun setFontFromFile(file: File?) = apply {
        printConfig.fontTypeface = if (file == null) null else Typeface.createFromFile(file)
    }

    fun setBoldFontFromFile(file: File?) = apply {
        printConfig.boldFontTypeface = if (file == null) null else Typeface.createFromFile(file)
    }

    /**
     * Wraps the flag in a block that returns the same value for every TextToImageBean.
     */
    fun setTextToImage(enabled: Boolean?) = setTextToImage {
        enabled
    }

    /**
     * The printer is told to re-apply the setting straight after the config changes.
     */
    fun setTextToImage(block: (TextToImageBean) -> Boolean?) = apply {
        printConfig.textToImage = block
        printer.applyTextToImage()
    }

    fun setAlignType(alignType: AlignType) = apply {
        printConfig.alignType = alignType
    }

    fun adjustWidthWhenAlignLeftAndLessBaseWidth(enabled: Boolean) = apply {
        printConfig.adjustWidthWhenAlignLeftAndLessBaseWidth = enabled
    }

    fun realSize() = printer.realSize

    fun setConfig(printsConfig: PrintsConfig) = apply { printConfig.setConfig(printsConfig) }

    fun dataMismatchStrategy(strategy: DataMismatchStrategy) = apply {
        printConfig.dataMismatchStrategy = strategy
    }

    fun orderlyDataEnabled(enabled: Boolean) = apply {
        printConfig.orderlyData = enabled
    }

    fun firstStatisticsEnabled(enabled: Boolean) = apply {
        printConfig.firstStatistics = enabled
    }

    fun syncParseEnabled(enabled: Boolean) = apply {
        printConfig.syncParse = enabled
    }

    fun removeChildPrinter(childPrinter: IPrinter) = removeChildPrinter(childPrinter, true)

    /**
     * Mirrors addChildPrinter, so the same dataNewInstance flag must be used to remove from the
     * collection the printer was added to.
     */
    fun removeChildPrinter(childPrinter: IPrinter, dataNewInstance: Boolean) = apply {
        if (dataNewInstance) {
            printConfig.printers
        } else {
            printConfig.printersBySameData
        }.remove(childPrinter)
    }

    fun removeChildPrinter(childPrinter: Set<IPrinter>) = removeChildPrinter(childPrinter, true)

    fun removeChildPrinter(childPrinter: Set<IPrinter>, dataNewInstance: Boolean) = apply {
        if (dataNewInstance) {
            printConfig.printers
        } else {
            printConfig.printersBySameData
        }.removeAll(childPrinter)
    }

    fun isPaused() = printer.isPaused

    fun isCanceled() = printer.isCanceled

    fun isPrinting() = printer.isPrinting

    fun isEmpty() = printer.isEmpty

    /**
     * The status is set to Other before the printer pauses, so ongoing parse events do not restart
     * output.
     */
    fun pause() {
        previewParseCallback.setStatus(Status.Other)
        printer.pause()
    }

    /**
     * Only arms the callback; the preview is produced when the next parse completion or parse end
     * fires, with save passed through.
     */
    fun preview(save: Boolean = false) {
        previewParseCallback.setStatus(Status.Preview)
        previewParseCallback.setSave(save)
    }

    /**
     * When paused, printing resumes at once through prePrint and the callback status is left as it
     * is. Otherwise the print status is reset and printing waits for the next parse event.
     */
    fun print() {
        if (isPaused()) {
            printer.initPrintStatus()
            printer.prePrint()
        } else {
            printer.initPrintStatus()
            previewParseCallback.setStatus(Status.Print)
        }
    }

    fun setFailStrategy(failStrategy: FailStrategy) = apply {
        printConfig.failStrategy = failStrategy
    }

    fun setPrintStrategy(printStrategy: PrintStrategy) = apply {
        printConfig.printStrategy = printStrategy
    }

    fun useFontsWithSheetModel(enabled: Boolean) = apply {
        printConfig.useFontsWithSheetModel = enabled
    }

    fun toImageWhenNotTextFontSizeSupported(enabled: Boolean) = apply {
        printConfig.toImageWhenNotTextFontSizeSupported = enabled
    }

    fun showPreviewRect(showPreviewRect: Boolean) = apply {
        printConfig.showPreviewRect = showPreviewRect
    }

    fun setPreviewEnabled(previewEnabled: Boolean) = apply {
        printConfig.previewEnabled = previewEnabled
    }


    /**
     * Also called by the companion destroy before the instance leaves the registry.
     */
    override fun destroy() {
        super.destroy()
    }
}
