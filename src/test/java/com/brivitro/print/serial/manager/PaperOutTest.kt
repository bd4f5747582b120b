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
 * Job 48, paper out: the printer answers the status query before the first sheet with "no paper";
 * the user is told the orders failed for lack of paper; nothing is marked printed or written back.
 * (A class of its own: PrintManager, Print and the Bluetooth connection are process-wide.)
 */
@RunWith(RobolectricTestRunner::class)
class PaperOutTest {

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
    fun aPrinterOutOfPaperGetsNothingMarked() {
        FakeBondedPrinter(status = 2).connect()
        PrintManager.getInstance().print(orders(), false)
        idleUntil(30_000) { ShadowToast.getTextOfLatestToast()?.contains("打印纸不足") == true }

        val told = ShadowToast.getTextOfLatestToast()
        assertTrue(told, told.startsWith("打印成功0条") && told.contains("原因：打印纸不足"))
        assertEquals(0, DbPresenter().getPrinterListByPrintStates("1").size)
        assertEquals(2, DbPresenter().getPrinterListByPrintStates("0").size)
        assertEquals(0, server.area(PrintArea::class.java).billBacks.size)
    }
}
