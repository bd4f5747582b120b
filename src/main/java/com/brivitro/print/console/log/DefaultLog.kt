package com.brivitro.print.console.log

import android.os.Looper
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.google.gson.Gson
import com.brivitro.print.console.PrintEnv
import com.brivitro.print.console.ext.callback
import com.brivitro.print.console.log.callback.LogCallback
import com.brivitro.print.core.CloseableCoroutineScope
import com.brivitro.print.core.IoScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Logan 日志处理
 */
internal abstract class DefaultLog : ILog {

    /**
     * 获取日志提交 path
     */
    internal lateinit var filePath: String

    /**
     * IO 协程作用域
     */
    internal val ioScope: CloseableCoroutineScope = IoScope()

    /**
     * 主线程作用域
     */
    internal val mainScope: CoroutineScope = MainScope()

    /**
     * LOG 缓存时长 default: 7 day
     */
    internal var day: Int = 7

    /**
     * LOG 缓存目录
     */
    private var cachePath: String? = null

    /**
     * logan key 默认测试 key
     */
    internal var encryptKey16: ByteArray = "0123456789012345".toByteArray()

    /**
     * logan iv 默认测试 iv
     */
    internal var encryptIV16: ByteArray = "0123456789012345".toByteArray()


    /**
     * 运行环境
     */
    internal var printEnv: PrintEnv = PrintEnv.ENV_PRO
        set(value) {
            field = value
        }

    /**
     * log 是否启用加密
     */
    internal var logUploadEncryptEnabled = true

    /**
     * LOG 回调
     */
    internal val logCallbacks = mutableSetOf<LogCallback>()

    /**
     * 是否主线程
     */
    private fun isMain(): Boolean {
        // On a thread without a Looper, myLooper() is null, so this is false.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * LOG 初始化配置
     */
    private val build = LoganConfig.Builder().apply {
        // Runs once at construction with the default key and IV, so build must stay declared after
        // encryptKey16 and encryptIV16. The setters below push later values into the same builder.
        setEncryptKey16(encryptKey16)
        setEncryptIV16(encryptIV16)
    }

    /**
     * 在主线程时切换到 IO 协程执行，否则直接执行
     */
    internal fun checkThread(block: () -> Unit) {
        if (isMain())
            ioScope.launch { block() }
        else block()
    }

    open fun init() {
        // Call the setters before init(). Only here is build.build() handed over, and nothing in this
        // class calls init() again.
        Logan.init(build.build())
    }

    /**
     * LOG 缓存目录
     * @param cachePath String 缓存目录
     */
    fun setCachePath(cachePath: String): DefaultLog {
        this.cachePath = cachePath
        build.setCachePath(cachePath)
        return this
    }

    /**
     * LOG 缓存时长
     * @param day Int default 7 days
     */
    fun setDay(day: Int): DefaultLog {
        this.day = day
        build.setDay(day.toLong())
        return this
    }

    /**
     * 加密 key
     * @param encryptKey16 String ("0123456789012345")
     */
    fun setEncryptKey16(encryptKey16: String): DefaultLog {
        // The default charset is UTF-8, so 16 ASCII characters give 16 bytes; non-ASCII characters
        // take more.
        this.encryptKey16 = encryptKey16.toByteArray()
        build.setEncryptKey16(encryptKey16.toByteArray())
        return this
    }

    /**
     * 加密 iv
     * @param encryptIv16 String ("0123456789012345")
     */
    fun setEncryptIV16(encryptIv16: String): DefaultLog {
        this.encryptIV16 = encryptIv16.toByteArray()
        build.setEncryptIV16(encryptIv16.toByteArray())
        return this
    }

    /**
     * 提交 path
     * @param path String
     */
    fun setPath(path: String): DefaultLog {
        // Until this runs, reading filePath throws UninitializedPropertyAccessException.
        filePath = path
        build.setPath(path)
        return this
    }

    /**
     * 设置 LOG 回调
     * @param logCallback LogCallback
     */
    fun addLogCallback(logCallback: LogCallback): DefaultLog {
        // The set ignores a callback equal to one already added.
        logCallbacks += logCallback
        return this
    }

    /**
     * 添加多个日志回调
     * @param logCallbacks Set<LogCallback>
     */
    fun addLogCallback(logCallbacks: Set<LogCallback>): DefaultLog {
        this.logCallbacks.addAll(logCallbacks)
        return this
    }

    /**
     * 是否 debug
     * @param debug Boolean
     */
    fun setDebug(debug: Boolean) = apply {
        Logan.setDebug(debug)
    }

    /**
     * 设置环境
     * @param printEnv PrintEnv
     */
    fun setEnv(printEnv: PrintEnv) = apply {
        this.printEnv = printEnv
    }

    /**
     * set Log 是否加密
     * @param enabled Boolean true default encrypt
     */
    fun setLogUploadEncryptEnabled(enabled: Boolean) = apply {
        logUploadEncryptEnabled = enabled
    }

    /**
     * 写入日志
     * @param content Any
     */
    override fun w(content: Any) {
        checkThread {
            // The inner launch makes every write asynchronous on ioScope, even when the caller is
            // not on the main thread.
            ioScope.launch {
                // A serialization failure becomes "", which the blank check skips: nothing is
                // written, nothing is flushed and no callback runs.
                val json = try {
                    Gson().toJson(content)
                } catch (e: Exception) {
                    ""
                }
                if (json.isNotBlank()) {
                    Logan.w(json, 100)
                    f()
                    // Callbacks get the original object, not the JSON, and only after the write
                    // and flush.
                    callback(content, logCallbacks)
                }
            }
        }
    }

    /**
     * logan flush
     */
    internal fun f() {
        Logan.f()
    }
}
