/*
 * Pairs a printNo string with its UploadCommandReq.
 */
package com.brivitro.print.console.model

import com.brivitro.print.console.model.req.UploadCommandReq

data class UploadCommand(
    val printNo: String,
    val uploadCommandReq: UploadCommandReq
)
