/*
 * Polls the printer for calibration up to five times, sending two commands per round and keeping
 * the result of the query command in the shared status flag.
 */
package com.brivitro.print.transmit.printer

import android.util.Log
import com.brivitro.print.core.PrintSettings
import kotlin.jvm.internal.Ref

internal class CalibrationStatusCoroutine(private val printer: BluetoothCpclPrinter, private val status: Ref.BooleanRef) {
    suspend fun invokeSuspend() {
        var times =0
        // 最多尝试5次，状态为真后不再发送命令
        while (times<5) {
            // Once a round leaves the status true, the remaining rounds send nothing but still
            // count up to five.
            if(!status.element){
                //发送校准命令
                status.element = printer.queryModelCommand("READC,MDDLE\r\n".toByteArray())
                //发送查询命令
                status.element =printer.queryModelCommand(byteArrayOf(0x1d,0x49,0x43))
                if (PrintSettings.isDebug) {
                    Log.d("cpcl-correcting","times:$times  status:${status.element}  name:${printer.deviceInfo.model}")
                }
            }
            ++times
        }
    }
}
