package com.brivitro.print.serial.manager

import android.content.ContentProvider
import com.brivitro.base.AppConfig
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.db.bean.NonBusinessPrintInfo
import com.brivitro.db.manager.PrinterManagerProvider
import com.brivitro.print.FakeBondedPrinter
import com.brivitro.print.FakeBondedPrinter.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PrintArea
import standin.StandInServer

/**
 * Job 49: a non-business record (its own isv, template and print data, as the print service hands it
 * out) goes through PrintManager.printNonBusiness to the printer, and its record id is written back.
 */
@RunWith(RobolectricTestRunner::class)
class NonBusinessPrintTest {

    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(dir.root.toPath(), 0)
        server.useSettings()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.context = app
        AppSettings.setContext(app)
        PrinterManagerProvider.init(app)
        AppSettings.getInstance().deviceId = "ZQ0001"
        AppSettings.getInstance().setPrintCount(100)
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("com.brivitro.print.core.ext.InitAppProvider") as Class<ContentProvider>)
        PrintManager.getInstance().init(app)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNonBusinessRecordIsPrintedAndWrittenBack() {
        val printer = FakeBondedPrinter().connect()
        val record = NonBusinessPrintInfo().apply {
            recordId = 5001
            isvCode = "YOUR_ISV_CODE"
            templateCode = "372dc12165d541a885aea5369c7a5328"
            printInfo = """{"qrcode":"https://eprint.example/r/5001","tag":"寄件码 5001"}"""
        }
        PrintManager.getInstance().printNonBusiness(mutableListOf(record))
        val backs = server.area(PrintArea::class.java).recordBacks
        idleUntil(30_000) { synchronized(backs) { backs.isNotEmpty() } }

        assertEquals(listOf("5001"), synchronized(backs) { backs.toList() })
        val cpcl = printer.text
        assertTrue(cpcl, cpcl.contains("! 0 200 200") && cpcl.contains("B QR"))
        assertTrue(cpcl, cpcl.contains("https://eprint.example/r/5001") && cpcl.contains("寄件码 5001"))
    }
}
