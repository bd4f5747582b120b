package com.brivitro.print

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Looper
import com.brivitro.bluetooth.util.BluetoothContext
import com.brivitro.bluetooth.util.ConnectionManagerHelper
import com.brivitro.print.middle.bluetooth.BluetoothManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * A bonded HM SPP printer on Robolectric's Bluetooth shadows, connected as the printer screen does it
 * (BluetoothManager.connect): keeps what is written to its socket and answers each HM status query
 * (ESC h) with [status] (0 ready, 2 out of paper).
 */
class FakeBondedPrinter @JvmOverloads constructor(val mac: String = "00:11:22:AA:BB:CC", @Volatile var status: Int = 0) {
    private val written = ByteArrayOutputStream()

    /** What reached the printer so far, as GBK text (CPCL). */
    val text: String get() = synchronized(written) { String(written.toByteArray(), Charset.forName("GBK")) }

    /** The printer switched on and bonded, for the app to connect. */
    fun bond(): FakeBondedPrinter {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName("HM-T300")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(device).setConnected(true)
        shadowOf(adapter).setBondedDevices(setOf(device))
        return this
    }

    fun connect(): FakeBondedPrinter {
        bond()
        BluetoothManager.connect(mac)
        return listen()
    }

    /** Once the app connects it, the printer takes what reaches its socket. */
    fun listen(): FakeBondedPrinter {
        idleUntil(10_000) { ConnectionManagerHelper.isConnected(mac) }
        val socket = BluetoothContext.deviceMap[mac]!!.socket
        // Robolectric's socket shadow leaves the remote device unset; a real RFCOMM socket carries it.
        ReflectionHelpers.setField(socket, "mDevice", BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
        val sink = shadowOf(socket).outputStreamSink
        val feeder = shadowOf(socket).inputStreamFeeder
        Thread {
            val buf = ByteArray(4096)
            try {
                while (true) {
                    val n = sink.read(buf)
                    if (n < 0) break
                    synchronized(written) {
                        val start = written.size()
                        written.write(buf, 0, n)
                        val bytes = written.toByteArray()
                        for (i in maxOf(start, 1) until bytes.size) {
                            if (bytes[i - 1] == 27.toByte() && bytes[i] == 104.toByte()) {
                                feeder.write(status); feeder.flush()
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }.apply { isDaemon = true }.start()
        return this
    }

    companion object {
        /** Runs the main looper until [done] holds or [timeoutMs] passes. */
        @JvmStatic
        fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
