/*
 * Shows a centered dialog with details of the currently connected Wi-Fi network: the name, a fixed
 * "connected" status, signal text derived from the scan level, the raw capability string and the
 * device IP address. The public constructor unpacks a ScanResult into fields. onCreate inflates
 * the layout, fills the views and only then wires the buttons, because the listeners need the
 * views to exist. Each button dismisses the dialog and then notifies the optional
 * WifiActionListener; disconnect first drops the current network.
 */
package com.brivitro.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivitro.wifi.R;
import com.brivitro.wifi.callback.WifiActionListener;
import com.brivitro.wifi.utils.WifiAdminUtils;

/**
 * @description 已连接Wifi网络时点击后的提示框
 */
public class WifiStatusDialog extends Dialog {

    /**
     * Captured once at construction and displayed unchanged, so the dialog does not refresh if the
     * network changes while it is open.
     */
    private String ssid;
    private int level;
    private String capabilities;
    private TextView wifiNameView;
    private TextView connStatusView;
    private TextView signalView;
    private TextView securityView;
    private TextView ipAddressView;

    private TextView disconnectButton;
    private TextView cancelButton;
    private WifiAdminUtils wifiAdminUtils;
    private WifiActionListener callback;

    private WifiStatusDialog(Context context, int themeResId, String ssid, int level, String capabilities) {
        super(context, themeResId);
        this.ssid = ssid;
        this.level = level;
        this.capabilities = capabilities;
        wifiAdminUtils = new WifiAdminUtils(context);
    }

    public WifiStatusDialog(Context context, int themeResId, ScanResult scanResult, final WifiActionListener callback) {
        this(context, themeResId, scanResult.SSID, scanResult.level, scanResult.capabilities);
        // Replaces the WifiAdminUtils already built by the private constructor; callback may be
        // null, which both click handlers check.
        this.wifiAdminUtils = new WifiAdminUtils(context);
        this.callback = callback;
    }

    private void initViews() {
        wifiNameView = (TextView) findViewById(R.id.txt_wifi_name);
        connStatusView = (TextView) findViewById(R.id.txt_conn_status);
        signalView = (TextView) findViewById(R.id.txt_signal_strength);
        securityView = (TextView) findViewById(R.id.txt_security_level);
        ipAddressView = (TextView) findViewById(R.id.txt_ip_address);
        cancelButton = (TextView) findViewById(R.id.txt_btn_cancel);
        disconnectButton = (TextView) findViewById(R.id.txt_btn_disconnect);
        wifiNameView.setText(ssid);
        connStatusView.setText("已连接");
        signalView.setText(WifiAdminUtils.signalLevelToText(level));
        securityView.setText(capabilities);
        // The IP comes from the live connection through wifiAdminUtils, not from the ScanResult,
        // so it reflects whatever network is active when onCreate runs.
        ipAddressView.setText(this.wifiAdminUtils.formatIpAddress(this.wifiAdminUtils.getIpAddress()));
    }

    private void initListeners() {

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("txtBtnCancel");
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //断开连接
                int netId = wifiAdminUtils.getNetworkId();
                // The network id is read at click time from the current connection, so this
                // disconnects whichever network is active then, which may differ from the scanned
                // SSID.
                wifiAdminUtils.disconnectWifi(netId);
                dismiss();
                if (callback != null) {
                    callback.onDisconnect();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_wifi_status);
        // Outside touches are ignored, so the dialog closes through its buttons; a back press
        // still cancels it without calling the listener.
        setCanceledOnTouchOutside(false);
        initViews();
        initListeners();
    }

    @Override
    public void show() {

        WindowManager windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        // The window attributes are changed after super.show().
        super.show();
        Window dialogWin = this.getWindow();
        WindowManager.LayoutParams lp = dialogWin.getAttributes();
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
        }
        dialogWin.setAttributes(lp);
        // Integer math sets the width to 90% of the screen, e.g. 1080 * 9 / 10 = 972 pixels; this
        // overrides the WRAP_CONTENT width set above.
        dialogWin.setLayout(screenSize.x * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
