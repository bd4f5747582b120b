package com.brivitro.print.mvp.view

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ContentProvider
import android.os.Looper
import android.widget.TextView
import com.brivitro.base.AppConfig
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.bluetooth.util.BluetoothContext
import com.brivitro.bluetooth.util.ConnectionManagerHelper
import com.brivitro.db.manager.PrinterManagerProvider
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse
import com.brivitro.print.console.PrintConsole
import com.brivitro.print.middle.PrintInit
import com.brivitro.zqprinter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * Jobs 47 and 50: the print console is initialised as the app does it (PrintInit: preset templates
 * from assets, the current isv); on "我的二维码" the user taps 打印 and the device's QR label
 * (its URL as a QR code and the device tag) goes as a CPCL page to the connected printer.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceQrLabelTest {

    private val mac = "00:11:22:AA:BB:CC"

    private fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theDeviceQrLabelIsPrinted() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.context = app
        AppSettings.setContext(app)
        PrinterManagerProvider.init(app)
        AppSettings.getInstance().deviceId = "ZQ0001"
        AppSettings.getInstance().setDeviceInfo(GetRegisterInfoResponse().apply { deviceTag = "青浦门店" })
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("com.brivitro.print.core.ext.InitAppProvider") as Class<ContentProvider>)
        PrintInit.init(app)
        assertEquals("YOUR_ISV_CODE", PrintConsole.getInstance().getCurrentIsvCode())

        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName("HM-T300")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(device).setConnected(true)
        shadowOf(adapter).setBondedDevices(setOf(device))
        ConnectionManagerHelper.createConnection(mac)
        idleUntil(10_000) { ConnectionManagerHelper.isConnected(mac) }

        // The printer: keeps what is written and answers each HM status query (ESC h) with 0, ready.
        val socket = BluetoothContext.deviceMap[mac]!!.socket
        ReflectionHelpers.setField(socket, "mDevice", device)
        val sink = shadowOf(socket).outputStreamSink
        val feeder = shadowOf(socket).inputStreamFeeder
        val written = ByteArrayOutputStream()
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
                                feeder.write(0); feeder.flush()
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }.apply { isDaemon = true }.start()

        val screen = Robolectric.buildActivity(ShowQRCodeActivity::class.java).setup().get()
        assertEquals("设备标签：青浦门店", screen.window.decorView.findViewById<TextView>(R.id.label)!!.text.toString())
        screen.window.decorView.findViewById<TextView>(R.id.toolbar_right)!!.performClick()
        idleUntil(30_000) { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("打印成功", ShadowToast.getTextOfLatestToast())
        val cpcl = synchronized(written) { String(written.toByteArray(), Charset.forName("GBK")) }
        assertTrue(cpcl, cpcl.contains("! 0 200 200") && cpcl.contains("B QR"))
        assertTrue(cpcl, cpcl.contains("https://eprint.example/Start.html?ID=ZQ0001&tag=青浦门店"))
        assertTrue(cpcl, cpcl.contains("设备标签：青浦门店"))
    }
}
