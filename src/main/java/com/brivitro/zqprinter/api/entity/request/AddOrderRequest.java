/*
 * Mutable holder for one order submission: a sender's fields, a freight value, a pickup
 * assignment, a free remark, and a list of ReceivesBean entries, one per receiver. Callers fill it
 * through setters and read it back through getters, and no method checks or transforms a value, so
 * unset int fields read 0 and every other field reads null. The receives list is stored and
 * returned as the same reference, so later changes the caller makes to that list show up in the
 * request. ReceivesBean is a static nested class, so entries can be built without an enclosing
 * AddOrderRequest.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class AddOrderRequest {
    /**
     * Primitive int, so an unset freight reads 0 and cannot be told apart from an explicit zero.
     */
    private int freight;
    /**
     * Defaults to 0 when no pickup person is set; CreateNewOrderRequest declares the same field as
     * Object, which can stay null instead.
     */
    private int prepareManId;//上门取件员id
    private String prepareSiteCode;//上门取件站点
    /**
     * Null until setReceives is called; empty lists and duplicate entries are kept exactly as
     * given.
     */
    private List<ReceivesBean> receives;//收件人信息
    /**
     * Declared as Object, so a value of any type can be stored; each ReceivesBean also has its own
     * String remark per receiver.
     */
    private Object remark;//备注
    private String senderAddress;//详细地址
    private String senderCity;
    private String senderDistrict;
    private String senderMobile;
    private String senderName;
    private String senderPhone;
    private String senderProvince;

    public int getFreight() {
        return freight;
    }

    public int getPrepareManId() {
        return prepareManId;
    }

    public String getPrepareSiteCode() {
        return prepareSiteCode;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this request.
     */
    public List<ReceivesBean> getReceives() {
        return receives;
    }

    public Object getRemark() {
        return remark;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public String getSenderDistrict() {
        return senderDistrict;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getSenderProvince() {
        return senderProvince;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setPrepareManId(int prepareManId) {
        this.prepareManId = prepareManId;
    }

    public void setPrepareSiteCode(String prepareSiteCode) {
        this.prepareSiteCode = prepareSiteCode;
    }

    /**
     * Keeps the caller's list reference as is; passing null clears the receivers.
     */
    public void setReceives(List<ReceivesBean> receives) {
        this.receives = receives;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public void setSenderDistrict(String senderDistrict) {
        this.senderDistrict = senderDistrict;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setSenderProvince(String senderProvince) {
        this.senderProvince = senderProvince;
    }

    /**
     * One receiver's entry, with every field a String defaulting to null, unlike the ReceivesBean
     * in CreateNewOrderRequest, which uses double and int for amount, count and weight. Values
     * here are carried as text and never parsed.
     */
    public static class ReceivesBean {
        private String collectionAmount;//代收金额
        private String goodsType; //货物类型
        /**
         * A String, so a count such as "2" is held as text and no numeric check runs on it.
         */
        private String orderCount;//运单数
        private String receiveAddress;//收件人详细地址
        private String receiveCity;
        private String receiveDistrict;
        private String receiveName;//收件人名称
        private String receivePhone;
        /**
         * Phone and mobile are independent fields; either may be left null while the other is set.
         */
        private String receiveMobile;
        private String receiveProvince;
        private String remark;
        private String serialNumber;
        private String weight;

        public String getCollectionAmount() {
            return collectionAmount;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public String getReceiveDistrict() {
            return receiveDistrict;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveProvince() {
            return receiveProvince;
        }

        public String getRemark() {
            return remark;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getWeight() {
            return weight;
        }

        public void setCollectionAmount(String collectionAmount) {
            this.collectionAmount = collectionAmount;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public void setReceiveCity(String receiveCity) {
            this.receiveCity = receiveCity;
        }

        public void setReceiveDistrict(String receiveDistrict) {
            this.receiveDistrict = receiveDistrict;
        }

        public void setReceiveMobile(String receiveMobile) {
            this.receiveMobile = receiveMobile;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public void setReceiveProvince(String receiveProvince) {
            this.receiveProvince = receiveProvince;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
