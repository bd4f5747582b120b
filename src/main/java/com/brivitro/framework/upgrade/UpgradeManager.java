/*
 * Eagerly created singleton that wires the upgrade flow. init creates the UpgradeChecker and sets
 * up preferences, and it must run before checkUpgrade or release, because upgradeChecker is only
 * assigned there. checkUpgrade checks permissions and any running download, then asks the checker
 * to query the server and report the version. errorCallback and hotFixCallback are read directly
 * by the other upgrade classes in this package.
 */
package com.brivitro.framework.upgrade;

import android.app.Activity;
import android.app.Application;

import com.brivitro.framework.tools.AppUtils;
import com.brivitro.framework.tools.NetworkUtils;
import com.brivitro.framework.upgrade.callback.ErrorCallback;
import com.brivitro.framework.upgrade.callback.HotFixCallback;
import com.brivitro.framework.upgrade.entity.GrayScale;
import com.brivitro.framework.upgrade.util.PermissionHelper;
import com.brivitro.framework.upgrade.util.UpgradeConfig;
import com.brivitro.framework.upgrade.util.UpgradeHelper;

/**
 * 应用升级管理类
 */
public class UpgradeManager {

    protected HotFixCallback hotFixCallback;
    protected ErrorCallback errorCallback;

    private static UpgradeManager instance = new UpgradeManager();

    private UpgradeChecker upgradeChecker;

    private String appId;

    private GrayScale grayScale = new GrayScale();

    private String baseUrl;

    private boolean toastOnLatest;
    private boolean ignoreWeak;
    private boolean showError = true;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return instance;
    }

    public void release() {
        upgradeChecker.release();
    }

    /**
     * 检测更新
     */
    public void checkUpgrade(Activity activity) {
        // The ignoreWeak field is passed as doCheck's onlyCheck argument, so it decides whether an
        // update is downloaded directly.
        doCheck(activity, toastOnLatest, ignoreWeak, showError);
    }

    /**
     * Do request to check upgrade
     *
     * @param onlyCheck download the apk directly instead of showing the update dialog
     * @param showError whether or not show the error
     */
    private void doCheck(Activity activity, boolean toastOnLatest, boolean onlyCheck, boolean showError) {
        //check the permission
        if (!PermissionHelper.requestAppPermissions(activity)) {
            return;
        }
        //a download task already exists
        if (upgradeChecker.getDownloadedBytes() != 0) {
            if (NetworkUtils.isWifiConnected()) {
                String error = activity.getString(R.string.new_version_downloading);
                if (getInstance().errorCallback != null) {
                    getInstance().errorCallback.onError(2, error);
                } else if(showError){
                    UpgradeHelper.showToast(activity, error);
                }
                return;
            } else {
                upgradeChecker.pauseDownload();
            }
        }
        upgradeChecker.checkUpdate(activity, appId, grayScale, onlyCheck, toastOnLatest, showError);
        // The version upload is attempted on every check that gets this far, whatever the query
        // returns.
        upgradeChecker.uploadVersion();
    }

    /**
     * 获取服务器地址
     */
    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * 初始化
     * @param serrverState  服务器灰度分支
     */

    public UpgradeManager init(Application application, int serrverState, boolean showLog) {
        try {
            if (AppUtils.getApplication() == null) {
                AppUtils.init(application);
            }
            // The default is the package name, and only getBaseUrl and setBaseUrl use this field.
            // The checker's request URL comes from UpgradeHelper.getBaseUrl(serrverState) instead.
            this.baseUrl = AppUtils.getPackageName();
            this.upgradeChecker = new UpgradeChecker(application, showLog, serrverState);
            UpgradeConfig.getPrefs(application);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this.instance;
    }

    public UpgradeManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public UpgradeManager setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }
}
