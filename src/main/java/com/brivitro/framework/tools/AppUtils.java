/*
 * Keeps the Application given to init for static use by the other tools.
 */
package com.brivitro.framework.tools;

import android.app.Application;
import android.content.pm.PackageManager;

public class AppUtils {

    static Application application;

    public static Application getApplication() {
        return application;
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    public static String getVersionName() {
        try {
            String packageName = getPackageName();
            return application.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fallback when the package manager cannot find this package.
        return "1.0.0";
    }

    public static void init(Application application) {
        // Only the first init is kept. Before it, getApplication returns null and the other
        // getters throw.
        if (AppUtils.application == null) {
            AppUtils.application = application;
        }
    }

}
