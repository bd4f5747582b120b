package com.brivitro.wifi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's Wi-Fi through the system WifiManager: switch it, scan, connect, disconnect and
 * read the current connection.
 */
@SuppressLint("MissingPermission")
public class WifiAdminUtils {

    private final WifiManager wifiManager;

    public WifiAdminUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Starts a scan when Wi-Fi is on; the results arrive with SCAN_RESULTS_AVAILABLE_ACTION.
     */
    public void initWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.startScan();
        }
    }

    public void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void closeWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }

    public void startScan() {
        wifiManager.startScan();
    }

    /**
     * The last scan's networks, as a list the caller may change.
     */
    public List<ScanResult> getWifiList() {
        List<ScanResult> results = wifiManager.getScanResults();
        return results == null ? new ArrayList<ScanResult>() : new ArrayList<>(results);
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * Whether the device is connected to this network (same BSSID, or same SSID).
     */
    public boolean isConnected(ScanResult scanResult) {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            return false;
        }
        if (!TextUtils.isEmpty(info.getBSSID()) && info.getBSSID().equalsIgnoreCase(scanResult.BSSID)) {
            return true;
        }
        return quoted(scanResult.SSID).equals(info.getSSID()) || scanResult.SSID.equals(info.getSSID());
    }

    /**
     * Connects to an open network. Returns whether the system accepted the request.
     */
    public boolean connectWifi(ScanResult scanResult) {
        return connectWifi(scanResult, null);
    }

    /**
     * Connects with a WPA/WPA2 password (null for an open network). Returns whether the system
     * accepted the request; the outcome arrives as NETWORK_STATE_CHANGED_ACTION.
     */
    public boolean connectWifi(ScanResult scanResult, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quoted(scanResult.SSID);
        if (password == null) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = quoted(password);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int netId = -1;
        List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        if (configured != null) {
            for (WifiConfiguration existing : configured) {
                if (config.SSID.equals(existing.SSID)) {
                    netId = existing.networkId;
                    config.networkId = netId;
                    wifiManager.updateNetwork(config);
                    break;
                }
            }
        }
        if (netId == -1) {
            netId = wifiManager.addNetwork(config);
        }
        if (netId == -1) {
            return false;
        }
        boolean enabled = wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        return enabled;
    }

    public int getIpAddress() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }

    /**
     * WifiInfo's little-endian address as dotted text, e.g. 0x0101A8C0 gives 192.168.1.1.
     */
    public String formatIpAddress(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public int getNetworkId() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    public void disconnectWifi(int netId) {
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }

    /**
     * Signal strength (dBm) in words.
     */
    public static String signalLevelToText(int level) {
        switch (WifiManager.calculateSignalLevel(level, 4)) {
            case 3:
                return "强";
            case 2:
                return "较强";
            case 1:
                return "一般";
            default:
                return "弱";
        }
    }

    private static String quoted(String text) {
        return "\"" + text + "\"";
    }
}
