/*
 * Holds one print-log record: node and isvCode come from the constructor, callers set the nullable
 * print and failure fields, and the serial number, app version, network, SIM type and time are
 * read once at creation. equals and hashCode cover the same nineteen fields, so two records match
 * only when all of them match, timestamp included.
 */
package com.brivitro.print.console.model

import androidx.annotation.Keep

import com.brivitro.print.console.ext.getAppVerName
import com.brivitro.print.console.ext.getCheckNetwork
import com.brivitro.print.console.ext.getSerialNumber
import com.brivitro.print.console.ext.getSimType

import java.text.SimpleDateFormat
import java.util.Locale

@Keep
class LogInfo(
    var node: Int,
    val isvCode: String
) : Cloneable {

    var isvSourceData: String? = null
    var businessOrder: String? = null

    /**
     * Taken from getSerialNumber() when the object is built; it is a var, so a caller may replace
     * it later.
     */
    var printNo: String = getSerialNumber()

    var templateCode: String? = null
    var templateVersion: String? = null
    var isvUser: String? = null
    var printerMacAddress: String? = null
    var printerModel: String? = null
    var printCommand: String? = null
    var failCode: String? = null
    var failMsg: String? = null
    var status: Int = 0
    val isvClientVersion: String = getAppVerName()
    val netWork: Int = getCheckNetwork()
    val mobileServiceProvider: Int = getSimType()
    val clientVersion: String = "1.7.2"
    /**
     * Formatted once at creation with the device's default locale, so it records when the object
     * was built, not when it is sent.
     */
    val printTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())


    /**
     * Object.clone copies the fields without running initializers, so the copy keeps the original
     * printNo and printTime instead of reading new ones.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        // Reference-equal objects return true at once; otherwise each field is compared with ==,
        // which treats two null strings as equal.
        return if (this === other) true else other is LogInfo && this.node == other.node && this.isvCode == other.isvCode && this.isvSourceData == other.isvSourceData && this.businessOrder == other.businessOrder && this.printNo == other.printNo && this.templateCode == other.templateCode && this.templateVersion == other.templateVersion && this.isvUser == other.isvUser && this.printerMacAddress == other.printerMacAddress && this.printerModel == other.printerModel && this.printCommand == other.printCommand && this.failCode == other.failCode && this.failMsg == other.failMsg && this.status == other.status && this.isvClientVersion == other.isvClientVersion && this.netWork == other.netWork && this.mobileServiceProvider == other.mobileServiceProvider && this.clientVersion == other.clientVersion && this.printTime == other.printTime
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, each step being previous * 31 + field
        // hash, with nulls adding 0; node 2 starts at 62 + isvCode.hashCode(). Var fields feed in,
        // so changing one after use as a hash key changes the hash.
        return (this.node * 31 + this.isvCode.hashCode()).let {
            it * 31 + (this.isvSourceData?.hashCode() ?: 0)
        }.let {
            ((it * 31 + (this.businessOrder?.hashCode() ?: 0)) * 31 + this.printNo.hashCode()).let { result ->
                result * 31 + (this.templateCode?.hashCode() ?: 0)
            }
        }.let {
            it * 31 + (this.templateVersion?.hashCode() ?: 0)
        }.let {
            it * 31 + (this.isvUser?.hashCode() ?: 0)
        }.let {
            it * 31 + (this.printerMacAddress?.hashCode() ?: 0)
        }.let {
            it * 31 + (this.printerModel?.hashCode() ?: 0)
        }.let {
            ((it * 31 + (this.printCommand?.hashCode() ?: 0)).let { result: Int ->
                result * 31 + (this.failCode?.hashCode() ?: 0)
            } * 31 + (this.failMsg?.hashCode() ?: 0)) * 31 + this.status
        }.let {
            it * 31 + this.isvClientVersion.hashCode()
        }.let {
            it * 31 + this.netWork
        }.let {
            it * 31 + this.mobileServiceProvider
        }.let {
            it * 31 + this.clientVersion.hashCode()
        }.let {
            it * 31 + this.printTime.hashCode()
        }
    }

}
