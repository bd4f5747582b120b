/*
 * Extends DefaultLog with reading of log files and batched uploads. r parses each day's file into
 * LogInfo objects. u drops the printNos already recorded as uploaded for that day and sends the
 * rest in chunks. upload records a chunk as uploaded only after the service call returns. init
 * chooses between a real-time callback and an interval loop according to the config.
 */
package com.brivitro.print.console.log

import com.brivitro.print.console.LogConfig
import com.brivitro.print.console.LogUploadStrategy
import com.brivitro.print.console.database.model.LogDataUploaded
import com.brivitro.print.console.database.repository.queryLogDataUploadedByLog
import com.brivitro.print.console.database.repository.saveConsoleLogUploadedByLog
import com.brivitro.print.console.log.callback.LogCallback
import com.brivitro.print.console.model.ConsoleLogResult
import com.brivitro.print.console.model.LogInfo
import com.brivitro.print.console.model.LoganBean
import com.brivitro.print.console.model.req.LogInfoReq
import com.brivitro.print.console.service.ConsoleService
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.Calendar

/**
 * 控制台打印日志: 每条 [LogInfo] 由 Logan 按天写入 (文件名为当天零点毫秒), 再上传到控制台 idxPrintLog;
 * 实时策略下写入后即上传, 间隔策略下每隔 logUploadIntervalTime 上传保留天数内未上传的日志。
 * 已上传的 printNo 记在当天的日志库 (PrintConsole<当天零点>)。
 */
internal class ConsoleLog(private val service: () -> ConsoleService, private val config: LogConfig) : DefaultLog() {

    private val gson = Gson()

    override fun init() {
        super.init()
        if (config.logUploadStrategy == LogUploadStrategy.REAL_TIME) {
            addLogCallback(object : LogCallback {
                override fun onLog(log: Any) {
                    // Each real-time upload is one log sent under today's date; a failure is only
                    // printed.
                    if (log is LogInfo) ioScope.launch { upload(today(), listOf(log)) }
                }
            })
        } else {
            ioScope.launch {
                while (true) {
                    delay(config.logUploadIntervalTime)
                    // Covers day dates counting back from today. With day = 3 the dates are today,
                    // today - DAY and today - 2 * DAY. The results are ignored.
                    u(Array(day) { today() - it * DAY }) {}
                }
            }
        }
    }

    /**
     * 读取这些天的日志, 每天回调一次 List<LogInfo>
     */
    override fun r(dates: Array<Long>, block: (Any) -> Unit) {
        dates.forEach { date ->
            val file = File(filePath, date.toString())
            // A missing file gives an empty list. Each line is a LoganBean whose c field holds
            // LogInfo JSON, and lines that fail either parse are dropped.
            val logs = if (!file.exists()) emptyList() else file.readLines().mapNotNull {
                try {
                    gson.fromJson(gson.fromJson(it, LoganBean::class.java).c, LogInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            block(logs)
        }
    }

    /**
     * 上传这些天未上传的日志, 每次最多 uploadMax 条, 每天回调一次 [ConsoleLogResult]
     */
    override fun u(dates: Array<Long>, block: (Any) -> Unit) {
        dates.forEach { date ->
            var logs = emptyList<LogInfo>()
            @Suppress("UNCHECKED_CAST")
            r(arrayOf(date)) { logs = it as List<LogInfo> }
            // Only logs whose printNo is not already recorded for this date are sent, and
            // uploadMax must be positive for chunked. With 250 pending and uploadMax 100, the
            // batches are 100, 100 and 50. If only the second fails, the result is 150 successes
            // and 100 failures.
            val uploaded = runBlocking { queryLogDataUploadedByLog(date) }.map { it.printNo }.toSet()
            var success = 0
            var fail = 0
            logs.filter { it.printNo !in uploaded }.chunked(config.uploadMax).forEach {
                if (runBlocking { upload(date, it) }) success += it.size else fail += it.size
            }
            block(ConsoleLogResult(success, fail))
        }
    }

    private suspend fun upload(date: Long, logs: List<LogInfo>): Boolean = try {
        service().uploadLog(LogInfoReq(logs))
        // Recorded only after uploadLog returns. If saving throws, the batch counts as failed and
        // can be sent again in a later round.
        saveConsoleLogUploadedByLog(date, logs.map { LogDataUploaded(it.printNo, isLogUploaded = true) })
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Local midnight of the current day in milliseconds; the same value names that day's log file.
     */
    private fun today() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private companion object {
        const val DAY = 24 * 3600 * 1000L
    }
}
