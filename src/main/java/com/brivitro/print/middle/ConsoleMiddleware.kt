/*
 * Plain holder of print fields that are all nullable and stay null until assigned. The empty
 * constructor and mutable properties let it be created first and then filled one field at a time.
 * @Keep stops the code shrinker from renaming or removing the class and its members, so their
 * names stay as written in release builds.
 */
package com.brivitro.print.middle

import androidx.annotation.Keep

@Keep
class ConsoleMiddleware() {

    var allocationCommodityTime : String? = null
    /**
     * Can be null or empty, and each entry carries only an Int type.
     */
    var appreciationTypes: MutableList<AppreciationType>? = null
    /**
     * This amount, codAmount, deliveryFee, monthFee and price are Double, so they are subject to
     * binary rounding.
     */
    var arrivalFee: Double? = null
    var backBillCode: String? = null
    var backFourCode: String? = null
    var backMark: String? = null
    var backPrintBagaddr: String? = null
    var backStaffCode: String? = null
    var billCode: String? = null
    var billCodeText: String? = null
    var boxCode: String? = null
    /**
     * checked, isPaperReturn, isSendpage, printLogo and realName are Int rather than Boolean, so
     * any integer can be stored in them.
     */
    var checked: Int? = null
    var codAmount: Double? = null
    var customServiceTelephone: String? = null
    var deliveryFee: Double? = null
    var destinationType: Int? = null
    var destinationTypeName: String? = null
    var fourCode: String? = null
    var goodsName: String? = null
    var isPaperReturn: Int? = null
    var isSendpage: Int? = null
    var mark: String? = null
    var merchantName: String? = null
    var monthFee: Double? = null
    var orderCode: String? = null
    var partnerType: String? = null
    var price: Double? = null
    var printBagaddr: String? = null
    var printChannel: String? = null
    var printDate: String? = null
    var printLogo: Int? = null
    var printSiteName: String? = null
    var printTime: String? = null
    var qrCode: String? = null
    var realName: Int? = null
    var receiverAddress: String? = null
    var receiverMobile: String? = null
    var receiverName: String? = null
    var remark: String? = null
    var returnSiteName: String? = null
    var sendCommodityCode : String? = null
    var senderAddress: String? = null
    var senderMobile: String? = null
    var senderName: String? = null
    var shopTag: String? = null
    var staffCode: String? = null
    var storeBelongToSite: String? = null
    var storeName: String? = null
    var takingEmpCode: String? = null
    var takingEmpName: String? = null
    var unionAttachInfo: String? = null
    /**
     * Weight is held as text, unlike the Double amounts above.
     */
    var weight: String? = null

    /**
     * As a data class, two entries with the same type compare equal; it is also kept from
     * shrinking.
     */
    @Keep
    data class AppreciationType constructor(
        var type: Int
    )
}
