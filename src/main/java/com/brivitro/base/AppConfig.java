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

    /**
     * When set, a socket failure opens ExceptionActivity's dialog (ConnectManager).
     */
    public static boolean showErrorDialog = false;

    /**
     * Record tabs: false makes the next onResume skip its reload (the tab loads on its own when it
     * is first shown) and re-arms the flag.
     */
    public static boolean resumeRefreshEnabled = false;
    public static boolean resumeReloadEnabled = false;

    /**
     * The printer screen offers 跳过 (go straight to the home) in the setup flow.
     */
    public static boolean skipEnabled = true;

    public static boolean isSkipEnabled() {
        return skipEnabled;
    }
}
