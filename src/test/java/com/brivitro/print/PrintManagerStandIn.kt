/*
 * The shared setup for the print tests. Before each test it starts a new StandInServer in a
 * temporary folder. It then fills the app's context holders, opens the printer database, and sets
 * the device id and print count. Next it creates InitAppProvider through Robolectric and finally
 * initialises PrintManager, so each step finds what the earlier ones set up. After each test it
 * stops the server. orders() gives tests two print orders parsed from JSON.
 */
package com.brivitro.print

import android.content.ContentProvider
import com.brivitro.base.AppConfig
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.db.bean.PrintInfoResponse
import com.brivitro.db.manager.PrinterManagerProvider
import com.brivitro.print.serial.manager.PrintManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/**
 * The print tests' common start: the stand-in server in-process, the app's settings and greenDAO
 * database, InitAppProvider (as Android creates it) and PrintManager set up as App does.
 */
abstract class PrintManagerStandIn {

    @get:Rule
    val dir = TemporaryFolder()

    protected lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(dir.root.toPath(), 0)
        server.useSettings()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.context = app
        AppSettings.setContext(app)
        // The printer database is opened before PrintManager is initialised below.
        PrinterManagerProvider.init(app)
        AppSettings.getInstance().deviceId = "ZQ0001"
        AppSettings.getInstance().setPrintCount(100)
        // The provider class is loaded by name, so a missing class fails at run time with
        // ClassNotFoundException. setupContentProvider creates it and calls its onCreate, as
        // Android does at start-up.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("com.brivitro.print.core.ext.InitAppProvider") as Class<ContentProvider>)
        // PrintManager is initialised last, after settings, database and provider are all in
        // place.
        PrintManager.getInstance().init(app)
    }

    @After
    fun tearDown() = server.stop()

    /** Two orders as the print service hands them to the device. */
    protected fun orders() = mutableListOf(
        order("order-1", "YT1000000001", "张三", "上海市青浦区华新镇", "李四"),
        order("order-2", "YT1000000002", "王五", "北京市朝阳区望京", "赵六"),
    )

    /**
     * Gson sets only the fields named in the JSON, and every other field keeps its default. Values
     * are pasted into the JSON unescaped, so a value containing a quote would make the JSON
     * invalid.
     */
    private fun order(orderId: String, mailno: String, receiver: String, address: String, sender: String) =
        Gson().fromJson(
            """{"orderId":"$orderId","mailno":"$mailno","mark":"310-A01","siteName":"上海青浦","receiveName":"$receiver",
               "receivePhone":"13800000001","receiveAddress":"$address","sendName":"$sender","sendPhone":"13900000000",
               "sendAddress":"杭州市西湖区文一路1号","goodsName":"文件","weight":"1.5"}""",
            PrintInfoResponse::class.java
        )
}
