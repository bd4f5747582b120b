/*
 * Holds the body of an upgrade query. Platform, app version and bundle id get defaults when the
 * object is built, while user code and tag start null until the caller sets them. Each field has a
 * plain getter and setter, so any default can be overwritten.
 */
package com.brivitro.framework.upgrade.entity;

import androidx.annotation.Keep;

import com.brivitro.framework.tools.AppUtils;
import com.brivitro.framework.upgrade.UpgradeManager;

import java.util.Map;

@Keep
public class UpgradeRequest {
    private String userCode;
    private Map tag;
    private String plateForm = "Android";
    private String version = AppUtils.getVersionName();
    /**
     * Read from UpgradeManager.getInstance().getBaseUrl() once, when the object is built, so later
     * changes to that value do not reach this object.
     */
    private String bundleId = UpgradeManager.getInstance().getBaseUrl();

    public String getBundleId() {
        return bundleId;
    }

    public String getPlateForm() {
        return plateForm;
    }

    public Map getTag() {
        return tag;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVersion() {
        return version;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setPlateForm(String plateForm) {
        this.plateForm = plateForm;
    }

    public void setTag(Map tag) {
        this.tag = tag;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
