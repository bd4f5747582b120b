/*
 * A serializable page of order records. count and pages sit beside a list of ItemsBean. Each
 * ItemsBean carries one order's date, status and order device, its print count, date and device, a
 * list of PrintDevice entries and a PrintInfoResponse. getPrintDate is the only accessor that
 * alters what it returns: it turns a null or empty date into "". Every other member is a plain
 * getter or setter.
 */
package com.brivitro.zqprinter.api.entity.response;

import android.text.TextUtils;

import com.brivitro.db.bean.PrintInfoResponse;

import java.io.Serializable;
import java.util.List;

public class RecordOrderInfoResponse implements Serializable {

    /**
     * Fixed serial version for the outer page; the nested classes declare their own.
     */
    private static final long serialVersionUID = -1113778368996263994L;

    /**
     * Plain int, 0 until set; nothing here ties it to items.size() or to pages.
     */
    private int count;

    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * object.
     */
    private List<ItemsBean> items;

    /**
     * Also 0 until set, so a page that was never filled reads as zero pages.
     */
    private int pages;

    public int getCount() {
        return count;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Implements Serializable with its own serialVersionUID, so it can be written out as part of
     * the outer object, provided its field types are serializable as well.
     */
    public static class ItemsBean implements Serializable {

        private static final long serialVersionUID = 7169178200023230199L;
        private String orderDate;
        private String orderDeviceId;
        private String orderDeviceTag;
        private String orderStatus;
        /**
         * Kept as a String, not a number, so parse it before doing any arithmetic or comparison on
         * it.
         */
        private String printCount;
        private String printDate;
        private String printDeviceId;
        /**
         * Each PrintDevice carries its own device id, tag and print date, separate from the single
         * printDeviceId and printDate fields on this item.
         */
        private List<PrintDevice> printDeviceList;
        private String printDeviceTag;
        private PrintInfoResponse printResponse;

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderDeviceId() {
            return orderDeviceId;
        }

        public String getOrderDeviceTag() {
            return orderDeviceTag;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPrintCount() {
            return printCount;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so an unset date comes back as "" rather
         * than null. Callers can then display or concatenate it without a null check. For example,
         * a date that was never set returns "", and a set date returns unchanged. setPrintDate
         * stores whatever it is given.
         */
        public String getPrintDate() {
            if (TextUtils.isEmpty(this.printDate)) {
                return "";
            }
            return printDate;
        }

        public String getPrintDeviceId() {
            return printDeviceId;
        }

        public List<PrintDevice> getPrintDeviceList() {
            return printDeviceList;
        }

        public String getPrintDeviceTag() {
            return printDeviceTag;
        }

        public PrintInfoResponse getPrintResponse() {
            return printResponse;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderDeviceId(String orderDeviceId) {
            this.orderDeviceId = orderDeviceId;
        }

        public void setOrderDeviceTag(String orderDeviceTag) {
            this.orderDeviceTag = orderDeviceTag;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPrintCount(String printCount) {
            this.printCount = printCount;
        }

        public void setPrintDate(String printDate) {
            this.printDate = printDate;
        }

        public void setPrintDeviceId(String printDeviceId) {
            this.printDeviceId = printDeviceId;
        }

        public void setPrintDeviceList(List<PrintDevice> printDeviceList) {
            this.printDeviceList = printDeviceList;
        }

        public void setPrintDeviceTag(String printDeviceTag) {
            this.printDeviceTag = printDeviceTag;
        }

        public void setPrintResponse(PrintInfoResponse printResponse) {
            this.printResponse = printResponse;
        }

        /**
         * One device entry with its own print date; static and serializable, with its own serial
         * version.
         */
        public static class PrintDevice implements Serializable {

            private static final long serialVersionUID = -4953536218813188515L;

            private String deviceId;
            private String deviceTag;
            private String printDate;

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceTag() {
                return deviceTag;
            }

            /**
             * Unlike ItemsBean.getPrintDate, this returns the stored value as is, so it can be
             * null.
             */
            public String getPrintDate() {
                return printDate;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceTag(String deviceTag) {
                this.deviceTag = deviceTag;
            }

            public void setPrintDate(String printDate) {
                this.printDate = printDate;
            }
        }
    }


}
