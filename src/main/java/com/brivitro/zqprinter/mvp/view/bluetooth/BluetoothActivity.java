/*
 * Lets the user pick a printer: it searches for Bluetooth printers, lists those whose names pass
 * the server filter, and connects the one tapped. It shows either the connected Bluetooth printer
 * or a stored cloud printer, with disconnect and nickname controls. initView must run first:
 * initTitle loads the name filter, and initRecyclerView creates printManager, registers the
 * BluetoothManager observers and builds the adapter that later methods use. A connect stores a
 * pending ConnectCallback and its MAC, and those observers consume that pair at most once. A
 * successful Bluetooth connect clears the cloud printer, and a cloud bind disconnects Bluetooth,
 * so at most one is shown.
 */
package com.brivitro.zqprinter.mvp.view.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.base.IntentConstants;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.SpManager;
import com.brivitro.basebiz.sp.bean.PrinterDevice;
import com.brivitro.basebiz.utils.PermissionUtils;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.bluetoothlibrary.untils.BluetoothBean;
import com.brivitro.bluetoothlibrary.untils.BluetoothUntil;
import com.brivitro.bluetoothlibrary.untils.ShareManager;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.print.middle.bluetooth.BluetoothManager;
import com.brivitro.print.middle.bluetooth.BluetoothSearchEntity;
import com.brivitro.utils.text.StringUtil;
import com.brivitro.zqprinter.mvp.view.adapter.MyBluetoothAdapter;

import printer.sdk.bluetooth.core.callback.ConnectCallback;
import printer.sdk.bluetooth.core.callback.OpenCallback;
import printer.sdk.bluetooth.core.callback.SearchCallback;
import printer.sdk.bluetooth.core.callback.SearchState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 蓝牙的设置页面
 */
public class BluetoothActivity extends BaseBizActivity implements MyBluetoothAdapter.DeviceListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.disconnect)
    TextView disconnect;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bluetooth_name)
    TextView tvBluetoothName;
    @BindView(R.id.tv_set_nick_name)
    ImageView tvSetNickName;
    @BindView(R.id.add_device)
    Button addDevice;
    @BindView(R.id.tv_Eprint_name)
    TextView tvEprintName;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.lv2)
    RecyclerView lv2;
    /**
     * Backing list for the adapter, changed in place. It is cleared at each search start and after
     * a cloud bind, and every change is followed by notifyDataSetChanged.
     */
    private List<BluetoothBean> devices = new ArrayList<>();
    private MyBluetoothAdapter adapter;
    /**
     * Read from the "ignore" intent extra, defaulting to true. When set, finishing a setup step
     * opens the main page instead of only closing this screen.
     */
    private boolean ignoreSetup;
    private Context context;
    /**
     * Assigned in initRecyclerView and used by nearly every method, so nothing may call into it
     * before initView has run.
     */
    YunPrintManager printManager;
    /**
     * The picked printer's connect callback, until BluetoothManager reports that printer connected
     * or failed.
     */
    private ConnectCallback connecting;
    /**
     * MAC of the printer that connecting belongs to. Observer events for any other MAC never
     * complete the pending callback.
     */
    private String connectingMac;

    @BindView(R.id.bind_device)
    Button bindDevice;

    /**
     * 后台返回的蓝牙设备过滤规则
     */
    private String deviceRegularFilter;

    /**
     * 连接选中的蓝牙打印机
     */
    private void connectDevice(BluetoothBean model) {
        CommonDialogs.showWaiting(context);
        CommonDialogs.loadingText.setText("正在连接");
        // Both fields are set before connect is called, so the block and the observers can match
        // against them.
        connectingMac = model.getMac();
        connecting = new ConnectCallback() {
            @Override
            public void onConnectResult(boolean result) {

                // The bean is saved as current before the result is checked, so a failed attempt
                // still records it.
                BluetoothUntil.saveCurrentBluetoothBean(BluetoothActivity.this, model);

                CommonDialogs.dismissLoading();

                if (!result) {
                    ToastUtil.showError(context, "打印机连接失败");
                    return;
                }

                //连接成功清空绑定的设备
                SpManager.getInstance().setCloudPrinter(null);

                ToastUtil.showSuccess(context, "打印机连接成功");
                refreshConnectionInfo();
                SpManager.getInstance().setPaperNum(model.getPaperNum());
                // 0 means no paper type is set yet. Only then is the printer added to the saved
                // list, and it is appended only when no entry with the same name and MAC exists.
                if (model.getPaperNum() == 0) {
                    List<BluetoothBean> oldVals = loadSavedDevices();
                    if (oldVals == null) {
                        oldVals = new ArrayList<>();
                    }
                    boolean saved = false;
                    for (BluetoothBean od : oldVals) {
                        // Name and MAC must both match. A printer whose name changed since it was
                        // saved is appended as a new entry.
                        if (od.getName().equals(model.getName()) && od.getMac().equals(model.getMac())) {
                            saved = true;
                            break;
                        }
                    }
                    if (!saved) {
                        oldVals.add(model);
                    }

                    //未设置纸型时，本机保存已连接的打印机
                    saveSavedDevices(oldVals);
                }
                // This runs after every success, so ignoreSetup navigation happens even when a
                // paper type is already set.
                promptPaperSetup();
            }

            @Override
            public void onError(int code, String message) {
                // The failConnect observer reaches this with code 0 and that event's error
                // message.
                CommonDialogs.dismissLoading();
                ToastUtil.showError(context, message);
            }
        };
        // The home and the print engine read the com.brivitro.bluetooth connection, so the printer
        // is connected there alone (an SPP printer takes one link at a time); the observers set in
        // initRecyclerView hand its result to the callback. An already connected printer only
        // runs the block. A running search is stopped first, as the older SDK's connect did.
        printManager.cancelSearch();
        // The block returns Unit.INSTANCE because it is a Kotlin function type called from Java.
        BluetoothManager.Companion.connect(model.getMac(), () -> {
            // Reports Connected for this MAC, which onConnectStatus matches against the pending
            // pair to fire the callback.
            onConnectStatus(new BluetoothSearchEntity.Status.Connected(model.getMac()));
            return Unit.INSTANCE;
        });
    }

    /**
     * The picked printer connected runs its callback; any other status redraws the label, so a
     * disconnect, which BluetoothManager reports after the fact, clears it.
     */
    private void onConnectStatus(BluetoothSearchEntity.Status status) {
        if (connecting != null && status.getMac().equals(connectingMac) && status instanceof BluetoothSearchEntity.Status.Connected) {
            // The field is cleared before the call, so a repeated Connected event for the same MAC
            // only refreshes the label and never fires the callback twice.
            ConnectCallback callback = connecting;
            connecting = null;
            callback.onConnectResult(true);
        } else {
            refreshConnectionInfo();
        }
    }

    private void initRecyclerView() {
        printManager = YunPrintManager.getInstance(this);
        // The instance registers the callbacks that set connectStatus and failConnect.
        BluetoothManager.Companion.getInstance();
        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        BluetoothManager.getConnectStatus().observe(this, this::onConnectStatus);
        BluetoothManager.Companion.getFailConnect().observe(this, e -> {
            // Only a failure for the pending MAC reaches the callback. Failures for other printers
            // are ignored here.
            if (connecting != null && e.getMac().equals(connectingMac)) {
                ConnectCallback callback = connecting;
                connecting = null;
                callback.onError(0, e.getErrorMessage());
            }
        });
        //adapter设置
        adapter = new MyBluetoothAdapter(devices, R.layout.item_bluetooth, false, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击后连接
                BluetoothBean model = devices.get(position);
                if (model != null) {

                    connectDevice(model);

                } else {
                    Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LinearLayoutManager ll = new LinearLayoutManager(this);
        // 垂直
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        lv2.setLayoutManager(ll);
        lv2.setAdapter(adapter);

    }

    /**
     * 保存设备到本地
     */
    private void saveSavedDevices(List<BluetoothBean> models) {
        ShareManager mgr = ShareManager.getInstance(getApplicationContext());
        // Stored under "AllbluetoothDevice", the same key loadSavedDevices reads. The whole list
        // is rewritten each time.
        mgr.saveOAuth("AllbluetoothDevice", models);
    }


    /**
     * 读取所有已经连接过的蓝牙设备
     */
    private List<BluetoothBean> loadSavedDevices() {
        ShareManager mgr = ShareManager.getInstance(getApplicationContext());
        // Unchecked cast. The result is null when nothing has been saved yet, and all three
        // callers check for that.
        return (List<BluetoothBean>) mgr.readOAuth("AllbluetoothDevice");
    }


    /**
     * 如果未设置纸型提示去设置
     */
    private void promptPaperSetup() {

        // This reads the manager's current printer, not the model just connected, so the check
        // depends on the manager having recorded it.
        if (printManager.isConnect() && printManager.getCurrentBluetooth() != null
                && printManager.getCurrentBluetooth().getPaperNum() == 0) {

            // Confirming either opens the main page or closes this screen. Cancel and forget leave
            // the user here.
            CommonDialogs.showReplacePaperDialog(this, new DialogCallback() {
                @Override
                public void sureButton(String[] input, DialogInterface dialog) {
                    if (ignoreSetup) {
                        openMainPage();
                    } else {
                        finish();
                    }
                }

                @Override
                public void cancelButton() {
                }

                @Override
                public void forgetButton() {
                }
            });
        } else {
            // Without the dialog, only ignoreSetup causes navigation; otherwise the screen stays
            // open.
            if (ignoreSetup) {
                openMainPage();
            }
        }
    }

    private void refreshConnectionInfo() {
        // A Bluetooth printer takes priority over a stored cloud printer. With neither, the
        // controls are hidden and the label emptied.
        BluetoothBean currentBluetooth = printManager.getCurrentBluetooth();
        if (currentBluetooth != null) {
            disconnect.setVisibility(View.VISIBLE);
            tvSetNickName.setVisibility(View.VISIBLE);
            String name;
            if (TextUtils.isEmpty(currentBluetooth.getNickName())) {
                name = currentBluetooth.getName();
            } else {
                name = currentBluetooth.getNickName();
                // Only nicknames are shortened. "WarehouseFront" (14 chars) becomes "Warehous...",
                // while plain device names are shown in full.
                if (name.length() > 8) {
                    name = name.substring(0, 8) + "...";

                }
            }

            // The last five MAC characters without colons: "AA:BB:CC:DD:EE:FF" gives "EEFF". A MAC
            // shorter than five characters would make substring throw.
            tvBluetoothName.setText("蓝牙打印机(" + name + " " + currentBluetooth.getMac().substring(currentBluetooth.getMac().length() - 5).replace(":", "") + ")");
        } else {
            // The cloud label shows only the name, because no MAC is used for a cloud printer
            // here.
            PrinterDevice printerDevice = SpManager.getInstance().getCloudPrinter();
            if (printerDevice != null) {
                disconnect.setVisibility(View.VISIBLE);
                tvSetNickName.setVisibility(View.VISIBLE);
                String name;
                if (TextUtils.isEmpty(printerDevice.getNickName())) {
                    name = printerDevice.getName();
                } else {
                    name = printerDevice.getNickName();
                    if (name.length() > 8) {
                        name = name.substring(0, 8) + "...";
                    }
                }

                tvBluetoothName.setText("云打印机(" + name + ")");
            } else {
                disconnect.setVisibility(View.GONE);
                tvSetNickName.setVisibility(View.GONE);
                tvBluetoothName.setText("");
            }
        }
    }

    /**
     * 设置别名弹出窗
     */
    private View createEditNickPopupView(BluetoothBean model, PopupWindow popupWindow) {

        View popupview = LayoutInflater.from(this).inflate(R.layout.pop_setnickname, null);
        EditText edt_nickname = popupview.findViewById(R.id.edt_nickname);
        TextView mac = popupview.findViewById(R.id.mac);
        mac.setText("设备MAC:" + model.getMac());
        popupview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupview.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, because the text is trimmed before the
                // check.
                if (edt_nickname.getText().toString().trim().equals("")) {
                    ToastUtil.showWarning(context, "请输入您要修改的别名");
                } else {
                    popupWindow.dismiss();
                    // The nickname goes to three places: the current bean, AppSettings keyed by
                    // MAC, and the saved list below.
                    model.setNickName(edt_nickname.getText().toString().trim());
                    BluetoothUntil.saveCurrentBluetoothBean(BluetoothActivity.this, model);
                    AppSettings.getInstance().setString(model.getMac(), model.getNickName());
                    //修改列表中的别名
                    for (BluetoothBean device : devices) {
                        // Every matching entry in the visible list is updated, with no break. In
                        // the saved list only the first match is updated.
                        if (device.getName().equals(model.getName()) && device.getMac().equals(model.getMac())) {
                            device.setNickName(model.getNickName());
                        }
                    }
                    adapter.notifyDataSetChanged();

                    //持久化
                    List<BluetoothBean> saveDevices = loadSavedDevices();
                    // When nothing has been saved yet, the new nickname reaches only the current
                    // bean and AppSettings, not the saved list.
                    if (saveDevices != null) {
                        for (BluetoothBean device : saveDevices) {
                            if (device.getName().equals(model.getName()) && device.getMac().equals(model.getMac())) {
                                device.setNickName(model.getNickName());
                                break;
                            }
                        }
                        saveSavedDevices(saveDevices);
                    }
                    refreshConnectionInfo();
                }
            }
        });


        return popupview;
    }

    /**
     * Cloud variant: the nickname is persisted only through setCloudPrinter. The layout's MAC text
     * is left unset.
     */
    private View createEditNickDeviceView(PrinterDevice printerDevice, PopupWindow popupWindow) {
        View popupview = LayoutInflater.from(this).inflate(R.layout.pop_setnickname, null);
        EditText edt_nickname = popupview.findViewById(R.id.edt_nickname);
        popupview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupview.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_nickname.getText().toString().trim().equals("")) {
                    ToastUtil.showWarning(context, "请输入您要修改的别名");
                } else {
                    popupWindow.dismiss();

                    printerDevice.setNickName(edt_nickname.getText().toString().trim());

                    SpManager.getInstance().setCloudPrinter(printerDevice);

                    refreshConnectionInfo();
                }
            }
        });

        return popupview;
    }

    /**
     * 设置别名弹出窗
     */
    private void showNicknameDialog() {


        final PopupWindow popupWindow = new PopupWindow();

        View popupview = null;
        //判断是否已连接设备并显示
        if (printManager.isConnect()) {
            BluetoothBean currentBluetooth = printManager.getCurrentBluetooth();
            popupview = createEditNickPopupView(currentBluetooth, popupWindow);
        } else {
            PrinterDevice printerDevice = SpManager.getInstance().getCloudPrinter();
            if (printerDevice == null) {
                // Returns before the window is dimmed, so with no printer nothing changes on
                // screen.
                return;
            }
            popupview = createEditNickDeviceView(printerDevice, popupWindow);
        }

        popupWindow.setContentView(popupview);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);


        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 40% while the popup is open. onDismiss restores alpha to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        /*设置触摸外面时消失*/
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Anchoring to tvBluetoothName only supplies the window token. Gravity.CENTER places the
        // popup in the middle of the screen.
        popupWindow.showAtLocation(tvBluetoothName, Gravity.CENTER, 0, 0);
    }

    /**
     * 开始搜索
     */
    private void startSearch() {
        // If Bluetooth is off, it is opened and startSearch re-enters on success. A failed open
        // leaves the button unchanged.
        if (!printManager.isOpen()) {
            printManager.open(new OpenCallback() {
                @Override
                public void onOpenResult(boolean result) {
                    if (result) {
                        startSearch();
                    }
                }
            });
            return;
        }
        btnSearch.setText("正在搜索蓝牙设备");

        btnSearch.setBackgroundColor(getResources().getColor(R.color.light_blue));
        // Old results are dropped so the list holds only devices found in this search.
        devices.clear();
        adapter.notifyDataSetChanged();
        Log.d("--", "开始搜索");
        printManager.search(new SearchCallback() {
            @Override
            public void onDeviceFound(BluetoothDevice bluetoothDevice) {
                //搜索后的处理
                BluetoothBean model = BluetoothUntil.deviceToBean(bluetoothDevice);

                if (model != null) {
                    Log.d("--", "搜索到了:" + model.getMac());

                    // Devices whose name fails to match deviceRegularFilter, loaded in initTitle,
                    // are dropped before any other check.
                    boolean matched = StringUtil.matches(model.getName(), deviceRegularFilter);
                    if (!matched) {
                        return;
                    }

                    //判断该设备是否已经在列表了
                    boolean have = false;
                    if (devices != null) {
                        for (BluetoothBean d : devices) {
                            // Duplicates are detected by both name and MAC, since the same device
                            // may be reported more than once.
                            if (d.getName().equals(model.getName()) && d.getMac().equals(model.getMac())) {
                                have = true;
                                break;
                            }
                        }
                    }
                    if (have) {
                        //已在列表中则不再添加,防止重复
                        return;
                    }

                    //使用本机保存的昵称
                    List<BluetoothBean> oldDevice = loadSavedDevices();
                    if (oldDevice != null) {
                        for (BluetoothBean od : oldDevice) {
                            if (od.getName().equals(model.getName()) && od.getMac().equals(model.getMac())) {
                                // The saved nickname and paper type are restored, so a printer
                                // connected before keeps its label and its paper-type state.
                                model.setNickName(od.getNickName());
                                model.setPaperNum(od.getPaperNum());
                                break;
                            }
                        }
                    }

                    devices.add(model);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showSuccess(context, "搜索完成");
                }
            }

            @Override
            public void onSearchStateChanged(SearchState searchState) {
                // Only FINISH restores the button text and colour. Other states are ignored.
                if (searchState == SearchState.FINISH) {
                    //搜索结束的处理
                    btnSearch.setText("搜索蓝牙打印机");
                    btnSearch.setBackgroundColor(getResources().getColor(R.color.blue_search));
                }
            }
        }, 60000);

    }

    private void openMainPage() {
        Intent it = new Intent();
        it.setClassName(IntentConstants.PACKAGE_NAME, IntentConstants.MAIN_ACTIVITY);
        startActivity(it);
        // This screen is finished so Back from the main page does not return here.
        finish();
    }

    private void openTemplateSettings() {
        Intent it = new Intent();
        it.setClassName(IntentConstants.PACKAGE_NAME, IntentConstants.TEMPLATE_SETTING_ACTIVITY);
        startActivity(it);
    }

    private void initTitle() {

        // Register info must already be stored, because model is used without a null check.
        GetRegisterInfoResponse model = SpManager.getInstance().getObject(GetRegisterInfoResponse.class);

        deviceRegularFilter = model.getDeviceRegular();

        toolbarTitle.setText("打印机");
        toolbar.setTitle("");
        toolbarRight.setText("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ignoreSetup = getIntent().getBooleanExtra("ignore", true);
        // "跳过" appears only when the config allows skipping and ignoreSetup is true. Otherwise the
        // right button opens template settings.
        if (com.brivitro.base.AppConfig.isSkipEnabled() && ignoreSetup) {
            toolbarRight.setText("跳过");

            toolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMainPage();
                }
            });
        } else {
            toolbarRight.setText("打印模板设置");

            toolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTemplateSettings();
                }
            });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before the init calls, because listeners created there use context for toasts and
        // dialogs.
        context = this;

        initTitle();
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @OnClick({R.id.bind_device, R.id.btn_search, R.id.tv_set_nick_name, R.id.tv_bluetooth_name, R.id.disconnect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_device:
                // Request code 200 is checked together with result code 100 in onActivityResult.
                startActivityForResult(new Intent(context, DeviceBindScannerActivity.class), 200);
                break;
            case R.id.btn_search:
                // Taps during a running search are ignored, so it is never restarted mid-way.
                if (printManager.isSearching()) {
                    return;
                }
                startSearch();
                break;
            case R.id.tv_set_nick_name:
                showNicknameDialog();
                break;
            case R.id.tv_bluetooth_name:
                showNicknameDialog();
                break;
            case R.id.disconnect:
                if (printManager.isConnect()) {
                    // BluetoothManager reports the disconnect later, so the connectStatus observer
                    // redraws again after this immediate refresh.
                    BluetoothManager.Companion.disconnect(printManager.getCurrentBluetooth().getMac());
                } else {
                    //清除
                    SpManager.getInstance().setCloudPrinter(null);
                }
                refreshConnectionInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, such as a cancelled scan, changes nothing.
        if (requestCode == 200 && resultCode == 100) {
            ToastUtil.showSuccess(context, "打印机连接成功");

            // A result of 100 is expected to carry data with a serializable "device" extra, which
            // is used without a check.
            PrinterDevice printerDevice = (PrinterDevice) data.getSerializableExtra("device");
            SpManager.getInstance().setCloudPrinter(printerDevice);

            SpManager.getInstance().setPaperNum(printerDevice.getPaperNum());


            //断开当前连接的蓝牙打印机
            if (printManager.isConnect()) {
                BluetoothManager.Companion.disconnect(printManager.getCurrentBluetooth().getMac());
            }

            //清空搜索列表
            devices.clear();
            adapter.notifyDataSetChanged();
            refreshConnectionInfo();
            if (ignoreSetup) {
                openMainPage();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any search still running, so its callbacks no longer touch this screen's views.
        printManager.cancelSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The label is refreshed only when coarse location is granted. Otherwise permission is
        // requested with code 1, and the refresh waits for a later resume.
        if (PermissionUtils.hasPermission(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            refreshConnectionInfo();
        } else {
            PermissionUtils.requestPermission(this, 1);
        }
    }
}
