/*
 * Collects print sheets for a group of printer ids and spreads them across the Print objects for
 * those ids. Sheets arrive directly as SheetLists, or through a parser run in background jobs on
 * the shared IO scope, and wait in pendingMap keyed by identifier. Failed sheets reported back
 * through cacheFailData wait in failMap. On print or preview, the shared PrintsConfig is pushed to
 * every Print, each one is told to act, and once the recorded jobs finish, pending and failed
 * sheets are merged and divided across the ids that pass the filters. All three maps are guarded
 * by locking on printingMap.
 */
package com.brivitro.print.transmit

import android.graphics.Typeface
import com.brivitro.print.core.CloseableCoroutineScope
import com.brivitro.print.core.IoScope
import com.brivitro.print.core.Scope
import com.brivitro.print.core.ext.application
import com.brivitro.print.core.ext.averageAssign
import com.brivitro.print.core.interceptor.Interceptor
import com.brivitro.print.core.interceptor.chain.Chain
import com.brivitro.print.core.models.BaseModel
import com.brivitro.print.core.printer.IPrinter
import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.transmit.bean.PreviewResult
import com.brivitro.print.transmit.bean.PrintSheet
import com.brivitro.print.transmit.bean.PrinterResult
import com.brivitro.print.transmit.bean.Sheet
import com.brivitro.print.transmit.bean.SheetInfo
import com.brivitro.print.transmit.bean.SheetList
import com.brivitro.print.transmit.bean.TextToImageBean
import com.brivitro.print.transmit.bean.config.PrintsConfig
import com.brivitro.print.transmit.bean.filter
import com.brivitro.print.transmit.callback.ParseCallback
import com.brivitro.print.transmit.callback.PreviewCallback
import com.brivitro.print.transmit.callback.PrintCallback
import com.brivitro.print.transmit.callback.PrinterCallback
import com.brivitro.print.transmit.ext.randomUniqueId
import com.brivitro.print.transmit.map.LinkedSafeHashMap
import com.brivitro.print.transmit.parser.IPrintDataParser
import com.brivitro.print.transmit.sealed.AlignType
import com.brivitro.print.transmit.sealed.DataMismatchStrategy
import com.brivitro.print.transmit.sealed.FailStrategy
import com.brivitro.print.transmit.sealed.PrintStrategy
import com.brivitro.print.transmit.sealed.PrintType
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 批量传递
 */
class Prints private constructor() : Scope {

    /**
     * Shared scope for parse jobs, concurrent parses and the distribution step; destroyAll cancels
     * its children but leaves it usable.
     */
    override val scope: CloseableCoroutineScope = IoScope()
    /**
     * Single settings object; setters write here and effectiveConfig hands this same instance to
     * each Print.
     */
    private val printsConfig: PrintsConfig by lazy(LazyThreadSafetyMode.NONE) { PrintsConfig() }
    /**
     * Sheets added but not yet handed out, one growing list per identifier.
     */
    private val pendingMap = LinkedSafeHashMap<Any, CopyOnWriteArrayList<Sheet>>()
    /**
     * Scratch map that is filled and emptied inside internalPrePrint; it is also the monitor
     * locking all three maps.
     */
    private val printingMap = LinkedSafeHashMap<Any, CopyOnWriteArrayList<Sheet>>()
    /**
     * Failed sheets waiting to be redistributed, keyed like pendingMap.
     */
    private val failMap = LinkedSafeHashMap<Any, CopyOnWriteArrayList<Sheet>>()
    /**
     * Ids in the order they were added; loops over a CopyOnWriteArrayList see a snapshot taken
     * when the loop starts.
     */
    private val printerIds: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Predicates applied by keepId; an id is kept only when every predicate returns true.
     */
    private val filterPrinterIds: MutableList<(String) -> Boolean> = mutableListOf()
    /**
     * Background jobs from addData that awaitData joins before distributing.
     */
    private val jobList = CopyOnWriteArrayList<Job>()

    companion object {
        // One process-wide object behind every with call; the default lazy mode creates it once
        // even under concurrent first access.
        internal val instance: Prints by lazy { Prints() }

        // Adds the ids to the singleton and returns it, so ids, data and config accumulate across
        // calls instead of starting fresh.
        @JvmStatic
        fun with(vararg printerIds: String): Prints = with(printerIds.toList())

        @JvmStatic
        fun with(printerIds: List<String>): Prints = instance.addId(printerIds)

        // Removes the id from the list and destroys its Print, unlike removeId, which only edits
        // the list.
        @JvmStatic
        fun destroy(printerId: String) {
            instance.printerIds.remove(printerId)
            Print.destroy(printerId)
        }

        @JvmStatic
        fun destroyAll() {
            // Destroys each listed Print, then cancels the shared scope's coroutines; the scope
            // stays open for later use. The id list itself is left as is.
            instance.printerIds.forEach { Print.destroy(it) }
            instance.scope.coroutineContext.cancelChildren()
        }
    }

    override fun destroy() {
        super.destroy()
    }

    fun addId(vararg printerIds: String): Prints = addId(printerIds.toList())

    /**
     * Appends only ids that pass the filters and are not already listed; the containsAll check
     * skips that work when every id is present. Print.with still runs for every given id. Example:
     * list [A] with ids [A, B] and no filters gives [A, B].
     */
    fun addId(printerIds: List<String>): Prints {
        if (!this.printerIds.containsAll(printerIds)) {
            this.printerIds.addAll(keepId(printerIds).filter { it !in this.printerIds })
        }
        printerIds.forEach {
            Print.with(it)
        }
        return this
    }

    fun removeId(vararg printerIds: String): Prints = removeId(printerIds.toList())

    /**
     * Only edits the list; the Print for a removed id stays as it was.
     */
    fun removeId(printerIds: List<String>): Prints {
        this.printerIds.removeAll(printerIds)
        return this
    }

    /**
     * Filters are checked when ids are added and again each time averageData picks receivers. A
     * filter added later can keep a listed id out of distribution while print and pause still
     * reach it.
     */
    fun addPrinterIdFilters(block: (String) -> Boolean): Prints {
        filterPrinterIds.add(block)
        return this
    }

    /**
     * Passing the same identifier again appends to that identifier's pending list rather than
     * replacing it.
     */
    fun addData(identifier: Any, sheets: List<Sheet>): Prints {
        addDataSheetList(SheetList(identifier, sheets))
        return this
    }

    /**
     * A random identifier per call keeps separate batches from merging under one key.
     */
    fun addData(sheet: Sheet): Prints = addData(randomUniqueId, listOf(sheet))

    fun addData(sheets: List<Sheet>): Prints = addData(randomUniqueId, sheets)

    fun addData(identifier: Any, sheet: Sheet): Prints = addData(identifier, listOf(sheet))

    /**
     * Parses in the background and records the job so awaitData waits for it; the call returns
     * before parsing finishes.
     */
    fun <B> addData(data: B, printParse: IPrintDataParser<B>): Prints {
        jobList.add(scope.launch { addDataNotScope(data, printParse) })
        return this
    }

    /**
     * orderlyData and firstStatistics choose among four modes, and both flags are read at call
     * time, so set them before adding data.
     */
    fun <B> addData(data: List<B>, printParse: IPrintDataParser<B>): Prints {
        // 批量异步
        if (printsConfig.orderlyData) {
            jobList.add(scope.launch {
                // All items are parsed first, then added in one addDataSheetList call under one
                // lock.
                if (printsConfig.firstStatistics) {
                    data.map {
                        addDataNotScope(it, printParse)
                    }.let {
                        addDataSheetList(it)
                    }
                } else {
                    // Each result becomes pending as soon as its item is parsed, before the next
                    // item parses.
                    data.forEach {
                        addDataNotScope(it, printParse).let { sheetList ->
                            addDataSheetList(sheetList)
                        }
                    }
                }
            })
        } else {
            // Parses run concurrently, but awaitAll returns results in input order, so they are
            // still added in list order.
            if (printsConfig.firstStatistics) {
                jobList.add(scope.launch {
                    data.map {
                        scope.async {
                            addDataNotScope(it, printParse)
                        }
                    }.awaitAll().let {
                        addDataSheetList(it)
                    }
                })
            } else {
                // One job per item through the single-item overload, with no ordering between
                // them.
                data.forEach {
                    addData(it, printParse)
                }
            }
        }
        return this
    }

    /**
     * With syncParse, locking on the parser instance makes concurrent jobs that share one parser
     * parse one at a time. The second argument is always null here.
     */
    private fun <B> addDataNotScope(data: B, printParse: IPrintDataParser<B>): SheetList =
        if (printsConfig.syncParse) {
            synchronized(printParse) {
                printParse.parse(data, null)
            }
        } else {
            printParse.parse(data, null)
        }

    fun addDataSheetList(sheetList: SheetList): Prints = addDataSheetList(listOf(sheetList))

    /**
     * Lists are first filtered by dataMismatchStrategy. Example: adding X:[a] and later X:[b]
     * leaves pending X:[a, b].
     */
    fun addDataSheetList(sheetLists: List<SheetList>): Prints {
        synchronized(printingMap) {
            sheetLists.filter(printsConfig.dataMismatchStrategy).forEach {
                if (pendingMap[it.identifier] == null) {
                    pendingMap[it.identifier] = CopyOnWriteArrayList()
                }
                pendingMap[it.identifier]!!.addAll(it.sheets)
            }
        }
        return this
    }

    /**
     * Each key's failed list replaces any earlier failed list for that key rather than extending
     * it. The reporting id is left out of redistribution, and print runs again only when at least
     * one other id received data.
     */
    internal fun cacheFailData(id: String, data: Map<Any, List<PrintSheet>>) {
        synchronized(printingMap) {
            data.forEach { (key, value) ->
                failMap[key] = CopyOnWriteArrayList(value.map { it.sheet })
            }
        }
        // 将失败数据进行平分
        if (averageData(id)) {
            print()
        }
    }

    /**
     * 只保留未被过滤的打印机
     */
    private fun keepId(ids: List<String>): List<String> {
        // Every predicate is evaluated because the loop uses and, not a short-circuit. With no
        // filters, all ids are kept. Example: filter {it.startsWith("A")} on [A1, B2] gives [A1].
        val result = mutableListOf<String>()
        ids.forEach { id ->
            var r = true
            filterPrinterIds.forEach { r = r and it(id) }
            if (r) result.add(id)
        }
        return result
    }

    /**
     * Sums the per-id sizes; with no ids the result is 0.
     */
    fun size(): Int {
        var size = 0
        printerIds.forEach { size += Print.with(it).size() }
        return size
    }

    fun realSize(): Int {
        var size = 0
        printerIds.forEach { size += Print.with(it).realSize() }
        return size
    }

    /**
     * True only when every Print is empty; also true when there are no ids.
     */
    fun isEmpty(): Boolean {
        var result = true
        printerIds.forEach { result = result and Print.with(it).isEmpty() }
        return result
    }

    /**
     * 子打印机状态
     */

    fun isPrinting(): Boolean {
        // True when any Print reports printing; false with no ids.
        var result = false
        printerIds.forEach { result = result or Print.with(it).isPrinting() }
        return result
    }

    /**
     * True only when all report paused, and so also true with no ids; isCanceled follows the same
     * rule.
     */
    fun isPaused(): Boolean {
        var result = true
        printerIds.forEach { result = result and Print.with(it).isPaused() }
        return result
    }

    fun isCanceled(): Boolean {
        var result = true
        printerIds.forEach { result = result and Print.with(it).isCanceled() }
        return result
    }

    /**
     * Pushes the config before running the block on each id, so settings changed earlier apply to
     * this action.
     */
    private fun blockConfig(block: (Print) -> Unit) {
        effectiveConfig()
        printerIds.forEach {
            block.invoke(Print.with(it))
        }
    }

    /**
     * Distribution runs in a coroutine after each Print has been told to preview, so this returns
     * before any data is handed out.
     */
    fun preview(save: Boolean = false) {
        blockConfig { it.preview(save) }
        awaitData()
    }

    fun print() {
        blockConfig { it.print() }
        awaitData()
    }

    /**
     * Unlike print and preview, pause does not trigger distribution.
     */
    fun pause() {
        blockConfig { it.pause() }
    }

    /**
     * 当打印任务列表执行完毕后，才会平均分配
     */
    private fun awaitData() {
        // Joins only the jobs present when the loop starts; jobs added afterwards are not awaited
        // before this distribution. Completed jobs are then dropped from the list.
        scope.launch {
            jobList.forEach {
                it.join()
            }
            jobList.removeAll { it.isCompleted }
            averageData()
        }
    }

    /**
     * 是否平均分配任务
     * @return true 有平均分配
     */
    private fun averageData(filterMac: String? = null): Boolean {
        // filterMac names an id to exclude. With no receivers, nothing moves and the data stays
        // pending for a later call; the return value says whether data was handed out.
        val realIds = getRealIds(filterMac)
        if (realIds.isNotEmpty()) {
            internalPrePrint(realIds) { index, data ->
                Print.with(realIds[index]).addDataSheetList(data.map {
                    SheetList(it.key, it.value)
                })
            }
        }
        return realIds.isNotEmpty()
    }

    /**
     * Builds a fresh list of filtered ids minus filterMac; a null filterMac excludes nothing.
     */
    private fun getRealIds(filterMac: String? = null) =
        ArrayList<String>().also { list -> list.addAll(keepId(printerIds).filter { it != filterMac }) }

    /**
     * The whole merge and hand-out holds the printingMap lock, so addDataSheetList and
     * cacheFailData wait until block has run for every receiver.
     */
    private fun internalPrePrint(
        realIds: List<String>,
        block: (index: Int, data: Map<Any, List<Sheet>>) -> Unit
    ) {
        synchronized(printingMap) {
            // Failed data goes in after pending data, so if both hold the same identifier, the failed
            // sheets are appended to the pending ones for that key.
            printingMap.putAll(pendingMap)
            failMap.forEach { (key, value) ->
                val sheets = printingMap[key]
                if (sheets == null) printingMap[key] = value else sheets.addAll(value)
            }
            // Emptying both source maps here keeps the sheets being handed out from being given
            // out again next time.
            pendingMap.clear()
            failMap.clear()
            // 将待打印和失败数据进行平分
            printingMap.averageAssign(realIds.size).forEachIndexed { index, map ->
                block(index, map)
            }
            // Leaves printingMap empty between distributions.
            printingMap.clear()
        }
    }

    fun clear() {
        blockConfig { it.clear() }
    }

    fun cancel() {
        blockConfig { it.cancel() }
    }

    /**
     * 子打印机配置
     */

    fun effectiveConfig(): Prints {
        // Every Print receives the same PrintsConfig instance.
        printerIds.forEach {
            Print.with(it).setConfig(printsConfig)
        }
        return this
    }

    @JvmOverloads
    fun addChildPrinter(childPrinter: IPrinter, dataNewInstance: Boolean = true): Prints {
        printsConfig.printers.add(childPrinter)
        printerIds.forEach {
            Print.with(it).addChildPrinter(childPrinter, dataNewInstance)
        }
        return this
    }

    @JvmOverloads
    fun addChildPrinter(childPrinter: Set<IPrinter>, dataNewInstance: Boolean = true): Prints {
        printsConfig.printers.addAll(childPrinter)
        printerIds.forEach {
            Print.with(it).addChildPrinter(childPrinter, dataNewInstance)
        }
        return this
    }

    @JvmOverloads
    fun removeChildPrinter(childPrinter: IPrinter, dataNewInstance: Boolean = true): Prints {
        printsConfig.printers.remove(childPrinter)
        printerIds.forEach {
            Print.with(it).removeChildPrinter(childPrinter, dataNewInstance)
        }
        return this
    }

    @JvmOverloads
    fun removeChildPrinter(childPrinter: Set<IPrinter>, dataNewInstance: Boolean = true): Prints {
        printsConfig.printers.removeAll(childPrinter)
        printerIds.forEach {
            Print.with(it).removeChildPrinter(childPrinter, dataNewInstance)
        }
        return this
    }

    /**
     * Stored in the config and also forwarded to each current Print.
     */
    fun addPrintCallback(callback: PrintCallback): Prints {
        printsConfig.printCallbacks.add(callback)
        printerIds.forEach {
            Print.with(it).addPrintCallback(callback)
        }
        return this
    }

    /**
     * Only writes the config, so it reaches each Print on the next effectiveConfig; null clears
     * it.
     */
    fun setPrintCallback(callback: PrintCallback?): Prints {
        printsConfig.printCallback = callback
        return this
    }

    fun removePrintCallback(callback: PrintCallback): Prints {
        printsConfig.printCallbacks.remove(callback)
        printerIds.forEach {
            Print.with(it).removePrintCallback(callback)
        }
        return this
    }

    /**
     * Preview callbacks live only in the config and are never forwarded directly.
     */
    fun addPreviewCallback(previewCallback: PreviewCallback): Prints {
        printsConfig.previewCallbacks.add(previewCallback)
        return this
    }

    fun setPreviewCallback(previewCallback: PreviewCallback?): Prints {
        printsConfig.previewCallback = previewCallback
        return this
    }

    /**
     * Wraps the lambda as a PreviewCallback; setChildPrinterCallback and setInterceptor wrap
     * lambdas the same way.
     */
    fun setPreviewCallback(previewCallback: (PreviewResult) -> Unit): Prints {
        return setPreviewCallback(object : PreviewCallback {
            override fun onPreview(previewResult: PreviewResult) {
                previewCallback(previewResult)
            }
        })
    }

    fun removePreviewCallback(previewCallback: PreviewCallback): Prints {
        printsConfig.previewCallbacks.remove(previewCallback)
        return this
    }

    fun addParseCallback(parseCallback: ParseCallback): Prints {
        printsConfig.parseCallbacks.add(parseCallback)
        printerIds.forEach {
            Print.with(it).addParseCallback(parseCallback)
        }
        return this
    }

    fun setParseCallback(parseCallback: ParseCallback?): Prints {
        printsConfig.parseCallback = parseCallback
        return this
    }

    fun removeParseCallback(parseCallback: ParseCallback): Prints {
        printsConfig.parseCallbacks.remove(parseCallback)
        printerIds.forEach {
            Print.with(it).removeParseCallback(parseCallback)
        }
        return this
    }

    fun addChildPrinterCallback(printerCallback: PrinterCallback): Prints {
        printsConfig.printerCallbacks.add(printerCallback)
        printerIds.forEach {
            Print.with(it).addChildPrinterCallback(printerCallback)
        }
        return this
    }

    fun setChildPrinterCallback(printerCallback: PrinterCallback): Prints {
        printsConfig.printerCallback = printerCallback
        return this
    }

    fun setChildPrinterCallback(printerCallback: (PrinterResult) -> Unit): Prints =
        setChildPrinterCallback(object : PrinterCallback {
            override fun onPrinterResult(printerResult: PrinterResult) =
                printerCallback(printerResult)
        })

    fun removeChildPrinterCallback(printerCallback: PrinterCallback): Prints {
        printsConfig.printerCallbacks.remove(printerCallback)
        printerIds.forEach {
            Print.with(it).removeChildPrinterCallback(printerCallback)
        }
        return this
    }

    fun addInterceptor(interceptor: Interceptor): Prints {
        printsConfig.interceptors.add(interceptor)
        return this
    }

    /**
     * Inserts into a copy, then removes duplicates in order, keeping first occurrences. Example:
     * [a, b] with b at index 0 becomes [b, a]. An out-of-range index leaves the order unchanged.
     */
    fun addInterceptor(index: Int, interceptor: Interceptor): Prints {
        val interceptors = printsConfig.interceptors.toMutableList()
        try {
            interceptors.add(index, interceptor)
        } catch (e: Exception) {
        }
        val set = interceptors.toSet()
        printsConfig.interceptors.clear()
        printsConfig.interceptors.addAll(set)
        return this
    }

    fun setInterceptor(interceptor: Interceptor?): Prints {
        printsConfig.interceptor = interceptor
        return this
    }

    fun setInterceptor(interceptor: (Chain) -> BaseModel?): Prints =
        setInterceptor(object : Interceptor {
            override fun proceed(chain: Chain): BaseModel? = interceptor(chain)
        })

    fun removeInterceptor(interceptor: Interceptor): Prints {
        printsConfig.interceptors.remove(interceptor)
        return this
    }

    /**
     * Wraps the flag as a block that returns it for every TextToImageBean.
     */
    fun setTextToImage(enabled: Boolean?): Prints = setTextToImage { enabled }

    /**
     * Stored and also pushed at once through blockConfig, which first reapplies the whole config.
     */
    fun setTextToImage(block: (TextToImageBean) -> Boolean?): Prints {
        printsConfig.textToImage = block
        blockConfig { it.setTextToImage(block) }
        return this
    }

    fun useFontsWithSheetModel(enabled: Boolean): Prints {
        printsConfig.useFontsWithSheetModel = enabled
        return this
    }

    fun setPrintIntervals(
        intervals: Long
    ): Prints {
        // Accepts values from PRINT_INTERVALS_MIN through 50000; anything else keeps the previous
        // value.
        if (intervals >= PrintsConfigManager.PRINT_INTERVALS_MIN && intervals <= 50000) {
            printsConfig.printIntervals = intervals
        }
        return this
    }

    /**
     * block may be null, leaving only the enabled flag set.
     */
    @JvmOverloads
    fun autoPrintIntervals(
        enabled: Boolean,
        block: ((SheetInfo) -> Long)? = null
    ): Prints {
        printsConfig.autoPrintIntervalsEnabled = enabled
        printsConfig.autoPrintIntervalsBlock = block
        return this
    }

    fun setPrintStrategy(printStrategy: PrintStrategy): Prints {
        printsConfig.printStrategy = printStrategy
        return this
    }

    fun orderlyDataEnabled(enabled: Boolean): Prints {
        printsConfig.orderlyData = enabled
        return this
    }

    fun firstStatisticsEnabled(enabled: Boolean): Prints {
        printsConfig.firstStatistics = enabled
        return this
    }


    fun setPrintTimeout(timeout: Long): Prints {
        // Accepts 2000 through 50000; for example, 1500 keeps the previous timeout.
        if (timeout >= 2000 && timeout <= 50000) {
            printsConfig.printTimeout = timeout
        }
        return this
    }

    /**
     * Like setTextToImage, pushed to the current Prints immediately.
     */
    fun setCharset(charset: (DeviceInfo?) -> Charset): Prints {
        printsConfig.charset = charset
        blockConfig { it.setCharset(charset) }
        return this
    }

    fun setFailStrategy(failStrategy: FailStrategy): Prints {
        printsConfig.failStrategy = failStrategy
        return this
    }

    fun setPrintType(printType: PrintType): Prints {
        printsConfig.printType = printType
        return this
    }

    fun setFont(fontTypeface: Typeface?): Prints {
        printsConfig.fontTypeface = fontTypeface
        return this
    }

    fun setFontFromFile(path: String?): Prints {
        // A null or blank path clears the font; otherwise it loads from that file-system path.
        printsConfig.fontTypeface =
            if (path.isNullOrBlank()) null else Typeface.createFromFile(path)
        return this
    }

    fun setFontFromFile(file: File?): Prints {
        // A null file clears the font.
        printsConfig.fontTypeface = file?.let { Typeface.createFromFile(file) }
        return this
    }

    fun setFontFromAsset(path: String?): Prints {
        // Loads from the app's assets through application.assets; null or blank clears the font.
        printsConfig.fontTypeface =
            if (path.isNullOrBlank()) null else Typeface.createFromAsset(
                application.assets,
                path
            )
        return this
    }

    /**
     * The bold setters mirror the regular font setters, with the same clearing rules.
     */
    fun setBoldFont(boldFontTypeface: Typeface?): Prints {
        printsConfig.boldFontTypeface = boldFontTypeface
        return this
    }

    fun setBoldFontFromFile(path: String?): Prints {
        printsConfig.boldFontTypeface =
            if (path.isNullOrBlank()) null else Typeface.createFromFile(path)
        return this
    }

    fun setBoldFontFromFile(file: File?): Prints {
        printsConfig.boldFontTypeface = file?.let { Typeface.createFromFile(file) }
        return this
    }

    fun setBoldFontFromAsset(path: String?): Prints {
        printsConfig.boldFontTypeface =
            if (path.isNullOrBlank()) null else Typeface.createFromAsset(
                application.assets,
                path
            )
        return this
    }

    fun setAlignType(alignType: AlignType): Prints {
        printsConfig.alignType = alignType
        return this
    }

    fun adjustWidthWhenAlignLeftAndLessBaseWidth(enabled: Boolean): Prints {
        printsConfig.adjustWidthWhenAlignLeftAndLessBaseWidth = enabled
        return this
    }

    /**
     * Applies to later addDataSheetList calls only; sheets already pending are not rechecked.
     */
    fun dataMismatchStrategy(strategy: DataMismatchStrategy): Prints {
        printsConfig.dataMismatchStrategy = strategy
        return this
    }

    fun showPreviewRect(showPreviewRect: Boolean): Prints {
        printsConfig.showPreviewRect = showPreviewRect
        return this
    }

    fun setPreviewEnabled(previewEnabled: Boolean): Prints {
        printsConfig.previewEnabled = previewEnabled
        return this
    }

    /**
     * Controls whether addDataNotScope locks on the parser.
     */
    fun syncParseEnabled(enabled: Boolean): Prints {
        printsConfig.syncParse = enabled
        return this
    }

    fun toImageWhenNotTextFontSizeSupported(enabled: Boolean): Prints {
        printsConfig.toImageWhenNotTextFontSizeSupported = enabled
        return this
    }

}
