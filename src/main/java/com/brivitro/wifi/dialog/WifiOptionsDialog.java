/*
 * A password dialog for one scanned network. The dialog receives the list view, adapter, row
 * position and scan list so that, once the system accepts a connect request, it can redraw and
 * scroll to that row. It does this only if the position still holds the same ScanResult object.
 * WifiAdminUtils.connectWifi sends the entered text as a WPA/WPA2 key.
 */
package com.brivitro.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.wifi.R;
import com.brivitro.wifi.callback.WifiActionListener;
import com.brivitro.wifi.ui.adapter.WifiAdapter;
import com.brivitro.wifi.utils.WifiAdminUtils;

import java.util.List;

/**
 * Asks for the password of a secured network that is not connected and connects to it (an empty
 * one is refused). Cancel
 * closes the dialog and reports onCancel; a connect request the system accepts refreshes the
 * network's row.
 */
public class WifiOptionsDialog extends Dialog {

    private final RecyclerView listView;
    /**
     * The row index of scanResult when the dialog was made. It is checked again before the row is
     * refreshed, since the list may change meanwhile.
     */
    private final int position;
    private final WifiAdapter adapter;
    private final ScanResult scanResult;
    /**
     * The list that position indexes into, compared by identity with scanResult.
     */
    private final List<ScanResult> scanResults;
    private final WifiActionListener callback;
    private final WifiAdminUtils wifiAdminUtils;

    public WifiOptionsDialog(Context context, int themeResId, RecyclerView listView, int position, WifiAdapter adapter,
                             ScanResult scanResult, List<ScanResult> scanResults, WifiActionListener callback) {
        super(context, themeResId);
        this.listView = listView;
        this.position = position;
        this.adapter = adapter;
        this.scanResult = scanResult;
        this.scanResults = scanResults;
        this.callback = callback;
        // The dialog keeps its own WifiManager wrapper over the application context.
        this.wifiAdminUtils = new WifiAdminUtils(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_wifi_options);
        // Outside touches do not close the dialog. Back still can, and in that case onCancel is
        // not called.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.txt_wifi_name)).setText(scanResult.SSID);
        final EditText password = findViewById(R.id.edt_password);
        CheckBox showPassword = findViewById(R.id.cbx_show_pass);
        showPassword.setOnCheckedChangeListener((button, checked) -> {
            // Both input types are text class; only the visible and hidden password variations are
            // swapped.
            password.setInputType(checked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Keeps the cursor at the end after the input type changes.
            password.setSelection(password.getText().length());
        });
        findViewById(R.id.txt_btn_cancel).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the listener sees it already closed.
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        findViewById(R.id.txt_btn_connect).setOnClickListener(v -> {
            // A secured network takes no empty password; the dialog stays open for it.
            if (password.getText().length() == 0) {
                Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog closes before connecting, and a failure toast is shown afterwards through
            // the dialog's context.
            dismiss();
            // True means only that the system took the request. Whether the device joins the
            // network is decided later.
            if (wifiAdminUtils.connectWifi(scanResult, password.getText().toString())) {
                // Identity check: if a rescan replaced the list, position 2 may hold a new object,
                // and then no row is refreshed.
                if (position < scanResults.size() && scanResults.get(position) == scanResult) {
                    // The row recomputes its text through isConnected, which may still be false
                    // right after the request.
                    adapter.notifyItemChanged(position);
                    listView.scrollToPosition(position);
                }
            } else {
                Toast.makeText(getContext(), "连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
