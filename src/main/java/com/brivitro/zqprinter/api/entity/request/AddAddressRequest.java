/*
 * Holds a list of address entries. Each entry is a mutable bean with a name, a mobile, a
 * three-level region (province, city, district), a detail address and a default flag. The list and
 * every string start as null and the flag as false, and no value is checked or copied on the way
 * in or out.
 */
package com.brivitro.zqprinter.api.entity.request;

import java.util.List;

public class AddAddressRequest {
    /**
     * Null until setAddressBookList runs. The getter hands back this same list object, so edits
     * made through it change the request.
     */
    private List<AddressBookListBean> addressBookList;

    public List<AddressBookListBean> getAddressBookList() {
        return addressBookList;
    }

    public void setAddressBookList(List<AddressBookListBean> addressBookList) {
        this.addressBookList = addressBookList;
    }

    public static class AddressBookListBean {
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * A primitive, so an entry whose setter is never called reads as not default rather than
         * null.
         */
        private boolean defaultAddress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(boolean defaultAddress) {
            this.defaultAddress = defaultAddress;
        }
    }
}
