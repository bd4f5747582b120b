/*
 * Logging helpers. w fills a LogInfo through a builder block and passes it to the log manager, and
 * callback delivers content to each LogCallback. The rest read the app version, network type and
 * SIM operator, and make a fresh serial number and an MD5 hex digest.
 */
package com.brivitro.print.console.ext

import android.content.Context
import android.telephony.TelephonyManager
import com.brivitro.print.console.PrintConsole
import com.brivitro.print.console.log.callback.LogCallback
import com.brivitro.print.console.model.LogInfo
import com.brivitro.print.core.ext.application
import java.security.MessageDigest
import java.util.UUID

/**
 * 填写日志后交给控制台的日志 (写入、上传, 再回调 logConfig 的日志回调)
 */
fun w(logInfo: LogInfo, block: LogInfo.() -> Unit) {
    logInfo.block()
    PrintConsole.instance.logManager.w(logInfo)
}

@JvmName("write")
fun LogInfo.w(block: LogInfo.() -> Unit) = w(this, block)

/**
 * 逐个回调日志
 */
fun callback(content: Any, logCallbacks: Set<LogCallback>) {
    // Each callback runs inside its own try, so one that throws does not stop the rest.
    logCallbacks.forEach {
        try {
            it.onLog(content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * App 版本名
 */
fun getAppVerName(): String = try {
    // Any lookup failure, or a null versionName, gives an empty string.
    application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
} catch (e: Exception) {
    ""
}

/**
 * 当前网络类型的值
 */
fun getCheckNetwork(): Int = getNetworkType().value

/**
 * 一次打印的流水号
 */
fun getSerialNumber(): String = UUID.randomUUID().toString().replace("-", "")

/**
 * 运营商: 1 移动, 2 联通, 3 电信, 0 未知
 */
fun getSimType(): Int {
    // A missing TelephonyManager or an unmatched simOperator both give 0.
    val manager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    return when (manager?.simOperator) {
        "46000", "46002", "46004", "46007", "46008" -> 1
        "46001", "46006", "46009" -> 2
        "46003", "46005", "46011" -> 3
        else -> 0
    }
}

/**
 * 小写十六进制 md5
 */
fun String.getMd5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
