/*
 * Holds the already formatted values for one waybill label as plain mutable fields.
 * PrintEntityManager.get fills these fields, and printing code reads them back through the
 * getters. Each setter stores its argument unchanged, and nothing is derived or checked between
 * fields. Six getters (bill code, four code, arrival fee, collection amount, delivery fee, apply
 * value) return an empty string whenever StringUtils.isBlank reports the stored value as blank;
 * the other getters may return null. Arrival fee and month fee each keep a text amount beside a
 * separate boolean flag, set through overloaded setters that touch only one of the two.
 */
package com.brivitro.bluetoothlibrary;

import android.graphics.Bitmap;

import com.brivitro.bluetoothlibrary.bean.BitmapBean;
import com.brivitro.bluetoothlibrary.bean.TextBean;
import com.brivitro.utils.common.StringUtils;

import java.util.ArrayList;

/**
 * 打印面单实体类
 */

public class PrintEntity {

    /**
     * Filled only on the return paths of PrintEntityManager, where it holds the original or return
     * bill number behind a text prefix.
     */
    private String billCode;
    private String orderCode;
    private String receiver;
    /**
     * Receiver name and real phone, kept beside receiver, which on privacy labels carries the
     * concealed phone instead.
     */
    private String receiverUnencrypted;
    private String receiverAddress;
    private String send;
    private String sendAddress;
    /**
     * Both images and qrText are built from the same text, at sizes 130 and 180, and are replaced
     * together on return labels.
     */
    private Bitmap qrImage;
    private Bitmap qrImageBig;
    private String barcode;
    /**
     * Set to an empty string when a label is rewritten as a return label.
     */
    private String fourCode;
    private String hint;
    //大头笔
    private String mark;
    private String channel;
    //始发地网点
    private String siteName;
    private ArrayList<BitmapBean> orderBitmap;
    private ArrayList<TextBean> orderText;
    /**
     * Amount text for pay-on-arrival; the flag isArrivalFee is set by a separate overload, so the
     * two can disagree if only one is set.
     */
    private String arrivalFee;
    private boolean isArrivalFee;
    /**
     * Amount text for monthly settlement, paired with the isMonthFee flag the same way as
     * arrivalFee.
     */
    private String monthFee;
    private boolean isMonthFee;
    private boolean isVerify;
    private boolean isRealName;
    /**
     * Joined marker text from the inspected and real-name flags, such as both markers separated by
     * spaces, or an empty string.
     */
    private String markAndRealName;
    //员工工号
    private String staffCode;

    private String collectionAmount;
    private String deliveryFee;
    private String goodsName;

    private String remark;
    /**
     * Fixed sample text with no setter; getTest always returns this exact value.
     */
    private String test = "我是测987试字符串,fg98678刚才你1bcde你,我是测987试字符串,fg98678刚才你1bcde你,我是测987试字符串,fg98678刚才你1bcde你,我是测987试字符串,fg98678刚才你1bcde你，fg98678刚才你1bcde你," +
            "我是测987试字符串,fg98678刚才你1bcde你，fg98678刚才你1bcde你我是测987试字符串,fg98678刚才你1bcde你，fg98678刚才你1bcde你";
    private String recordingData;
    private String recordingTime;
    private String weight;
    /**
     * Primitive flag, so it reads false until setReturnOrder is called.
     */
    private boolean returnOrder;
    private String tenantName;
    private String qrText;


    public String getBillCode() {
        return StringUtils.isBlank(billCode) ? "" : billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverUnencrypted() {
        return receiverUnencrypted;
    }

    public void setReceiverUnencrypted(String receiverUnencrypted) {
        this.receiverUnencrypted = receiverUnencrypted;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public Bitmap getQrImage() {
        return qrImage;
    }

    public void setQrImage(Bitmap qrImage) {
        this.qrImage = qrImage;
    }

    public Bitmap getQrImageBig() {
        return qrImageBig;
    }

    public void setQrImageBig(Bitmap qrImageBig) {
        this.qrImageBig = qrImageBig;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getFourCode() {
        return StringUtils.isBlank(fourCode) ? "" :fourCode;
    }

    public void setFourCode(String fourCode) {
        this.fourCode = fourCode;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public ArrayList<BitmapBean> getOrderBitmap() {
        return orderBitmap;
    }

    public void setOrderBitmap(ArrayList<BitmapBean> orderBitmap) {
        this.orderBitmap = orderBitmap;
    }

    public ArrayList<TextBean> getOrderText() {
        return orderText;
    }

    public void setOrderText(ArrayList<TextBean> orderText) {
        this.orderText = orderText;
    }

    public boolean isArrivalFee() {
        return isArrivalFee;
    }

    /**
     * Sets only the flag; setArrivalFee(String) sets only the amount text.
     */
    public void setArrivalFee(boolean arrivalFee) {
        isArrivalFee = arrivalFee;
    }

    public boolean isMonthFee() {
        return isMonthFee;
    }

    /**
     * Sets only the flag; setMonthFee(String) sets only the amount text.
     */
    public void setMonthFee(boolean monthFee) {
        isMonthFee = monthFee;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public String getMarkAndRealName() {
        return markAndRealName;
    }

    public void setMarkAndRealName(String markAndRealName) {
        this.markAndRealName = markAndRealName;
    }


    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    /**
     * Blank or null amounts come back as an empty string, so callers can concatenate the result
     * directly.
     */
    public String getArrivalFee() {
        return StringUtils.isBlank(arrivalFee) ? "" : arrivalFee;
    }

    public void setArrivalFee(String arrivalFee) {
        this.arrivalFee = arrivalFee;
    }

    public String getCollectionAmount() {
        return StringUtils.isBlank(collectionAmount) ? "" : collectionAmount;
    }

    public void setCollectionAmount(String collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public String getDeliveryFee() {
        return StringUtils.isBlank(deliveryFee) ? "" : deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the fixed sample string declared in the field initializer.
     */
    public String getTest() {
        return test;
    }

    public String getRecordingData() {
        return recordingData;
    }

    public void setRecordingData(String recordingData) {
        this.recordingData = recordingData;
    }

    public String getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(String recordingTime) {
        this.recordingTime = recordingTime;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setReturnOrder(Boolean returnOrder) {
        this.returnOrder = returnOrder;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean getReturnOrder() {
        return returnOrder;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getQrText() {
        return qrText;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    /**
     * Unlike getArrivalFee, this returns the stored value unchanged, which can be null when no
     * monthly settlement applied.
     */
    public String getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(String monthFee) {
        this.monthFee = monthFee;
    }

    /**
     * Uses the applyValue field declared further down; Java permits this because field order does
     * not matter inside method bodies.
     */
    public String getApplyValue() {
        return StringUtils.isBlank(applyValue) ? "" : applyValue;
    }

    public void setApplyValue(String applyValue) {
        this.applyValue = applyValue;
    }
    // 申报价值
    private String applyValue;
    /**
     * Text of the last fee or service label kept on the face sheet, for example a pay-on-arrival
     * line with its amount.
     */
    private String appreciation;

    public String getAppreciation() {
        return appreciation;
    }

    public void setAppreciation(String appreciation) {
        this.appreciation = appreciation;
    }
}
