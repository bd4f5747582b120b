/*
 * Holds one device id and a list of name/value pairs, each KvBean being one pair; values go in
 * only through setters, and nothing here checks for an empty list or repeated names.
 */
package com.brivitro.login.api.entity.request;

import java.util.List;

/**
 * Body of /ModifyDeviceInfo: name/value pairs to change on the device.
 */
public class ModifyDeviceInfoRequest {
    private String deviceId;
    private List<KvBean> kv;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setKv(List<KvBean> kv) {
        this.kv = kv;
    }

    public static class KvBean {
        private String name;
        private String value;

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
