package com.brivitro.print.console.log

import android.util.Base64
import com.brivitro.db.bean.PrintInfoResponse
import com.brivitro.print.FakeBondedPrinter
import com.brivitro.print.PrintManagerStandIn
import com.brivitro.print.FakeBondedPrinter.Companion.idleUntil
import com.brivitro.print.serial.manager.PrintManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ConsoleArea
import java.io.File
import java.nio.charset.Charset

/**
 * A printed sheet leaves a print log record on the device (the console's Logan log, with the
 * order, printer and the command sent) and, with the app's real-time upload strategy, the record
 * reaches the console's log upload.
 */
@RunWith(RobolectricTestRunner::class)
class PrintLogTest : PrintManagerStandIn() {

    @Test
    fun aPrintIsLoggedAndTheLogUploaded() {
        val printer = FakeBondedPrinter().connect()
        val order = Gson().fromJson(
            """{"orderId":"order-1","mailno":"YT1000000001","receiveName":"张三","receiveAddress":"上海市青浦区华新镇","sendName":"李四"}""",
            PrintInfoResponse::class.java)
        PrintManager.getInstance().print(mutableListOf(order), false)
        val uploaded = server.area(ConsoleArea::class.java).logs
        idleUntil(30_000) { synchronized(uploaded) { uploaded.isNotEmpty() } }

        // The record on the device: one Logan line per log, the LogInfo as its content.
        val logDir = File(RuntimeEnvironment.getApplication().filesDir, "print_console_log")
        val records = logDir.listFiles()!!.flatMap { it.readLines() }
            .map { JsonParser.parseString(JsonParser.parseString(it).asJsonObject.get("c").asString).asJsonObject }
        assertEquals(1, records.size)
        val record = records[0]
        assertEquals("order-1", record.get("businessOrder").asString)
        assertEquals(1, record.get("status").asInt)
        assertEquals(printer.mac, record.get("printerMacAddress").asString)
        val command = String(Base64.decode(record.get("printCommand").asString, Base64.DEFAULT), Charset.forName("GBK"))
        assertTrue(command, command.contains("YT1000000001") && printer.text.contains(command))

        // The same record reached the console.
        val sent: List<JsonObject> = synchronized(uploaded) { uploaded.toList() }
        assertEquals(listOf(record.get("printNo").asString), sent.map { it.get("printNo").asString })
        assertEquals("order-1", sent[0].get("businessOrder").asString)
    }
}
