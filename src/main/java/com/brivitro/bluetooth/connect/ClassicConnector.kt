/*
 * Opens a classic RFCOMM socket to a device and keeps retrying while isAutoReconnect() holds. Time
 * spent in failed attempts accumulates, and once it reaches connectTimeout the attempt ends with
 * code 2. A watcher thread, started once, closes the first socket after connectTimeout if the
 * calling thread is alive and the socket is unconnected. On success a SocketWriter is stored in
 * BluetoothContext.deviceMap under the device address.
 */
package com.brivitro.bluetooth.connect

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.brivitro.bluetooth.entity.BluetoothOptions
import com.brivitro.bluetooth.entity.ConnectInfo
import com.brivitro.bluetooth.error.DeviceException
import com.brivitro.bluetooth.socket.SocketWriter
import com.brivitro.bluetooth.util.BluetoothContext
import kotlin.concurrent.thread

class ClassicConnector(
    private val options: BluetoothOptions
) : BaseConnector(options) {

    /** 超时后若调用线程仍在运行则关闭 socket */
    private fun startTimeoutWatcher(socket: BluetoothSocket, closeOnTimeout: Boolean): Thread {
        val caller = Thread.currentThread()
        return thread {
            try {
                Thread.sleep(options.connectTimeout)
                // Shares the socket lock with the post-connect check, so a close cannot land
                // between that check and the interrupt.
                synchronized(socket) {
                    if (closeOnTimeout && caller.isAlive && !socket.isConnected) socket.close()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun connectToDevice(device: BluetoothDevice) {
        var connectSocket: BluetoothSocket? = null
        var totalElapsed = 0L
        var connected = false
        var failReported = false
        var timeoutWatcher: Thread? = null
        // Successes and reported failures clear the flag; a failure within budget keeps it set, so
        // the loop retries.
        while (isAutoReconnect()) {
            val start = System.currentTimeMillis()
            val socketWriter = BluetoothContext.deviceMap[device.address]
            try {
                // If a writer is already stored and no socket has been made yet, connectSocket
                // stays null and code 1 is reported.
                if (socketWriter == null) {
                    connectSocket?.runCatching { close() }
                    connectSocket = device.createRfcommSocketToServiceRecord(getUuid())
                }
                connectSocket?.also { socket ->
                    if (!socket.isConnected) {
                        // Started once per call, so it times from the first attempt and holds only
                        // the first socket.
                        if (timeoutWatcher == null) {
                            timeoutWatcher = startTimeoutWatcher(socket, isAutoReconnect())
                        }
                        socket.connect()
                        synchronized(socket) {
                            check(socket.isConnected) { "Socket closed" }
                            timeoutWatcher?.interrupt()
                        }
                        BluetoothContext.deviceMap[device.address] = SocketWriter(socket)
                        notifyConnectSuccess(ConnectInfo(macAddress, socket))
                        connected = true
                    }
                    setAutoReconnect(false)
                } ?: run {
                    notifyConnectFail(DeviceException(1, "Failed to get socket", macAddress))
                    failReported = true
                    setAutoReconnect(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Thread.sleep(100)
                } catch (ignored: Exception) {
                }
                val cost = System.currentTimeMillis() - start
                totalElapsed += cost
                // Example: with connectTimeout 8000, four failures of 2000 ms each, pause
                // included, total 8000 and end the loop.
                if (totalElapsed >= options.connectTimeout) {
                    BluetoothContext.deviceMap.remove(device.address)
                    try {
                        connectSocket?.close()
                    } catch (ignored: Exception) {
                    }
                    setAutoReconnect(false)
                    notifyConnectFail(DeviceException(2, e.message ?: "Connection timeout", macAddress))
                }
            }
        }
        // Reports cancel (code 3) only if the loop reported nothing and left budget, for example
        // when the flag was false on entry.
        if (!connected && !failReported && !isAutoReconnect() && totalElapsed < options.connectTimeout) {
            BluetoothContext.deviceMap.remove(device.address)
            try {
                connectSocket?.close()
            } catch (ignored: Exception) {
            }
            notifyConnectFail(DeviceException(3, "Connection cancel", macAddress))
        }
    }

    /**
     * Tears down rather than connects: hands mac to BaseConnector.closeSocket, then calls
     * notifyDisconnect.
     */
    override fun connectToAddress(mac: String) {
        BaseConnector.closeSocket(mac)
        notifyDisconnect()
    }
}
