/*
 * Drives one version check. The constructor builds the API client from the base URL chosen by the
 * gray-release state and creates the downloader with the app's file provider authority.
 * checkUpdate enqueues the query with an UpgradeCallback. That callback fills upgradeBean, and
 * UpgradeRunnable later calls hasDownloadUrl and handleUpgrade on the main thread. release and the
 * download helpers act on the same downloader instance.
 */
package com.brivitro.framework.upgrade;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.brivitro.framework.net.ApiClient;
import com.brivitro.net.HttpResult;
import com.brivitro.framework.tools.AppUtils;
import com.brivitro.framework.tools.FileUtils;
import com.brivitro.framework.upgrade.api.VersionApi;
import com.brivitro.framework.upgrade.callback.UpdateCallback;
import com.brivitro.framework.upgrade.download.UpgradeDownloader;
import com.brivitro.framework.upgrade.entity.CollectUpgradeRequest;
import com.brivitro.framework.upgrade.entity.GrayScale;
import com.brivitro.framework.upgrade.entity.UpgradeBean;
import com.brivitro.framework.upgrade.entity.UpgradeRequest;
import com.brivitro.framework.upgrade.util.UpgradeConfig;
import com.brivitro.framework.upgrade.util.UpgradeHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upgrade Checker class
 */
class UpgradeChecker {

    private VersionApi api;
    private String fileProviderAuthority;

    /**
     * upgradeBean and downloader are written and read by UpgradeCallback and UpgradeRunnable. When
     * upgradeListener is non-null, it replaces the built-in dialogs in handleUpgrade and the
     * latest-version toast in UpgradeRunnable.
     */
    UpgradeBean upgradeBean;
    UpgradeDownloader downloader;
    UpdateCallback upgradeListener;

    /**
     * 初始化
     * @param upgradeState : 灰度发布分组
     */
    UpgradeChecker(Application application, boolean showLog, int upgradeState) {
        // For a package named com.example.app this yields com.example.app.fileProvider, which is
        // handed to both the downloader and the install dialog.
        fileProviderAuthority = application.getPackageName() + ".fileProvider";

        ApiClient apiClient = new ApiClient(UpgradeHelper.getBaseUrl(upgradeState));
        apiClient.setLogEnabled(showLog);
        api = apiClient.createService(VersionApi.class);
        // Stored statically so the helper's other methods see the same gray-release group.
        UpgradeHelper.upgradeState = upgradeState;
        downloader = new UpgradeDownloader(application, fileProviderAuthority);
    }

    /**
     * Check whether or not it has download url
     *
     * @param packageInfo upgrade data
     * @return has download url ?
     */
    final boolean hasDownloadUrl(UpgradeBean packageInfo) {
        // A null or empty URL means no update is offered. UpgradeRunnable then reports the app as
        // already up to date.
        return !TextUtils.isEmpty(packageInfo.getDownloadUrl());
    }

    /**
     * Build common upgrade request
     *
     * @param appId the user code sent to the server
     * @param grayScale the scale of gray deployment
     * @return the request data
     */
    private UpgradeRequest buildRequest(String appId, GrayScale grayScale) {
        UpgradeRequest upgradeRequest = new UpgradeRequest();
        upgradeRequest.setUserCode(appId);
        upgradeRequest.setTag(grayScale.toMap());
        return upgradeRequest;
    }

    /**
     * The branches are tried in order. An already downloaded, valid APK gets the install dialog.
     * Otherwise a listener is notified, or a weak non-mandatory update is dropped when
     * toastOnLatest is set. Failing both, onlyCheck downloads at once and any other case shows the
     * update dialog. For example, with no APK and no listener, toastOnLatest true, weak true and
     * mandatory false, nothing happens.
     */
    final void handleUpgrade(Activity activity, UpgradeBean packageInfo, boolean onlyCheck, boolean toastOnLatest) {
        String apkPath = downloader.getSavePath(activity, packageInfo.getDownloadUrl());
        // The saved file is validated against the server version, so an APK left from an older
        // release is not offered for install.
        if (FileUtils.exists(apkPath) && UpgradeHelper.validateApk(activity, apkPath, packageInfo.getVersion())) {
            //提示apk安装
            UpgradeHelper.showUpgradeDialog(activity, packageInfo, apkPath, fileProviderAuthority,
                    UpgradeManager.getInstance().errorCallback, UpgradeManager.getInstance().hotFixCallback);
        } else if (this.upgradeListener != null) {
            this.upgradeListener.onUpdateAvailable(packageInfo.isWeakUpdate(), packageInfo.isMustUpdate(), packageInfo.getVersion(),
                    packageInfo.getVersionDesc(), packageInfo.getDownloadUrl(), packageInfo.getHotFixList());
        } else if (toastOnLatest && packageInfo.isWeakUpdate() && !packageInfo.isMustUpdate()) {
            return;
        } else if (onlyCheck) {
            downloader.download(activity, packageInfo.getDownloadUrl(), apkPath, true);
        } else {
            UpgradeHelper.showUpdateDialog(activity, packageInfo, UpgradeManager.getInstance().hotFixCallback,
                    downloader, UpgradeManager.getInstance().errorCallback);
        }
    }

    /**
     * Stops the downloader and then hands the last fetched hot fix list to hotFixCallback. The
     * list is only handed over when a check has produced upgradeBean.
     */
    void release() {
        if (downloader != null) {
            downloader.stop();
        }
        if (upgradeBean != null && UpgradeManager.getInstance().hotFixCallback != null) {
            UpgradeManager.getInstance().hotFixCallback.onHotFixes(upgradeBean.getHotFixList());
        }
    }

    /**
     * pause download task
     */
    void pauseDownload() {
        if (downloader != null) {
            downloader.cancelSystemDownload();
        }
    }

    /**
     * the bytes that downloaded
     */
    long getDownloadedBytes() {
        // Returns the downloader's download id. UpgradeManager.doCheck treats any nonzero value as
        // a download already in progress.
        return downloader.getDownloadId();
    }

    /**
     * Check upgrade
     *
     * @param activity for showing dialogs and toasts
     * @param appId the user code sent to the server
     * @param grayScale the scale of gray deployment
     * @param onlyCheck download the apk directly instead of showing the update dialog
     * @param toastOnLatest skip weak, non-mandatory updates
     * @param showError whether or not show the error
     */
    void checkUpdate(Activity activity, String appId, GrayScale grayScale, boolean onlyCheck,
                     boolean toastOnLatest, boolean showError) {
        // The argument order here maps onlyCheck, toastOnLatest and showError onto the callback's
        // download, ignoreWeak and showToast fields.
        UpgradeRequest upgradeRequest = buildRequest(appId, grayScale);
        UpgradeCallback upgradeCallback = new UpgradeCallback(this, activity, onlyCheck, toastOnLatest, showError);
        api.queryVersion(upgradeRequest).enqueue(upgradeCallback);
    }

    void uploadVersion() {
        // Skipped when the helper reports the current version as already uploaded. After a
        // response with a true status, the current version name is stored under UPLOAD_VERSION.
        if (api != null && !UpgradeHelper.isUploadVersionCurrent()) {
            CollectUpgradeRequest collectUpgradeRequest = new CollectUpgradeRequest();
            api.countDownload(collectUpgradeRequest).enqueue(new Callback<HttpResult>() {
                @Override
                public void onFailure(Call<HttpResult> call, Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<HttpResult> call, Response<HttpResult> response) {
                    if (response != null && response.body() != null && response.body().getStatus()) {
                        UpgradeConfig.putConfigValue("UPLOAD_VERSION", AppUtils.getVersionName());
                    }
                }
            });
        }
    }
}
