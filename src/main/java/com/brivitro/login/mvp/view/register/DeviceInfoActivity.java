/*
 * Collects device details before use (region, detailed address, device tag and a real-name switch)
 * and sends them as an UpdateDeviceInfoRequest through the presenter. onCreate builds the
 * presenter, location helper and address picker before the base onCreate runs initView, which
 * prefills the device id and tag and may start locating. The region comes either from the picker
 * or from a location fix. Both paths replace selectedAddress and call updateStartButton, as do
 * edits to the two text fields. Locating runs only once permission request code 1 is satisfied,
 * either at once or through onGranted.
 */
package com.brivitro.login.mvp.view.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.location.BDLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.brivitro.base.PrinterTypes;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.login.R;
import com.brivitro.login.api.entity.request.UpdateDeviceInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.utils.addresspicker.AddressCallback;
import com.brivitro.utils.addresspicker.AddressPicker;
import com.brivitro.utils.adress.bean.AddressSelected;
import com.brivitro.utils.ext.LocationCheckKt;
import com.brivitro.utils.location.LocationCallback;
import com.brivitro.utils.location.LocationHelper;

import java.util.List;

import kotlin.Unit;

/**
 * 设备信息填写页面
 */
public class DeviceInfoActivity extends RegisterBaseActivity implements LoginView, PermissionHelper.PermissionCallback {
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.detail_adress)
    PowerfulEditText detailAdress;
    @BindView(R.id.device_tag)
    PowerfulEditText deviceTag;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.start_use)
    Button startUse;
    @BindView(R.id.device_id)
    TextView deviceId;
    @BindView(R.id.sw_btn)
    SwitchButton sw_btn;
    private LoginFlowPresenter presenter;
    private LocationHelper locationManager;
    /**
     * Replaced whole by each picker or location result; the submit click reads its names and ids.
     */
    private AddressSelected selectedAddress = new AddressSelected();

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public void onGranted(int requestCode, List<String> grantPermissions, boolean allGranted) {
        // Code 1 is the one passed to requestLocationPermissions; locating starts only when every
        // requested permission was granted.
        if (requestCode == 1) {
            if (allGranted) {
                locateWithPermission();
            }
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> deniedPermissions, boolean doNotAskAgain) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable(true) asks ImmersionBar to handle the soft keyboard for this input page.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Builds the picker once; AddressPicker.showPicker() on an address click shows it and
     * releasePicker in onDestroy frees it.
     */
    private void showAddressPicker() {
        //初始化地址选择弹窗
        AddressPicker.buildPicker(this, new AddressCallback() {
            @Override
            public void onAddressSelected(AddressSelected selected) {
                //选中回调
                adress.setText(selected.getProvinceName() + "-" + selected.getCityName() + "-" + selected.getAreaName());
                // The whole selection, names and ids, becomes the address later submitted; the
                // label joins the three names with hyphens, e.g. names A, B and C show as A-B-C.
                selectedAddress = selected;
                updateStartButton();
            }
        });
    }

    /**
     * Returns Unit so it can be the body of the Kotlin lambda given to checkLocationPermission;
     * the value returned is null.
     */
    private Unit requestLocation() {
        locationManager.requestLocation(new LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                adress.setText(bdLocation.getProvince() + "-" + bdLocation.getCity() + "-" + bdLocation.getDistrict());
                // Null street parts become empty strings, e.g. a null street with street number 12
                // fills the field with 12.
                detailAdress.setText((bdLocation.getStreet() == null ? "" : bdLocation.getStreet()) + (bdLocation.getStreetNumber() == null ? "" : bdLocation.getStreetNumber()));
                // Location fills names and the city code in a fresh selectedAddress. The
                // province and area ids stay as the default object leaves them.
                selectedAddress = new AddressSelected();
                selectedAddress.setProvinceName(bdLocation.getProvince());
                selectedAddress.setCityName(bdLocation.getCity());
                selectedAddress.setCityId(bdLocation.getCityCode());
                selectedAddress.setAreaName(bdLocation.getDistrict());
                updateStartButton();
            }
        });
        return null;
    }

    private void locateWithPermission() {
        // requestLocation is passed as a callback to checkLocationPermission rather than called
        // directly.
        LocationCheckKt.checkLocationPermission(this, () -> requestLocation());
    }

    private void updateStartButton() {
        String address = adress.getText().toString();
        String detailAdressString = detailAdress.getText().toString();
        String deviceInfo = deviceTag.getText().toString();
        // Reset to the gray disabled state first, then enabled only when region label, detail
        // address and device tag are all non-empty; e.g. a blank tag with both address fields
        // filled leaves it gray.
        startUse.setEnabled(false);
        startUse.setBackgroundResource(R.mipmap.butten_gray);

        if (!TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(deviceInfo)
                && !TextUtils.isEmpty(detailAdressString)) {
            startUse.setEnabled(true);
            startUse.setBackgroundResource(R.mipmap.button_blue_amall);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.device_info_title));
        // For printers that are not special the button text becomes the next-step label.
        if (PrinterTypes.isNotSpecialPrinter()) {
            startUse.setText("下一步");
        }
        deviceId.setText(AppSettings.getInstance().getDeviceId());
        // Prefills the tag from the stored register info and gives it focus for editing.
        deviceTag.setText(AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag());
        deviceTag.requestFocus();
        // A true result goes straight to locating; otherwise the answer comes back under request
        // code 1 to onGranted.
        if (PermissionHelper.requestLocationPermissions(this, 1)) {
            locateWithPermission();
        }
    }

    /**
     * Bound to the detail address field despite its name; every change rechecks the start button.
     */
    @OnTextChanged(R.id.detail_adress)
    void monitorPassword(CharSequence s, int start, int before, int count) {
        updateStartButton();
    }

    @OnTextChanged(R.id.device_tag)
    void monitorTag(CharSequence s, int start, int before, int count) {
        updateStartButton();
    }

    @OnClick({R.id.adress, R.id.location, R.id.start_use})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.adress) {
            AddressPicker.showPicker();
        } else if (view.getId() == R.id.location) {
            if (PermissionHelper.requestLocationPermissions(this, 1)) {
                locateWithPermission();
            }
        } else if (view.getId() == R.id.start_use) {
            // Region names and ids come from selectedAddress rather than the label text, so they
            // match the last picker or location result; the switch state is sent as the real-name
            // flag.
            UpdateDeviceInfoRequest requestn = new UpdateDeviceInfoRequest();
            requestn.setDeviceId(AppSettings.getInstance().getDeviceId());
            requestn.setProvince(selectedAddress.getProvinceName());
            requestn.setProvinceCode(selectedAddress.getProvinceId());
            requestn.setCity(selectedAddress.getCityName());
            requestn.setCityCode(selectedAddress.getCityId());
            requestn.setCountry(selectedAddress.getAreaName());
            requestn.setCountryCode(selectedAddress.getAreaId());
            requestn.setAddress(detailAdress.getText().toString());
            requestn.setDeviceTag(deviceTag.getText().toString());
            requestn.setRealname(sw_btn.isChecked());
            presenter.onUpdateDeviceInfo(requestn, this);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, which runs initView: with location already allowed it locates
        // at once, and the picker must be there for AddressPicker.showPicker() on the address click.
        presenter = new LoginPresenter(this);
        locationManager = LocationHelper.getInstance(getApplicationContext());
        showAddressPicker();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Frees the picker built in onCreate before the base teardown.
        AddressPicker.releasePicker();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Results for request code 1 go to PermissionHelper with this activity as the callback
            // and a settings dialog text for when location is refused.
            PermissionHelper.handlePermissionResultWithDialog(
                    requestCode, this, permissions, grantResults,
                    this,
                    true,
                    "权限关闭提示",
                    "“快捷云打印“需要定位权限，获取设备当前位置信息，点击“设置“进入权限管理",
                    false
            );
        }
    }

    @Override
    public void loginSuccess(UserLoginResponse result) {

    }

    @Override
    public void loginFail(String message, String code) {

    }

    @Override
    public void billAccountChoiceSuccess(String value) {

    }

    @Override
    public void getVerifySuccess(String value) {

    }

}
