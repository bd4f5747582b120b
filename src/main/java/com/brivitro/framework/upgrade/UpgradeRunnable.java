/*
 * Runs on the main thread after a successful version query. When the bean has a download URL, it
 * hands off to UpgradeChecker.handleUpgrade. Otherwise it reports the latest-version status,
 * unless in direct-download mode, and passes the hot fix list to hotFixCallback. A null bean does
 * nothing.
 */
package com.brivitro.framework.upgrade;

import com.brivitro.framework.upgrade.entity.UpgradeBean;
import com.brivitro.framework.upgrade.util.UpgradeHelper;

class UpgradeRunnable implements Runnable {

    final UpgradeBean upgradeBean;
    final UpgradeCallback callback;

    UpgradeRunnable(UpgradeCallback callback, UpgradeBean upgradeBean) {
        this.callback = callback;
        this.upgradeBean = upgradeBean;
    }

    @Override
    public void run() {
        if (upgradeBean != null) {
            if (callback.checker.hasDownloadUrl(upgradeBean)) {
                // callback.download carries onlyCheck and callback.ignoreWeak carries
                // toastOnLatest, matching handleUpgrade's parameters.
                callback.checker.handleUpgrade(callback.activity, upgradeBean, callback.download, callback.ignoreWeak);

            } else {
                if (!callback.download) {
                    if (callback.checker.upgradeListener != null) {
                        // The listener takes priority, and the toast is shown only when showToast
                        // is set.
                        callback.checker.upgradeListener.onStatus("已是最新版本");
                    } else if(callback.showToast){
                        UpgradeHelper.showToast(callback.activity, "已是最新版本");
                    }
                }
                if (UpgradeManager.getInstance().hotFixCallback != null) {
                    UpgradeManager.getInstance().hotFixCallback.onHotFixes(upgradeBean.getHotFixList());
                }
            }
        }
    }
}
