/*
 * Runs a Wi-Fi settings screen. A switch turns the radio on or off, and a list shows nearby
 * networks, with duplicate SSIDs removed and the current network moved to the top. Tapping a
 * network opens a status dialog if it is connected, a connect dialog if it uses WPA or WPA2
 * pre-shared keys, or otherwise tries a direct connection. The broadcast receiver, the item clicks
 * and the dialogs all get wifiCallback, whose methods rescan and rebuild the adapter, then
 * reattach the click listener to the new adapter. The receiver is registered at the end of
 * initRecyclerView and unregistered in onDestroy.
 */
package com.brivitro.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.wifi.callback.WifiActionListener;
import com.brivitro.wifi.dialog.WifiOptionsDialog;
import com.brivitro.wifi.dialog.WifiStatusDialog;
import com.brivitro.wifi.ui.adapter.WifiAdapter;
import com.brivitro.wifi.utils.WifiAdminUtils;

import java.util.ArrayList;
import java.util.List;

public class SetWifiBusinessActivity extends BaseBizActivity {

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R2.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R2.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R2.id.textView1)
    TextView textView1;
    @BindView(R2.id.sb_wifi)
    SwitchButton sbWifi;
    @BindView(R2.id.freelook_listview)
    RecyclerView listView;
    private WifiReceiver wifiReceiver;
    private WifiAdminUtils wifiAdmin;
    private boolean wifiSwitchOn;
    /**
     * Position of the last tapped item, also handed to WifiOptionsDialog.
     */
    private int selectedPosition;
    private WifiAdapter adapter;
    /**
     * Set to this activity at the start of initView, before any adapter or dialog that takes it is
     * built.
     */
    private Context context;
    /**
     * The list the adapter shows. refreshWifiList replaces this reference, so an adapter built
     * earlier keeps the old list. That is why each refresh is followed by a new adapter or by
     * setNewData.
     */
    private List<ScanResult> scanResults = new ArrayList<>();

    /**
     * Shared handler for the receiver, item clicks and dialogs. Both methods clear the switch
     * labels, refresh the list and replace the adapter; only onCancel adds the delayed retry.
     */
    private WifiActionListener wifiCallback = new WifiActionListener() {
        @Override
        public void onDisconnect() {
            // Clears the on and off labels, including the enabling text the receiver may have set.
            sbWifi.setText("", "");
            refreshWifiList();
            // The new adapter wraps the new list reference, so the click listener has to be
            // attached again right after.
            adapter = new WifiAdapter(R.layout.mylist_wifi_item, context, scanResults);
            listView.setAdapter(adapter);
            setItemClickListener();
        }

        @Override
        public void onCancel() {
            sbWifi.setText("", "");
            refreshWifiList();
            // When the first read finds no networks, it reads once more 2 seconds later, without
            // holding up the main thread, and shows that list.
            if (scanResults == null || scanResults.size() == 0) {
                // The runnable reads the adapter field when it fires, so it updates whichever
                // adapter is current then, normally the one created just below.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshWifiList();
                        adapter.setNewData(scanResults);
                    }
                }, 2000);
            }
            adapter = new WifiAdapter(R.layout.mylist_wifi_item, context, scanResults);
            listView.setAdapter(adapter);
            setItemClickListener();
        }
    };

    /**
     * Asks wifiAdmin to start a scan, reads its current list, removes duplicates, moves the
     * connected network to the front and stores the result as scanResults.
     */
    private void refreshWifiList() {
        Log.d("SetWifiBusinessActivity", "getWifiListInfo");
        wifiAdmin.startScan();
        List<ScanResult> scanList = wifiAdmin.getWifiList();
        String netSSID = wifiAdmin.getConnectionInfo().getSSID();
        // The connected SSID may come back wrapped in quotes; for "Office" in quotes, substring(1,
        // lastIndexOf) yields Office so it can be compared with scan SSIDs.
        if (netSSID.contains("\"")) {
            netSSID = netSSID.substring(1, netSSID.lastIndexOf("\""));
        }

        // Duplicates are removed in place, so its return value is not needed.
        removeDuplicateResults(scanList);
        // 如果有可用热点 并且当前热点在可用热点列表里， 将当前wifi放在最上边
        for (int i = 0; i < scanList.size(); i++) {
            if (((ScanResult) scanList.get(i)).SSID.endsWith(netSSID) && i != 0) {
                ScanResult temp = scanList.get(i);
                scanList.set(i, scanList.get(0));
                scanList.set(0, temp);
                break;
            }
        }
        if (scanList == null) {
            scanResults.clear();
        } else {
            scanResults = scanList;
        }
    }


    private void initWifiAdmin() {
        //管理wifi相关活动的类
        wifiAdmin = new WifiAdminUtils(this);
    }


    /**
     * The adapter starts on the current list, which is empty at first; data arrives later through
     * setNewData or a rebuilt adapter. The receiver is registered last because its callbacks use
     * both the adapter and listView.
     */
    private void initRecyclerView() {
        //设置适配器
        adapter = new WifiAdapter(R.layout.mylist_wifi_item, context, scanResults);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        //设置manager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置adapter
        listView.setAdapter(adapter);
        wifiAdmin.initWifi();
        registerWifiReceiver();
    }


    private void registerWifiReceiver() {
        wifiReceiver = new WifiReceiver();
        IntentFilter filter = new IntentFilter();
        //网络状态改变
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //wifi打开/关闭
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //扫描结果可用
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        //wifi密码错误
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        //网络状态改变
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity, so onDestroy must unregister it or the receiver leaks.
        registerReceiver(wifiReceiver, filter);
    }

    /**
     * Keeps the first entry for each SSID and deletes later ones in place. The inner loop runs
     * backward so removals do not shift indexes it still has to check. For example, [A, B, A, C,
     * B] loses index 2 when i is 0, then the last B when i is 1, giving [A, B, C]. An empty or
     * one-item list passes through unchanged.
     */
    public static List<ScanResult> removeDuplicateResults(List<ScanResult> scanList) {
        for (int i = 0; i < scanList.size() - 1; i++) {
            for (int j = scanList.size() - 1; j > i; j--) {
                if (scanList.get(j).SSID.equals(scanList.get(i).SSID)) {
                    scanList.remove(j);
                }
            }
        }
        return scanList;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_wifi;
    }

    /**
     * Order matters here. context is set before any adapter uses it, wifiAdmin exists before
     * initRecyclerView calls initWifi, and the switch listener is attached before setChecked, so
     * that call goes through the listener's on path if it changes the state.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        initTitle();
        initWifiAdmin();
        initRecyclerView();
        initSwitchListener();
        // The thumb is 30 dp in pixels: at density 2.0 it is 60 by 60 px.
        float scale = getResources().getDisplayMetrics().density;
        float progressControlSize = scale * 30.0F;
        sbWifi.setThumbSize((int) progressControlSize, (int) progressControlSize);
        sbWifi.setChecked(true);

    }

    private void initSwitchListener() {
        sbWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setNewData gives the adapter the new list reference, which refreshWifiList does
                // not do by itself.
                if (isChecked) {
                    wifiAdmin.openWifi();
                    refreshWifiList();
                    adapter.setNewData(scanResults);
                    wifiSwitchOn = true;
                    listView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the list's space in the layout while it is hidden.
                    listView.setVisibility(View.INVISIBLE);
                    wifiAdmin.closeWifi();
                    wifiSwitchOn = false;
                }
            }
        });
        // Attaches the click listener to the adapter built in initRecyclerView.
        setItemClickListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SetWifiBusinessActivity_ViewBinding; they stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterWifiReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void unregisterWifiReceiver() {
        // The guard covers a destroy that happens before registerWifiReceiver has run.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
    }

    private void initTitle() {
        toolbarTitle.setText("无线管理");
        // The toolbar's own title is emptied so that only toolbarTitle shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //左侧箭头布局
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarRight.setText("");
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Must run again for each new adapter, because the listener is stored on the adapter, not on
     * the list view.
     */
    public void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes scanResults, which matches the rows on screen only while
                // the adapter holds that same list.
                selectedPosition = position;
                ScanResult scanResult = scanResults.get(selectedPosition);
                String mCapabilities = scanResult.capabilities;

                // Only whether auth is empty matters below. For [WPA2-PSK-CCMP][ESS] it is WPA2,
                // with both markers it is WPA/WPA2, and with neither marker it stays empty, which
                // takes the direct-connect path.
                String auth = mCapabilities.toUpperCase().contains("WPA-PSK") ? "WPA" : "";
                auth = mCapabilities.toUpperCase().contains("WPA2-PSK") ? "WPA2" : auth;
                if (mCapabilities.toUpperCase().contains("WPA-PSK") && mCapabilities.toUpperCase().contains("WPA2-PSK")) {
                    auth = "WPA/WPA2";
                }

                if (auth.equals("")) {
                    handleWifiClick(scanResult);
                } else {
                    showWifiDialog(scanResult);
                }
            }

            // A connected network opens the status dialog. Otherwise the options dialog gets the
            // list, the adapter, the position and wifiCallback.
            private void showWifiDialog(final ScanResult scanResult) {
                if (wifiAdmin.isConnected(scanResult)) {
                    WifiStatusDialog wifiStatusDialog = new WifiStatusDialog(context, R.style.defaultDialogStyle, scanResult, wifiCallback);
                    wifiStatusDialog.show();

                } else {
                    // 弹出连接热点的对话框
                    WifiOptionsDialog dialog = new WifiOptionsDialog(context, R.style.defaultDialogStyle, listView, selectedPosition, adapter, scanResult, scanResults, wifiCallback);
                    dialog.show();
                }
            }

            // 未加密的热点
            private void handleWifiClick(ScanResult scanResult) {
                if (wifiAdmin.isConnected(scanResult)) {
                    WifiStatusDialog wifiStatusDialog = new WifiStatusDialog(context, R.style.defaultDialogStyle, scanResult, wifiCallback);
                    wifiStatusDialog.show();
                } else {
                    // The result of connectWifi picks the follow-up: success refreshes through
                    // onCancel and failure through onDisconnect, and both rebuild the list.
                    if (wifiAdmin.connectWifi(scanResult)) {
                        wifiCallback.onCancel();
                    } else {
                        wifiCallback.onDisconnect();
                    }
                }
            }
        });
    }


    /**
     * Turns system Wi-Fi broadcasts into wifiCallback calls and switch labels. It is registered
     * without a handler, so it runs on the main thread and can touch views directly.
     */
    public class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                //获取当前wifi连接状态
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                Log.d("MainBusinessActivity", info.getState() + "");
                // DISCONNECTED rebuilds through onDisconnect, CONNECTING and CONNECTED both go
                // through onCancel, and any other state is ignored.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    wifiCallback.onDisconnect();
                } else if (info.getState().equals(NetworkInfo.State.CONNECTING)) {
                    wifiCallback.onCancel();
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    wifiCallback.onCancel();
                }
            } else if (action.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                // A missing extra reads as 0 and is ignored; only an error code of 1 shows the
                // wrong-password toast.
                int supl_err = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                if (supl_err == 1) {
                    Log.d("MainBusinessActivity", "密码认证错误Code为：" + supl_err);
                    Toast.makeText(context, "wifi密码认证错误！", Toast.LENGTH_SHORT).show();
                }
            } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // Only two states are handled: enabling labels the switch and enabled refreshes
                // through onCancel. Other states leave the screen as it is.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e("H3c", "wifiState" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLING:
                        Log.d("MainBusinessActivity", "wifi正在启用");
                        sbWifi.setText("开启中", "");
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        Log.d("MainBusinessActivity", "Wi-Fi已启用。");
                        wifiCallback.onCancel();
                        break;
                }
            }
        }
    }


}
