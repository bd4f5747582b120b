package com.brivitro.ztohttp.entity

/**
 * Maps a "Domain-Name" header value (key) to the URL whose scheme, host and port the request gets.
 */
data class DomainEntity(val key: String, val value: String)
