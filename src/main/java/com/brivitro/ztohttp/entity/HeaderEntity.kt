package com.brivitro.ztohttp.entity

/**
 * A header the manager puts on each request; isReplace drops earlier values of the key.
 */
data class HeaderEntity(val key: String, val value: String?, val isReplace: Boolean = false)
