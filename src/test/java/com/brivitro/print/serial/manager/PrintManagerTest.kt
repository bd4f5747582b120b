package com.brivitro.print.serial.manager

import com.brivitro.print.FakeBondedPrinter
import com.brivitro.print.PrintManagerStandIn
import com.brivitro.print.FakeBondedPrinter.Companion.idleUntil
import com.brivitro.print.mvp.presenter.DbPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.PrintArea

/**
 * Job 48 end to end: orders as the server gives them go through PrintManager.print (MyPrinter,
 * PrintExt, the console template, CPCL) to a bonded printer; each printed order's row is marked
 * printed and written back to the print service.
 */
@RunWith(RobolectricTestRunner::class)
class PrintManagerTest : PrintManagerStandIn() {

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
        assertTrue("barcode of the waybill", pages[0].contains("128") && pages[0].contains("B QR"))
        assertEquals(listOf("order-1", "order-2"), synchronized(backs) { backs.map { it.get("orderCode").asString } })
        assertEquals(listOf("YT1000000001", "YT1000000002"), backs.map { it.get("billCode").asString })
        val rows = DbPresenter().getPrinterListByPrintStates("1")
        assertEquals(setOf("order-1", "order-2"), rows.map { it.orderId }.toSet())
        assertTrue(rows.all { it.uploadStatus == "1" })
        assertEquals("打印完毕", ShadowToast.getTextOfLatestToast())
    }
}
