/*
 * Turns sheet data into CPCL bytes and sends them over Bluetooth to one printer, one sheet at a
 * time with a wait between sheets. parse renders each sheet through the base class, whose output
 * lands in write, sets the sheet's interval and queues it by task identifier in pendingMap.
 * prePrint or keepPrint calls realPrint, which merges the paused, pending and failed queues into
 * printingMap and runs a copy on a single-thread executor. Results return through the
 * InternalPrintCallback methods, which count progress, notify the configured callbacks and, via
 * cacheData, move unprinted sheets back to the pause or fail queues.
 */
package com.brivitro.print.transmit.printer

import android.graphics.Bitmap
import android.os.Looper
import android.util.Log
import com.brivitro.bluetooth.callback.WriteCallback
import com.brivitro.bluetooth.entity.WriteSuccessInfo
import com.brivitro.bluetooth.error.DeviceStateException
import com.brivitro.bluetooth.util.getDeviceByAddress
import com.brivitro.bluetooth.util.write
import com.brivitro.print.core.IoScope
import com.brivitro.print.core.PrintSettings
import com.brivitro.print.core.PrintWholeConfig
import com.brivitro.print.core.models.SheetExtrasModel
import com.brivitro.print.core.models.SheetModel
import com.brivitro.print.core.printer.cpcl.BaseCpclPrinter
import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.core.printer.device.PrinterManufacturer
import com.brivitro.print.core.printer.device.PrinterModel
import com.brivitro.print.core.printer.device.manufacturerByName
import com.brivitro.print.core.printer.device.modelByName
import com.brivitro.print.core.printer.log.LogCpclPrinter
import com.brivitro.print.core.printer.preview.PreviewBitmapPrinter
import com.brivitro.print.transmit.Print.Status
import com.brivitro.print.transmit.Prints
import com.brivitro.print.transmit.PrintsConfigManager
import com.brivitro.print.transmit.bean.ParseInfo
import com.brivitro.print.transmit.bean.PreviewResult
import com.brivitro.print.transmit.bean.PrintCompleteStatus
import com.brivitro.print.transmit.bean.PrintDataInfo
import com.brivitro.print.transmit.bean.PrintSheet
import com.brivitro.print.transmit.bean.PrinterResult
import com.brivitro.print.transmit.bean.Sheet
import com.brivitro.print.transmit.bean.SheetInfo
import com.brivitro.print.transmit.bean.SheetList
import com.brivitro.print.transmit.bean.config.PrintConfig
import com.brivitro.print.transmit.bean.print.PrintComplete
import com.brivitro.print.transmit.bean.print.PrintSend
import com.brivitro.print.transmit.bean.print.PrintSuccess
import com.brivitro.print.transmit.bluetooth.RealPrint
import com.brivitro.print.transmit.callback.ParseCallback
import com.brivitro.print.transmit.callback.PreviewCallback
import com.brivitro.print.transmit.callback.PrintCallback
import com.brivitro.print.transmit.callback.PrinterCallback
import com.brivitro.print.transmit.callback.internal.InternalPrintCallback
import com.brivitro.print.transmit.bluetooth.Command
import com.brivitro.print.transmit.exception.PrintException
import com.brivitro.print.transmit.ext.parseAlignment
import com.brivitro.print.transmit.interceptor.AdjustTextSizeInterceptor
import com.brivitro.print.transmit.interceptor.LanguageInterceptor
import com.brivitro.print.transmit.interceptor.ModelInterceptor
import com.brivitro.print.transmit.map.LinkedSafeHashMap
import com.brivitro.print.transmit.sealed.FailStrategy
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The printer id in printConfig is resolved to a Bluetooth device at construction, and the same
 * config supplies the callbacks, interceptors and extra printers for every parse and print.
 */
class BluetoothCpclPrinter(
    private val printConfig: PrintConfig,
) : BaseCpclPrinter(), Runnable, InternalPrintCallback {
    /**
     * Holds sheets that are parsed but not yet sent, grouped by task identifier in insertion
     * order; realPrint drains it into printingMap, and cacheData empties it unless the printer is
     * paused.
     */
    private val pendingMap = LinkedSafeHashMap<Any?, CopyOnWriteArrayList<PrintSheet>>()
    /**
     * Holds the sheets of the current run. realPrint fills it and runPrinting works on a separate
     * map, so cacheData can strip printed sheets from this field and move the rest elsewhere.
     */
    private val printingMap = LinkedSafeHashMap<Any?, CopyOnWriteArrayList<PrintSheet>>()
    /**
     * Holds the sheets confirmed by onInternalPrintSuccess during the current run; cacheData
     * subtracts them from printingMap, and realPrint clears it at the start of each run.
     */
    private val successMap = LinkedSafeHashMap<Any?, CopyOnWriteArrayList<PrintSheet>>()
    /**
     * Holds unprinted sheets kept under FailStrategy.SaveSingle; the next realPrint retries them
     * and adds them to the totals again.
     */
    private val failMap = LinkedSafeHashMap<Any?, CopyOnWriteArrayList<PrintSheet>>()
    /**
     * Holds unprinted sheets left when a run stops while paused; realPrint merges them first,
     * ahead of pending and failed sheets.
     */
    private val pauseMap = LinkedSafeHashMap<Any?, CopyOnWriteArrayList<PrintSheet>>()

    /**
     * Delivers the parse, send, preview and failure callbacks on the main thread.
     */
    val mainScope = MainScope()
    /**
     * Runs the model calibration, and runs the parse work that checkThread moves off the main
     * thread.
     */
    private val ioScope = IoScope()
    /**
     * Handle of the running runPrinting task; cancelFuture interrupts it on pause, cancel, failure
     * and completion.
     */
    private var future: Future<*>? = null

    /**
     * Total sheets expected in the current run; realPrint raises it to at least the merged sheet
     * count, and successNum is capped at it.
     */
    @Volatile
    private var totalNum = 0 //总页数
    private var successNum = 0 //打印成功页数

    @Volatile
    private var allAnyTotalNum = 0 //总打印任务数量
    private var allAnySuccessNum = 0 //总打印任务成功数量

    /**
     * Running counts of the sheets handed to RealPrint and of the task identifiers started,
     * reported in PrintSend; resetData sets both to zero.
     */
    private var index = 0
    private var allAnyIndex = 0

    /**
     * Only Status.Print lets realPrint and canPrint proceed; prePrint sets it, and pause, cancel,
     * clear and preview move it away.
     */
    private var status: Status = Status.Other
    var isCanceled: Boolean = false
        private set
    var isPaused: Boolean = false
        private set
    var isPrinting: Boolean = false
        private set
    /**
     * True while runPrinting is inside its send loop, so keepPrint calls made during a run do not
     * start a second one.
     */
    private var isSend: Boolean = false
    /**
     * Last success snapshot; completeCallback copies its counts into PrintComplete, and resetData
     * drops it.
     */
    private var printSuccess: PrintSuccess? = null
    /**
     * Set by onInternalPrintFail to stop the send loops; it stays set until initPrintStatus clears
     * it.
     */
    private var isPrintFail = false
    /**
     * Buffer filled by write while the base class renders one sheet; internalParse empties it
     * before each sheet and wraps the result in a PrintSheet.
     */
    @Volatile
    private var bytes = ByteArray(0)

    // 打印日志输出
    var lastTime = 0L

    /**
     * A single thread means runs execute one after another and sheets go out in queue order.
     */
    private val executorService: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }


    /**
     * syncParse serializes parse calls; syncPrint guards the queue maps while they are filled,
     * merged and cached.
     */
    private val syncParse = Object()
    private val syncPrint = Object()
    /**
     * Passed to the base class for each sheet through SheetExtrasModel; applyCharset may replace
     * the GBK default with a charset chosen for the device.
     */
    private var charset = Charset.forName("GBK")
    private val previewBitmapPrinter = PreviewBitmapPrinter()
    private val logCpclPrinter = LogCpclPrinter()

    // ISV代码与模版code
    private var isvCode = "";
    /**
     * Both codes must be non-blank for checkDeviceTimeConfig to look up a per-device minimum
     * interval.
     */
    private var templateCode = "";

    //打印机品牌、型号相关配置
    lateinit var deviceInfo: DeviceInfo
    private var languageInterceptor: LanguageInterceptor
    /**
     * changeModel replaces these two interceptors with new instances when the device reports
     * another model name; languageInterceptor is built only once.
     */
    private var adjustTextSizeInterceptor: AdjustTextSizeInterceptor
    private var modelInterceptor: ModelInterceptor

    /**
     * Bytes queued and bytes sent so far, reported in PrintSend as transfer progress.
     */
    private var totalSize = 0L
    private var currentSize = 0L

    init {
        // With no device found for the address, a fixed placeholder name and Unknown make and
        // model are used, so calibrationModel does nothing.
        val device = getDeviceByAddress(printConfig.printerId)
        deviceInfo = if (device != null) {
            DeviceInfo(device.name, device.address, device.name.manufacturerByName(), device.name.modelByName())
        } else {
            DeviceInfo("未知", printConfig.printerId, PrinterManufacturer.Unknown, PrinterModel.Unknown)
        }
        // These are stored in the global PrintWholeConfig, so the printer constructed last
        // overwrites the values of any earlier one; the ZK flag is true only for the four listed
        // models.
        PrintWholeConfig.currentDeviceInfo = deviceInfo
        PrintWholeConfig.isCurrentDevice_ZK =
            (deviceInfo.model == PrinterModel.ZKOfZTO588) ||
                    (deviceInfo.model == PrinterModel.ZKOfZTO688) ||
                    (deviceInfo.model == PrinterModel.ZKOfXT423)||
                    (deviceInfo.model == PrinterModel.ZKOfCC3)
        // Runs before the interceptors are built; for the one model it handles, it starts
        // asynchronous work that may later swap two of them.
        calibrationModel()
        // Interceptors are registered in this order: language, the config's list, the config's
        // single interceptor, text size, then model.
        languageInterceptor = LanguageInterceptor(deviceInfo)
        addInterceptor(languageInterceptor)
        addInterceptor(printConfig.interceptors)
        setInterceptor(printConfig.interceptor)
        adjustTextSizeInterceptor = AdjustTextSizeInterceptor(deviceInfo.model)
        addInterceptor(adjustTextSizeInterceptor)
        modelInterceptor = ModelInterceptor(deviceInfo.manufacturer, deviceInfo.model)
        addInterceptor(modelInterceptor)

        // Log and preview printers are added first; their per-sheet output is later separated from
        // the results of the config's printers.
        addPrinter(logCpclPrinter)
        addPrinter(previewBitmapPrinter)
        addPrinter(printConfig.printers)
        addPrinter(printConfig.printersBySameData, false)
    }

    /**
     * 添加到缓存队列
     */
    private fun <K, D> LinkedSafeHashMap<K?, CopyOnWriteArrayList<D>>.addMap(identifier: K?, data: D) {
        // A null identifier is a key like any other, so such a sheet is queued too.
        identifier.let {
            // Creates the list the first time an identifier is used, so the sheets of one task
            // stay together in arrival order.
            if (get(it) == null) {
                put(it, CopyOnWriteArrayList())
            }
            get(it)!!.add(data)
        }
    }

    /**
     * 缓存打印失败
     */
    private fun cacheData() {
        // Removes the sheets already confirmed by onInternalPrintSuccess, so only unprinted ones
        // are kept.
        printingMap.removeMap(successMap)
        if (printingMap.isNotEmpty()) {
            // A pause takes precedence over the fail strategy; under a strategy other than
            // SaveSingle or SaveGlobal, the unprinted sheets are dropped when printingMap is
            // cleared.
            when {
                isPaused -> pauseMap.putAll(printingMap)
                printConfig.failStrategy == FailStrategy.SaveSingle -> failMap.putAll(printingMap)
                printConfig.failStrategy == FailStrategy.SaveGlobal -> saveGlobalFail()
            }
        }
        printingMap.clearSafely()
        // While paused, sheets queued after the run began stay pending for the next prePrint.
        if (!isPaused) {
            pendingMap.clearSafely()
        }
    }

    /**
     * 校准机型
     */
    private fun calibrationModel() {
        // Only QROf380A is checked. It writes Command.printValue with 2000 as the limit, and if
        // the reply text contains 380 it then asks for the model name, which changeModel may apply
        // before any queued sheets are printed.
        when (deviceInfo.model) {
            PrinterModel.QROf380A -> ioScope.launch {
                suspendCoroutine<BooleanArray?> { continuation ->
                    write(deviceInfo.id, Command.printValue, object : WriteCallback {
                        override fun onWriteFail(e: DeviceStateException) {
                            continuation.resume(booleanArrayOf(false))
                        }

                        override fun onWriteSuccess(info: WriteSuccessInfo) {
                            val valueCommand = String(info.byteArray)
                            continuation.resume(
                                booleanArrayOf(
                                    valueCommand.contains("380")
                                )
                            )
                        }
                    }, 2000)
                }?.apply {
                    // A failed write resumes with false, so the model query runs only after a
                    // reply containing 380; a true result from it starts printing through
                    // internalPrint, which still needs queued sheets.
                    if (size == 1 && get(0)) {
                        queryModelCommand(Command.modelName)?.let {
                            if (it) internalPrint()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 在主线程调用时切到 IO 协程，同步执行 block
     */
    private fun checkThread(any: Any, block: () -> Unit) {
        // From the main thread the block runs later on the IO scope, so the caller returns before
        // the work is done; from any other thread it runs before returning. Both paths hold the
        // given lock.
        when {
            isMain() -> ioScope.launch { synchronized(any, block) }
            else -> synchronized(any, block)
        }
    }

    /**
     * 清除所有数据
     */
    private fun clearAllData() {
        // Empties all five queues and leaves the counters untouched; resetData handles those.
        failMap.clearSafely()
        pauseMap.clearSafely()
        pendingMap.clearSafely()
        printingMap.clearSafely()
        successMap.clearSafely()
    }

    /**
     * 清除数据容器
     */
    private fun <K, D> LinkedSafeHashMap<K?, CopyOnWriteArrayList<D>>.clearSafely() {
        clear()
    }

    /**
     * Uses the counts of the last success when there is one, otherwise only the printer id and
     * status, then notifies the single callback and the list on the caller's thread.
     */
    private fun completeCallback(config: PrintConfig, status: PrintCompleteStatus) {
        with(
            printSuccess?.let {
                PrintComplete(
                    it.printerId,
                    status,
                    it.totalNum,
                    it.successNum,
                    it.allAnyTotalNum,
                    it.allAnySuccessNum,
                    it.currentAnyTotalNum,
                    it.currentAnySuccessNum
                )
            } ?: PrintComplete(config.printerId, status)
        ) {
            config.printCallback?.onPrintComplete(this)
            config.printCallbacks.forEach { it.onPrintComplete(this) }
        }
    }

    /**
     * Empty means nothing is pending, paused or failed; the sheets of a running run sit in
     * printingMap and are not counted.
     */
    internal val isEmpty: Boolean
        get() = pendingMap.isEmpty() && pauseMap.isEmpty() && failMap.isEmpty()

    /**
     * Counts identifiers, not sheets, and an identifier present in two queues counts twice.
     * Example: pending {A: 2 sheets, B: 1} and fail {A: 1} give size 3 and realSize 4.
     */
    internal val size: Int
        get() = pendingMap.size + pauseMap.size + failMap.size

    internal val realSize: Int
        get() {
            var pendingSize = pendingMap.values.sumOf { it.size }
            pendingSize += pauseMap.values.sumOf { it.size }
            pendingSize += failMap.values.sumOf { it.size }

            return pendingSize
        }

    /**
     * All five conditions must hold. isSend keeps a send loop that is still running from being
     * restarted, and status is Print only after prePrint.
     */
    private val canPrint: Boolean
        get() = !isPaused && !isCanceled && pendingMap.isNotEmpty() && !isSend && status == Status.Print

    /**
     * 获取除 parseCallback 外的解析回调列表
     */
    private val parseCallbacks: List<ParseCallback>
        get() {
            // Drops the single parseCallback from the list, so a callback set in both places is
            // called once per event.
            val parseCallbacks = printConfig.parseCallbacks
            return parseCallbacks.filter { it != printConfig.parseCallback }
        }

    // 处理取消打印后的操作
    private fun handleCancel() {
        // Reports CANCEL with the last success counts before resetData drops them.
        if (isCanceled) {
            completeCallback(printConfig, PrintCompleteStatus.CANCEL)
            resetData()
        }
    }

    // 处理暂停打印后的操作
    private fun handlePause() {
        // Reports PAUSE and moves unprinted sheets to pauseMap; the counters are kept, so a
        // resumed run continues them.
        if (isPaused) {
            completeCallback(printConfig, PrintCompleteStatus.PAUSE)
            cacheData()
        }
    }

    /**
     *  YN 厂商机型：在主线程中处理暂停和取消打印
     */
    private fun handlePauseAndCancel(block: () -> Unit) {
        // For YN devices the pause and cancel handling runs on the main thread; for other devices
        // it runs on the calling thread.
        if (deviceInfo.manufacturer == PrinterManufacturer.YN) {
            mainScope.launch { block() }
        } else block()
    }

    /**
     * Renders each sheet with block, which returns null on success or the exception, and queues
     * the resulting bytes. Start is reported once for the first sheet, and complete only after the
     * last sheet and only if that sheet rendered; failures are reported per sheet and the failed
     * sheet is skipped.
     */
    private fun internalParse(
        sheets: List<Sheet>,
        identifier: Any?,
        single: Boolean,
        block: (Any) -> Exception?,
    ) {
        sheets.forEachIndexed { sheetIndex, sheet ->
            val parseInfo = ParseInfo(printConfig.printerId, identifier, sheet)
            if (sheetIndex == 0) {
                mainScope.launch {
                    printConfig.parseCallback?.onParseStart(parseInfo)
                    parseCallbacks.forEach { it.onParseStart(parseInfo) }
                }
            }
            // write appends by building a new array, so an array already captured by an earlier
            // PrintSheet is never changed by this reset or by later writes.
            if (bytes.isNotEmpty()) bytes = ByteArray(0)
            when (val err = block(sheet.data)) {
                null -> {
                    val printSheet = PrintSheet(bytes, sheet, result)


                    // The global minimum is reset to 2300, possibly replaced by
                    // checkDeviceTimeConfig, and read back under one class lock, so printers
                    // parsing at the same time do not see each other's value.
                    val intervalsMin = synchronized(PrintsConfigManager::class.java) {
                        PrintsConfigManager.PRINT_INTERVALS_MIN = 2300
                        checkDeviceTimeConfig()
                        PrintsConfigManager.PRINT_INTERVALS_MIN
                    }

                    // Without auto intervals, or for data that is not a SheetModel, the configured
                    // interval is used as is, even when it is below the minimum.
                    var printIntervalsB= printConfig.printIntervals
                    if (sheet.data is SheetModel){
                        val sheetModel= sheet.data
                        if (printConfig.autoPrintIntervalsEnabled){
                            // Page size is divided by 8 with integer division before it goes into
                            // SheetInfo.
                            val pageWidth=(sheetModel.pageWidth/8)
                            val pageHeight=(sheetModel.pageHeight/8)
                            val bytesLength= bytes.size
                            val sheetInfoB =SheetInfo(pageWidth,pageHeight,bytesLength,deviceInfo, printConfig.printIntervals)

                            // The minimum acts as a floor: a custom block result, or the SheetInfo
                            // default, replaces it only if larger. Example: with minimum 2300, a
                            // block result of 1800 leaves 2300, and a result of 3000 gives 3000.
                            // When the block returns a value, defaultPrintIntervals is not
                            // consulted.
                            printIntervalsB= intervalsMin

                            val intervals3 = printConfig.autoPrintIntervalsBlock?.invoke(sheetInfoB)
                            if (intervals3!=null){
                                if (intervals3>printIntervalsB){
                                    printIntervalsB= intervals3
                                }
                            }else{
                                val printIntervals2=sheetInfoB.defaultPrintIntervals()
                                if (printIntervals2>printIntervalsB){
                                    printIntervalsB= printIntervals2
                                }
                            }
                        }
                    }
                    printSheet.printIntervals = printIntervalsB
                    Log.e("printtime","printSheet.printIntervals-->${printSheet.printIntervals}")
                    // Queuing happens under syncPrint, so realPrint cannot drain pendingMap
                    // halfway through an add.
                    synchronized(syncPrint) {
                        pendingMap.addMap(identifier, printSheet)
                        Log.e("print", "pendingMap.addMap pendingMap ${pendingMap.size} ${Thread.currentThread()}")
                    }
                    // Counts are added here only for a single list; parse adds them in advance
                    // when there are several lists.
                    if (single) {
                        if (sheetIndex == 0) allAnyTotalNum++
                        totalNum++
                    }
                    // totalSize is the byte total that PrintSend later reports alongside
                    // currentSize.
                    totalSize+=bytes.size
                    if (PrintSettings.isDebug) {
                        Log.d("cpcl-info", "size：${bytes.size / 1024.0}kb；intervals：${printSheet.printIntervals}ms；total：${totalNum}")
                    }

                    mainScope.launch {
                        printConfig.parseCallback?.onParseSuccess(parseInfo)
                        parseCallbacks.forEach { it.onParseSuccess(parseInfo) }
                    }
                    if (sheetIndex == sheets.size - 1) {
                        mainScope.launch {
                            printConfig.parseCallback?.onParseComplete(parseInfo)
                            parseCallbacks.forEach { it.onParseComplete(parseInfo) }
                        }
                    }
                }
                else -> {
                    Log.e("print", "pendingMap.addMap err")
                    mainScope.launch {
                        printConfig.parseCallback?.onParseFail(parseInfo, err)
                        parseCallbacks.forEach { it.onParseFail(parseInfo, err) }
                    }
                }
            }
        }
    }

    /**
     * For each queued sheet, sends its preview bitmap straight to the preview callbacks and
     * collects the other printers' output into list, which preview then reports.
     */
    private fun internalPreview(map: LinkedSafeHashMap<Any?, CopyOnWriteArrayList<PrintSheet>>, list: CopyOnWriteArrayList<PrinterResult>) {
        map.forEach { entry ->
            entry.value.forEach {
                (it.otherResult[previewBitmapPrinter] as? Bitmap)?.let { bitmap ->
                    PreviewResult(printConfig.printerId, entry.key, bitmap).apply {
                        printConfig.previewCallback?.onPreview(this)
                        printConfig.previewCallbacks.forEach { callback ->
                            callback.onPreview(this)
                        }
                    }
                }
                if (PrintSettings.isDebug) {
                    (it.otherResult[logCpclPrinter])?.let { data ->
                        Log.d("cpcl-log", "CPCL\n$data")
                    }
                }
                // Log and preview output are removed, so a PrinterResult is added only when a
                // config printer produced something.
                val otherResult = it.otherResult.filterKeys { ik ->
                    ik != previewBitmapPrinter && ik != logCpclPrinter
                }
                if (PrintSettings.isDebug) {
                    Log.d("cpcl-printer", "${otherResult.size}")
                }
                if (otherResult.isNotEmpty()) {
                    list.add(PrinterResult(printConfig.printerId, entry.key, otherResult))
                }
            }
        }
    }

    private fun internalPrint() {
        Log.e("print", "-----internalPrint---" + Thread.currentThread()+"-")
        // Starts a run only when none is marked running and a queue holds sheets; realPrint then
        // checks pause, cancel and status.
        if (!isPrinting && !isEmpty && this::deviceInfo.isInitialized) {
            realPrint()
        }
    }

    private fun isMain(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    private fun keepPrint() {
        Log.e("print", "keepPrint canPrint: ${canPrint}" + ", " + " " + Thread.currentThread())
        Log.e(
            "print",
            "keepPrint isPaused: $isPaused, " + " isPaused: $isPaused, pendingMap: ${pendingMap.size}, printingMap: ${printingMap.size}, isSend: $isSend, status: $status"
        )
        // Called after parsing, after a send loop and after successes; it restarts printing only
        // when canPrint holds, so queued sheets wait for prePrint.
        if (canPrint) realPrint()
    }

    /**
     * Suspends until the write callback fires; a failed write gives false, and a reply gives
     * changeModel's answer.
     */
    private suspend fun queryModelCommand(byteArray: ByteArray) = suspendCoroutine<Boolean?> { continuation ->
        write(deviceInfo.id, byteArray, object : WriteCallback {
            override fun onWriteFail(e: DeviceStateException) {
                continuation.resume(false)
            }

            override fun onWriteSuccess(info: WriteSuccessInfo) {
                continuation.resume(changeModel(info))
            }
        }, 2000)
    }

    /**
     * Accepts the reply as a new name only if it differs from the current one and either starts
     * with QR or contains AY. It then updates the device and rebuilds the two model-bound
     * interceptors, leaving the language interceptor as built.
     */
    private fun changeModel(info: WriteSuccessInfo): Boolean {
        val text = String(info.byteArray)
        if (text != deviceInfo.name) {
            if (text.startsWith("QR") || text.contains("AY")) {
                deviceInfo.name = text
                deviceInfo.model = text.modelByName()
                deviceInfo.manufacturer = text.manufacturerByName()
                removeInterceptor(adjustTextSizeInterceptor)
                removeInterceptor(modelInterceptor)
                adjustTextSizeInterceptor = AdjustTextSizeInterceptor(deviceInfo.model)
                addInterceptor(adjustTextSizeInterceptor)
                modelInterceptor = ModelInterceptor(deviceInfo.manufacturer, deviceInfo.model)
                addInterceptor(modelInterceptor)
                return true
            }
        }
        return false
    }

    /**
     * Returns early unless status is Print and no pause or cancel is set. The merge and the
     * hand-off happen under syncPrint, so parsing cannot add sheets to pendingMap in between.
     */
    private fun realPrint() {
        if (isPaused || isCanceled) return
        if (status != Status.Print) return
        synchronized(syncPrint) {
            Log.e(
                "print", " do realPrint printingMap ${printingMap.size}" + "  pauseMap ${pauseMap.size}"
                        + " pendingMap ${pendingMap.size}" + " failMap ${failMap.size}"
            )
            isPrinting = true
            successMap.clearSafely()
            //合并缓存与当前打印数据
            printingMap.clearSafely()
            pauseMap.forEach { entry -> entry.value.forEach { printingMap.addMap(entry.key, it) } }
            pendingMap.forEach { entry -> entry.value.forEach { printingMap.addMap(entry.key, it) } }
            failMap.forEach { entry -> entry.value.forEach { printingMap.addMap(entry.key, it) } }
            // The merge order is pause, pending, fail. If one identifier is in several maps, its
            // sheets are appended to one list in that order.
            var tempAllAnyTotalNum = printingMap.keys.size
            var tempTotalNum = printingMap.values.sumOf { it.size }

            // After onInternalPrintFail, resetData has zeroed the counts, so failed sheets are
            // added back as one task per identifier plus their sheet count; the totals are then
            // raised to at least the merged counts. Example: after a failure, failMap {A: 3
            // sheets} gives allAnyTotalNum 1 and totalNum 3.
            failMap.forEach {
                allAnyTotalNum++
                totalNum += it.value.size
            }
            if (allAnyTotalNum < tempAllAnyTotalNum) {
                allAnyTotalNum = tempAllAnyTotalNum
            }
            if (totalNum < tempTotalNum) {
                totalNum = tempTotalNum
            }
            // The source queues are cleared only after the merge, under the same lock.
            pauseMap.clearSafely()
            pendingMap.clearSafely()
            failMap.clearSafely()

            if (printingMap.isNotEmpty()) {
                // The worker gets its own map holding the same lists, so cacheData can remove
                // entries from printingMap and clear it while the loop iterates.
                val printMap = LinkedHashMap(printingMap)
                future = executorService.submit(Runnable { runPrinting(printMap) })
            }

        }
    }

    /**
     * For each key also present in map, drops the whole entry when both lists have the same size,
     * otherwise removes the listed items one by one. Example: printing {A: 3 sheets} with success
     * {A: 1} leaves A with 2 sheets; success {A: 3} removes A. Size alone decides when the whole
     * entry is removed.
     */
    private fun <K, D> LinkedSafeHashMap<K?, CopyOnWriteArrayList<D>>.removeMap(map: LinkedSafeHashMap<K?, CopyOnWriteArrayList<D>>) {
        val mapIterator = iterator()
        while (mapIterator.hasNext()) {
            val entry = mapIterator.next()
            for (success in map) {
                if (success.key == entry.key) {
                    val entryText = entry.value
                    if (success.value.size == entryText.size) {
                        mapIterator.remove()
                    } else {
                        for (text in success.value) {
                            entryText.remove(text)
                        }
                    }
                }
            }
        }
    }

    /**
     * Zeroes the counters and byte totals and clears isPrinting; the queues are left alone.
     */
    private fun resetData() {
        printSuccess = null
        isPrinting = false
        totalNum = 0
        successNum = 0
        allAnyTotalNum = 0
        allAnySuccessNum = 0
        index = 0
        allAnyIndex = 0
        totalSize=0L
        currentSize=0L
    }

    /**
     *  内部启动打印 执行方法
     */
    private fun runPrinting(printingMap: Map<Any?, CopyOnWriteArrayList<PrintSheet>>) {
        // The parameter shadows the printingMap field and is the map realPrint created for this
        // run. Locking on this printer allows only one send loop at a time.
        synchronized(this@BluetoothCpclPrinter) {
            try {
                isSend = true
                mainScope.launch {
                    printConfig.printCallback?.onPrintStart(printConfig.printerId)
                    printConfig.printCallbacks.forEach {
                        it.onPrintStart(printConfig.printerId)
                    }
                }
                Log.e("print", "after pendingMap ${pendingMap.size} " + "printingMap ${printingMap.size} " + Thread.currentThread())
                // Identifiers are visited in merge order. Both checks run before each step, so a
                // pause, cancel or failure skips every remaining identifier and ends the current
                // identifier's sheet loop.
                printingMap.forEach {
                    Log.e("print", " 111111 isPaused $isPaused"+"  isCanceled $isCanceled isPrintFail $isPrintFail")

                    if (isPaused || isCanceled || isPrintFail) {
                        return@forEach
                    }
                    // intervalIndex is the 1-based position within this identifier and is paired
                    // with the list size in PrintDataInfo; onInternalPrintSuccess treats equal
                    // values as the task's last sheet.
                    var intervalIndex = 0
                    allAnyIndex++
                    run sheets@{
                        it.value.forEach { printSending ->
                            intervalIndex++
                            logPrintTime()
                            Log.e(
                                "print", " 222222 isPaused $isPaused"
                                        + "  isCanceled $isCanceled isPrintFail $isPrintFail"
                            )
                            if (isPaused || isCanceled || isPrintFail) return@sheets
                            // index counts the sheets handed over in this run and is what
                            // PrintSend reports as the current position.
                            index++
                            RealPrint(
                                deviceInfo, PrintDataInfo(it.key, it.value.size, intervalIndex, printSending), printConfig.printTimeout, this@BluetoothCpclPrinter
                            )
                            // 按打印间隔等待
                            Log.e("print", "----Thread.sleep index $index" + "  curentThread--${Thread.currentThread()}")
                            // cancelFuture interrupts the worker, and an interrupted sleep throws
                            // InterruptedException, which lands in the catch below.
                            Thread.sleep(printSending.printIntervals)
                        }
                    }
                }

                // Once the loop finishes, isSend is cleared before keepPrint, so sheets queued in
                // the meantime can start the next run.
                isSend = false
                keepPrint()
            } catch (e: Exception) {
                isSend = false
                // A cancel has already emptied the queues, so only a pause or another error saves
                // the unsent sheets; a pause also keeps the counters.
                if (isPaused || !isCanceled) {
                    synchronized(syncPrint) { cacheData() }
                    if (!isPaused) resetData()
                }
            }
        }
    }


    /**
     *  公共的打印数据保存设置
     */
    private fun saveGlobalFail() {
        // Hands the unprinted sheets of this run to Prints.instance, keyed by printer id, instead
        // of keeping them in this printer.
        @Suppress("UNCHECKED_CAST")
        Prints.instance.cacheFailData(printConfig.printerId, printingMap as Map<Any, List<PrintSheet>>)
    }

    /**
     * 应用编码格式
     */
    fun applyCharset() {
        // Applies to sheets parsed afterwards; a null from the config keeps the current charset.
        if (this::deviceInfo.isInitialized) {
            printConfig.charset(deviceInfo)?.let { charset = it }
        }
    }

    /**
     * 应用文字转图片
     */
    fun applyTextToImage() {
        // Passes the config's text-to-image setting to the language interceptor for later parses.
        if (this::deviceInfo.isInitialized) {
            languageInterceptor.setTextToImage(
                printConfig.textToImage)
        }
    }


    /**
     *  取消打印
     */
    fun cancel() {
        // status moves away from Print even when nothing is printing; the rest runs only during a
        // run that is not already canceled, and it empties every queue.
        status = Status.Other
        if (isPrinting && !isCanceled) {
            isCanceled = true
            isPaused = false
            isPrinting = false
            cancelFuture()
            clearAllData()
        }
    }

    //取消异步线程任务，取消方法
    private fun cancelFuture() {
        // Besides interrupting the task, this sets isCanceled whenever the future was not yet
        // cancelled, including on the pause, failure and success paths; prePrint clears the flag
        // again.
        future?.apply {
            if (!isCancelled) {
                cancel(true)
                isCanceled = true
                Log.e("print", "--cancelFuture-- ${Thread.currentThread()}")
            }
        }
    }

    /**
     *  清除打印数据
     */
    fun clear() {
        // Outside a run the queues are emptied directly, and during a run cancel empties them; the
        // counters are reset in both cases.
        status = Status.Other
        if (!isPrinting) {
            clearAllData()
        } else cancel()
        resetData()
    }

    /**
     * The send loop skips every sheet while isPrintFail is set, so this must be called after a
     * failure before sheets can be sent again.
     */
    fun initPrintStatus(){
       isPrintFail = false
    }

    fun logPrintTime() {
        val time = System.currentTimeMillis()
        Log.e(
            "print",
            "print time $time" + " interval ${if (lastTime > 0) time - lastTime else 0}" + " index $index"
        )
        lastTime = time
    }

    /**
     * Copies the run's counts into the exception and reports the failure and a FAIL completion on
     * the main thread. It then stops the worker and keeps the unprinted sheets according to the
     * fail strategy before zeroing the counts.
     */
    override fun onInternalPrintFail(e: PrintException) {
        isPrintFail = true
        e.apply {
            totalNum = this@BluetoothCpclPrinter.totalNum
            successNum = this@BluetoothCpclPrinter.successNum
            allAnyTotalNum = this@BluetoothCpclPrinter.allAnyTotalNum
            allAnySuccessNum = this@BluetoothCpclPrinter.allAnySuccessNum
        }
        mainScope.launch {
            printConfig.printCallback?.onPrintFail(e)
            printConfig.printCallbacks.forEach {
                it.onPrintFail(e)
            }

            completeCallback(printConfig, PrintCompleteStatus.FAIL)
        }
        Log.e("print", "--onInternalPrintFail--e--" + e.msg)
        cancelFuture()
        cacheData()
        resetData()
    }

    override fun onInternalPrintStart(printerId: String, printDataInfo: PrintDataInfo) {
        // currentSize grows by each sheet's command bytes before the main-thread report, which
        // bundles run and task progress with the sheet and then passes the preview and other
        // printer output to their callbacks.
        currentSize+=printDataInfo.data.command.size
        mainScope.launch {
            printConfig.apply {
                PrintSend(
                    printConfig.printerId,
                    printDataInfo.identifier,
                    printDataInfo.data.command,
                    totalNum,
                    index,
                    allAnyTotalNum,
                    allAnyIndex,
                    printDataInfo.currentAnyTotalNum,
                    printDataInfo.currentAnyIndex,
                    totalSize,
                    currentSize,
                    deviceInfo.name,
                    printDataInfo.data.sheet
                ).apply {
                    printCallback?.onPrintSend(this)
                    printCallbacks.forEach {
                        it.onPrintSend(this)
                    }
                }
            }
            (printDataInfo.data.otherResult[previewBitmapPrinter] as? Bitmap)?.let {
                PreviewResult(printConfig.printerId, printDataInfo.identifier, it).apply {
                    printConfig.previewCallback?.onPreview(this)
                    printConfig.previewCallbacks.forEach { callback ->
                        callback.onPreview(this)
                    }
                }
            }
            if (PrintSettings.isDebug) {
                (printDataInfo.data.otherResult[logCpclPrinter])?.let {
                    Log.d("cpcl-log", "CPCL\n$it")
                }
            }
            val otherResult = printDataInfo.data.otherResult.filterKeys { ik ->
                ik != previewBitmapPrinter && ik != logCpclPrinter
            }
            if (PrintSettings.isDebug) {
                Log.d("cpcl-printer", "${otherResult.size}")
            }
            if (otherResult.isNotEmpty()) {
                printConfig.apply {
                    PrinterResult(printConfig.printerId, printDataInfo.identifier, otherResult).apply {
                        printerCallback?.onPrinterResult(this)
                        printerCallbacks.forEach {
                            it.onPrinterResult(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * 内部打印成功接口
     * @param printerId 打印机id
     */
    override fun onInternalPrintSuccess(printerId: String, printDataInfo: PrintDataInfo) {
        // successNum is capped at totalNum, and allAnySuccessNum grows only on a task's last
        // sheet. Example: for a task of 3 sheets, it is raised when currentAnyIndex reaches 3.
        successNum++
        if (successNum >= totalNum) successNum = totalNum
        successMap.addMap(printDataInfo.identifier, printDataInfo.data)
        if (printDataInfo.currentAnyIndex == printDataInfo.currentAnyTotalNum) {
            allAnySuccessNum++
        }

        printSuccess = PrintSuccess(
            printerId,
            printDataInfo.identifier,
            printDataInfo.data.command,
            totalNum,
            successNum,
            allAnyTotalNum,
            allAnySuccessNum,
            printDataInfo.currentAnyTotalNum,
            printDataInfo.currentAnyIndex,
            deviceInfo.name,
            printDataInfo.data.sheet
        )
        // Success callbacks run on the calling thread, unlike the other reports, which go through
        // mainScope.
        printConfig.printCallback?.onPrintSuccess(printSuccess!!)
        printConfig.printCallbacks.forEach { it.onPrintSuccess(printSuccess!!) } //自定义的打印成功、调用数组 进行打印成功回调
        // When all expected sheets are done, a run that can go on continues; otherwise SUCCESS is
        // reported and the run is closed down. Example: with totalNum 3 and nothing pending, the
        // third success completes the run.
        if (successNum >= totalNum) {
            if (canPrint) keepPrint()
            else {
                completeCallback(printConfig, PrintCompleteStatus.SUCCESS)
                cancelFuture()
                cacheData()
                resetData()
            }
        } else {
            // Before the last sheet, a pause or cancel set during the run is reported here.
            handlePauseAndCancel {
                handlePause()  // 处理暂停打印后的操作
                handleCancel() // 处理取消打印后的操作
            }

            keepPrint()
        }
    }

    /**
     * 解析
     */
    fun parse(sheetLists: List<SheetList>) {
        // Re-reads preview settings, interceptors and extra printers from printConfig on each
        // call, so later config changes apply to this parse.
        previewBitmapPrinter.setShowRect(printConfig.showPreviewRect)
        previewBitmapPrinter.enabled(printConfig.previewEnabled)
        addInterceptor(printConfig.interceptors)
        setInterceptor(printConfig.interceptor)
        addPrinter(printConfig.printers)
        addPrinter(printConfig.printersBySameData, false)
        adjustTextSizeInterceptor.toImageWhenNotTextFontSizeSupported = printConfig.toImageWhenNotTextFontSizeSupported
        // Under syncParse, the sheet lists of one call are rendered and queued before those of
        // another call; keepPrint then starts printing if prePrint has already been called.
        checkThread(syncParse) {
            printConfig.parseCallback?.onParseBegin(printConfig.printerId)
            parseCallbacks.forEach { it.onParseBegin(printConfig.printerId) }
            if (sheetLists.size > 1) {
                // The sums are added once, so totals of a print still running are kept. With three
                // lists of 2, 1 and 4 sheets, totalNum grows by 7 and allAnyTotalNum by 3.
                totalNum += sheetLists.sumOf { it.sheets.size }
                allAnyTotalNum += sheetLists.size
            }
            sheetLists.forEach {
                // single is true only when there is one list, so per-sheet counting happens in
                // internalParse instead of in the block above.
                parse(it.identifier, it.sheets, sheetLists.size == 1)
            }
            printConfig.parseCallback?.onParseEnd(printConfig.printerId)
            parseCallbacks.forEach { it.onParseEnd(printConfig.printerId) }
            keepPrint()
        }
    }

    /**
     * 按单个打印任务解析面单数据
     */
    private fun parse(identifier: Any?, sheets: List<Sheet>, single: Boolean) {
        // One SheetExtrasModel serves every sheet of the list, so a font set by an earlier
        // SheetModel stays in place for a later sheet whose font is null.
        val sheetExtrasModel = SheetExtrasModel(
            charset,
            printConfig.fontTypeface,
            printConfig.boldFontTypeface,
            printConfig.parseAlignment(),
            printConfig.adjustWidthWhenAlignLeftAndLessBaseWidth
        )
        internalParse(sheets, identifier, single) {
            var err: Exception? = null
            try {
                // Data that is not a SheetModel skips start and writeData and goes straight to
                // print.
                if (it is SheetModel) {
                    sheetExtrasModel.pageWidth = it.pageWidth
                    sheetExtrasModel.pageHeight = it.pageHeight
                    if (printConfig.useFontsWithSheetModel) {
                        if (it.fontTypeface != null) {
                            sheetExtrasModel.fontTypeface = it.fontTypeface
                        }
                        if (it.boldFontTypeface != null) {
                            sheetExtrasModel.boldFontTypeface = it.boldFontTypeface
                        }
                    }
                    start(it.pageWidth, it.pageHeight, sheetExtrasModel, null)
                    writeData(it.pageWidth, it.pageHeight, it.printDataArr, sheetExtrasModel, null)
                }
                // Any exception raised while rendering is returned rather than thrown, so
                // internalParse reports it and moves on to the next sheet.
                print(sheetExtrasModel, null)
            } catch (e: Exception) {
                err = e
            }
            err
        }
    }

    /**
     *  暂停打印
     */
    fun pause() {
        // As with cancel, status leaves Print at once, and the rest applies only during a run. The
        // running task is interrupted, and its catch moves unsent sheets to pauseMap.
        status = Status.Other
        if (isPrinting && !isPaused) {
            isPaused = true
            isCanceled = false
            isPrinting = false
            cancelFuture()
        }
    }

    /**
     *  准备打印
     */
    fun prePrint() {
        // This is the only place status becomes Print; clearing both flags here lets a paused or
        // canceled printer run again.
        status = Status.Print
        isPaused = false
        isCanceled = false
        internalPrint()
    }

    /**
     * 打印预览
     */
    fun preview(save: Boolean = false) {
        // Preview is refused during a run. Setting Preview keeps keepPrint from starting; the
        // queues are previewed in the order pause, pending, fail, then cleared together with the
        // counters unless save is true.
        if (!isPrinting) {
            status = Status.Preview
            val list = CopyOnWriteArrayList<PrinterResult>()
            internalPreview(pauseMap, list)
            internalPreview(pendingMap, list)
            internalPreview(failMap, list)
            list.forEach {
                printConfig.printerCallback?.onPrinterResult(it)
                printConfig.printerCallbacks.forEach { callback ->
                    callback.onPrinterResult(it)
                }
            }
            if (!save) clear()
        } else {
            Log.d("cpcl-preview", "During printing, preview is disabled")
        }
    }

    /**
     * 设置ISV代码
     */
    fun setIsvCode(isvCode:String):BluetoothCpclPrinter {
        this.isvCode=isvCode
        return this
    }
    /**
     * 设置模版code
     */
    fun setTemplateCode(templateCode:String):BluetoothCpclPrinter {
        this.templateCode=templateCode
        return this
    }

    override fun run() {}

    /**
     * Receives the base class's rendered output; each call appends to bytes as a new array.
     */
    override fun write(t: ByteArray, sheetExtrasModel: SheetExtrasModel, other: Any?) {
        bytes += t
    }

    /**
     * 检查设备打印间隔时间，（检查配置）
     */
    private fun checkDeviceTimeConfig(){
        // Looks for a configured interval matching isvCode, templateCode and this device. The
        // first positive match sets PRINT_INTERVALS_MIN and returns; without a match, the 2300 set
        // by the caller stays.
        try {
            val dataList= PrintsConfigManager.getConfigedDeviceTime()
            if (dataList ==null || dataList.isEmpty()){
                return
            }

            if (isvCode.isBlank() ||templateCode.isBlank()){
                return
            }

            // Entries keyed by name and id are tried first and need both a name contained in the
            // device name and an exact id match; name-only keys are tried after them.
            for (itDeviceTime in dataList){
                if (isvCode ==itDeviceTime.isvcode){
                    if (itDeviceTime.templateCode?.contains(templateCode) == true){
                        itDeviceTime.androidDeviceMacTime?.forEach {
                            // Keys are split at the underscore: the first part is the name and the
                            // second the id. A key with no underscore makes get(1) throw, and the
                            // catch at the end then stops the search.
                            val itDeviceName=it.key?.split("_")?.get(0)
                            val itDeviceMac =  it.key?.split("_")?.get(1)

                            if (itDeviceName!=null && itDeviceMac!=null){
                                if (deviceInfo.name.contains(itDeviceName)){
                                    if (deviceInfo.id.equals(itDeviceMac)){
                                        if (it.value> 0){
                                            PrintsConfigManager.PRINT_INTERVALS_MIN=it.value
                                            Log.d("printtime","checkDeviceTimeConfig 打印机mac地址匹配到配置的打印时间 it.key-->${it.key}" +" it.value-->${it.value} ---PrintsConfigManager.PRINT_INTERVALS_MIN --> ${PrintsConfigManager.PRINT_INTERVALS_MIN}---isvCode-->${isvCode}" +
                                                    " templateCode-->${templateCode} ")
                                            return
                                        }

                                    }
                                }
                            }
                        }

                        itDeviceTime.androidDeviceTime?.forEach {
                            if (deviceInfo.name.contains(it.key)) {
                                if (it.value > 0){
                                    PrintsConfigManager.PRINT_INTERVALS_MIN=it.value
                                    Log.d("printtime","checkDeviceTimeConfig 匹配到配置的打印时间 it.key-->${it.key}" +" it.value-->${it.value} ----PrintsConfigManager.PRINT_INTERVALS_MIN --> ${PrintsConfigManager.PRINT_INTERVALS_MIN}----isvCode-->${isvCode}" +
                                            " templateCode-->${templateCode} ")
                                    return
                                }
                            }
                        }
                    }
                }
            }

        }catch (t : Throwable){
            t.printStackTrace()
        }
    }
}
