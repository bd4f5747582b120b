/*
 * Pairs a group of sheets with the identifier that tags it.
 */
package com.brivitro.print.transmit.bean

data class SheetList(
    /**
     * [sheets] 的标识
     */
    val identifier: Any,
    /**
     * 面单实体
     */
    val sheets: List<Sheet>
)
