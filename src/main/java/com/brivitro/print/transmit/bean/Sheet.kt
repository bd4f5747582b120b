package com.brivitro.print.transmit.bean

import androidx.annotation.Keep

/**
 * 面单实体
 */
@Keep
data class Sheet constructor(
    /**
     * 面单数据
     */
    val data: Any,
    /**
     * 拓展信息 作为一些特殊需求的数据传递
     */
    val extra: Any? = null,
    /**
     * 拓展信息 作为一些特殊需求的数据传递
     */
    val extra2: Any? = null,
    /**
     * 拓展信息 作为一些特殊需求的数据传递
     */
    val extra3: Any? = null
)
