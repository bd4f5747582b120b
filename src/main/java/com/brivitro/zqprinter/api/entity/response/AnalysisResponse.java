/*
 * Holds a list of parsed contact entries, each with a name, a phone, a province, city and county,
 * and a detail string. Both the response and its entries are Serializable, so the whole result can
 * go through standard Java serialization as long as the list implementation it holds is
 * serializable too.
 */
package com.brivitro.zqprinter.api.entity.response;

import java.io.Serializable;
import java.util.List;

public class AnalysisResponse implements Serializable {
    /**
     * Null until setItems, and returned as the same list object.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * All six fields are strings, null until set, with no parsing or checks here.
     */
    public static class ItemsBean implements Serializable {
        private String name;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
