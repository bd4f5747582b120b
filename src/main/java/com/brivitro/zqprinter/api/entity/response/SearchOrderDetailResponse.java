/*
 * Carries the full detail of one looked-up order in a flat bean: order-level codes, charges,
 * status flags and timestamps, one ReceiverBean, one SenderBean and a list of ItemsBean line
 * entries. Every member is a private field with a plain getter and setter, and nothing is computed
 * or checked here. Several fields are typed Object and most numbers are primitive int, which
 * shapes how callers must read them. The nested beans are static, so each can be built on its own.
 */
package com.brivitro.zqprinter.api.entity.response;

import java.util.List;

public class SearchOrderDetailResponse {

    /**
     * Both assign codes are plain strings; null means never set, since nothing supplies a default.
     */
    private String assignEmpCode;
    private String assignSiteCode;
    /**
     * Declared as Object, so the stored value comes back untyped. Callers must check it with
     * instanceof before casting, and it may be null.
     */
    private Object bagsize;
    private String billCode;
    private String collectMoneytype;
    /**
     * Amounts in this class are primitive int, so an unset amount reads 0 and can't be told apart
     * from a real zero. Values are whole numbers only.
     */
    private int collectSum;
    /**
     * The underscore carries into getCreate_date and setCreate_date. Renaming the field or its
     * accessors changes the JavaBeans property name derived from them.
     */
    private String create_date;
    /**
     * Like starttime, this is an untyped Object and is not parsed into a date here; compare only
     * after an instanceof check and cast.
     */
    private Object endtime;
    private int freight;
    private int identification;
    /**
     * mailNo and billCode are separate strings with no link kept between them here.
     */
    private String mailNo;
    private String mark;
    private String orderCode;
    private int orderSum;
    private int otherCharges;
    private int packCharges;
    private String packageSite;
    private int parcelFreight;
    /**
     * partnerCode is Object while partnerId is String, so the two are read differently even though
     * they sit side by side.
     */
    private Object partnerCode;
    private String partnerId;
    private int premium;
    private int price;
    /**
     * The boolean print and the int printStatus are independent: no code here keeps them
     * consistent, and setting one leaves the other as it was.
     */
    private boolean print;
    private int printStatus;
    private int quantity;
    private Object reason;
    private String remark;
    private String sendId;
    private Object siteName;
    private Object size;
    private Object starttime;
    /**
     * status and type are raw ints with no constants or range checks here. Any int is accepted,
     * and 0 is also the unset value.
     */
    private int status;
    private Object tradeid;
    private int type;
    private int weight;
    /**
     * Receiver and sender are single nested objects, null until set, so check for null before
     * reading fields through getReceiver() or getSender().
     */
    private ReceiverBean receiver;
    private SenderBean sender;
    /**
     * Null until setItems is called; getItems returns this same list reference, not a copy.
     */
    private List<ItemsBean> items;

    public String getAssignEmpCode() {
        return assignEmpCode;
    }

    public String getAssignSiteCode() {
        return assignSiteCode;
    }

    public Object getBagsize() {
        return bagsize;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCollectMoneytype() {
        return collectMoneytype;
    }

    public int getCollectSum() {
        return collectSum;
    }

    public String getCreate_date() {
        return create_date;
    }

    public Object getEndtime() {
        return endtime;
    }

    public int getFreight() {
        return freight;
    }

    public int getIdentification() {
        return identification;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getMark() {
        return mark;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public int getOtherCharges() {
        return otherCharges;
    }

    public int getPackCharges() {
        return packCharges;
    }

    public String getPackageSite() {
        return packageSite;
    }

    public int getParcelFreight() {
        return parcelFreight;
    }

    public Object getPartnerCode() {
        return partnerCode;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public int getPremium() {
        return premium;
    }

    public int getPrice() {
        return price;
    }

    /**
     * The boolean getter uses the is prefix, so the bean property is named print.
     */
    public boolean isPrint() {
        return print;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public int getQuantity() {
        return quantity;
    }

    public Object getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendId() {
        return sendId;
    }

    public Object getSiteName() {
        return siteName;
    }

    public Object getSize() {
        return size;
    }

    public Object getStarttime() {
        return starttime;
    }

    /**
     * Returns the raw int unchanged; no mapping to a label happens here.
     */
    public int getStatus() {
        return status;
    }

    public Object getTradeid() {
        return tradeid;
    }

    public int getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public ReceiverBean getReceiver() {
        return receiver;
    }

    public SenderBean getSender() {
        return sender;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setAssignEmpCode(String assignEmpCode) {
        this.assignEmpCode = assignEmpCode;
    }

    public void setAssignSiteCode(String assignSiteCode) {
        this.assignSiteCode = assignSiteCode;
    }

    public void setBagsize(Object bagsize) {
        this.bagsize = bagsize;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCollectMoneytype(String collectMoneytype) {
        this.collectMoneytype = collectMoneytype;
    }

    public void setCollectSum(int collectSum) {
        this.collectSum = collectSum;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setEndtime(Object endtime) {
        this.endtime = endtime;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    public void setOtherCharges(int otherCharges) {
        this.otherCharges = otherCharges;
    }

    public void setPackCharges(int packCharges) {
        this.packCharges = packCharges;
    }

    public void setPackageSite(String packageSite) {
        this.packageSite = packageSite;
    }

    public void setParcelFreight(int parcelFreight) {
        this.parcelFreight = parcelFreight;
    }

    public void setPartnerCode(Object partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Setting print leaves printStatus untouched; callers that rely on both must set each one.
     */
    public void setPrint(boolean print) {
        this.print = print;
    }

    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSiteName(Object siteName) {
        this.siteName = siteName;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setStarttime(Object starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeid(Object tradeid) {
        this.tradeid = tradeid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setReceiver(ReceiverBean receiver) {
        this.receiver = receiver;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    /**
     * Stores the given reference as is, so later edits to that list by the caller show up here,
     * and passing null clears the items.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Receiver contact and address. Here id is a String, while in SenderBean it is an Object, so
     * code shared between the two can't treat id the same way.
     */
    public static class ReceiverBean {

        private String address;
        private String city;
        private String company;
        private String county;
        private String id;
        /**
         * mobile and phone are separate fields with no fallback between them; either can be null
         * while the other is set.
         */
        private String mobile;
        private String name;
        private String phone;
        private String prov;
        /**
         * Kept as a String, so any leading zeros survive.
         */
        private String zipcode;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getCounty() {
            return county;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProv() {
            return prov;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }
    }

    /**
     * Has the same field names as ReceiverBean but is a distinct class with no common parent. An
     * instance of one can't be passed where the other is expected; copy the values field by field
     * instead.
     */
    public static class SenderBean {

        private String address;
        private String city;
        private String company;
        private String county;
        /**
         * Untyped Object id; cast only after an instanceof check.
         */
        private Object id;
        private String mobile;
        private String name;
        private String phone;
        private String prov;
        private String zipcode;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getCounty() {
            return county;
        }

        /**
         * Returns the stored id as is, or null if it was never set.
         */
        public Object getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProv() {
            return prov;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }
    }

    /**
     * One line item: category is a String, quantity, unitprice and weight are int, and the other
     * fields are untyped Object.
     */
    public static class ItemsBean {

        private String category;
        private Object id;
        private Object material;
        private Object name;
        /**
         * This orderCode is an Object while the outer orderCode is a String. Comparing them needs
         * a conversion, and String.valueOf turns a null here into "null", which then won't match a
         * real code.
         */
        private Object orderCode;
        /**
         * quantity, unitprice and weight read 0 when unset, the same as a real zero.
         */
        private int quantity;
        private Object remark;
        private Object size;
        private int unitprice;
        private int weight;

        public String getCategory() {
            return category;
        }

        public Object getId() {
            return id;
        }

        public Object getMaterial() {
            return material;
        }

        public Object getName() {
            return name;
        }

        public Object getOrderCode() {
            return orderCode;
        }

        public int getQuantity() {
            return quantity;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getSize() {
            return size;
        }

        public int getUnitprice() {
            return unitprice;
        }

        public int getWeight() {
            return weight;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setMaterial(Object material) {
            this.material = material;
        }

        public void setName(Object name) {
            this.name = name;
        }

        /**
         * Accepts any Object, so a number or a string may be stored and is read back exactly as
         * stored.
         */
        public void setOrderCode(Object orderCode) {
            this.orderCode = orderCode;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        /**
         * Takes only an int, so any fraction must be dropped or scaled before it is stored.
         */
        public void setUnitprice(int unitprice) {
            this.unitprice = unitprice;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
