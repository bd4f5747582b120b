/*
 * Runs one print job in two phases: a status query is written first, and only if its reply passes
 * are the job's command bytes written. RealPrint is both the write callback and the status
 * callback, so every write result returns to onWriteSuccess or onWriteFail. The status field tells
 * these apart: in Start a success is a status reply for the parser, and in Printing it means the
 * job finished. checkStatusCallback answers through onStatusSuccess, onStatusFail or
 * onStatusAgain, and the job reaches End either through printFail or a posted success, and each of
 * these removes this listener.
 */
package com.brivitro.print.transmit.bluetooth

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.brivitro.bluetooth.callback.WriteCallback
import com.brivitro.bluetooth.entity.WriteSuccessInfo
import com.brivitro.bluetooth.error.DeviceStateException
import com.brivitro.bluetooth.util.removeListener
import com.brivitro.bluetooth.util.write
import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.core.printer.device.PrinterManufacturer
import com.brivitro.print.core.printer.device.PrinterModel
import com.brivitro.print.transmit.bean.PrintDataInfo
import com.brivitro.print.transmit.callback.internal.CheckStatusCallback
import com.brivitro.print.transmit.callback.internal.InternalPrintCallback
import com.brivitro.print.transmit.exception.PrintException
import com.brivitro.print.transmit.ext.checkStatusCallback
import com.brivitro.print.transmit.sealed.PrintStatus

/**
 * 分离真实打印逻辑
 */
class RealPrint(
    private val deviceInfo: DeviceInfo,
    private val printDataInfo: PrintDataInfo,
    private val printTimeout: Long,
    private val callback: InternalPrintCallback
) : WriteCallback, CheckStatusCallback {

    /**
     * 在状态再次回调时,该参数值会增长
     */
    private var times = 0

    /**
     * 打印状态
     */
    private var status: PrintStatus = PrintStatus.Start

    /**
     * 初始化主线程handler
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Building the object starts the job; times is 0 here, which selects the first SPRT/AY query.
     */
    init {
        // 根据型号检查并设置异常监听监测状态
        checkStatus(times)
    }

    /**
     * 检测指令
     */
    private fun checkStatus(times: Int){
        val connectionId = deviceInfo.id
        val mPrinterDevice =  deviceInfo
        Log.e("print","---checkStatus---")
        // The query picked here has to match the parser picked for the same manufacturer and model
        // in checkStatusCallback; cases with no query call onStatusSuccess directly, which writes
        // the job without any status check.
        when (mPrinterDevice.manufacturer) {
            PrinterManufacturer.ZK,PrinterManufacturer.JQ,PrinterManufacturer.GP,PrinterManufacturer.RT-> {
                connectionId.write(Command.zkPrintCallbackCommand,this)
            }
            PrinterManufacturer.HM-> {
                connectionId.write(Command.hmPrintCallbackCommand,this)
            }
            PrinterManufacturer.QR, PrinterManufacturer.YN-> {
                connectionId.write(Command.qrPrintCallbackCommand,this)
            }
            PrinterManufacturer.KM-> {
                when (deviceInfo.model) {
                    PrinterModel.KMOf360,  -> {
                        connectionId.write(Command.qrPrintCallbackCommand,this)
                    }
                    PrinterModel.KMOf300S , -> {
                        connectionId.write(Command.hmPrintCallbackCommand,this)
                    }
                    else -> {
                        onStatusSuccess(connectionId)
                    }
                }
            }
            // SPRT and AY take two rounds: times 0 sends the first query, and after
            // handleSPRTAndAY calls onStatusAgain, times is 1 and the second query is sent.
            PrinterManufacturer.SPRT,PrinterManufacturer.AY-> {
                val sendData = when(times){
                    0 -> Command.sprtAndAyPrintCallbackCommand
                    else ->Command.sprtAndAyPrintCallbackCommand2
                }
                connectionId.write(sendData,this)
            }
            else -> {
                onStatusSuccess(connectionId)
            }
        }
    }

    /**
     * Setting End first means a later onWriteSuccess hits the empty branch and onStatusSuccess no
     * longer writes the job.
     */
    private fun printFail(e: PrintException) {
        status = PrintStatus.End
        callback.onInternalPrintFail(e)
        removeListener(this, deviceInfo.id)
    }

    /**
     * handleSPRTAndAY calls this after the first round passes; raising times makes checkStatus
     * send the second query, and that reply is parsed with the new count.
     */
    override fun onStatusAgain(id: String) {
        Log.e("print","---onStatusAgain---")
        val newTimes = times + 1
        times = newTimes
        checkStatus(times)
    }

    override fun onStatusFail(e: PrintException) {
        Log.e("print","onStatusFail e $e")
        e.printStackTrace()
        // Adds the job's identity and progress; for example, currentAnyIndex 3 reports 2
        // successes.
        e.identifier = printDataInfo.identifier
        e.command = printDataInfo.data.command
        e.name = deviceInfo.name
        e.currentAnyTotalNum = printDataInfo.currentAnyTotalNum
        e.currentAnySuccess = printDataInfo.currentAnyIndex - 1
        e.sheet = printDataInfo.data.sheet
        printFail(e)
    }

    override fun onStatusSuccess(id: String) {
        // The Start guard lets the job be written at most once. Switching to Printing before the
        // write makes the next onWriteSuccess count as job completion rather than a status reply.
        if (status == PrintStatus.Start) {
            status = PrintStatus.Printing
            //tell the caller the printer now is printing
            callback.onInternalPrintStart(id,printDataInfo)
            Log.e("print","onStatusSuccess ${Thread.currentThread()} to write data---command.size--- ${printDataInfo.data.command.size}")
            // The job's result comes back to onWriteSuccess or onWriteFail on this object, bounded
            // by printTimeout.
            id.write(
                //send the print command
                printDataInfo.data.command,
                //passing the real print callback
                this,
                printTimeout,
                false
            )
        }
    }

    override fun onWriteFail(e: DeviceStateException) {
        Log.e("print","onWriteFail e $e")
        e.printStackTrace()
        // Any write failure, of the query or of the job, is reported as ERROR_DISCONNECT with the
        // same job fields that onStatusFail sets.
        val printException = PrintException(deviceInfo.id, PrintException.ERROR_DISCONNECT, "断开")
        printException.identifier = printDataInfo.identifier
        printException.command = printDataInfo.data.command
        printException.name = deviceInfo.name
        printException.currentAnyTotalNum = printDataInfo.currentAnyTotalNum
        printException.currentAnySuccess = printDataInfo.currentAnyIndex - 1
        printException.sheet = printDataInfo.data.sheet
        printFail(printException)
    }

    override fun onWriteSuccess(info: WriteSuccessInfo) {
        Log.e("print","---onWriteSuccess---status--$status----${Thread.currentThread()}")
        when (status) {
            PrintStatus.Start -> {
                // Passes info.byteArray and the current round to the parser for this manufacturer.
                info.byteArray.checkStatusCallback(deviceInfo,this,times)
            }
            PrintStatus.Printing -> {

                // Setting End before posting means a repeated success falls into the empty branch,
                // so success is reported only once.
                status = PrintStatus.End

                // Success and listener removal run on the main thread; failures from printFail run
                // on the thread that reported them.
                handler.post {
                    callback.onInternalPrintSuccess(info.mac,printDataInfo)
                    removeListener(this@RealPrint,deviceInfo.id)
                }
            }
            else -> {}
        }
    }
}
