/*
 * Holds one waybill print record as a mutable bean with two nested value types, BigMark and
 * AppreciationDTO. With the no-argument constructor, fields start null, zero or false, except
 * uploadStatus, isPrint and date, which their initializers fill. The all-arguments constructor
 * overwrites every field with its argument. getStaffCode is the only getter with logic: it turns
 * null or empty into an empty string. clone copies the top-level fields, then replaces
 * appreciationBackBillMark and appreciationDTOS with copies, so changing a clone's mark or entries
 * leaves the original's untouched.
 */
package com.brivitro.db.bean;

import android.text.TextUtils;

import com.brivitro.utils.common.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrintInfoResponse implements Serializable, Cloneable {


    /**
     * Java serialization compares this fixed number instead of a computed one; changing it makes
     * forms serialized earlier unreadable.
     */
    private static final long serialVersionUID = -378095369935296219L;

    /**
     * A boxed Long, so a record can have no id (null) until one is set; the no-argument
     * constructor leaves it null.
     */
    private Long id;
    /**
     * 上传状态 1-已上传 0-待上传
     */
    private String uploadStatus = "0";
    /**
     * 1-已打印 0-未打印
     */
    private String isPrint = "0";
    /**
     * 系统订单号
     */
    private String orderId;
    /**
     * 运单号
     */
    private String mailno;
    /**
     * 获取大头笔( 小头笔，三段码)
     */
    private String mark;
    /**
     * 地区分配标识
     */
    private String channel;
    /**
     * 备用 字段3
     */
    private String spare;
    /**
     * 收件人
     */
    private String receiveName;
    /**
     * 发件人
     */
    private String sendName;
    /**
     * 收件人城市
     */
    private String receiveCity;
    /**
     * 发件人城市
     */
    private String sendCity;
    /**
     * 到付服务费
     */
    private String collectSum;
    /**
     * 打印方式
     */
    private String printWay;
    /**
     * 所属部门编码(255)
     */
    private String siteCode;
    /**
     * 所属部门名称
     */
    private String siteName;
    /**
     * 备注 字段2
     */
    private String remark;
    /**
     * 收件人手机号码
     */
    private String receivePhone;
    /**
     * 收件人省份
     */
    private String receiveProv;
    /**
     * 收件人地址街道字段(乡镇)
     */
    private String receiveStreet;
    /**
     * 收件人地址区
     */
    private String receiveArea;
    /**
     * 收件人地址（省市区街道+详细地址）
     */
    private String receiveAddress;
    /**
     * 发件人手机号码
     */
    private String sendPhone;
    /**
     * 发件人省份
     */
    private String sendProv;
    /**
     * 发件人地址区
     */
    private String sendArea;
    /**
     * 发件人地址街道字段
     */
    private String sendStreet;
    /**
     * 寄件人地址（省市区街道+详细地址）
     */
    private String sendAddress;
    /**
     * 物品名称
     */
    private String goodsName;
    /**
     * 物品重量
     */
    private String weight;
    /**
     * 物品价值，保价时必传;不填不保价
     */
    private String goodsValue;
    /**
     * Filled with the current time, formatted by DateUtils.formatDateTime, each time an instance
     * is built. The all-arguments constructor then replaces it with its date argument, and a clone
     * keeps the original's string.
     */
    private String date = DateUtils.formatDateTime(new Date());
    /**
     * 资费
     */
    private String parcelFreight;
    /**
     * 增值服务类型名称，多个逗号隔开
     */
    private String appreciationTypeName;
    /**
     * 增值服务金额，多个逗号隔开
     */
    private String appreciationAmount;
    /**
     * 子母单母单号
     */
    private String union;
    /**
     * 子母单类型  子单标记( 1为子件单，2为母件单，3为大客户拆分子单)
     */
    private String unionAttachInfo;
    /**
     * 取件代码
     */
    private String staffCode;
    /**
     * A new instance starts with false; the accessor is named getChecked rather than isChecked.
     */
    private boolean checked;
    /**
     * 支付方式,1寄付(默认) 2收付 3第三方付
     */
    private String payType;
    /**
     * 派件员
     */
    private String paiMan;
    private String customerId;
    /**
     * 电子面单状态:  0表示非电子面单，1 单号打印，2 全单打印失败时是否打印普通面单3 全单打印失败不打印普通面单
     */
    private int realName;
    /**
     * 面单样式:0210000,0399900...
     */
    private String sheetMode;
    /**
     * 打印份数，线上配置
     */
    private String printCount;
    /**
     * 打印面单的类型 0：普通面单  1：智点34 2；智点35码
     */
    private int printWaybillType;
    /**
     * 超快递信息
     */
    private BigMark appreciationBackBillMark;
    /**
     * 增值服务号码
     */
    private String appreciationBackBillCode;
    /**
     * 唯一合作伙伴编码
     */
    private String partnerId;
    /**
     * 是否重打
     */
    private boolean repeat;
    /**
     * 是否屏蔽手机号：0表示不屏蔽  1表示屏蔽
     */
    private String concealReceiverMobile;
    /**
     * 取件人编码
     */
    private String takingEmpCode;
    private String tenantName;
    /**
     * 取件人姓名
     */
    private String takingEmpName;
    /**
     * 四段码
     */
    private String fourCode;
    /**
     * 大网目的地类型：22，北京；12，广东；32，陕西
     */
    private int destinationType;
    /**
     * Stored apart from destinationType; nothing here keeps the two in step, so setting one leaves
     * the other as it was.
     */
    private String destinationTypeName;


    /**
     * 商家名称
     */
    private String merchantName;


    /**
     * 返回站点信息
     */
    private String returnSiteName;


    private String printSiteName;

    /**
     * 增值服务字段列表
     */
    private List<AppreciationDTO> appreciationDTOS;


    public String getAppreciationAmount() {
        return appreciationAmount;
    }

    public String getAppreciationBackBillCode() {
        return appreciationBackBillCode;
    }

    /**
     * Returns the stored BigMark itself, so edits through it change this record; only clone()
     * gives a separate copy.
     */
    public BigMark getAppreciationBackBillMark() {
        return appreciationBackBillMark;
    }


    public String getAppreciationTypeName() {
        return appreciationTypeName;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns the flag as stored; false unless set.
     */
    public boolean getChecked() {
        return checked;
    }

    public String getCollectSum() {
        return collectSum;
    }

    public String getConcealReceiverMobile() {
        return concealReceiverMobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns the stored string; it is never recomputed after construction.
     */
    public String getDate() {
        return date;
    }


    public String getFourCode() {
        return fourCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    /**
     * May be null on a record built with the no-argument constructor.
     */
    public Long getId() {
        return id;
    }

    /**
     * A String, not a boolean: a new record holds "0", and callers must compare strings; nothing
     * limits it to "0" or "1".
     */
    public String getIsPrint() {
        return isPrint;
    }

    public String getMailno() {
        return mailno;
    }

    public String getMark() {
        return mark;
    }


    public String getOrderId() {
        return orderId;
    }

    public String getPaiMan() {
        return paiMan;
    }

    public String getParcelFreight() {
        return parcelFreight;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrintCount() {
        return printCount;
    }



    public String getPrintWay() {
        return printWay;
    }

    public int getPrintWaybillType() {
        return printWaybillType;
    }

    public int getRealName() {
        return realName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveProv() {
        return receiveProv;
    }

    public String getReceiveStreet() {
        return receiveStreet;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getRepeat() {
        return repeat;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendArea() {
        return sendArea;
    }

    public String getSendCity() {
        return sendCity;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getSendProv() {
        return sendProv;
    }

    public String getSendStreet() {
        return sendStreet;
    }

    public String getSheetMode() {
        return sheetMode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSpare() {
        return spare;
    }


    /**
     * Normalises a missing code. TextUtils.isEmpty is true for null and for "", so both return "",
     * while any other value, even " ", comes back unchanged. Callers can therefore append the
     * result without a null check. This differs from every other getter here, which can return
     * null.
     */
    public String getStaffCode() {
        if (TextUtils.isEmpty(staffCode)) {
            return "";
        }
        return staffCode;
    }

    public String getTakingEmpCode() {
        return takingEmpCode;
    }

    public String getTakingEmpName() {
        return takingEmpName;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUnion() {
        return union;
    }

    public String getUnionAttachInfo() {
        return unionAttachInfo;
    }

    /**
     * "0" on a fresh no-argument instance; the all-arguments constructor can leave it null.
     */
    public String getUploadStatus() {
        return uploadStatus;
    }

    public String getWeight() {
        return weight;
    }



    public void setAppreciationAmount(String appreciationAmount) {
        this.appreciationAmount = appreciationAmount;
    }

    public void setAppreciationBackBillCode(String appreciationBackBillCode) {
        this.appreciationBackBillCode = appreciationBackBillCode;
    }

    /**
     * Keeps the caller's reference; the record and the caller then share one BigMark until clone()
     * is used.
     */
    public void setAppreciationBackBillMark(BigMark appreciationBackBillMark) {
        this.appreciationBackBillMark = appreciationBackBillMark;
    }


    public void setAppreciationTypeName(String appreciationTypeName) {
        this.appreciationTypeName = appreciationTypeName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public void setCollectSum(String collectSums) {
        this.collectSum = collectSums;
    }

    public void setConcealReceiverMobile(String concealReceiverMobile) {
        this.concealReceiverMobile = concealReceiverMobile;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Stored as given. Nothing checks it against the format DateUtils.formatDateTime produces for the
     * default.
     */
    public void setDate(String date) {
        this.date = date;
    }



    public void setFourCode(String fourCode) {
        this.fourCode = fourCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Takes any string; no check limits it to the values in the field comment.
     */
    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaiMan(String paiMan) {
        this.paiMan = paiMan;
    }

    public void setParcelFreight(String parcelFreight) {
        this.parcelFreight = parcelFreight;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }



    public void setPrintWay(String printWay) {
        this.printWay = printWay;
    }

    public void setPrintWaybillType(int printWaybillType) {
        this.printWaybillType = printWaybillType;
    }

    public void setRealName(int realName) {
        this.realName = realName;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveArea(String receiveArea) {
        this.receiveArea = receiveArea;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveProv(String receiveProv) {
        this.receiveProv = receiveProv;
    }

    public void setReceiveStreet(String receiveStreet) {
        this.receiveStreet = receiveStreet;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendArea(String sendArea) {
        this.sendArea = sendArea;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSendProv(String sendProv) {
        this.sendProv = sendProv;
    }

    public void setSendStreet(String sendStreet) {
        this.sendStreet = sendStreet;
    }

    public void setSheetMode(String sheetMode) {
        this.sheetMode = sheetMode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }


    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setTakingEmpCode(String takingEmpCode) {
        this.takingEmpCode = takingEmpCode;
    }

    public void setTakingEmpName(String takingEmpName) {
        this.takingEmpName = takingEmpName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public void setUnionAttachInfo(String unionAttachInfo) {
        this.unionAttachInfo = unionAttachInfo;
    }

    /**
     * Takes any string, null included, replacing the "0" default.
     */
    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }





    public int getDestinationType() {
        return destinationType;
    }

    /**
     * Accepts any int; no check ties it to the codes in the field comment or to
     * destinationTypeName.
     */
    public void setDestinationType(int destinationType) {
        this.destinationType = destinationType;
    }

    public String getDestinationTypeName() {
        return destinationTypeName;
    }

    public void setDestinationTypeName(String destinationTypeName) {
        this.destinationTypeName = destinationTypeName;
    }


    /**
     * Returns the stored list itself, so adding or removing through it changes this record. It may
     * be null on a new instance, but never on a clone.
     */
    public List<AppreciationDTO> getAppreciationDTOS() {
        return appreciationDTOS;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setAppreciationDTOS(List<AppreciationDTO> appreciationDTOS) {
        this.appreciationDTOS = appreciationDTOS;
    }


    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }





    public String getReturnSiteName() {
        return returnSiteName;
    }

    public void setReturnSiteName(String returnSiteName) {
        this.returnSiteName = returnSiteName;
    }


    public String getPrintSiteName() {
        return printSiteName;
    }

    public void setPrintSiteName(String printSiteName) {
        this.printSiteName = printSiteName;
    }

    /**
     * Copies top-level fields as they are, which is enough for Strings and primitives, then gives
     * the copy its own BigMark and its own list of cloned AppreciationDTO entries. For example, a
     * record with one mark and two entries yields a clone holding a new mark and a new list of two
     * new entries.
     */
    @Override
    public PrintInfoResponse clone() {
        PrintInfoResponse printInfoResponse;
        try {
            // Object.clone copies every field value, so at this point the copy still shares the
            // original's BigMark and list.
            printInfoResponse = (PrintInfoResponse) super.clone();
            // A null mark is left null in the copy.
            if (appreciationBackBillMark != null) {
                printInfoResponse.appreciationBackBillMark = appreciationBackBillMark.clone();
            }
            // A new list is built even when the source is null, so a record whose appreciationDTOS
            // is null clones into one with an empty list, not null.
            List<AppreciationDTO> appreciationDTOList = new ArrayList<>();
            if (appreciationDTOS != null) {
                for (AppreciationDTO appreciationDTO : appreciationDTOS) {
                    // Each entry is cloned in order; a null element in the list would throw
                    // NullPointerException here.
                    appreciationDTOList.add(appreciationDTO.clone());
                }
            }

            printInfoResponse.appreciationDTOS = appreciationDTOList;

            return printInfoResponse;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Falls back to a new default instance, which carries none of this record's values and
            // has a freshly formatted date.
            printInfoResponse = new PrintInfoResponse();
            return printInfoResponse;
        }
    }

    /**
     * Assigns every field straight from its argument, with no defaults: passing null for
     * uploadStatus, isPrint or date leaves it null instead of "0" or the current time. The list
     * and the BigMark are kept by reference, not copied. Parameter order differs from field order
     * in places (appreciationBackBillCode and partnerId come before appreciationBackBillMark, and
     * returnSiteName comes before merchantName). Many neighbouring parameters are Strings, so
     * swapped arguments still compile.
     */
    public PrintInfoResponse(Long id, String uploadStatus, String isPrint,
            String orderId, String mailno, String mark, String channel, String spare,
            String receiveName, String sendName, String receiveCity, String sendCity,
            String collectSum, String printWay, String siteCode, String siteName,
            String remark, String receivePhone, String receiveProv,
            String receiveStreet, String receiveArea, String receiveAddress,
            String sendPhone, String sendProv, String sendArea, String sendStreet,
            String sendAddress, String goodsName, String weight, String goodsValue,
            String date, String parcelFreight, String appreciationTypeName,
            String appreciationAmount, String union, String unionAttachInfo,
            String staffCode, boolean checked, String payType, String paiMan,
            String customerId, int realName, String sheetMode, String printCount,
            int printWaybillType, String appreciationBackBillCode, String partnerId,
            BigMark appreciationBackBillMark, boolean repeat,
            String concealReceiverMobile, String takingEmpCode, String tenantName,
            String takingEmpName, String fourCode, List<AppreciationDTO> appreciationDTOS,
            int destinationType, String destinationTypeName, String returnSiteName,
            String merchantName, String printSiteName) {
        this.id = id;
        this.uploadStatus = uploadStatus;
        this.isPrint = isPrint;
        this.orderId = orderId;
        this.mailno = mailno;
        this.mark = mark;
        this.channel = channel;
        this.spare = spare;
        this.receiveName = receiveName;
        this.sendName = sendName;
        this.receiveCity = receiveCity;
        this.sendCity = sendCity;
        this.collectSum = collectSum;
        this.printWay = printWay;
        this.siteCode = siteCode;
        this.siteName = siteName;
        this.remark = remark;
        this.receivePhone = receivePhone;
        this.receiveProv = receiveProv;
        this.receiveStreet = receiveStreet;
        this.receiveArea = receiveArea;
        this.receiveAddress = receiveAddress;
        this.sendPhone = sendPhone;
        this.sendProv = sendProv;
        this.sendArea = sendArea;
        this.sendStreet = sendStreet;
        this.sendAddress = sendAddress;
        this.goodsName = goodsName;
        this.weight = weight;
        this.goodsValue = goodsValue;
        this.date = date;
        this.parcelFreight = parcelFreight;
        this.appreciationTypeName = appreciationTypeName;
        this.appreciationAmount = appreciationAmount;
        this.union = union;
        this.unionAttachInfo = unionAttachInfo;
        this.staffCode = staffCode;
        this.checked = checked;
        this.payType = payType;
        this.paiMan = paiMan;
        this.customerId = customerId;
        this.realName = realName;
        this.sheetMode = sheetMode;
        this.printCount = printCount;
        this.printWaybillType = printWaybillType;
        this.appreciationBackBillCode = appreciationBackBillCode;
        this.partnerId = partnerId;
        this.appreciationBackBillMark = appreciationBackBillMark;
        this.repeat = repeat;
        this.concealReceiverMobile = concealReceiverMobile;
        this.takingEmpCode = takingEmpCode;
        this.tenantName = tenantName;
        this.takingEmpName = takingEmpName;
        this.fourCode = fourCode;
        this.appreciationDTOS = appreciationDTOS;
        this.destinationType = destinationType;
        this.destinationTypeName = destinationTypeName;
        this.returnSiteName = returnSiteName;
        this.merchantName = merchantName;
        this.printSiteName = printSiteName;
    }

    /**
     * Leaves the field initializers in force: uploadStatus and isPrint are "0", date is the
     * current time, and everything else is null, zero or false.
     */
    public PrintInfoResponse() {
    }

    /**
     * One value-added service entry. Each of its ten instance fields is a primitive or a String,
     * so a shallow clone already gives a separate copy. A new entry has amount, price, priority,
     * status and type at 0 and paperOrder false.
     */
    public static class AppreciationDTO implements Serializable, Cloneable {

        private long amount;
        private String backBillCode;
        private String concealReceiverMobile;
        private String concealSendMobile;
        private String detail;
        private boolean paperOrder;
        private long price;
        private int priority;
        private int status;
        private int type;
        /**
         * The nested class has its own serialization number, apart from the outer class's.
         */
        private static final long serialVersionUID = 1125969289880424366L;


        public long getAmount() {
            return amount;
        }

        public String getBackBillCode() {
            return backBillCode;
        }

        public String getConcealReceiverMobile() {
            return concealReceiverMobile;
        }

        public String getConcealSendMobile() {
            return concealSendMobile;
        }

        public String getDetail() {
            return detail;
        }

        public long getPrice() {
            return price;
        }

        public int getPriority() {
            return priority;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public boolean isPaperOrder() {
            return paperOrder;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setBackBillCode(String backBillCode) {
            this.backBillCode = backBillCode;
        }

        public void setConcealReceiverMobile(String concealReceiverMobile) {
            this.concealReceiverMobile = concealReceiverMobile;
        }

        public void setConcealSendMobile(String concealSendMobile) {
            this.concealSendMobile = concealSendMobile;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setPaperOrder(boolean paperOrder) {
            this.paperOrder = paperOrder;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public AppreciationDTO clone() {
            try {
                // Object.clone copies all ten fields; since they are primitives or immutable
                // Strings, no further copying is needed.
                return (AppreciationDTO) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                // Fallback is a blank entry with zeros and nulls, which carries none of this
                // entry's values.
                return new AppreciationDTO();
            }

        }
    }

    /**
     * 大头笔
     */
    public static class BigMark implements Serializable, Cloneable {
        private static final long serialVersionUID = 4220553895537233540L;

        /**
         * BigMark holds only these three Strings, each null until set and passed through unchanged
         * by its getter and setter.
         */
        private String mark;

        private String paiMan;

        private String siteName;

        public String getMark() {
            return mark;
        }

        public String getPaiMan() {
            return paiMan;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPaiMan(String paiMan) {
            this.paiMan = paiMan;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        /**
         * A shallow copy is complete here because all three fields are Strings.
         */
        @Override
        public BigMark clone() {
            BigMark bigMark;
            try {
                bigMark = (BigMark) super.clone();
                return bigMark;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                // On failure the result is an empty BigMark with all three fields null, not a
                // copy.
                bigMark = new BigMark();
            }
            return bigMark;

        }
    }


}
