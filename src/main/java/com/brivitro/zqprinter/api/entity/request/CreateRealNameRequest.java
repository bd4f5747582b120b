/*
 * Holds a list of person records, each with a name, a mobile number, an ID type and number, a
 * province, city and county, and a detail address. Every field is a string that stays null until
 * its setter runs, and no value is validated.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.io.Serializable;
import java.util.List;

public class CreateRealNameRequest {
    /**
     * Stored and returned as the same list object, and null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Entries are Serializable and the outer request is not, so standard Java serialization
     * accepts an entry on its own but not the whole request.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String mobileNumber;
        /**
         * Held as a string, so the ID type is free text here and no set of allowed values is
         * enforced.
         */
        private String typeOfId;
        private String numberOfId;
        private String province;
        private String city;
        private String county;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getTypeOfId() {
            return typeOfId;
        }

        public void setTypeOfId(String typeOfId) {
            this.typeOfId = typeOfId;
        }

        public String getNumberOfId() {
            return numberOfId;
        }

        public void setNumberOfId(String numberOfId) {
            this.numberOfId = numberOfId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
