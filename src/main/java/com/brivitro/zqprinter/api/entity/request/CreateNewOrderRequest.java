/*
 * Mutable holder for a new order: sender fields, a freight int, pickup fields, a remark, a
 * thirdPartySign value and a list of ReceivesBean receivers. Callers fill it through setters and
 * read it back through getters, with no validation or conversion, so unset ints read 0, unset
 * doubles read 0.0 and all other fields read null. Compared with AddOrderRequest, the pickup
 * fields and the remark are Object here, so they can stay null. Each receiver also carries numeric
 * amount, count and weight instead of Strings, and has no remark or serial number.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class CreateNewOrderRequest {
    /**
     * Primitive int, so an unset freight and an explicit zero both read 0.
     */
    private int freight;
    /**
     * Object rather than int, so it stays null when no pickup person is chosen and accepts
     * whatever value type the caller sets.
     */
    private Object prepareManId;
    private Object prepareSiteCode;
    private List<ReceivesBean> receives;
    private Object remark;
    private String senderAddress;
    private String senderCity;
    private String senderDistrict;
    private String senderMobile;
    private String senderName;
    private String senderPhone;
    private String senderProvince;
    /**
     * Has no fixed type and defaults to null when never set.
     */
    private Object thirdPartySign;

    public int getFreight() {
        return freight;
    }

    public Object getPrepareManId() {
        return prepareManId;
    }

    public Object getPrepareSiteCode() {
        return prepareSiteCode;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it affect this
     * request.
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

    public Object getThirdPartySign() {
        return thirdPartySign;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setPrepareManId(Object prepareManId) {
        this.prepareManId = prepareManId;
    }

    public void setPrepareSiteCode(Object prepareSiteCode) {
        this.prepareSiteCode = prepareSiteCode;
    }

    /**
     * Stores the caller's list unchanged; null and empty lists are both accepted.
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

    public void setThirdPartySign(Object thirdPartySign) {
        this.thirdPartySign = thirdPartySign;
    }

    /**
     * Receiver entry with typed numbers: collectionAmount and weight are double and orderCount is
     * int, so each reads zero rather than null when it is unset.
     */
    public static class ReceivesBean {
        private double collectionAmount;
        /**
         * Object, so a value of any type is accepted, and it stays null when unset.
         */
        private Object goodsType;
        private int orderCount;
        private String receiveAddress;
        private String receiveCity;
        private String receiveDistrict;
        private String receiveMobile;
        private String receiveName;
        private String receivePhone;
        private String receiveProvince;
        private double weight;

        public double getCollectionAmount() {
            return collectionAmount;
        }

        public Object getGoodsType() {
            return goodsType;
        }

        public int getOrderCount() {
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

        public double getWeight() {
            return weight;
        }

        public void setCollectionAmount(double collectionAmount) {
            this.collectionAmount = collectionAmount;
        }

        public void setGoodsType(Object goodsType) {
            this.goodsType = goodsType;
        }

        public void setOrderCount(int orderCount) {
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

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
