/*
 * Reports whether the device has an active, connected network through ConnectivityManager. Both
 * public methods give the same result.
 */
package com.brivitro.utils.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager, no network is reported.
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo is null when no network is active, and that case also gives false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
