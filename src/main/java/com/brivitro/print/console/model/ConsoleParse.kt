/*
 * Holds the inputs for a parse request; isvUser and customData default to null.
 */
package com.brivitro.print.console.model

import androidx.annotation.Keep

/**
 * templateVersion is declared in the class body, so equals, hashCode, copy and toString ignore it.
 */
@Keep
data class ConsoleParse(
    /**
     * isv码
     */
    val isvCode: String,
    /**
     * 模板码
     */
    var templateCode: String,
    /**
     * 业务数据
     */
    val businessData: String,
    /**
     * 业务单号
     */
    val businessOrder: String,
    /**
     * isv端用户标识
     */
    val isvUser: String? = null,
    /**
     * 自定义数据
     */
    val customData: String? = null,
) {
    /**
     * 模板版本(这个属性不提供给外部使用)
     */
    internal var templateVersion: String? = null
}
