/*
 * Copies a ConsoleParse onto a new LogInfo, with businessData becoming isvSourceData; customData
 * is not copied.
 */
@file:JvmName("ConsoleParseKt")

package com.brivitro.print.console.model

internal fun ConsoleParse.toLogInfo(node: Int): LogInfo = LogInfo(node, isvCode).let {
    it.templateCode = templateCode
    it.templateVersion = templateVersion
    it.businessOrder = businessOrder
    it.isvSourceData = businessData
    it.isvUser = isvUser
    it
}
