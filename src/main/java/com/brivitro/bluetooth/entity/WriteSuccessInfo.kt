/*
 * Success report for a write, pairing a MAC with a byte array that is compared by content.
 */
package com.brivitro.bluetooth.entity

class WriteSuccessInfo(val mac: String, val byteArray: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WriteSuccessInfo
        if (mac != other.mac) return false
        // Uses contentEquals because ByteArray equals checks identity: two separate arrays holding
        // [1, 2] still match.
        if (!byteArray.contentEquals(other.byteArray)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mac.hashCode()
        result = 31 * result + byteArray.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "WriteSuccessInfo(mac=$mac, byteArray=${byteArray.contentToString()})"
    }
}
