/*
 * Holds reassignable isvCode, templateCode and sourceData, a fixed businessOrder, and optional
 * isvUser and customData.
 */
package com.brivitro.print.console.model

data class ConsoleSafeData @JvmOverloads constructor(
    /**
     * 可以修改isvCode、templateCode、sourceData
     */
    var isvCode: String,
    var templateCode: String,
    var sourceData: String,
    val businessOrder: String,
    val isvUser: String? = null,
    val customData: String? = null
)
