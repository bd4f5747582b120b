/*
 * Holds one listed device by name and MAC, with a mutable Status that starts as Connection for
 * that MAC and is changed in place by BluetoothManager.
 */
package com.brivitro.print.middle.bluetooth

import androidx.annotation.Keep

@Keep
data class BluetoothSearchEntity(
    /** 名称*/
    var name: String,
    /** MAC*/
    var mac: String,
    /** 状态*/
    var status: Status = Status.Connection(mac)
) {
    sealed class Status(val mac: String) {
        /** 未连接*/
        class Connection(mac: String) : Status(mac)

        /** 正在连接*/
        class Connecting(mac: String) : Status(mac)

        /** 已连接*/
        class Connected(mac: String) : Status(mac)
    }
}
