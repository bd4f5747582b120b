/*
 * Reports whether the active network is Wi-Fi. It returns false when there is no connectivity
 * service or no active network, and it needs AppUtils.init first.
 */
package com.brivitro.framework.tools;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }

}
