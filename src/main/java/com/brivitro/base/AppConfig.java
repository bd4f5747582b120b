package com.brivitro.base;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Mutable process-wide settings. wifiState is also written by BroadcastSender.sendWifiState.
 */
public class AppConfig {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static boolean isOffline = false;
    public static boolean isEnabledD = true;
    public static boolean isEnabledE = true;
    public static boolean isEnabledF = true;

    public static int wifiState = 1;
}
