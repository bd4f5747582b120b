package com.brivitro.print.serial.manager

import android.content.ContentProvider
import com.brivitro.base.AppConfig
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.db.bean.PrintInfoResponse
import com.brivitro.db.manager.PrinterManagerProvider
import com.brivitro.print.FakeBondedPrinter
import com.brivitro.print.FakeBondedPrinter.Companion.idleUntil
import com.brivitro.print.mvp.presenter.DbPresenter
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowToast
import standin.PrintArea
import standin.StandInServer

/**
 * Job 48 end to end: orders as the server gives them go through PrintManager.print (MyPrinter,
 * PrintExt, the console template, CPCL) to a bonded printer; each printed order's row is marked
 * printed and written back to the print service.
 */
@RunWith(RobolectricTestRunner::class)
class PrintManagerTest {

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

    private fun order(orderId: String, mailno: String, receiver: String, address: String, sender: String) =
        Gson().fromJson(
            """{"orderId":"$orderId","mailno":"$mailno","mark":"310-A01","siteName":"上海青浦","receiveName":"$receiver",
               "receivePhone":"13800000001","receiveAddress":"$address","sendName":"$sender","sendPhone":"13900000000",
               "sendAddress":"杭州市西湖区文一路1号","goodsName":"文件","weight":"1.5"}""",
            PrintInfoResponse::class.java
        )

    private fun orders() = mutableListOf(
        order("order-1", "YT1000000001", "张三", "上海市青浦区华新镇", "李四"),
        order("order-2", "YT1000000002", "王五", "北京市朝阳区望京", "赵六"),
    )

    @Test
    fun printedOrdersAreMarkedAndWrittenBack() {
        val printer = FakeBondedPrinter().connect()
        PrintManager.getInstance().print(orders(), false)
        val backs = server.area(PrintArea::class.java).billBacks
        idleUntil(30_000) { synchronized(backs) { backs.size == 2 } && DbPresenter().getPrinterListByUploadStates("0", 0).isEmpty() }

        val cpcl = printer.text
        val pages = cpcl.split("PRINT").filter { it.contains("! 0 200 200") }
        assertEquals(2, pages.size)
        listOf("YT1000000001", "张三", "上海市青浦区华新镇", "李四").forEach { assertTrue(it, pages[0].contains(it)) }
        listOf("YT1000000002", "王五", "北京市朝阳区望京", "赵六").forEach { assertTrue(it, pages[1].contains(it)) }
        assertEquals(listOf("order-1", "order-2"), synchronized(backs) { backs.map { it.get("orderCode").asString } })
        assertEquals(listOf("YT1000000001", "YT1000000002"), backs.map { it.get("billCode").asString })
        val rows = DbPresenter().getPrinterListByPrintStates("1")
        assertEquals(setOf("order-1", "order-2"), rows.map { it.orderId }.toSet())
        assertTrue(rows.all { it.uploadStatus == "1" })
        assertEquals("打印完毕", ShadowToast.getTextOfLatestToast())
    }
}
