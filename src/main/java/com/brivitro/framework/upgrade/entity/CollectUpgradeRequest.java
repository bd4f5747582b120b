/*
 * Carries the fields of an upgrade collect request. Every field except version is fixed when the
 * object is built, and version can be read or replaced afterwards.
 */
package com.brivitro.framework.upgrade.entity;

import androidx.annotation.Keep;

import com.brivitro.framework.tools.AppUtils;
import com.brivitro.framework.tools.IdentityUtils;
import com.brivitro.framework.upgrade.UpgradeManager;

@Keep
public class CollectUpgradeRequest {
    private String plateForm = "Android";
    private String deviceId = IdentityUtils.getIdentity();
    private String version = AppUtils.getVersionName();
    private String bundleId = UpgradeManager.getInstance().getBaseUrl();

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
