/*
 * Wraps a single address record: an int id, a name and mobile, a province, city and district each
 * paired with a string id, a detail address and a default flag. The wrapper and every string start
 * as null, the id as 0 and the flag as false.
 */
package com.brivitro.zqprinter.api.entity.request;

public class UpdateAddressRequest {
    /**
     * One address, not a list. It is null until setAddress runs, and the getter returns this same
     * object, so changes made through it show in the request.
     */
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public static class AddressBean {
        /**
         * A primitive, so a record built without setId carries 0 rather than null.
         */
        private int id;
        private String name;
        private String mobile;
        private String province;
        /**
         * Each region level carries both its display name and a string id, set independently.
         * Nothing here keeps the two in agreement.
         */
        private String provinceId;
        private String city;
        private String cityId;
        private String district;
        private String districtId;
        private String address;
        /**
         * A primitive flag, false unless set.
         */
        private boolean defaultAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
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
