/*
 * Sends an isvCode with template code and version pairs; the list is empty unless one is given.
 */
package com.brivitro.print.console.model.req

import androidx.annotation.Keep

@Keep
data class VersionUpgradeReq(
    val isvCode: String,
    val codeList: List<Code> = emptyList()
) {

    @Keep
    data class Code(
        val templateCode: String,
        val version: Int,
    )

}
