/*
 * Receives the outcome of a new-version check, with its version, description, APK URL and hot
 * fixes, and status messages while checking.
 */
package com.brivitro.framework.upgrade.callback;

import com.brivitro.framework.upgrade.entity.HotFix;

import java.util.List;

public interface UpdateCallback {
    // 检测到新版本
    public void onUpdateAvailable(boolean updateFlag, boolean compulsively, String version, String description, String apkUrl, List<HotFix> hotFixList);
    public void onStatus(String statusMessage);//检测版本升级状态信息
}
