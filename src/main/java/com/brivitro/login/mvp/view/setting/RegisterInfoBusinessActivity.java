/*
 * Shows and edits the device's registration settings: site, region and street address, partner and
 * admin codes, sheet balances, print mode, and a switch for admin password mode. initView creates
 * the presenter, builds the address picker and starts loading. onRegisterInfoLoaded then fills the
 * fields and records the region and street text in regionText and addressDetail; click compares
 * the current text against these before sending an update. The region can come from the picker,
 * from a location fix or from the loaded response, and each path overwrites selectedAddress, which
 * supplies the names and codes for the update request. hideLoading refreshes the recorded text and
 * closes the page, and onDestroy releases the picker built in initView.
 */
package com.brivitro.login.mvp.view.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.kyleduo.switchbutton.SwitchButton;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.base.ActivityClassNames;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.SheetResp;
import com.brivitro.login.contract.DeviceInfoView;
import com.brivitro.login.contract.LoginRegisterView;
import com.brivitro.login.presenter.DeviceInfoPresenter;
import com.brivitro.login.viewmodel.BillAccountViewModel;
import com.brivitro.utils.addresspicker.AddressPicker;
import com.brivitro.utils.adress.bean.AddressSelected;
import com.brivitro.utils.common.StringUtils;
import com.brivitro.utils.ext.LocationCheckKt;
import com.brivitro.utils.location.LocationHelper;
import com.brivitro.utils.popuwindow.PopupHelper;

import java.util.List;

import kotlin.Unit;

@SuppressLint("SetTextI18n")
public class RegisterInfoBusinessActivity extends BaseBizActivity<BillAccountViewModel> implements LoginRegisterView, PermissionHelper.PermissionCallback {
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R2.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.site_tv)
    TextView siteTv;
    @BindView(R2.id.address_tv)
    TextView addressTv;
    @BindView(R2.id.edittext)
    PowerfulEditText edittext;
    @BindView(R2.id.sw_login)
    SwitchButton sw_login;
    private Context context;
    @BindView(R2.id.business_tv)
    TextView businessTv;
    @BindView(R2.id.admin_tv)
    TextView adminTv;
    @BindView(R2.id.admin_count_tv)
    TextView adminAccountTv;
    @BindView(R2.id.star_amount)
    TextView starAmount;
    @BindView(R2.id.tv_mode)
    TextView tvMode;
    private DeviceInfoView presenter;
    /**
     * Region and street text as last loaded or saved; when the current field text equals both,
     * click treats the page as unchanged. Both start empty, so before any data loads, empty fields
     * also count as unchanged.
     */
    private String regionText = "";
    private String addressDetail = "";
    /**
     * Source of the names and codes sent in the update request. It stays null until the picker, a
     * location fix or loaded data sets it, and click sends nothing while it is null.
     */
    private AddressSelected selectedAddress;
    private LocationHelper locationHelper;

    /**
     * 启动presenter
     */
    private void startPresenter() {
        presenter.onDeviceInfoStart(context);
    }

    private void showAddressPicker(){
        // The picker is built once here and only shown later by AddressPicker.showPicker in click;
        // its callback passes the chosen region to showSelectedAddress.
        AddressPicker.buildPicker(this, e -> showSelectedAddress(e));
    }

    private void initSwitch() {
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not open a confirmation dialog.
        sw_login.setChecked(AppSettings.getInstance().isNeedLogin());
        sw_login.setOnCheckedChangeListener(switchListener);
    }

    private void showSheetInfo(SheetResp e){
        adminAccountTv.setText(e.getParnterAmount());
        starAmount.setText(e.getXlBalance());
    }
    private void showSelectedAddress(@NonNull AddressSelected e){
        // Uses the same concatenation order as regionText in onRegisterInfoLoaded, so picking the
        // region that was loaded reproduces the recorded text and still counts as unchanged.
        addressTv.setText(e.getProvinceName() + e.getCityName() + e.getAreaName());
        selectedAddress = e;
    }

    /**
     * Every toggle asks for confirmation. The positive button stores the new value in AppSettings;
     * the negative button puts the switch back to its previous state.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        private void cancelSwitchChange(DialogInterface dialog, int which) {
            // The listener is detached around setChecked so that restoring the switch does not
            // fire onCheckedChanged and open a second dialog.
            sw_login.setOnCheckedChangeListener(null);
            sw_login.setChecked(false);
            sw_login.setOnCheckedChangeListener(switchListener);
        }

        private void confirmSwitchChange(DialogInterface dialog, int which) {
            sw_login.setOnCheckedChangeListener(null);
            sw_login.setChecked(true);
            sw_login.setOnCheckedChangeListener(switchListener);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isChecked is the state just switched to. Cancel after switching on sets the switch
            // back to off; cancel after switching off goes through confirmSwitchChange, which sets
            // it back to on. setCancelable(false) means the dialog can only close through one of
            // its two buttons.
            if (isChecked) {
                new AlertDialog.Builder(context, R.style.v7_loading)
                        .setTitle("提示")
                        .setMessage("启用管理员密码模式，进入管理类功能时，将需要输入管理员密码才能操作。是否确定启用?")
                        .setNegativeButton("取消", (dialog, which) -> cancelSwitchChange(dialog, which))
                        .setPositiveButton("确认", (dialog, which) -> AppSettings.getInstance().setNeedLogin(true))
                        .setCancelable(false)
                        .create()
                        .show();
            } else {
                new AlertDialog.Builder(context, R.style.v7_loading)
                        .setTitle("提示")
                        .setMessage("关闭管理员密码模式，进入管理类功能时，将不需要输入管理员密码，可直接操作。是否确定关闭?")
                        .setNegativeButton("取消", (dialog, which) -> confirmSwitchChange(dialog, which))
                        .setPositiveButton("确认", (dialog, which) -> AppSettings.getInstance().setNeedLogin(false))
                        .setCancelable(false)
                        .create()
                        .show();
            }

        }
    };

    /**
     * 退出当前界面
     * */
    private void exitPage(View v){
        // Hides the keyboard before finishing; the toolbar back icon calls this.
        hideSoftWindow(edittext);
        finish();
    }

    private Unit requestLocation(){
        // The fix arrives later through the callback and is applied by applyLocation.
        locationHelper.requestLocation(e-> applyLocation(e));
        return null;
    }
    private void locateWithPermission() {
        // checkLocationPermission takes a Kotlin function, so requestLocation returns Unit to fit
        // that type.
        LocationCheckKt.checkLocationPermission(this, () -> requestLocation());
    }

    /**
     * Only names and the city code come from the fix, into a fresh selectedAddress. Province and
     * area IDs stay empty.
     */
    private void applyLocation(BDLocation e) {
        // Example: province "P", city "C" and district "D" display as "PCD". A street "S" with a
        // null street number fills the edit text with "S", since each null part becomes an empty
        // string.
        addressTv.setText(e.getProvince() + e.getCity() + e.getDistrict());
        edittext.setText((e.getStreet() == null ? "" : e.getStreet()) + (e.getStreetNumber() == null ? "" : e.getStreetNumber()));
        // Replacing the object, rather than updating it, discards the province and area codes set
        // earlier by onRegisterInfoLoaded or the picker.
        selectedAddress = new AddressSelected();
        selectedAddress.setProvinceName(e.getProvince());
        selectedAddress.setCityName(e.getCity());
        selectedAddress.setCityId(e.getCityCode());
        selectedAddress.setAreaName(e.getDistrict());
    }
    /**
     * 初始化标题栏
     * */
    private void initTitle() {
        toolbarTitle.setText("设置");
        // The toolbar's built-in title is set empty, and the text is shown in toolbarTitle
        // instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //设置左图标监听
        toolbarLeftImv.setOnClickListener(e-> exitPage(e));
    }

    @Override
    public void onRegisterInfoLoaded(GetRegisterInfoResponse response) {
        siteTv.setText(response.getSiteName());
        addressTv.setText(response.getProvince() + response.getCity() + response.getCountry());

        String address = response.getAddress();
        edittext.setText(address);
        //设置光标位置
        if (!StringUtils.isBlank(address)){
           // Places the cursor after the loaded address; blank text skips this step.
           edittext.setSelection(address.length());
        }
        // Built with the same concatenation as the text shown above; for example, "P", "C" and "A"
        // give "PCA" in both, so an untouched page compares equal in click.
        regionText = response.getProvince() + response.getCity() + response.getCountry();
        addressDetail = address;
        // An existing selection, for example from a pick or fix made before the data arrived, is
        // reused, and all six of its fields are overwritten.
        if (selectedAddress == null) {
            selectedAddress = new AddressSelected();
        }
        selectedAddress.setProvinceName(response.getProvince());
        selectedAddress.setProvinceId(response.getProvinceCode());
        selectedAddress.setCityName(response.getCity());
        selectedAddress.setCityId(response.getCityCode());
        selectedAddress.setAreaName(response.getCountry());
        selectedAddress.setAreaId(response.getCountryCode());

        businessTv.setText(response.getParnterId());
        //管理员编码
        adminTv.setText(response.getDeviceAdmin());
    }


    /**
     * One handler serves five views, and branches on the clicked view's id.
     */
    @OnClick({R2.id.address_tv, R2.id.bill_tip, R2.id.print_mode, R2.id.location, R2.id.update_btn})
    void click(View v) {
        int id = v.getId();
        if (id == R.id.address_tv) {
            // Shows the picker built in showAddressPicker; the chosen region arrives in
            // showSelectedAddress.
            AddressPicker.showPicker();
        } else if (id == R.id.bill_tip) {
            // The popup's close button dismisses it through PopupHelper.
            PopupHelper.showPopup(this, R.layout.star_bill_tip, R.style.AnimHorizontal, getWindow().getDecorView(), (view, window) -> {
                ImageView close = view.findViewById(R.id.close);
                close.setOnClickListener(e-> PopupHelper.dismissPopup());
            });
        } else if (id == R.id.print_mode) {
            Intent print = new Intent();
            // Opens the print mode screen by class name; onResume refreshes tvMode when the user
            // returns.
            print.setClassName(ActivityClassNames.packageName, ActivityClassNames.printerModeActivity);
            startActivity(print);
        } else if (id == R.id.location) {
            //重新定位
            if (PermissionHelper.requestLocationPermissions(this, 0x01)) {
                locateWithPermission();
            }
        } else if (id == R.id.update_btn) {
            //修改设备信息
            if (addressTv.getText().toString().equals(regionText) &&
                    edittext.getText().toString().equals(addressDetail)) {
                showMessage("请先修改设备信息");
            } else {
                UpdateDeviceInfoRequest request = new UpdateDeviceInfoRequest();
                request.setDeviceId(AppSettings.getInstance().getDeviceId());
                // With no selection, nothing is sent and no message is shown.
                if (selectedAddress != null) {
                    request.setProvince(selectedAddress.getProvinceName());
                    request.setProvinceCode(selectedAddress.getProvinceId());
                    request.setCity(selectedAddress.getCityName());
                    request.setCityCode(selectedAddress.getCityId());
                    request.setCountry(selectedAddress.getAreaName());
                    request.setCountryCode(selectedAddress.getAreaId());
                    // The street is read from the edit text at send time, not from
                    // selectedAddress.
                    request.setAddress(edittext.getText().toString());

                    presenter.onUpdateDeviceInfo(request, this);
                }
            }
        }
    }

    @Override
    public void dataBindView() {
        super.dataBindView();
        // The sheet requested in initDataBeforeView is shown each time the LiveData emits, bound
        // to this activity's lifecycle.
        mViewModel.sheet.observe(this, e-> showSheetInfo(e));
    }


    @Override
    public int getLayoutId() {
        return R.layout.register_info;
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions, boolean everyGranted) {
        // Locating starts only for request code 1, and only when every requested permission was
        // granted.
        if (requestCode == 1 && everyGranted){
            locateWithPermission();
        }
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        mViewModel.loadSheet();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters here. context, locationHelper and presenter are set before startPresenter
        // runs or any location click can arrive, and the picker is built last.
        context = this;
        locationHelper = LocationHelper.getInstance(getApplicationContext());
        presenter = new DeviceInfoPresenter(this);
        initSwitch();
        initTitle();
        startPresenter();
        showAddressPicker();
    }

    /**
     * 释放地址选择组件
     * */
    @Override
    protected void onDestroy() {
        // Releases the picker built in initView before the superclass teardown.
        AddressPicker.releasePicker();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handed to PermissionHelper, together with this activity as
        // callback and the dialog title and message; other codes go only to the superclass.
        if (requestCode == 1){
            PermissionHelper.handlePermissionResultWithDialog(
                    requestCode, this, permissions, grantResults,this,  true,
                    "权限关闭提示", "“快捷云打印“需要定位权限，获取设备当前位置信息，点击“设置“进入权限管理", false);
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> deniedPermissions, boolean noCallback) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        //显示打印模式
        PrintTempName model = PrintTempName.nameOf(AppSettings.getInstance().getPrintModel());
        tvMode.setText(model.getValue());
    }

    @Override
    public void hideLoading() {
        //更新标志
        regionText = addressTv.getText().toString();
        addressDetail = edittext.getText().toString();
        //返回之前页
        finish();
    }
}
