package com.brivitro.basebiz.utils;

import android.app.Activity;

import com.brivitro.framework.upgrade.UpgradeManager;

/**
 * The app's update check, over the framework's UpgradeManager.
 */
public class UpgradeHelper {

    /**
     * Upgrade server branch (UpgradeManager's serverState): 3 is the release server. The system
     * property upgrade.state picks another one.
     */
    private static final int SERVER_STATE = Integer.getInteger("upgrade.state", 3);

    private static boolean initialised;

    /**
     * Asks the upgrade server for a newer version and offers it. manual marks a check the user
     * asked for: only then is "already the latest version" (and an unknown error) shown.
     */
    public static void checkUpgrade(Activity activity, boolean manual) {
        UpgradeManager manager = UpgradeManager.getInstance();
        if (!initialised) {
            manager.init(activity.getApplication(), SERVER_STATE, false);
            initialised = true;
        }
        manager.setShowError(manual).checkUpgrade(activity);
    }
}
