/*
 * Turns a printer's status reply into one call on a CheckStatusCallback: onStatusSuccess lets
 * printing continue, fail reports a PrintException code, and onStatusAgain asks for another round.
 * checkStatusCallback picks the parser by manufacturer, and for KM by model, mirroring the query
 * that RealPrint.checkStatus sends. The parsers read only the first few bytes, and any missing
 * byte stays 0, so handleHM, handleQR and handleZK treat an empty reply as normal.
 */
package com.brivitro.print.transmit.ext

import com.brivitro.print.core.printer.device.DeviceInfo
import com.brivitro.print.core.printer.device.PrinterManufacturer
import com.brivitro.print.core.printer.device.PrinterModel
import com.brivitro.print.transmit.callback.internal.CheckStatusCallback
import com.brivitro.print.transmit.exception.PrintException

import java.util.Locale

@Suppress("NOTHING_TO_INLINE", "SpellCheckingInspection")
fun ByteArray.checkStatusCallback(deviceInfo: DeviceInfo, callback: CheckStatusCallback, times: Int) {
    when (deviceInfo.manufacturer) {
        PrinterManufacturer.ZK, PrinterManufacturer.JQ, PrinterManufacturer.GP,PrinterManufacturer.RT-> handleZK(
            callback,
            deviceInfo.id
        )
        PrinterManufacturer.HM-> handleHM(callback, deviceInfo.id)

        PrinterManufacturer.QR, PrinterManufacturer.YN -> handleQR(callback, deviceInfo.id)
        PrinterManufacturer.AY,PrinterManufacturer.SPRT -> handleSPRTAndAY(callback, deviceInfo.id,times)
        // KM models other than 360 and 300S get no callback here; RealPrint starts printing for
        // those models without sending a query.
        PrinterManufacturer.KM -> {
            when (deviceInfo.model) {
                PrinterModel.KMOf360 -> handleQR(callback, deviceInfo.id)
                PrinterModel.KMOf300S -> handleHM(callback, deviceInfo.id)
                else -> { }
            }
        }
        else -> {
            // Manufacturers that have no parser pass straight through.
            callback.onStatusSuccess(deviceInfo.id)
        }
    }
}

/**
 * Only code, message and id are set here; RealPrint's onStatusFail adds the job fields.
 */
fun CheckStatusCallback.fail(code: Int, msg: String, id: String) {
    onStatusFail(PrintException(id, code, msg))
}

/**
 * Compares the whole first byte, not its bits, and any value not listed below is treated as
 * normal.
 */
private fun ByteArray.handleHM(callback: CheckStatusCallback, id: String) {
    var value: Byte = 0
    forEachIndexed { index, byte ->
        if (index == 0) value = byte
    }
    /**
     * 判断字节为0为正常
     * 判断字节2，3时，为缺纸状态
     * 判断字节4，5，6时为盖开
     */
    when (value) {
        0.toByte() -> callback.onStatusSuccess(id)
        2.toByte(), 3.toByte() -> callback.fail(PrintException.ERROR_LACK_PAPER, "缺纸", id)
        4.toByte(), 5.toByte(), 6.toByte() -> callback.fail(PrintException.ERROR_OPENED_LID, "开盖", id)
        else -> callback.onStatusSuccess(id)
    }
}

/**
 * Reads the second byte instead: 0 normal, 1 no paper, 2 lid open, anything else unknown error;
 * replies shorter than two bytes count as normal.
 */
private fun ByteArray.handleHM2(callback: CheckStatusCallback, id: String) {
    if (size == 0) {
        callback.onStatusSuccess(id)
    } else {
        if (size < 2) {
            callback.onStatusSuccess(id)
        } else {
            when {
                this[1].toInt() == 0 -> {
                    callback.onStatusSuccess(id)
                }
                this[1].toInt() == 1 -> {
                    callback.fail(PrintException.ERROR_LACK_PAPER, "缺纸", id)
                }
                this[1].toInt() == 2 -> {
                    callback.fail(PrintException.ERROR_OPENED_LID, "开盖", id)
                }
                else -> {
                    callback.fail(PrintException.ERROR_UNKNOWN, "未知错误", id)
                }
            }
        }
    }
}

/**
 * The first byte is read as a set of bits, and the second byte only helps spot an "OK" reply (79,
 * 75). Branch order sets the priority when several bits are set: 0x13 reports overheat rather than
 * lid or paper, and 0x0C passes because the charging bit 8 is checked before low battery bit 4.
 */
private fun ByteArray.handleQR(callback: CheckStatusCallback, id: String) {
    var value: Byte = 0
    var dle: Byte = 0
    forEachIndexed { index, byte ->
        when(index) {
            0 -> value = byte
            1 -> dle = byte
        }
    }
    when {
        /**
         * values等于0，可判定为状态无异常
         */
         value == 0.toByte() -> callback.onStatusSuccess(id)

        /**
         * 同时返回OK，可判定为状态无异常
         */
         value == 79.toByte() && dle == 75.toByte() -> callback.onStatusSuccess(id)

        /**
         * 判断是否过热异常
         */
        value.toInt() and 2 != 0.toInt() -> callback.fail(PrintException.ERROR_SUPERHEAT, "过热", id)

        /**
         * 判断是否盖子被打开
         */
        value.toInt() and 16 != 0.toInt() -> callback.fail(PrintException.ERROR_OPENED_LID, "开盖", id)

        /**
         * 判断是否缺纸异常
         */
        value.toInt() and 1 != 0.toInt() -> callback.fail(PrintException.ERROR_LACK_PAPER, "缺纸", id)

        /**
         * 判断是否充电
         */
        value.toInt() and 8 != 0.toInt() -> callback.onStatusSuccess(id)

        /**
         * 判断是否低电量
         */
        value.toInt() and 4 != 0.toInt() -> callback.fail(PrintException.ERROR_LOW_BATTERY, "低电量", id)
        else -> {
            callback.onStatusSuccess(id)
        }
    }
}

/**
 * round 0 checks the lid bit 4 and otherwise calls onStatusAgain, while later rounds need both
 * 0x20 and 0x40 set to report no paper. A reply reading "ok" in any case never fails: lowercase
 * 'o' (0x6F) has bit 4 and both 0x60 bits set, so without the text check it would count as lid
 * open or no paper.
 */
fun ByteArray.handleSPRTAndAY(callback: CheckStatusCallback, id: String,times: Int) {
    // Kotlin's String(ByteArray) decodes as UTF-8; the result is used only for the "ok"
    // comparison.
    val byteString = String(this)
    var value : Byte = 0
    forEachIndexed { index, byteData ->
        when(index){
            0 -> value = byteData
        }
    }
    when(times){
        0 -> {
            /**
             * 盖开
             */
            if (value.toInt() and 4 != 0) {
                if (byteString.lowercase(Locale.getDefault()) != "ok") {
                    callback.fail(PrintException.ERROR_OPENED_LID,"开盖",id)
                    return
                }
            }
            callback.onStatusAgain(id)
        }else->{
            /**
             * 0b01100000 缺纸
             */
            if (value.toInt() and 0x60 == 0x60) {
                if (byteString.lowercase(Locale.getDefault()) != "ok") {
                    callback.fail(PrintException.ERROR_LACK_PAPER,"缺纸",id)
                    return
                }
            }
            callback.onStatusSuccess(id)
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
fun ByteArray.handleZK(callback: CheckStatusCallback, id: String) {
    var bit0: Byte = 0
    var bit1: Byte = 0
    var bit2: Byte = 0
    var bit3: Byte = 0
    // 依次取出前四个字节
    forEachIndexed { index, byte ->
        when (index) {
            0 -> bit0 = byte
            1 -> bit1 = byte
            2 -> bit2 = byte
            3 -> bit3 = byte
        }
    }

    // One match is enough: reply [29, 0, 1, 0] reports no paper even though byte 1 differs, while
    // a reply that matches none of the checks passes as normal.
    if (bit0.toInt() == 29 || bit1.toInt() == -103 || bit3.toInt() == -1) {
        when (bit2.toInt()) {
            1 -> {
                callback.fail(PrintException.ERROR_LACK_PAPER, "缺纸", id)
            }
            2, 3 -> {
                callback.fail(PrintException.ERROR_OPENED_LID, "开盖", id)
            }
            4 -> {
                callback.fail(PrintException.ERROR_SUPERHEAT, "过热", id)
            }
            else -> {
                callback.onStatusSuccess(id)
            }
        }
    } else {
        callback.onStatusSuccess(id)
    }
}
