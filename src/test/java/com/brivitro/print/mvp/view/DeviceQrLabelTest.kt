package com.brivitro.print.mvp.view

import android.content.ContentProvider
import android.widget.TextView
import com.brivitro.base.AppConfig
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.db.manager.PrinterManagerProvider
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse
import com.brivitro.print.FakeBondedPrinter
import com.brivitro.print.FakeBondedPrinter.Companion.idleUntil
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
import org.robolectric.shadows.ShadowToast

/**
 * The print console is initialised as the app does it (PrintInit: preset templates
 * from assets, the current isv); on "我的二维码" the user taps 打印 and the device's QR label
 * (its URL as a QR code and the device tag) goes as a CPCL page to the connected printer.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceQrLabelTest {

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

        // The printer: keeps what is written and answers each HM status query (ESC h) with 0, ready.
        val printer = FakeBondedPrinter().connect()

        val screen = Robolectric.buildActivity(ShowQRCodeActivity::class.java).setup().get()
        assertEquals("设备标签：青浦门店", screen.window.decorView.findViewById<TextView>(R.id.label)!!.text.toString())
        screen.window.decorView.findViewById<TextView>(R.id.toolbar_right)!!.performClick()
        idleUntil(30_000) { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("打印成功", ShadowToast.getTextOfLatestToast())
        val cpcl = printer.text
        assertTrue(cpcl, cpcl.contains("! 0 200 200") && cpcl.contains("B QR"))
        assertTrue(cpcl, cpcl.contains("https://eprint.example/Start.html?ID=ZQ0001&tag=青浦门店"))
        assertTrue(cpcl, cpcl.contains("设备标签：青浦门店"))
    }
}
