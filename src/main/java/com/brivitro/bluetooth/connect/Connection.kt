/*
 * Contract to toggle auto-connect, start a connect and query connection state.
 */
package com.brivitro.bluetooth.connect

interface Connection<C> {
    fun setAutoConnect(auto: Boolean)
    fun connect()
    fun isConnected(): Boolean
}
