/*
 * Wraps LogInfo entries with channel and terminal details that are read when the request is built.
 */
package com.brivitro.print.console.model.req

import android.os.Build
import androidx.annotation.Keep
import com.brivitro.print.console.ext.uniqueId
import com.brivitro.print.console.model.LogInfo
import com.brivitro.print.core.ext.getApplication

@Keep
data class LogInfoReq(
    val list: List<LogInfo>,
) {
    /**
     * These body properties sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    val channel: String = "Android"
    val terminalModel: String = Build.BRAND + " " + Build.MODEL
    val terminalOS: String = "Android " + Build.VERSION.RELEASE
    val terminalUniqueCode: String = getApplication().uniqueId
}
