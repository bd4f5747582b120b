/*
 * Binds each ScanResult to a row. The description checks the current connection first, then PSK,
 * EAP and WEP in capabilities, in that order. A network listing both PSK and EAP is therefore
 * shown as WPA/WPA2, and "open" means none of them matched. Connection state is read from
 * WifiManager on every bind, so notifyItemChanged is how a row picks up a change.
 */
package com.brivitro.wifi.ui.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.wifi.R;
import com.brivitro.wifi.utils.WifiAdminUtils;

import java.util.List;

/**
 * One row per scanned network: its name, "已连接" or its security, and its signal as the level
 * (0-3) of the signal icon.
 */
public class WifiAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    /**
     * Its own WifiAdminUtils over the application context, consulted once per bound row.
     */
    private final WifiAdminUtils wifiAdmin;

    public WifiAdapter(int layoutResId, Context context, List<ScanResult> data) {
        super(layoutResId, data);
        this.wifiAdmin = new WifiAdminUtils(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        String desc;
        // Checked first, so a connected secured network shows as connected rather than by its
        // security.
        if (wifiAdmin.isConnected(item)) {
            desc = "已连接";
        } else if (item.capabilities != null && item.capabilities.toUpperCase().contains("PSK")) {
            desc = "通过WPA/WPA2进行保护";
        } else if (item.capabilities != null && item.capabilities.toUpperCase().contains("EAP")) {
            desc = "通过802.1x EAP进行保护";
        } else if (item.capabilities != null && item.capabilities.toUpperCase().contains("WEP")) {
            desc = "通过WEP进行保护";
        } else {
            desc = "开放网络";
        }
        helper.setText(R.id.txt_wifi_name, item.SSID);
        helper.setText(R.id.txt_wifi_desc, desc);
        ImageView level = helper.getView(R.id.img_wifi_level_ico);
        // calculateSignalLevel maps dBm to 0-3: -50 dBm gives 3 and -100 dBm gives 0. The drawable
        // picks its image by that level.
        level.setImageLevel(WifiManager.calculateSignalLevel(item.level, 4));
    }
}
