/*
 * Describes a push-to-remote-device print request as nested beans. The top level carries device,
 * printer, QR-code and record ids, a CustomerInfo value and a list of PrintInfo entries. Each
 * PrintInfo holds one entry's sender and receiver beans, its PrintParamBean, and value-added
 * services typed as PrintInfoResponse.AppreciationDTO. printChannel, printType and paramType start
 * with preset values that their setters can replace.
 */
package com.brivitro.print.api.entity.request;

import com.brivitro.db.bean.PrintInfoResponse;

import java.util.List;

public class PushToRemoteDeviceRequest {

    private String deviceId;
    /**
     * Preset to "EPRINT"; setPrintChannel replaces it with any value, null included.
     */
    private String printChannel = "EPRINT";
    /**
     * Preset to "REMOTE_EPRINT", and replaced by setPrintType in the same way.
     */
    private String printType = "REMOTE_EPRINT";

    /**
     * Stays null until setPrintInfos is called; no empty list is created here.
     */
    private List<PrintInfo> printInfos;

    /**
     * 打印机id
     */
    private String printerId;

    private String qrcodeId;
    /**
     * Null until setCustomerInfo is called; no default object is built.
     */
    private CustomerInfo customerInfo;

    /**
     * PushToRemoteDeviceNonRequest carries this same field under the same name.
     */
    private List<String> recordIds;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPrintChannel() {
        return printChannel;
    }

    public List<PrintInfo> getPrintInfos() {
        return printInfos;
    }

    public String getPrintType() {
        return printType;
    }

    public String getPrinterId() {
        return printerId;
    }

    public String getQrcodeId() {
        return qrcodeId;
    }

    public List<String> getRecordIds() {
        return recordIds;
    }

    public CustomerInfo getCustomerInfo () {
        return customerInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPrintChannel(String printChannel) {
        this.printChannel = printChannel;
    }

    /**
     * Stores the caller's list itself, so entries added to it later become part of this request.
     */
    public void setPrintInfos(List<PrintInfo> printInfos) {
        this.printInfos = printInfos;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public void setRecordIds(List<String> recordIds) {
        this.recordIds = recordIds;
    }
    public void setCustomerInfo (CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * One print entry. Its primitive fields (destinationType, checked, repetition, weight,
     * realName, freight) start at 0 or false, so an unset value reads the same as an explicit zero
     * or false. Its reference fields start as null.
     */
    public static class PrintInfo {
        private String partnerId;
        private String partnerCode;
        private String destinationTypeName;
        /**
         * Kept apart from destinationTypeName; setting one does not change the other.
         */
        private int destinationType;
        /**
         * 增值服务
         */
        private List<PrintInfoResponse.AppreciationDTO> appreciationDTOS;
        private String goodsName;
        private String merchantName;
        private String remark;
        private String staffCode;
        private String union;
        private String siteName;
        private String returnSiteName;
        private String printSiteName;
        /**
         * Read through both getChecked and isChecked, and both return this same field.
         */
        private boolean checked;
        private boolean repetition;
        /**
         * Can be set through either setWeight overload; the String overload parses its text first.
         */
        private int weight;
        private int realName;
        private String unionAttachInfo;

        private String payType;

        private String takingEmpCode;
        private String takingEmpName;
        private String sheetMode;
        /**
         * A long, so freight values beyond the int range fit; it reads 0 until set.
         */
        private long freight;

        /**
         * sender and receiver use separate types that hold the same seven fields, so one cannot be
         * passed where the other is expected.
         */
        private SenderBean sender;
        private ReceiverBean receiver;
        private PrintParamBean printParam;

        public List<PrintInfoResponse.AppreciationDTO> getAppreciationDTOS () {
            return appreciationDTOS;
        }

        /**
         * Returns the same value as isChecked.
         */
        public boolean getChecked () {
            return checked;
        }

        public int getDestinationType () {
            return destinationType;
        }

        public String getDestinationTypeName () {
            return destinationTypeName;
        }

        public long getFreight () {
            return freight;
        }

        public String getGoodsName () {
            return goodsName;
        }

        public String getMerchantName () {
            return merchantName;
        }

        public String getPartnerCode () {
            return partnerCode;
        }

        public String getPartnerId () {
            return partnerId;
        }

        public String getPayType () {
            return payType;
        }

        public PrintParamBean getPrintParam () {
            return printParam;
        }

        public String getPrintSiteName () {
            return printSiteName;
        }

        public int getRealName () {
            return realName;
        }

        public ReceiverBean getReceiver () {
            return receiver;
        }

        public String getRemark () {
            return remark;
        }

        public String getReturnSiteName () {
            return returnSiteName;
        }

        public SenderBean getSender () {
            return sender;
        }

        public String getSheetMode () {
            return sheetMode;
        }

        public String getSiteName () {
            return siteName;
        }

        public String getStaffCode () {
            return staffCode;
        }

        public String getTakingEmpCode () {
            return takingEmpCode;
        }

        public String getTakingEmpName () {
            return takingEmpName;
        }

        public String getUnion () {
            return union;
        }

        public String getUnionAttachInfo () {
            return unionAttachInfo;
        }

        public int getWeight () {
            return weight;
        }

        /**
         * Same field as getChecked; both forms of the getter exist.
         */
        public boolean isChecked () {
            return checked;
        }

        public boolean isRepetition () {
            return repetition;
        }

        /**
         * Stores the list reference as given; its elements come from the PrintInfoResponse bean
         * type.
         */
        public void setAppreciationDTOS (List<PrintInfoResponse.AppreciationDTO> appreciationDTOS) {
            this.appreciationDTOS = appreciationDTOS;
        }

        public void setChecked (boolean checked) {
            this.checked = checked;
        }

        public void setDestinationType (int destinationType) {
            this.destinationType = destinationType;
        }

        public void setDestinationTypeName (String destinationTypeName) {
            this.destinationTypeName = destinationTypeName;
        }

        public void setFreight (long freight) {
            this.freight = freight;
        }

        public void setGoodsName (String goodsName) {
            this.goodsName = goodsName;
        }

        public void setMerchantName (String merchantName) {
            this.merchantName = merchantName;
        }

        public void setPartnerCode (String partnerCode) {
            this.partnerCode = partnerCode;
        }

        public void setPartnerId (String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPayType (String payType) {
            this.payType = payType;
        }

        public void setPrintParam (PrintParamBean printParam) {
            this.printParam = printParam;
        }

        public void setPrintSiteName (String printSiteName) {
            this.printSiteName = printSiteName;
        }

        /**
         * Stored as an int flag with no range check.
         */
        public void setRealName (int realName) {
            this.realName = realName;
        }

        public void setReceiver (ReceiverBean receiver) {
            this.receiver = receiver;
        }

        public void setRemark (String remark) {
            this.remark = remark;
        }

        public void setRepetition (boolean repetition) {
            this.repetition = repetition;
        }

        public void setReturnSiteName (String returnSiteName) {
            this.returnSiteName = returnSiteName;
        }

        public void setSender (SenderBean sender) {
            this.sender = sender;
        }

        public void setSheetMode (String sheetMode) {
            this.sheetMode = sheetMode;
        }

        public void setSiteName (String siteName) {
            this.siteName = siteName;
        }

        public void setStaffCode (String staffCode) {
            this.staffCode = staffCode;
        }

        public void setTakingEmpCode (String takingEmpCode) {
            this.takingEmpCode = takingEmpCode;
        }

        public void setTakingEmpName (String takingEmpName) {
            this.takingEmpName = takingEmpName;
        }

        public void setUnion (String union) {
            this.union = union;
        }

        public void setUnionAttachInfo (String unionAttachInfo) {
            this.unionAttachInfo = unionAttachInfo;
        }

        /**
         * For example, "12" sets 12. "1.5", " 12", "3000000000" (above the int range) and null all
         * make Integer.parseInt throw, so the earlier weight stays.
         */
        public void setWeight (String weight) {
            try {
                this.weight = Integer.parseInt(weight);
            } catch (Exception e) {
                // a non-numeric weight leaves the current value unchanged
            }
        }

        /**
         * Java picks this overload for int arguments and the String overload for text, so numeric
         * callers skip parsing.
         */
        public void setWeight (int weight) {
            this.weight = weight;
        }
    }

    /**
     * Describes one value-added service: its type, a collection money type and sum, a goods name
     * and a weight.
     */
    public static class AppreciationServiceBean {
        /**
         * 增值服务类型
         */
        private String appreciationType;

        private String collectMoneytype;

        /**
         * A primitive long, so it reads 0 until set, even when no amount applies.
         */
        private long collectSum;

        /**
         * 品名
         */
        private String goodsName;
        /**
         * A boxed Long, unlike PrintInfo's int weight, so it stays null until set. Unboxing a null
         * getWeight result into a long throws NullPointerException.
         */
        private Long weight;

        public String getAppreciationType () {
            return appreciationType;
        }

        public String getCollectMoneytype () {
            return collectMoneytype;
        }

        public long getCollectSum () {
            return collectSum;
        }

        public String getGoodsName () {
            return goodsName;
        }

        public Long getWeight () {
            return weight;
        }

        public void setAppreciationType (String appreciationType) {
            this.appreciationType = appreciationType;
        }

        public void setCollectMoneytype (String collectMoneytype) {
            this.collectMoneytype = collectMoneytype;
        }

        /**
         * Takes a primitive long, so it cannot clear the sum back to null.
         */
        public void setCollectSum (long collectSum) {
            this.collectSum = collectSum;
        }

        public void setGoodsName (String goodsName) {
            this.goodsName = goodsName;
        }

        public void setWeight (Long weight) {
            this.weight = weight;
        }
    }

    /**
     * Print parameters for one entry. paramType starts as "ELEC_MARK", while mailNo, printBagaddr
     * and printMark start as null.
     */
    public static class PrintParamBean {
        /**
         * 运单号
         */
        private String mailNo;
        private String paramType = "ELEC_MARK";
        private String printBagaddr;
        private String printMark;

        public String getMailNo () {
            return mailNo;
        }

        public String getParamType () {
            return paramType;
        }

        public String getPrintBagaddr () {
            return printBagaddr;
        }

        public String getPrintMark () {
            return printMark;
        }

        public void setMailNo (String mailNo) {
            this.mailNo = mailNo;
        }

        /**
         * Replaces the preset "ELEC_MARK" with any value, null included.
         */
        public void setParamType (String paramType) {
            this.paramType = paramType;
        }

        public void setPrintBagaddr (String printBagaddr) {
            this.printBagaddr = printBagaddr;
        }

        public void setPrintMark (String printMark) {
            this.printMark = printMark;
        }
    }


    /**
     * Receiver contact and address: name, mobile and phone, then prov, city, county and address as
     * separate strings.
     */
    public static class ReceiverBean {
        private String address;
        private String city;
        /**
         * 区
         */
        private String county;
        /**
         * mobile and phone are stored independently; neither getter falls back to the other.
         */
        private String mobile;
        private String name;
        private String phone;
        private String prov;

        public String getAddress () {
            return address;
        }

        public String getCity () {
            return city;
        }

        public String getCounty () {
            return county;
        }

        public String getMobile () {
            return mobile;
        }

        public String getName () {
            return name;
        }

        public String getPhone () {
            return phone;
        }

        public String getProv () {
            return prov;
        }

        /**
         * Stores the street part only; the province, city and county stay in their own fields.
         */
        public void setAddress (String address) {
            this.address = address;
        }

        public void setCity (String city) {
            this.city = city;
        }

        public void setCounty (String county) {
            this.county = county;
        }

        public void setMobile (String mobile) {
            this.mobile = mobile;
        }

        public void setName (String name) {
            this.name = name;
        }

        public void setPhone (String phone) {
            this.phone = phone;
        }

        public void setProv (String prov) {
            this.prov = prov;
        }
    }

    /**
     * Holds the same seven fields as ReceiverBean under the same names, but as a separate type.
     */
    public static class SenderBean {
        private String address;
        private String city;
        private String county;
        /**
         * As in ReceiverBean, mobile and phone are kept independently of each other.
         */
        private String mobile;
        private String name;
        private String phone;
        private String prov;

        public String getAddress () {
            return address;
        }

        public String getCity () {
            return city;
        }

        public String getCounty () {
            return county;
        }

        public String getMobile () {
            return mobile;
        }

        public String getName () {
            return name;
        }

        public String getPhone () {
            return phone;
        }

        public String getProv () {
            return prov;
        }

        public void setAddress (String address) {
            this.address = address;
        }

        public void setCity (String city) {
            this.city = city;
        }

        public void setCounty (String county) {
            this.county = county;
        }

        public void setMobile (String mobile) {
            this.mobile = mobile;
        }

        public void setName (String name) {
            this.name = name;
        }

        public void setPhone (String phone) {
            this.phone = phone;
        }

        /**
         * Like the other address setters here, it stores the value without any check.
         */
        public void setProv (String prov) {
            this.prov = prov;
        }
    }

}
