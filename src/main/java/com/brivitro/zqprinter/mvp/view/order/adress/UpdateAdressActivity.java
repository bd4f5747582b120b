/*
 * Lets the user edit one address-book entry (name, phone, province-city-district label and street
 * detail) and submit it through the presenter. The entry arrives as the serializable "data" extra
 * and is held in addressBook. Before submit, three sources can overwrite it: the region picker
 * (names plus IDs), a location fix, or server-side parsing of pasted text (names only, IDs
 * cleared). initView must run first: it creates the presenter, loads and shows the entry, and sets
 * up the title, phone formatter, location helper and picker. On "sure" the fields are validated
 * and copied into addressBook and an UpdateAddressRequest, and showWarning hands the entry back to
 * the caller with result code 5.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.print.R;
import com.brivitro.utils.addresspicker.AddressCallback;
import com.brivitro.utils.addresspicker.AddressPicker;
import com.brivitro.utils.adress.bean.AddressSelected;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.location.LocationCallback;
import com.brivitro.utils.location.LocationHelper;
import com.brivitro.utils.ext.LocationCheckKt;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.zqprinter.api.entity.request.AnalysisRequest;
import com.brivitro.zqprinter.api.entity.request.UpdateAddressRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;

import java.util.List;

import kotlin.Unit;

/**
 * 编辑地址信息
 */
public class UpdateAdressActivity extends BaseBizActivity implements PrintView,
        PermissionHelper.PermissionCallback{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.et_detail_adress)
    EditText etDetailAdress;
    @BindView(R.id.et_adress)
    EditText etAdress;
    @BindView(R.id.cv_analytic)
    CardView cvAnalytic;
    @BindView(R.id.adress_demo)
    TextView adressDemo;
    @BindView(R.id.all_select)
    CheckBox allSelect;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    /**
     * Set in initTitle and used as the context for every validation toast in onViewClicked.
     */
    private Context activityContext;
    /**
     * Read from the "title" extra; it decides whether the default-sender checkbox is shown.
     */
    private String title;
    private PrintActions presenter;
    private LocationHelper locationHelper;
    /**
     * Shared state written by initView, the picker, the location fix, showAnalysis and the submit
     * step. It is null when no "data" extra was passed and nothing has been picked, located or
     * parsed yet.
     */
    private AdressInfoResponse.AddressBookBean addressBook;
    @Override
    public int getLayoutId() {
        return R.layout.activity_adress;
    }

    /**
     * The three names and their IDs from the picker are written here. The bean is created lazily
     * for when no "data" extra was passed.
     */
    private void initAddressPicker() {
        // AddressPicker is driven through static calls: built here, shown from the area click and
        // released in onDestroy.
        AddressPicker.buildPicker(this, new AddressCallback() {
            @Override public void onAddressSelected(AddressSelected address) {
                // Uses the same "A-B-C" label format as fillAddressFields; on submit this label is
                // only checked for being non-empty.
                adress.setText(address.getProvinceName() + "-" + address.getCityName() + "-" + address.getAreaName());
                if (addressBook == null) {
                    addressBook = new AdressInfoResponse.AddressBookBean();
                }
                addressBook.setProvince(address.getProvinceName());
                addressBook.setCity(address.getCityName());
                addressBook.setDistrict(address.getAreaName());
                addressBook.setProvinceId(address.getProvinceId());
                addressBook.setCityId(address.getCityId());
                addressBook.setDistrictId(address.getAreaId());
            }
        });
    }

    /**
     * Does nothing while addressBook is null. Otherwise it overwrites all four fields, discarding
     * anything typed earlier. The area label joins the names with "-", e.g. "A-B-C", and is left
     * empty when any of them is missing.
     */
    private void fillAddressFields() {
        if (addressBook != null) {
            etName.setText(addressBook.getName());
            etPhone.setText(addressBook.getMobile());
            if (TextUtils.isEmpty(addressBook.getProvince()) || TextUtils.isEmpty(addressBook.getCity()) || TextUtils.isEmpty(addressBook.getDistrict())) {
                adress.setText("");
            } else {
                adress.setText(addressBook.getProvince() + "-" + addressBook.getCity() + "-" + addressBook.getDistrict());
            }
            etDetailAdress.setText(addressBook.getAddress());
        }
    }

    /**
     * The Unit return type lets this be passed as this::startLocation to the Kotlin permission
     * check; the value returned is null.
     */
    private Unit startLocation() {
        locationHelper.requestLocation(new LocationCallback() {
            @Override public void onReceiveLocation(BDLocation location) {
                adress.setText(location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
                // Street and number are joined with no separator and null parts become "", e.g.
                // street "Main St" and number "5" give "Main St5".
                etDetailAdress.setText((location.getStreet() == null ? "" : location.getStreet()) + (location.getStreetNumber() == null ? "" : location.getStreetNumber()));
                if (addressBook == null) {
                    addressBook = new AdressInfoResponse.AddressBookBean();
                }
                addressBook.setProvince(location.getProvince());
                addressBook.setCity(location.getCity());
                addressBook.setDistrict(location.getDistrict());
                // The fix carries no region-table IDs, so the entry's old ones are dropped.
                addressBook.setProvinceId(null);
                addressBook.setCityId(null);
                addressBook.setDistrictId(null);
            }
        });
        return null;
    }

    /**
     * Runs startLocation only through LocationCheckKt.checkLocationPermission. It is reached from
     * the location click and from onGranted with request code 1.
     */
    private void requestLocation() {
        LocationCheckKt.checkLocationPermission(this, this::startLocation);
    }

    /**
     * Expects the "title" extra to be present, since title.contains is called on it directly. A
     * title containing "寄件" relabels the default checkbox; any other title hides it, and its
     * checked state then still goes into the request.
     */
    private void initTitle() {
        activityContext = this;
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setTitle("");
        if (title.contains("寄件")) {
            allSelect.setText("设为默认寄件人");
        } else {
            allSelect.setVisibility(View.GONE);
        }
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Inserts a hyphen after a leading area code as the user types. If the first three digits
        // pass Validator.isAreaCode, "AAA12345" becomes "AAA-12345"; otherwise the first four are
        // tried. setText fires afterTextChanged again, and the contains("-") check stops the
        // second pass. The cursor is then moved to the end.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                if (TextUtils.isEmpty(temp)) return;
                if (temp.length() > 3 && !temp.contains("-") && Validator.isAreaCode(temp.substring(0, 3))) {
                    temp = temp.substring(0, 3) + "-" + temp.substring(3);
                    etPhone.setText(temp);
                    etPhone.setSelection(temp.length());
                } else if (temp.length() > 4 && !temp.contains("-") && Validator.isAreaCode(temp.substring(0, 4))) {
                    temp = temp.substring(0, 4) + "-" + temp.substring(4);
                    etPhone.setText(temp);
                    etPhone.setSelection(temp.length());
                }
            }
        });
    }

    /**
     * Ignores the message. It puts addressBook into the result under "adress" with result code 5
     * and closes the screen.
     */
    @Override
    public void showWarning(String message) {
        Intent data = new Intent();
        data.putExtra("adress", addressBook);
        setResult(5, data);
        finish();
    }

    /**
     * This and the remaining PrintView callbacks down to showMessage2 are empty; this screen
     * reacts only to showWarning and showAnalysis.
     */
    @Override
    public void setLoading(boolean b) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showAddress(String province, String city, String county) {

    }

    @Override
    public void showPrintImage(Bitmap image, byte[] imageBytes, boolean findAll, String printerID) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse res) {

    }

    @Override
    public void showOrderCreated(AddOrderResponse orderCreated) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> orderDetails) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse address, String orderNo) {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse address) {

    }

    @Override
    public void showProgress(int code) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage2(String message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: the presenter must exist before any click, and the entry is loaded and shown
     * before the title and watcher are set up. fillAddressFields does nothing when no "data" extra
     * was given.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new AddressPresenterImpl(this);
        addressBook = (AdressInfoResponse.AddressBookBean) getIntent().getSerializableExtra("data");
        fillAddressFields();
        initTitle();
        locationHelper = LocationHelper.getInstance(getApplicationContext());
        initAddressPicker();
    }

    /**
     * Releases the static picker before the activity is torn down so it does not keep this
     * activity's callback.
     */
    @Override
    protected void onDestroy() {
        AddressPicker.releasePicker();
        super.onDestroy();
    }

    /**
     * Single click handler for six views, wired through UpdateAdressActivity_ViewBinding.
     */
    @OnClick({R.id.adress, R.id.location, R.id.adress_demo, R.id.tv_sure, R.id.tv_analysis, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adress:
                hideSoftWindow(view);
                AddressPicker.showPicker();
                break;
            case R.id.location:
                // If this returns false, location starts later from onGranted after
                // onRequestPermissionsResult reports request code 1.
                if (PermissionHelper.requestLocationPermissions(this, 1)) {
                    requestLocation();
                }
                break;
            case R.id.adress_demo:
                // Shows the address example popup over the decor view; its close icon dismisses it
                // through PopupHelper.
                PopupHelper.showPopup(this, R.layout.layout_popu_address_warning, R.style.AnimHorizontal, this.getWindow().getDecorView(),
                                    (view1, layoutResId) -> {
                                        ImageView dismiss = view1.findViewById(R.id.close);
                                        dismiss.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                PopupHelper.dismissPopup();
                                            }
                                        });
                                    });
                break;
            case R.id.tv_sure: {
                // Name and detail are stripped of characters matching
                // Validator.getInvalidCharPattern before any check, so a name made only of such
                // characters counts as empty. The phone is used as typed, including any hyphen
                // added by the watcher.
                String name = etName.getText().toString().replaceAll(Validator.getInvalidCharPattern(), "");
                String phone = etPhone.getText().toString();
                String area = adress.getText().toString();
                String detailAddress = etDetailAdress.getText().toString().replaceAll(Validator.getInvalidCharPattern(), "");
                // Checks run in order, and the first failure shows a toast and stops. Lengths are
                // measured after stripping: a 16-character name passes and a 17-character one is
                // rejected; the detail limit is 128.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showError(activityContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showError(activityContext, "请输入联系方式");
                    return;
                }
                if (!Validator.isPhone(phone)) {
                    ToastUtil.showError(activityContext, "电话号码格式错误");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    ToastUtil.showError(activityContext, "请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.showError(activityContext, "请填写详细地址");
                    return;
                }
                if (name.length() > 16) {
                    ToastUtil.showError(activityContext, "姓名长度不能超过16");
                    return;
                }
                if (detailAddress.length() > 128) {
                    ToastUtil.showError(activityContext, "详细地址长度不能超过128");
                    return;
                }
                // The picker, location and analysis paths each create addressBook if needed before
                // they write the area label.
                addressBook.setAddress(detailAddress);
                addressBook.setName(name);
                addressBook.setMobile(phone);
                UpdateAddressRequest request = new UpdateAddressRequest();
                UpdateAddressRequest.AddressBean address = new UpdateAddressRequest.AddressBean();
                // IDs come only from addressBook. The picker sets them with the names; location
                // and analysis clear them.
                address.setId(addressBook.getId());
                address.setMobile(addressBook.getMobile());
                address.setName(addressBook.getName());
                address.setProvinceId(addressBook.getProvinceId());
                address.setCityId(addressBook.getCityId());
                address.setDistrictId(addressBook.getDistrictId());
                address.setAddress(addressBook.getAddress());
                address.setProvince(addressBook.getProvince());
                address.setCity(addressBook.getCity());
                address.setDistrict(addressBook.getDistrict());
                if (allSelect.isChecked()) {
                    address.setDefaultAddress(true);
                } else {
                    address.setDefaultAddress(false);
                }
                request.setAddress(address);

                // The outcome comes back through the PrintView callbacks.
                presenter.requestUpdateAddress(request);
            }
            break;
            case R.id.tv_clear:
                // Clears only the paste box; the entry and the other fields keep their values.
                etAdress.getText().clear();
                break;
            case R.id.tv_analysis:
                CharSequence adressStr = etAdress.getText().toString();
                if (TextUtils.isEmpty(adressStr)) {
                    ToastUtil.showError(activityContext, "请粘贴需要解析的数据");
                    return;
                }
                // Splitting on Validator.getSeparatorPattern detects several pasted records, and
                // more than one piece is rejected. Java's split drops trailing empty pieces, so a
                // single record followed by a separator still yields one piece.
                String[] adressArray = adressStr.toString().split(Validator.getSeparatorPattern());
                if (adressArray.length > 1) {
                    ToastUtil.showError(activityContext, "只能解析一条数据");
                    return;
                }
                AnalysisRequest request = new AnalysisRequest();
                // The cast holds because adressStr was produced by toString().
                request.setAddress((String) adressStr);
                presenter.requestAnalysis(request);
                break;
        }
    }

    /**
     * Only the first item is used. A null or empty response changes neither addressBook nor the
     * fields.
     */
    @Override
    public void showAnalysis(AnalysisResponse response) {
        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {
            if (addressBook == null) {
                addressBook = new AdressInfoResponse.AddressBookBean();
            }
            // The item's county becomes district, phone becomes mobile and detail becomes address.
            // fillAddressFields then overwrites all four on-screen fields.
            addressBook.setProvince(response.getItems().get(0).getProvince());
            addressBook.setCity(response.getItems().get(0).getCity());
            addressBook.setDistrict(response.getItems().get(0).getCounty());
            addressBook.setProvinceId(null);
            addressBook.setCityId(null);
            addressBook.setDistrictId(null);
            addressBook.setName(response.getItems().get(0).getName());
            addressBook.setMobile(response.getItems().get(0).getPhone());
            addressBook.setAddress(response.getItems().get(0).getDetail());
            fillAddressFields();
        }
    }

    /**
     * Only request code 1, the location request, is acted on; isAllGranted is not checked.
     */
    @Override
    public void onGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        if (requestCode == 1) {
            requestLocation();
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms, boolean isAllDenied) {
    }

    /**
     * Results for code 1 go to PermissionHelper, which reports back to this activity through
     * onGranted or onDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            PermissionHelper.onRequestPermissionsResult(requestCode, this, permissions, grantResults, this);
        }
    }
}
