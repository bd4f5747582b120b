/*
 * Carries a Base64 document with a group code and print number; fileExt defaults to txt and
 * deviceId to the application's uniqueId.
 */
package com.brivitro.print.console.model.req

import androidx.annotation.Keep
import com.brivitro.print.console.ext.uniqueId
import com.brivitro.print.core.ext.getApplication

@Keep
data class UploadCommandReq(
    val groupCode: String,
    val printNo: String,
    val documentBase64: String,
    val fileExt: String = "txt",
    val deviceId: String = getApplication().uniqueId,
)
