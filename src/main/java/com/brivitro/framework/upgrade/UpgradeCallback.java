/*
 * Receives the version-query response. It checks the status flag, then converts the result into an
 * UpgradeBean and stores it on the checker and its downloader. It then posts an UpgradeRunnable to
 * the main looper to act on it. Network failures, false statuses and any exception go to
 * UpgradeManager's errorCallback with code 1 when one is set, and otherwise to a toast.
 */
package com.brivitro.framework.upgrade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.brivitro.net.HttpResult;
import com.brivitro.framework.upgrade.entity.UpgradeBean;
import com.brivitro.framework.upgrade.util.UpgradeHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpgradeCallback implements Callback<HttpResult> {

    final UpgradeChecker checker;
    final Activity activity;
    /**
     * UpgradeChecker.checkUpdate passes its onlyCheck, toastOnLatest and showError arguments into
     * download, ignoreWeak and showToast respectively.
     */
    final boolean download;
    final boolean ignoreWeak;
    final boolean showToast;

    UpgradeCallback(UpgradeChecker checker, Activity activity, boolean download, boolean ignoreWeak, boolean showToast) {
        this.checker = checker;
        this.activity = activity;
        this.download = download;
        this.ignoreWeak = ignoreWeak;
        this.showToast = showToast;
    }

    /**
     * Check request response status
     *
     * @param response response from server
     */
    private boolean checkStatus(HttpResult response) {
        // Unlike the failure paths, this toast does not consult showToast, so it appears whenever
        // no errorCallback is set.
        if (!response.getStatus()) {
            if (UpgradeManager.getInstance().errorCallback != null) {
                UpgradeManager.getInstance().errorCallback.onError(1, response.getMessage());
            } else {
                UpgradeHelper.showToast(activity, response.getMessage());
            }
            return false;
        }
        return true;
    }

    /**
     * Parse upgrade data
     *
     * @param response response data
     * @return upgrade data
     */
    private UpgradeBean parseUpgradeBean(HttpResult response) {
        Gson gson = new Gson();
        // Serializes the result back to JSON and parses that as UpgradeBean, turning whatever
        // object type getResult returns into the typed bean.
        return gson.fromJson(gson.toJson(response.getResult()), UpgradeBean.class);
    }

    @Override
    public void onFailure(Call<HttpResult> call, Throwable t) {
        String message = activity.getString(R.string.net_error);
        if (UpgradeManager.getInstance().errorCallback != null) {
            UpgradeManager.getInstance().errorCallback.onError(1, message);
        } else if (showToast) {
            UpgradeHelper.showToast(activity, message);
        }
    }

    @Override
    public void onResponse(Call<HttpResult> call, Response<HttpResult> response) {
        // A null body makes checkStatus throw, and that exception, like a parse failure, ends up
        // in the catch block below.
        try {
            HttpResult result = response.body();
            if (checkStatus(result)) {
                checker.upgradeBean = parseUpgradeBean(result);
                checker.downloader.setUpgradeBean(checker.upgradeBean);
                //need to display ui so then running in main thread
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new UpgradeRunnable(this, checker.upgradeBean));
            }
        } catch (Throwable throwable) {
            if (UpgradeManager.getInstance().errorCallback != null) {
                UpgradeManager.getInstance().errorCallback.onError(1, throwable.getMessage());
            } else if(showToast){
                UpgradeHelper.showToast(activity, activity.getString(R.string.undefine_exception));
            }
            throwable.printStackTrace();
        }
    }
}
