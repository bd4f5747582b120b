/*
 * Shows the registered device's details on the "mine" tab and turns taps on its rows into screen
 * launches, an update check or a logout. Registration info reaches initData by three paths: the
 * presenter's onRegisterInfoLoaded callback, hideLoading, and a delayed reload after onResume, the
 * last two reading the device info cached in AppSettings. The update check needs the permissions
 * array first. Grants come back through onRequestPermissionsResult, PermissionHelper and
 * onGranted, or through onActivityResult after a return with code 123, and each path ends in
 * checkNetworkAndProceed.
 */
package com.brivitro.zqprinter.mvp.view.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.brivitro.base.BaseFragment;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.basebiz.utils.UpgradeHelper;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.contract.DeviceInfoView;
import com.brivitro.login.contract.LoginRegisterView;
import com.brivitro.login.presenter.DeviceInfoPresenter;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.print.middle.R;
import com.brivitro.utils.common.DeviceInfoUtils;
import com.brivitro.web.mvp.view.BillBusinessActivity;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.viewmodel.MyViewModel;

import java.util.List;

/**
 * Description: 我的首页
 */
public class UserHomeFragment extends BaseFragment<MyViewModel> implements LoginRegisterView, PermissionHelper.PermissionCallback {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(com.brivitro.print.R.id.device_tag)
    TextView deviceTag;
    @BindView(com.brivitro.print.R.id.account)
    TextView account;
    @BindView(R.id.my_header)
    LinearLayout myHeader;
    @BindView(R.id.bill)
    LinearLayout bill;
    @BindView(R.id.print)
    LinearLayout print;
    @BindView(R.id.bill_account)
    LinearLayout billAccount;
    @BindView(com.brivitro.print.R.id.device_id)
    TextView deviceId;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.app_about)
    LinearLayout appAbout;
    @BindView(R.id.check_version)
    LinearLayout checkVersion;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.user_code)
    TextView userCode;

    /**
     * Latest registration info; null until one of the load paths sets it, and initData leaves the
     * views untouched while it is null.
     */
    private GetRegisterInfoResponse registerInfo;
    /**
     * Created in onViewCreated and null before that, which is why setUserVisibleHint checks it
     * before starting a load.
     */
    private DeviceInfoView presenter;

    /**
     * 申请的权限列表
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns a fresh fragment without arguments; the displayed data comes later from the cache or
     * the presenter, not from this parameter.
     */
    public static UserHomeFragment newInstance(GetRegisterInfoResponse registerInfo) {
        UserHomeFragment userHomeFragment = new UserHomeFragment();
        return userHomeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initToolbar touches the toolbar views, so it runs here once the view exists; the
        // presenter is created next so later visibility changes can start a load.
        initToolbar();
        presenter = new DeviceInfoPresenter(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initToolbar() {
        toolbarTitle.setText(R.string.title_mine);
        // Empties the built-in title so only the custom toolbarTitle text appears once the toolbar
        // becomes the action bar.
        toolbar.setTitle("");
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        toolbarLeftImv.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible it asks the presenter for device info; a visibility
        // change before onViewCreated is skipped because presenter is still null.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.onDeviceInfoStart(getContext());
            }
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // Redraws from the current registerInfo after any message, including the no-network
        // message from checkNetworkAndProceed.
        initData();
    }

    @Override
    public void hideLoading() {
        // When loading ends, the fields are refilled from the device info cached in AppSettings
        // rather than from a callback value.
        registerInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        initData();
    }

    private void initData() {
        if (registerInfo == null) {
            return;
        }

        String tag = registerInfo.getDeviceTag();
        // Long tags are cut to 8 characters plus an ellipsis: a 12-character tag "ABCDEFGHIJKL"
        // shows as "ABCDEFGH...", while tags of 8 or fewer characters show unchanged.
        if (!TextUtils.isEmpty(tag) && tag.length() > 8) {
            tag = tag.substring(0, 8) + "...";
        }
        deviceTag.setText(tag);
        account.setText(registerInfo.getDeviceAdmin());
        siteName.setText(registerInfo.getSiteName());
        userCode.setText(registerInfo.getAppointedStaffCode());
        deviceId.setText(registerInfo.getDeviceId());
        // The version comes from the installed app, not from registerInfo, so it shows even when
        // the registration fields are blank.
        version.setText(DeviceInfoUtils.getVersionName(getContext()));
    }

    @Override
    public void onRegisterInfoLoaded(GetRegisterInfoResponse registerInfoResponse) {
        // Presenter callback; the delivered response replaces whatever was cached, then the views
        // are refilled.
        this.registerInfo = registerInfoResponse;
        initData();
    }

    @OnClick({R.id.my_header, R.id.bill, R.id.print, R.id.bill_account, R.id.app_about, R.id.check_version, R.id.exit, R.id.device_setting})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id with no branch below does nothing.
        int id = view.getId();
        if (id == R.id.my_header) {
            startActivity(new Intent(getContext(), MyInfoActivity.class));
        } else if (id == R.id.bill) {
            // Opens the statement web page, passing the title, the page address and the token
            // stored in AppSettings.
            BillBusinessActivity.startBill(getContext(), "对账单",
                    "http://statement.example/statement/#/accountList", AppSettings.getInstance().getToken());
        } else if (id == R.id.print) {
            Intent intent = new Intent(getContext(), BluetoothActivity.class);
            intent.putExtra("ignore", false);
            startActivity(intent);
        } else if (id == R.id.bill_account) {
            startActivity(new Intent(getContext(), BillAccountManagerActivity.class));
        } else if (id == R.id.check_version) {
            // The update check goes ahead only if all three permissions are held; otherwise it
            // requests them with code 123, and the result returns in onRequestPermissionsResult.
            if (PermissionHelper.hasPermissions(getActivity(), permissions)) {
                checkNetworkAndProceed();
            } else {
                requestPermissions(permissions, 123);
            }
        } else if (id == R.id.device_setting) {
            startActivity(new Intent(getContext(), PrinterModeSettingActivity.class));
        } else if (id == R.id.exit) {
            logout();
        }
    }

    private void checkNetworkAndProceed() {
        // With no network it shows a message instead of checking, and that message also triggers
        // initData.
        if (DeviceInfoUtils.isNetworkConnected(getContext())) {
            UpgradeHelper.checkUpgrade(getActivity(), true);
        } else {
            showMessage("网络连接不可用");
        }
    }

    private void logout() {
        // forgetButton and cancelButton do nothing, so closing the dialog any way other than
        // confirming leaves the user logged in.
        CommonDialogs.showExitLoginDialog(getContext(), new DialogCallback() {
            @Override
            public void forgetButton() {

            }

            @Override
            public void sureButton(String[] content, DialogInterface dialog) {
                // On confirm: sign off the analytics profile, clear the stored login state, then
                // open ChoiceActivity; the current activity is not finished here.
                MobclickAgent.onProfileSignOff();
                AppSettings.getInstance().setLoginStates(false);
                Intent registFrame = new Intent(getContext(), ChoiceActivity.class);
                startActivity(registFrame);
            }

            @Override
            public void cancelButton() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 123 is handled; PermissionHelper gets this fragment as its callback, so the
        // outcome arrives in onGranted or onDenied, with a settings prompt as the dialog text.
        if (requestCode == 123) {
            PermissionHelper.handlePermissionResultWithDialog(requestCode, getActivity(),
                    permissions, grantResults, this,
                    true, "权限关闭提示", "“快捷云打印“需要获取存储、网络信息权限，进行版本更新检查，点击“设置“进入权限管理", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a return with code 123, the same three permissions are checked directly, and the
        // check proceeds only if all are now held.
        if (requestCode == 123) {
            if (PermissionHelper.hasPermissions(
                    getActivity(),
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                checkNetworkAndProceed();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The reload is posted 600 ms after resume on a Handler bound to the calling (main)
        // thread, so loadRegisterInfo runs on the UI thread.
        new Handler().postDelayed(() -> loadRegisterInfo(), 600);
    }

    private void loadRegisterInfo() {
        // Same cache read as hideLoading, so both paths show identical data.
        registerInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        initData();
    }

    @Override
    public void onGranted(int requestCode, List<String> perms, boolean hasAllPermissions) {
        // Continues to the update check only for code 123 and only when every requested permission
        // was granted; a partial grant does nothing.
        if (requestCode == 123 && hasAllPermissions) {
            checkNetworkAndProceed();
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms, boolean hasAllPermissions) {

    }
}
