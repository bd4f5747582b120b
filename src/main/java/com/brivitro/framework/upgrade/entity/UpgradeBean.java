/*
 * A @Keep holder for the version query's result, read only through getters, which shrinking leaves
 * unrenamed. downloadUrl, version and versionDesc describe the offered build. The two flags mark
 * the update as weak or mandatory, and hotFixList carries the hot fixes.
 */
package com.brivitro.framework.upgrade.entity;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The version query's result. An empty downloadUrl means the app is current.
 */
@Keep
public class UpgradeBean {
    private String downloadUrl;
    private String version;
    private String versionDesc;
    private boolean weakUpdate;
    private boolean mustUpdate;
    private List<HotFix> hotFixList;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public boolean isWeakUpdate() {
        return weakUpdate;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public List<HotFix> getHotFixList() {
        return hotFixList;
    }
}
