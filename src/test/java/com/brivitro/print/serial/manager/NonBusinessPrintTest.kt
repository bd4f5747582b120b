package com.brivitro.print.serial.manager

import com.brivitro.db.bean.NonBusinessPrintInfo
import com.brivitro.print.FakeBondedPrinter
import com.brivitro.print.PrintManagerStandIn
import com.brivitro.print.FakeBondedPrinter.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PrintArea

/**
 * A non-business record (its own isv, template and print data, as the print service hands it
 * out) goes through PrintManager.printNonBusiness to the printer, and its record id is written back.
 */
@RunWith(RobolectricTestRunner::class)
class NonBusinessPrintTest : PrintManagerStandIn() {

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
