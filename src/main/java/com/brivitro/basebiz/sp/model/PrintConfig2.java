package com.brivitro.basebiz.sp.model;

import com.brivitro.basebiz.sp.bean.PrinterDevice;

/**
 * A cloud printer read from its QR code (DeviceBindScannerActivity) and saved by
 * AppSettings.setRemoteDevice: code is its device id, phone its printer id, remark its QR id.
 */
public class PrintConfig2 extends PrinterDevice {
    private String code;
    private String phone;
    private String remark;
    private String address;
    private boolean enabled;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
