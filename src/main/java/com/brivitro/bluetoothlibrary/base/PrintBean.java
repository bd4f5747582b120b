/*
 * Holds the values the printer layer draws on a waybill as serializable fields, filled through
 * setters and read back through getters. Most text fields start as empty strings, so printing code
 * can join them without null checks. The customization, region, return-receipt and label fields
 * start as null or false until a caller sets them. Only setGoodsValue and setFee filter their
 * input: they ignore null or empty strings. The class is Serializable, so an instance is written
 * through Java serialization together with its template and label list.
 */
package com.brivitro.bluetoothlibrary.base;

import android.text.TextUtils;

import com.brivitro.bluetoothlibrary.bean.Template;

import java.io.Serializable;
import java.util.List;

/**
 * 提供给打印机层需要打印的字段
 */

public class PrintBean implements Serializable {

    /**
     * The serialization id is fixed. While it stays the same, beans serialized earlier still load
     * after compatible field changes; if it is changed, such data fails to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6944823089802888461L;
    /**
     * These four return-receipt fields have no initializer, unlike most text fields. They stay
     * null until set, so callers that join them into text must handle null.
     */
    private String backBillcode, backSite, backPaiMan, backMark;
    private String payType = "";//付款方式
    private String arrivePayMoney = "";//到付金额
    private String orderCode = "";//订单编号
    private String weight = "";//计费重量
    /**
     * printCount and printDate have no default and read as null until set.
     */
    private String printCount;//打印次数
    private String printDate;//打印日期
    private String barcode = "";//单号
    private String bigPen = "";//大头笔
    private String sendStation = "";//发件网点
    private String recordingTime = "";//录单时间
    private String receiveName = "";//收件人姓名
    private String receivePhone = "";//收件人电话
    private String receiveAddress = "";//收件人地址
    private String sendName = "";//发件人姓名
    private String sendPhone = "";//发件人电话
    private String sendAddress = "";//发件人地址
    private String goodsName = "";//货物名称
    private String goodsValue = "";//货物估价
    /**
     * Unlike the fields around it, remark starts as null rather than an empty string.
     */
    private String remark;//备注
    /**
     * Defaults to false, so isMarks() reports no annotation until setMarks(true) is called.
     */
    private boolean marks = false;//是否有批注
    private String empCode = "";//工号
    private String fee = "";//运费
    //定制信息
    private String union;// 联盟
    private String channel;// 渠道
    private FaceSheetType faceSheetType;// 面单类型
    private boolean realName; //是否实名
    private boolean privacyFaceSheet;// 隐私面单
    private String originalBillcode;// 原单号
    private String appreciationAmount;// 保价金额
    private ChannelType channelType;// 通道类型
    private boolean returnOrder;// 是否退货单
    private boolean isPrintLogo;// 是否打印LOGO
    private String tenantName;//租户名称
    private String takingEmpCode;// 收件员工号
    private boolean isStandard;// 是否标准模版
    private String paiMan;// 派件员
    private String sheetMode;// 面单模版编号
    private String receiptNo;// 回单号
    /**
     * template and labels are not transient, so serializing a bean also serializes whatever they
     * hold when set. The Template and Label objects must then be serializable, or writing the bean
     * fails with NotSerializableException.
     */
    private Template template;//模版名称
    private List<Label> labels;//标签信息
    //收件人区域地址
    private String receiveProv;// 省
    private String receiveCity;// 市
    private String receiveArea;// 区县
    private String receiveStreet;// 街道


    /**
     * These seven flags default to false. Their setters drop the is prefix, so isVIP() pairs with
     * setVIP(boolean).
     */
    private boolean isYXS = false;
    private boolean isVIP = false;
    private boolean isRFO = false;
    private boolean isINS = false;
    private boolean isDOA = false;
    private boolean isTCL = false;
    private boolean isSHDD = false;

    /**
     * Null until setFourCode is called.
     */
    private String fourCode;

    //是否纸质单
    private boolean paperOrder;

    /**
     * These four strings start empty, so a printer that reads them before any setter gets ""
     * rather than null.
     */
    private String internationalreceiveAddress = "";
    private String concealReceiverPhone = "";
    private String concealSendPhone = "";
    private String concealReceiverMobile = "";

    public String getFourCode() {
        return fourCode;
    }

    public void setFourCode(String fourCode) {
        this.fourCode = fourCode;
    }

    public String getPayType() {
        return payType;
    }

    public String getArrivePayMoney() {
        return arrivePayMoney;
    }

    public void setArrivePayMoney(String arrivePayMoney) {
        this.arrivePayMoney = arrivePayMoney;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOriginalBillcode() {
        return originalBillcode;
    }

    public void setOriginalBillcode(String originalBillcode) {
        this.originalBillcode = originalBillcode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getChannel() {
        return channel;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public String getPrintCount() {
        return printCount;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBigPen() {
        return bigPen;
    }

    public void setBigPen(String bigPen) {
        this.bigPen = bigPen;
    }

    public String getSendStation() {
        return sendStation;
    }

    public void setSendStation(String sendStation) {
        this.sendStation = sendStation;
    }

    public String getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(String recordingTime) {
        this.recordingTime = recordingTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getSendName() {
    	return sendName;
    }

    public void setSendName(String sendName) {
    	this.sendName = sendName;
    }

    public String getSendPhone() {
    	return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
    	this.sendPhone = sendPhone;
    }

    public String getSendAddress() {
    	return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
    	this.sendAddress = sendAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        // TextUtils.isEmpty is true for null or "", so a blank update is dropped and the previous
        // value stays. For example, setGoodsValue("100") followed by setGoodsValue("") leaves
        // "100". This setter cannot clear the field back to "".
        if (!TextUtils.isEmpty(goodsValue)) {
            this.goodsValue = goodsValue;
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isMarks() {
        return marks;
    }

    public void setMarks(boolean marks) {
        this.marks = marks;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        // This is the same guard as setGoodsValue: null or "" leaves the current fee untouched. A
        // fresh bean keeps its "" default, and setFee("12") followed by setFee(null) still yields
        // "12".
        if (!TextUtils.isEmpty(fee)) {
            this.fee = fee;
        }
    }

    public boolean isYXS() {
        return isYXS;
    }

    public void setYXS(boolean YXS) {
        isYXS = YXS;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isRFO() {
        return isRFO;
    }

    public void setRFO(boolean RFO) {
        isRFO = RFO;
    }

    public boolean isINS() {
        return isINS;
    }

    public void setINS(boolean INS) {
        isINS = INS;
    }

    public boolean isDOA() {
        return isDOA;
    }

    public void setDOA(boolean DOA) {
        isDOA = DOA;
    }

    public boolean isTCL() {
        return isTCL;
    }

    public void setTCL(boolean TCL) {
        isTCL = TCL;
    }

    public boolean isSHDD() {
        return isSHDD;
    }

    public void setSHDD(boolean SHDD) {
        isSHDD = SHDD;
    }

    public String getInternationalreceiveAddress() {
        return internationalreceiveAddress;
    }

    public void setInternationalreceiveAddress(String internationalreceiveAddress) {
        this.internationalreceiveAddress = internationalreceiveAddress;
    }

    public String getConcealReceiverPhone() {
        return concealReceiverPhone;
    }

    public void setConcealReceiverPhone(String concealReceiverPhone) {
        this.concealReceiverPhone = concealReceiverPhone;
    }

    public String getConcealSendPhone() {
        return concealSendPhone;
    }

    public void setConcealSendPhone(String concealSendPhone) {
        this.concealSendPhone = concealSendPhone;
    }

    public String getConcealReceiverMobile() {
        return concealReceiverMobile;
    }

    public void setConcealReceiverMobile(String concealReceiverMobile) {
        this.concealReceiverMobile = concealReceiverMobile;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public String getUnion() {
        return union;
    }

    public FaceSheetType getFaceSheetType() {
        return faceSheetType;
    }

    public void setFaceSheetType(FaceSheetType faceSheetTypeEnum) {
        this.faceSheetType = faceSheetTypeEnum;
    }

    public boolean isPrivacyFaceSheet() {
        return privacyFaceSheet;
    }

    public void setPrivacyFaceSheet(boolean privacyFaceSheet) {
        this.privacyFaceSheet = privacyFaceSheet;
    }

    public boolean isRealName() {
        return realName;
    }

    public void setReceiptNo(String receiiptNo) {
        this.receiptNo = receiiptNo;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }

    public String getAppreciationAmount() {
    	return appreciationAmount;
    }

    public void setAppreciationAmount(String appreciationAmount) {
    	this.appreciationAmount = appreciationAmount;
    }

    public String getReceiveProv() {
    	return receiveProv;
    }

    public void setReceiveProv(String receiveProv) {
    	this.receiveProv = receiveProv;
    }

    public String getReceiveCity() {
    	return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
    	this.receiveCity = receiveCity;
    }

    public String getReceiveArea() {
    	return receiveArea;
    }

    public void setReceiveArea(String receiveArea) {
    	this.receiveArea = receiveArea;
    }

    public String getReceiveStreet() {
    	return receiveStreet;
    }

    public void setReceiveStreet(String receiveStreet) {
    	this.receiveStreet = receiveStreet;
    }

    /**
     * The field has no initializer, so this returns false until setPrintLogo(true) is called.
     */
    public boolean isPrintLogo() {
    	return isPrintLogo;
    }

    public void setPrintLogo(boolean isPrintLogo) {
    	this.isPrintLogo = isPrintLogo;
    }

    /**
     * This reads the primitive field, so it returns false until setReturnOrder has stored true.
     */
    public boolean getReturnOrder() {
        return returnOrder;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setReturnOrder(Boolean returnOrder) {
    	this.returnOrder = returnOrder;
    }

    public boolean isPaperOrder() {
        return paperOrder;
    }

    public void setPaperOrder(boolean paperOrder) {
        this.paperOrder = paperOrder;
    }

    public boolean isStandard() {
    	return isStandard;
    }

    public void setStandard(boolean isStandard) {
    	this.isStandard = isStandard;
    }

    public String getTenantName() {
    	return tenantName;
    }

    public void setTenantName(String tenantName) {
    	this.tenantName = tenantName;
    }

    public String getBackBillcode() {
    	return backBillcode;
    }

    public void setBackBillcode(String backBillcode) {
    	this.backBillcode = backBillcode;
    }

    public String getBackSite() {
    	return backSite;
    }

    public void setBackSite(String backSite) {
    	this.backSite = backSite;
    }

    public String getBackPaiMan() {
    	return backPaiMan;
    }

    public void setBackPaiMan(String backPaiMan) {
    	this.backPaiMan = backPaiMan;
    }

    public String getBackMark() {
    	return backMark;
    }

    public void setBackMark(String backMark) {
    	this.backMark = backMark;
    }

    public String getTakingEmpCode() {
        return takingEmpCode;
    }

    public void setTakingEmpCode(String takingEmpCode) {
        this.takingEmpCode = takingEmpCode;
    }

    public String getPaiMan() {
        return paiMan;
    }

    public void setPaiMan(String paiMan) {
        this.paiMan = paiMan;
    }

    public String getSheetMode() {
        return sheetMode;
    }

    public void setSheetMode(String sheetMode) {
        this.sheetMode = sheetMode;
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it show up in this bean.
     * It is null until setLabels is called.
     */
    public List<Label> getLabels() {
        return labels;
    }

    /**
     * This keeps the caller's list reference, so later changes the caller makes to that list are
     * seen through getLabels.
     */
    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }


}
