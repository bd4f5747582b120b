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
 * Paper out: the printer answers the status query before the first sheet with "no paper";
 * the user is told the orders failed for lack of paper; nothing is marked printed or written back.
 * (A class of its own: PrintManager, Print and the Bluetooth connection are process-wide.)
 */
@RunWith(RobolectricTestRunner::class)
class PaperOutTest : PrintManagerStandIn() {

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
