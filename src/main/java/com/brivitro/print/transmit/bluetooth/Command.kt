/*
 * Holds the fixed byte commands that RealPrint writes before a job to query printer status; the
 * manufacturer, and for KM the model, decide which one is sent, and checkStatusCallback parses the
 * reply.
 */
package com.brivitro.print.transmit.bluetooth

internal object Command {

    /**
     * 中科查询打印机状态命令
     */
    var zkPrintCallbackCommand: ByteArray = byteArrayOf(29, -103, 0x00, 0x00)

    /**
     * 查询打印机状态命令
     */
    var qrPrintCallbackCommand: ByteArray = byteArrayOf(16, 4, 0x05)


    /**
     * Status query sent to HM printers and the KM 300S model, whose reply goes to handleHM.
     */
    val hmPrintCallbackCommand: ByteArray = byteArrayOf(27, 104)

    /**
     * SPRT、AY 第一次查询状态命令
     */
    val sprtAndAyPrintCallbackCommand:ByteArray = byteArrayOf(16, 4, 0x02)

    /**
     * SPRT、AY 应对第二次回调
     */
    val sprtAndAyPrintCallbackCommand2:ByteArray = byteArrayOf(16, 4, 0x04)

    /**
     * 读取机型值命令, 回复含 "380" 时为 QR 380A
     */
    val printValue: ByteArray = "READC,MDDLE\r\n".toByteArray()

    /**
     * 查询打印机型号名称命令
     */
    val modelName: ByteArray = byteArrayOf(0x1d, 0x49, 0x43)

}
