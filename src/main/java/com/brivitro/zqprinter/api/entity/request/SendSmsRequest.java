/*
 * Holds a phone and a msg_type, both Strings, with getters and setters named after the underscored
 * field.
 */
package com.brivitro.zqprinter.api.entity.request;

public class SendSmsRequest {
    private String msg_type;
    private String phone;

    public String getMsg_type() {
        return msg_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
