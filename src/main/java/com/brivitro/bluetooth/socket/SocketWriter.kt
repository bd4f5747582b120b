/*
 * Sends buffered bytes over a connected BluetoothSocket, waits briefly for a reply, and reports
 * the outcome to registered callbacks on the main handler. Callers fill the buffer with addData or
 * replaceData, register callbacks, and then execute run, usually off the main thread because it
 * blocks. run checks the connection, writes and flushes, clears the buffer, and polls the input
 * stream until bytes arrive or the timeout passes. Success carries the reply bytes, and any
 * exception becomes a failure with code 0. Callbacks registered as one-shot are dropped after each
 * notification.
 */
package com.brivitro.bluetooth.socket

import android.bluetooth.BluetoothSocket
import com.brivitro.bluetooth.callback.WriteCallback
import com.brivitro.bluetooth.entity.WriteSuccessInfo
import com.brivitro.bluetooth.error.DeviceStateException
import com.brivitro.bluetooth.util.BluetoothContext
import com.brivitro.bluetooth.util.isConnected
import java.io.InputStream

class SocketWriter(val socket: BluetoothSocket) : Runnable {

    /**
     * The value true marks a callback for removal after its next notification. LinkedHashMap keeps
     * the order of registration for delivery.
     */
    private val callbacks: MutableMap<WriteCallback, Boolean> = LinkedHashMap()

    private var listener: WriteCallback? = null

    private val buffer: MutableList<Byte> = mutableListOf()

    private var batchSize = 0

    private var timeoutMillis = 5000L

    var running = false

    /**
     * 设置数据
     */
    fun addData(data: ByteArray): SocketWriter {
        // Bytes are appended, so repeated calls concatenate until run clears the buffer.
        buffer.addAll(data.toList())
        return this
    }

    /**
     * 回调
     * @param writeCallback WriteCallback
     * @return SocketWriter
     */
    fun addCallback(writeCallback: WriteCallback, isOnce: Boolean): SocketWriter {
        // Registering the same callback again only overwrites its one-shot flag and does not add a
        // duplicate.
        callbacks[writeCallback] = isOnce
        return this
    }

    fun removeCallback(writeCallback: WriteCallback): SocketWriter {
        callbacks.remove(writeCallback)
        return this
    }

    /**
     * 设置数据
     */
    fun replaceData(data: ByteArray): SocketWriter {
        this.buffer.clear()
        addData(data)
        return this
    }

    /**
     * 设置超时时长
     */
    fun setTimeoutMillis(timeoutMillis: Long): SocketWriter {
        // Values below 2000 are ignored and the previous timeout is kept, which starts at 5000.
        if (timeoutMillis >= 2000) {
            this.timeoutMillis = timeoutMillis
        }
        return this
    }

    private fun postWriteFail(
        errorCode: Int,
        errorMsg: String,
        address: String
    ) = BluetoothContext.mainHandler.post {
        val err = DeviceStateException(errorCode, errorMsg, address)
        listener?.onWriteFail(err)
        // listener is excluded here because it was already notified on the line above.
        callbacks.filter { it.key != listener }.forEach { it.key.onWriteFail(err) }
        // One-shot entries are removed only after every callback has seen this result.
        removeFlaggedCallbacks()
    }

    private fun postWriteSuccess(writeSuccessInfo: WriteSuccessInfo) = BluetoothContext.mainHandler.post {
        listener?.onWriteSuccess(writeSuccessInfo)
        callbacks.filter { it.key != listener }.forEach { it.key.onWriteSuccess(writeSuccessInfo) }
        removeFlaggedCallbacks()
    }

    override fun run() {
        val address = socket.remoteDevice.address
        // Both the socket flag and the device-level isConnected check must be true before anything
        // is written.
        if (!socket.isConnected || !socket.remoteDevice.isConnected()) {
            try {
                // A dead connection removes the device from deviceMap and closes the socket.
                // Errors there are ignored, and failure code 1 is still posted.
                BluetoothContext.deviceMap.remove(socket.remoteDevice?.address!!)
                socket.close()
            } catch (e: Exception) {
            }
            postWriteFail(
                1,
                "Device is not connected",
                address
            )
            return
        }
        val outputStream = socket.outputStream
        val inputStream = socket.inputStream
        try {
            if (batchSize >= 10) {
                // For example, with 25 bytes and batchSize 10, there are three writes of 10, 10
                // and 5 bytes.
                buffer.chunked(batchSize)
                    .forEach { outputStream.write(it.toByteArray()) }
            } else {
                outputStream.write(buffer.toByteArray())
            }
            outputStream.flush()
            // The buffer is cleared only after a successful flush, so after an exception it still
            // holds the unsent bytes.
            buffer.clear()
            // The reply is read after the write, and it is an empty array if nothing arrives
            // within timeoutMillis.
            val data = readAvailable(inputStream)
            postWriteSuccess(WriteSuccessInfo(address, data))
        } catch (e: Exception) {
            try {
                // 出现异常时关闭输入输出流
                outputStream.close()
                inputStream.close()
            } catch (_: Exception) {
                // 忽略关闭流时的异常
            }
            postWriteFail(0, e.message ?: "unknown", address)
        }
    }

    private fun readAvailable(inputStream: InputStream): ByteArray {
        try {
            val startTime = System.currentTimeMillis()
            while (true) {
                // available() is polled in a loop without sleeping, and only the first batch of
                // ready bytes is returned.
                val size = inputStream.available()
                if (size > 0) {
                    val buffer = ByteArray(size)
                    val realSize = inputStream.read(buffer)
                    return if (realSize > 0) buffer else byteArrayOf()
                }
                // With the default 5000, a silent peer yields an empty reply after just over five
                // seconds.
                if (System.currentTimeMillis() - startTime > timeoutMillis) {
                    return byteArrayOf()
                }
            }
        } catch (e: Exception) {
            return byteArrayOf()
        }
    }

    private fun removeFlaggedCallbacks() {
        // filterValues builds a new map, so removing entries inside the loop does not change the
        // collection being iterated.
        callbacks.filterValues { it }.keys.forEach {
            removeCallback(it)
        }
    }
}
