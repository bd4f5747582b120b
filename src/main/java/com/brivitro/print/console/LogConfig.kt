/*
 * Holds mutable logging settings: retention days, upload strategy, interval, per-upload maximum,
 * encryption flag and callbacks. Each public setter returns the same instance, so calls can be
 * chained. The fields are internal, so the rest of the module reads them directly.
 */
package com.brivitro.print.console

import com.brivitro.print.console.log.callback.LogCallback

class LogConfig {
    internal var day = 7
    internal var encryptKey16 = "0123456789012345"
    internal var encryptIV16 = "0123456789012345"
    internal var logUploadStrategy : LogUploadStrategy = LogUploadStrategy.REAL_TIME
    /**
     * Set to one hour in milliseconds, which is above the 30-minute minimum that
     * setUploadIntervalTime enforces.
     */
    internal var logUploadIntervalTime = 1000*3600L
    internal var uploadMax = 10

    /**
     * Because this is a set, adding the same callback object twice keeps only one copy. The lambda
     * overload wraps its argument in a new object on every call, so repeated lambdas are not
     * merged.
     */
    internal val logCallbacks = mutableSetOf<LogCallback>()

    internal var logUploadEncryptEnabled = true

    private fun setEncryptIv16(encryptIv16: String): LogConfig {
        this.encryptIV16 = encryptIv16
        return this
    }

    private fun setEncryptKey16(encryptKey16: String): LogConfig {
        this.encryptKey16 = encryptKey16
        return this
    }

    fun addLogCallback(logCallback: LogCallback): LogConfig {
        this.logCallbacks.add(logCallback)
        return this
    }

    fun setDay(day: Int): LogConfig {
        // Zero or a negative value throws, and the earlier value is left as it was.
        if (day < 1) {
            throw IllegalArgumentException("Keep for at least one day")
        }
        this.day = day
        return this
    }

    fun setLogUploadEncryptEnabled(enabled: Boolean): LogConfig{
        this.logUploadEncryptEnabled = enabled
        return this
    }

    fun setLogUploadStrategy(logUploadStrategy: LogUploadStrategy): LogConfig{
        this.logUploadStrategy = logUploadStrategy
        return this
    }

    fun setUploadIntervalTime(interval: Long) : LogConfig {
        // The limit is 1000*60*30 = 1,800,000 ms, which is 30 minutes and fits in an Int before it
        // is compared with the Long.
        if (interval < 1000*60*30) {
            throw IllegalArgumentException("The interval should be at least 30 minutes")
        }
        this.logUploadIntervalTime = interval
        return this
    }

    fun setUploadMax(uploadMax : Int) : LogConfig {
        // Values outside 1..20 are ignored without an error, so the previous value stays (10
        // unless it was changed).
        if (uploadMax in 1..20){
            this.uploadMax = uploadMax
        }
        return this
    }

    fun addLogCallback(logCallback: (log: Any) -> Unit) = addLogCallback(object : LogCallback {
        override fun onLog(log: Any) {
            logCallback(log)
        }
    })

}
