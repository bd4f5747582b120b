/*
 * Reads device and app facts: the ANDROID_ID, the installed version name, and whether a network is
 * connected. Both network checks hand off to NetworkUtils and give the same answer.
 */
package com.brivitro.utils.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class DeviceInfoUtils {

    /**
     * The device's ANDROID_ID, or "" when the system has none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception becomes an empty string, the same empty value getDeviceId
            // returns.
            return "";
        }
    }

    /**
     * Returns the same value as getVersionName.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Runs the same check as isNetworkAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
