package com.brivitro.print.transmit.bean

/**
 * 解析数据的通用实体
 */
data class ParseInfo(val printerId: String, val identifier: Any?, val sheet: Sheet)
