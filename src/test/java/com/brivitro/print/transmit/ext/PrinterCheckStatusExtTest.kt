package com.brivitro.print.transmit.ext

import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.core.printer.device.PrinterManufacturer
import com.brivitro.print.core.printer.device.PrinterModel
import com.brivitro.print.transmit.callback.internal.CheckStatusCallback
import com.brivitro.print.transmit.exception.PrintException
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The reply to the status query sent before each sheet decides whether the sheet is sent.
 */
class PrinterCheckStatusExtTest {

    private class Result : CheckStatusCallback {
        var success = false
        var failCode: Int? = null
        override fun onStatusSuccess(id: String) { success = true }
        override fun onStatusFail(e: PrintException) { failCode = e.code }
        override fun onStatusAgain(id: String) {}
    }

    private fun reply(bytes: ByteArray, manufacturer: PrinterManufacturer) = Result().also {
        bytes.checkStatusCallback(DeviceInfo("printer", "00:11:22:AA:BB:CC", manufacturer, PrinterModel.Unknown), it, 0)
    }

    @Test
    fun paperOutAndOpenLidStopTheSheet() {
        // ZK, JQ, GP, RT answer 1D 99 xx FF: 1 is out of paper, 2 or 3 an open lid, 0 ready.
        assertEquals(PrintException.ERROR_LACK_PAPER, reply(byteArrayOf(29, -103, 1, -1), PrinterManufacturer.ZK).failCode)
        assertEquals(PrintException.ERROR_OPENED_LID, reply(byteArrayOf(29, -103, 3, -1), PrinterManufacturer.ZK).failCode)
        assertEquals(true, reply(byteArrayOf(29, -103, 0, -1), PrinterManufacturer.ZK).success)
        // HM answers one byte: 2 or 3 out of paper, 0 ready.
        assertEquals(PrintException.ERROR_LACK_PAPER, reply(byteArrayOf(2), PrinterManufacturer.HM).failCode)
        assertEquals(true, reply(byteArrayOf(0), PrinterManufacturer.HM).success)
        // QR answers bit flags: bit 0 out of paper, bit 4 open lid.
        assertEquals(PrintException.ERROR_LACK_PAPER, reply(byteArrayOf(1), PrinterManufacturer.QR).failCode)
        assertEquals(PrintException.ERROR_OPENED_LID, reply(byteArrayOf(16), PrinterManufacturer.QR).failCode)
    }
}
