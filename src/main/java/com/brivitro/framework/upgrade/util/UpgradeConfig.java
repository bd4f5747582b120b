/*
 * Caches one SharedPreferences file for upgrade settings in a static field. getPrefs must run
 * before getConfigValue or putConfigValue, and the first Context passed decides the instance.
 */
package com.brivitro.framework.upgrade.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UpgradeConfig {
    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs(final Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("UPGRADE_CONFIG", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getConfigValue(String key) {
        return prefs.getString(key, "");
    }

    public static void putConfigValue(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
