package com.brivitro.print.transmit

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ContentProvider
import android.os.Looper
import com.brivitro.bluetooth.util.BluetoothContext
import com.brivitro.bluetooth.util.ConnectionManagerHelper
import com.brivitro.print.console.PrintConsole
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.db.bean.PrintInfoResponse
import com.brivitro.print.middle.print
import com.brivitro.print.transmit.bean.print.PrintComplete
import com.brivitro.print.transmit.bean.print.PrintSend
import com.brivitro.print.transmit.bean.print.PrintSuccess
import com.brivitro.print.transmit.callback.PrintCallback
import com.brivitro.print.transmit.exception.PrintException
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.Collections

/**
 * Job 48: two orders as the server gives them go through PrintExt, the preset console
 * template PrintExt picks (the three-part 76*230 sheet for the default print model), PrintConsole,
 * the console parser, Print and BluetoothCpclPrinter to a bonded SPP printer;
 * the bytes on the socket are the CPCL pages. The fake printer answers the HM status query (ESC h) with 0, a ready printer.
 */
@RunWith(RobolectricTestRunner::class)
class PrintConsoleCpclTest {

    private val mac = "00:11:22:AA:BB:CC"

    private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** An order as the print API returns it (PrintInfoResponse). */
    private fun order(orderId: String, mailno: String, receiver: String, mobile: String, address: String, sender: String) =
        Gson().fromJson(
            """{"orderId":"$orderId","mailno":"$mailno","mark":"310-A01","siteName":"上海青浦","receiveName":"$receiver",
               "receivePhone":"$mobile","receiveAddress":"$address","sendName":"$sender","sendPhone":"13900000000",
               "sendAddress":"杭州市西湖区文一路1号","goodsName":"文件","weight":"1.5"}""",
            PrintInfoResponse::class.java
        )

    @Test
    fun twoOrdersBecomeCpclPagesOnTheBondedPrinter() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setContext(app)
        // The platform creates the manifest's providers before the app runs; Robolectric leaves it to the host.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("com.brivitro.print.core.ext.InitAppProvider") as Class<ContentProvider>)
        PrintConsole.instance.presetFromAsset("templates/YOUR_ISV_CODE").init()

        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName("HM-T300")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(device).setConnected(true)
        shadowOf(adapter).setBondedDevices(setOf(device))

        ConnectionManagerHelper.createConnection(mac)
        idleUntil(10_000) { ConnectionManagerHelper.isConnected(mac) }
        assertTrue("printer connected", ConnectionManagerHelper.isConnected(mac))

        // The fake printer: keeps what is written and answers each status query ESC h (27 104) with 0.
        val socket = BluetoothContext.deviceMap[mac]!!.socket
        // Robolectric's socket shadow leaves the remote device unset; a real RFCOMM socket carries it.
        ReflectionHelpers.setField(socket, "mDevice", device)
        val sink = shadowOf(socket).outputStreamSink
        val feeder = shadowOf(socket).inputStreamFeeder
        val written = ByteArrayOutputStream()
        Thread {
            val buf = ByteArray(4096)
            var last = 0
            try {
                while (true) {
                    val n = sink.read(buf)
                    if (n < 0) break
                    synchronized(written) {
                        written.write(buf, 0, n)
                        val bytes = written.toByteArray()
                        for (i in maxOf(last, 1) until bytes.size) {
                            if (bytes[i - 1] == 27.toByte() && bytes[i] == 104.toByte()) {
                                feeder.write(0); feeder.flush()
                            }
                        }
                        last = bytes.size
                    }
                }
            } catch (ignored: Exception) {
            }
        }.apply { isDaemon = true }.start()

        val success = Collections.synchronizedList(mutableListOf<String>())
        val failures = Collections.synchronizedList(mutableListOf<PrintException>())
        var complete = false
        val callback = object : PrintCallback {
            override fun onPrintStart(id: String) {}
            override fun onPrintSend(printSend: PrintSend) {}
            override fun onPrintSuccess(printSuccess: PrintSuccess) {
                success.add(printSuccess.sheet.extra2 as String)
            }
            override fun onPrintFail(e: PrintException) {
                failures.add(e)
            }
            override fun onPrintComplete(printComplete: PrintComplete) {
                complete = true
            }
        }

        // PrintExt: each order becomes ConsoleSafeData for the template of the print model, printed on the first connected printer.
        Print.with(mac).setPrintTimeout(2000)
        listOf(
            order("order-1", "YT1000000001", "张三", "13800000001", "上海市青浦区华新镇", "李四"),
            order("order-2", "YT1000000002", "王五", "13800000002", "北京市朝阳区望京", "赵六"),
        ).print(callback)

        idleUntil(30_000) { complete || failures.isNotEmpty() }

        assertEquals(emptyList<PrintException>(), failures.toList())
        assertEquals(listOf("order-1", "order-2"), success.toList())
        val cpcl = synchronized(written) { String(written.toByteArray(), Charset.forName("GBK")) }
        val pages = cpcl.split("PRINT").filter { it.contains("! 0 200 200") }
        assertEquals(2, pages.size)
        assertTrue(pages[0], pages[0].contains("! 0 200 200 ") && pages[0].contains("PAGE-WIDTH"))
        listOf("YT1000000001", "张三", "13800000001", "上海市青浦区华新镇", "李四").forEach {
            assertTrue("first page has $it:\n${pages[0]}", pages[0].contains(it))
        }
        listOf("YT1000000002", "王五", "13800000002", "北京市朝阳区望京", "赵六").forEach {
            assertTrue("second page has $it:\n${pages[1]}", pages[1].contains(it))
        }
        assertTrue("barcode of the waybill", pages[0].contains("128") && pages[0].contains("B QR"))
    }
}
