/*
 * Builds print jobs for a connected Bluetooth printer from shipping records, non-business records
 * and QR payloads, and sends them through Print. Each public entry first checks for a connected
 * printer. It wraps each item in a ConsoleSafeData holding an ISV code, a template code, a JSON
 * payload, an id and the user phone from AppSettings. It then passes the data and a
 * ConsoleSafePrintDataParser to Print.with, using the MAC of the first connected device. For
 * shipping records, tempCode picks the template, and toSourceData maps the record into a
 * ConsoleMiddleware serialized with Gson.
 */
package com.brivitro.print.middle

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.brivitro.basebiz.sp.AppSettings
import com.brivitro.bluetooth.util.ConnectionManagerHelper
import com.brivitro.db.bean.NonBusinessPrintInfo
import com.brivitro.db.bean.PrintInfoResponse
import com.brivitro.db.bean.emum.PrintTempName
import com.brivitro.db.bean.emum.SheetMode
import com.brivitro.print.console.PrintConsole
import com.brivitro.print.console.model.ConsoleSafeData
import com.brivitro.print.console.parser.ConsoleSafePrintDataParser
import com.brivitro.print.core.ext.getApplication
import com.brivitro.print.transmit.Print
import com.brivitro.print.transmit.callback.PrintCallback
import java.util.Locale

/**
 * 是不是线上环境
 */
private const val release = true

/**
 * 1*76*130
 */
private const val ONE_76_130 = "3f3a17067e0d47388e4780efb53b151c"

/**
 *  1*76*130 只打印发件联
 */
private const val ONE_76_130_SEND = "39c9edb9763f4fe19253ff04bb9c5420"

/**
 * 2*100*180
 */
private const val TWO_100_180 = "ba2a7a02dcb74ebfa94afeee29642037"

/**
 * 3*76*230
 */
private const val THREE_76_230 = "ab6c8305be63454393f094e9d6d36d83"

/**
 * 3*100*180
 */
private const val THREE_100_180 = "f8891fdd1e624df681943ff0f3e83b3f"

/**
 * 二维码模板
 */
private const val QR_TEMPLATE_CODE = "372dc12165d541a885aea5369c7a5328"

/**
 * 批量打印
 */
fun List<PrintInfoResponse>.print(callback: PrintCallback, isOnlyPrintSender: Boolean = false) {
    // An empty list returns before any toast or print job, so nothing is sent.
    if (isEmpty()) return
    // Without a connected printer the user gets a toast and nothing is queued.
    if (!ConnectionManagerHelper.isAnyConnected()) {
        Toast.makeText(getApplication(), "打印机未连接", Toast.LENGTH_SHORT).show()
        return
    }

    val isvCode = if (!release) "YOUR_TEST_ISV_CODE" else "YOUR_ISV_CODE"
    if (isvCode.isBlank()) {
        Toast.makeText(getApplication(), "IsvCode未生效", Toast.LENGTH_SHORT).show()
        return
    }

    val phone = AppSettings.getInstance().userPhone
    val dataList = mutableListOf<ConsoleSafeData>()
    val parser = ConsoleSafePrintDataParser()
    // Each record gets its own template code, so one batch can mix templates; the record's order
    // id becomes the data id.
    forEach {
        val tempCode = it.tempCode(isOnlyPrintSender)
        val realData = it.toSourceData()
        val consoleSafeData =
            ConsoleSafeData(isvCode, tempCode, realData, it.orderId, phone)
        dataList.add(consoleSafeData)
    }

    // Only the first connected device is used; if the device list is empty, an empty MAC is
    // passed.
    val mac = ConnectionManagerHelper.getConnectedDevices().firstOrNull()?.mac ?: ""

    // Automatic interval printing is enabled for batch jobs, but printQr does not set it for its
    // single job.
    Print.with(mac)//配置打印机信息
        .autoPrintIntervals(true)//自动范围打印
        .addPrintCallback(callback)//添加打印回调
        .addData(dataList, parser) //添加数据
        .print() //执行打印
}

/**
 * 非业务打印
 */
fun List<NonBusinessPrintInfo>.printNon(callback: PrintCallback) {
    if (isEmpty()) return
    if (!ConnectionManagerHelper.isAnyConnected()) {
        Toast.makeText(getApplication(), "打印机未连接", Toast.LENGTH_SHORT).show()
        return
    }

    val phone = AppSettings.getInstance().userPhone
    val dataList = mutableListOf<ConsoleSafeData>()
    val parser = ConsoleSafePrintDataParser()
    // Unlike print, the ISV code, template code and payload are taken from each record as stored,
    // and recordId is turned into the string id.
    forEach {
        val isvCode = it.isvCode
        val tempCode = it.templateCode
        val realData = it.printInfo
        val consoleSafeData =
            ConsoleSafeData(isvCode, tempCode, realData,it.recordId.toString(), phone)
        dataList.add(consoleSafeData)
    }

    val mac = ConnectionManagerHelper.getConnectedDevices().firstOrNull()?.mac ?: ""

    Print.with(mac)//配置打印机信息
        .autoPrintIntervals(true)//自动范围打印
        .addPrintCallback(callback)//添加打印回调
        .addData(dataList, parser)//添加数据
        .print() //执行打印
}

/**
 * 二维码打印
 */
fun QrBean.printQr(callback: PrintCallback) {
    if (!ConnectionManagerHelper.isAnyConnected()) {
        Toast.makeText(getApplication(), "打印机未连接", Toast.LENGTH_SHORT).show()
        return
    }

    // The ISV code is read from PrintConsole rather than a constant, and a blank value stops the
    // print with a toast.
    if (PrintConsole.getInstance().getCurrentIsvCode().isBlank()) {
        Toast.makeText(getApplication(), "IsvCode未生效", Toast.LENGTH_SHORT).show()
        return
    }

    val isvCode = PrintConsole.getInstance().getCurrentIsvCode()
    val phone = AppSettings.getInstance().userPhone
    val parser = ConsoleSafePrintDataParser()
    // The whole QrBean becomes the JSON payload, so its property names qrcode and tag become the
    // JSON keys.
    val realData = Gson().toJson(this)
    // The current time in milliseconds serves as the data id for this single job.
    val id = System.currentTimeMillis().toString()
    val consoleSafeData = ConsoleSafeData(isvCode, QR_TEMPLATE_CODE, realData, id, phone)
    val mac = ConnectionManagerHelper.getConnectedDevices().firstOrNull()?.mac ?: ""
    Print.with(mac)//配置打印机信息
        .addPrintCallback(callback)//添加打印回调
        .addData(consoleSafeData, parser)  //添加数据
        .print() //执行打印
}


/**
 * 删除打印回调
 */
fun PrintCallback.remove() {
    // Reaches Print through the same first-connected-device MAC lookup as the print functions.
    val mac = ConnectionManagerHelper.getConnectedDevices().firstOrNull()?.mac ?: ""
    Print.with(mac)//配置打印机信息
        .removePrintCallback(this)//删除打印回调
}

/**
 * 模版类型
 */
private fun PrintInfoResponse.tempCode(isOnlyPrintSender: Boolean): String {

    // The print model setting picks the default: two-large main gives TWO_100_180, three main
    // gives THREE_76_230 and three-large main gives THREE_100_180. Any other model gives the
    // one-part template, and the sender-only variant when isOnlyPrintSender is true.
    val model = AppSettings.getInstance().printModel
    var tempCode = if (model == PrintTempName.TWO_LARGE_MAIN.getName()) TWO_100_180
    else if (model == PrintTempName.THREE_MAIN.getName()) THREE_76_230
    else if (model == PrintTempName.THREE_LARGE_MAIN.getName()) THREE_100_180
    else {
        if (isOnlyPrintSender) ONE_76_130_SEND
        else ONE_76_130
    }
    val sheetMode = this.sheetMode
    // A non-blank sheet mode other than "0" overrides the model choice; for example, model
    // THREE_MAIN with sheet mode PRINT_SENDPAGE yields ONE_76_130_SEND. A sheet mode matching none
    // of the branches keeps the model choice.
    if (!sheetMode.isNullOrBlank() && "0" != sheetMode) {
        if (sheetMode == SheetMode.PRINT_SHEET_SENDPAGE.getName() || sheetMode == SheetMode.PRINT_SHEET.getName()) {
            tempCode = ONE_76_130
        } else if (sheetMode == SheetMode.PRINT_SENDPAGE.getName()) {
            tempCode = ONE_76_130_SEND
        } else if (sheetMode == SheetMode.THREE_NORMAL_76_203.getName()) {
            tempCode = THREE_76_230
        } else if (sheetMode == SheetMode.TWO_NORMAL_100_180.getName()) {
            tempCode = TWO_100_180
        } else if (sheetMode == SheetMode.THREE_NORMAL_100_180.getName()) {
            tempCode = THREE_100_180
        }
    }

    return tempCode
}

/**
 * 原始数据转换
 */
fun PrintInfoResponse.toSourceData(): String {
    // Copies record fields into a ConsoleMiddleware, converts amounts and flags as set below, and
    // returns the result as Gson JSON, which print uses as the ConsoleSafeData payload.
    val middleware = ConsoleMiddleware()
    middleware.mark = mark
    middleware.printBagaddr = siteName
    // A null four-code is sent as an empty string.
    middleware.fourCode = fourCode ?: ""
    middleware.billCode = mailno
    middleware.orderCode = orderId
    middleware.receiverName = receiveName
    middleware.receiverMobile = receivePhone
    middleware.receiverAddress = receiveAddress
    middleware.unionAttachInfo = unionAttachInfo
    middleware.senderName = sendName
    middleware.senderMobile = sendPhone
    middleware.senderAddress = sendAddress
    middleware.goodsName = goodsName
    middleware.remark = remark
    middleware.staffCode = staffCode
    middleware.takingEmpCode = takingEmpCode
    middleware.merchantName = tenantName
    middleware.takingEmpName = takingEmpName
    middleware.destinationType = destinationType
    middleware.destinationTypeName = destinationTypeName
    middleware.returnSiteName = returnSiteName

    // A non-blank merchantName replaces the tenantName assigned above.
    if (!merchantName.isNullOrBlank()) {
        middleware.merchantName = merchantName
    }

    //取派件网点
    middleware.printSiteName = printSiteName
    // checked is set to 1 only when true; otherwise the middleware keeps its own default.
    if (this.checked) {
        middleware.checked = 1
    }

    //实名信息
    middleware.realName = 2
    //重量
    middleware.weight = "${weight}kg"

    //商品价值转换
    if (!goodsValue.isNullOrBlank()) {
        try {
            val price = goodsValue.toDoubleOrNull()?.div(100)
            middleware.price = price
        } catch (e: Exception) {
            // ignore
        }
    }

    //代收货款转换
    middleware.codAmount = getAmount(2)
    //到付转换
    middleware.arrivalFee = getAmount(1)

    //寄付转换
    if (!parcelFreight.isNullOrBlank()) {
        try {
            // A pay type of 月结 puts the freight in monthFee; any other or empty pay type puts it
            // in deliveryFee.
            if (!TextUtils.isEmpty(payType) && payType.equals("月结")) {
                middleware.monthFee = parcelFreight.toDoubleOrNull()
            } else {
                middleware.deliveryFee = parcelFreight.toDoubleOrNull()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    // Each appreciation type is copied, with type 14 mapped to 10; a null appreciation list leaves
    // appreciationTypes null.
    middleware.appreciationTypes = (
        appreciationDTOS?.map {
            var type = it.type
            if (type == 14) {
                type = 10
            }
            ConsoleMiddleware.AppreciationType(type)
        }?.toMutableList())
    middleware.partnerType = getPartnerType()

    //是否纸质回单
    middleware.isPaperReturn = when {
        // The value is 0 when the type-10 or type-14 appreciation exists and is not a paper order;
        // otherwise it is null, including when neither exists.
        getAppreciation(10)?.isPaperOrder() == false || getAppreciation(14)?.isPaperOrder() == false -> 0
        else -> null
    }

    val settings = AppSettings.getInstance()

    //是否打印寄件人联
    middleware.isSendpage =
        if (settings.isPrintSender || sheetMode == SheetMode.PRINT_SENDPAGE.name || sheetMode == SheetMode.PRINT_SHEET_SENDPAGE.name) 1 else 0

    //是否打印logo
    middleware.printLogo = if (settings.isUseLogo) 1 else 0

    //返单物流单号
    middleware.backBillCode = appreciationBackBillCode

    // Read once into a local, so the three return fields below come from the same value.
    val appreciationBackBillMark = appreciationBackBillMark
    //返单网点
    middleware.backMark = appreciationBackBillMark?.mark
    //返单目的笼包
    middleware.backPrintBagaddr = appreciationBackBillMark?.siteName
    //返单派单员工
    middleware.backStaffCode = appreciationBackBillMark?.paiMan
    // The return four-code is always sent as an empty string.
    middleware.backFourCode = ""
    //二维码跳转地址
    middleware.qrCode = "https://q.courier.example/c/w/b?id=$mailno"
    middleware.printChannel = this.channel
    return Gson().toJson(middleware)
}


/**
 * Returns the amount of the first appreciation of the given type, divided by 100; for example,
 * amount 500 gives 5.0. A missing appreciation or amount gives null, and a conversion that throws
 * is caught and also gives null.
 */
private fun PrintInfoResponse.getAmount(type: Int): Double? {
    try {
        val amount =
            getAppreciation(type)?.amount?.toDouble()?.div(100.0) ?: return null
        return amount
    } catch (e: Exception) {
        return null
    }
}

/**
 * If the type appears more than once, only the first matching entry counts.
 */
private fun PrintInfoResponse.getAppreciation(type: Int): PrintInfoResponse.AppreciationDTO? {
    return this.appreciationDTOS?.firstOrNull {
        it.type == type
    }
}

/**
 * A union of U_AMZN or U_GEN gives AMZN or GEN. A partnerId containing starunion, bozhihui or
 * internal in any letter case overrides that, checked in this order with the last match winning,
 * so "StarUnion-Internal" gives INTERNAL.
 */
private fun PrintInfoResponse.getPartnerType(): String? {
    var partnerType = when (union) {
        "U_AMZN" -> "AMZN"
        "U_GEN" -> "GEN"
        else -> null
    }
    if (!partnerId.isNullOrBlank()) {
        val partnerId2 = partnerId.lowercase(Locale.getDefault())
        val starUnion = "STARUNION"
        val bozhihui = "BOZHIHUI"
        if (partnerId2.contains("starunion")) {
            partnerType = starUnion
        }
        if (partnerId2.contains("bozhihui")) {
            partnerType = bozhihui
        }
        if (partnerId2.contains("internal")) {
            partnerType = "INTERNAL"
        }
    }
    return partnerType
}
