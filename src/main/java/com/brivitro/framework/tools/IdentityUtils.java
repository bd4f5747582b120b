/*
 * Returns a per-install random identifier kept in the default shared preferences.
 */
package com.brivitro.framework.tools;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public class IdentityUtils {

    public static String getIdentity() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppUtils.getApplication());
        String identifier = prefs.getString("identity", null);
        if (identifier != null) {
            return identifier;
        }
        // When nothing is stored yet, the identifier is a UUID without dashes, 32 hex characters,
        // saved so later calls return the same value.
        identifier = UUID.randomUUID().toString();
        identifier = identifier.replaceAll("-", "");
        prefs.edit().putString("identity", identifier).apply();
        return identifier;
    }

}
