/*
 * Describes a push to a remote device as a print type string plus a list of CMc entries, each
 * holding a bill code and a partner code.
 */
package com.brivitro.print.api.entity.response;

import java.util.List;

public class PushToRemoteDeviceResponse {

    private String printType;
    private List<CMc> cMc;

    public String getPrintType() {
        return printType;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show up in
     * this object; it is null until setcMc is called.
     */
    public List<CMc> getcMc() {
        return cMc;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public void setcMc(List<CMc> cMc) {
        this.cMc = cMc;
    }

    public static class CMc {

        private String billCode;
        private String partnerCode;

        public String getBillCode() {
            return billCode;
        }

        public String getPartnerCode() {
            return partnerCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setPartnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
        }
    }
}
