/*
 * Provides a form screen for entering or editing one contact address (name, phone,
 * province-city-district and street detail) and returning it to the caller. A single
 * AddressBookBean held in adress1 is the shared state. The region picker, device location,
 * server-side text parsing and the save button all write into it, and fillForm copies it back into
 * the fields. initView must run first, since it creates the presenter, reads the incoming bean,
 * builds the picker and gets the location helper that later clicks rely on. Saving either hands
 * the bean back as the activity result or, when the checkbox is ticked, sends it to the presenter
 * as an add-address request.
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
import com.brivitro.utils.ext.LocationCheckKt;
import com.brivitro.utils.location.LocationCallback;
import com.brivitro.utils.location.LocationHelper;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.zqprinter.api.entity.request.AddAddressRequest;
import com.brivitro.zqprinter.api.entity.request.AnalysisRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class EditAdressActivity extends BaseBizActivity implements PrintView, PermissionHelper.PermissionCallback {
    /**
     * Created in initView as an AddressPresenterImpl bound to this view; its replies come back
     * through view methods such as showAnalysis and showAddress.
     */
    private PrintActions presenter;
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

    private String title;
    /**
     * The address being edited, taken from the "data" extra. It is null when no extra is passed,
     * and the picker, location and analysis callbacks then create it on first use.
     */
    private AdressInfoResponse.AddressBookBean adress1;
    private Context activityContext;
    private LocationHelper locationHelper;

    /**
     * Builds the region picker once; clicks on the region text only call AddressPicker.showPicker,
     * and onDestroy releases it. A selection is shown as province-city-area joined with hyphens
     * and copied into adress1's region fields, leaving name, phone and detail untouched.
     */
    private void showAddressPicker() {
        AddressPicker.buildPicker(this, new AddressCallback() {
            @Override
            public void onAddressSelected(AddressSelected selected) {
                adress.setText(selected.getProvinceName() + "-" + selected.getCityName() + "-" + selected.getAreaName());
                if (adress1 == null) {
                    adress1 = new AdressInfoResponse.AddressBookBean();
                }
                adress1.setProvince(selected.getProvinceName());
                adress1.setCity(selected.getCityName());
                adress1.setDistrict(selected.getAreaName());
            }
        });
    }

    /**
     * Copies adress1 into the form and does nothing when it is null. The region line is filled
     * only when province, city and district are all non-empty, so a partial region shows as blank
     * and the save check then asks for a region again.
     */
    private void fillForm() {
        if (adress1 != null) {
            etName.setText(adress1.getName());
            etPhone.setText(adress1.getMobile());
            if (TextUtils.isEmpty(adress1.getProvince()) || TextUtils.isEmpty(adress1.getCity()) || TextUtils.isEmpty(adress1.getDistrict())) {
                adress.setText("");
            } else {
                adress.setText(adress1.getProvince() + "-" + adress1.getCity() + "-" + adress1.getDistrict());
            }
            etDetailAdress.setText(adress1.getAddress());
        }
    }

    /**
     * Runs the location request only after checkLocationPermission invokes the lambda. The fix
     * overwrites the region text, the detail field and adress1's region, but not name or phone.
     */
    private void requestLocation() {
        LocationCheckKt.checkLocationPermission(this, () -> {
            locationHelper.requestLocation(new LocationCallback() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    adress.setText(location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
                    // Street and street number are each replaced by an empty string when null;
                    // e.g. a street with a null number gives just the street.
                    etDetailAdress.setText((location.getStreet() == null ? "" : location.getStreet()) + (location.getStreetNumber() == null ? "" : location.getStreetNumber()));
                    if (adress1 == null) {
                        adress1 = new AdressInfoResponse.AddressBookBean();
                    }
                    adress1.setProvince(location.getProvince());
                    adress1.setCity(location.getCity());
                    adress1.setDistrict(location.getDistrict());
                }
            });
            // The lambda is passed to a Kotlin function type and must return a value, so it
            // returns null.
            return null;
        });

    }

    /**
     * Sets up the toolbar and the text watchers. It runs after fillForm in initView, so a phone
     * number loaded from the intent is shown as given and not reformatted by the watcher.
     */
    private void initTitle() {
        activityContext = this;

        // The caller supplies the screen title through the "title" extra; the toolbar's own title
        // is blanked so it doesn't show beside the custom title TextView.
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditAdressActivity.this.finish();
                    }
                }
        );
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText below fires this watcher again; the second pass sees the inserted hyphen
                // and stops, so the text is changed at most once. A 3-digit prefix is tried before
                // a 4-digit one; e.g. if Validator.isAreaCode accepts "010", typing "0101" becomes
                // "010-1" with the cursor moved to the end.
                String s = editable.toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Insert a hyphen after a 3- or 4-digit area code
                if (s.length() > 3 && !s.contains("-") && Validator.isAreaCode(s.substring(0, 3))) {
                    String iphone = s.substring(0, 3) + "-" + s.substring(3);
                    etPhone.setText(iphone);
                    etPhone.setSelection(iphone.length());
                } else if (s.length() > 4 && !s.contains("-") && Validator.isAreaCode(s.substring(0, 4))) {
                    String iphone = s.substring(0, 4) + "-" + s.substring(4);
                    etPhone.setText(iphone);
                    etPhone.setSelection(iphone.length());
                }
            }
        });
        etAdress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_adress;
    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showMessage2(String error) {

    }

    /**
     * Returns the current adress1 to the caller under the "adress" extra with result code 1, the
     * same result the save button produces when the checkbox is not ticked, then closes the
     * screen.
     */
    @Override
    public void showAddress(String province, String city, String area) {
        Intent intent = new Intent();
        intent.putExtra("adress", adress1);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onGranted(int permissionCode, List<String> permissions, boolean isAllGranted) {
        if (permissionCode == 1 && isAllGranted) {
            requestLocation();
        }

    }

    @Override
    public void onDenied(int permissionCode, List<String> permissions, boolean isAllDenied) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new AddressPresenterImpl(this);
        adress1 = (AdressInfoResponse.AddressBookBean) getIntent().getSerializableExtra("data");
        fillForm();
        initTitle();
        locationHelper = LocationHelper.getInstance(getApplicationContext());
        showAddressPicker();
    }


    @Override
    public void showProgress(int error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Frees the picker built in initView before the activity is torn down.
        AddressPicker.releasePicker();
        super.onDestroy();
    }


    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> orders) {

    }
    @Override
    public void showOrderCreated(AddOrderResponse response) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse response, String addressType) {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse response) {

    }
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse response) {

    }

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] bytes, boolean isRepeat, String orderType) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the location request, is handed to PermissionHelper, with this
        // activity passed as its callback and the given title and text for the settings dialog.
        if (requestCode == 1) {
            PermissionHelper.handlePermissionResultWithDialog(requestCode, this, permissions, grantResults, this, true, "权限关闭提示", "“快捷云打印“需要定位权限，获取设备当前位置信息，点击“设置“进入权限管理", false);
        }
    }


    @OnClick({R.id.adress, R.id.adress_demo, R.id.tv_sure, R.id.tv_clear, R.id.tv_analysis, R.id.location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adress_demo:
                // Shows a sample-address popup over the window's decor view; its close icon
                // dismisses it through PopupHelper.
                PopupHelper.show(this, R.layout.layout_adress_demo, R.style.AnimHorizontal, getWindow().getDecorView(), new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int position) {

                        ImageView imageView = view.findViewById(R.id.close);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupHelper.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.adress:
                // Hides the soft keyboard first so the picker is not covered.
                hideSoftWindow(view);
                AddressPicker.showPicker();
                break;

            case R.id.tv_sure:
                // Name and detail are stripped of characters matched by
                // Validator.getInvalidCharPattern before any check. A value made only of such
                // characters therefore counts as empty, and lengths are measured after stripping;
                // the phone is checked as typed. Checks stop at the first failure with a toast, in
                // this order: name, phone present, phone format, region, detail, name length up to
                // 16, detail length up to 128. For example, a 17-character name passes the earlier
                // checks and fails on length.
                String name = etName.getText().toString();
                name = name.replaceAll(Validator.getInvalidCharPattern(), "");
                String phone = etPhone.getText().toString();
                String adress = this.adress.getText().toString();
                String date = etDetailAdress.getText().toString();
                date = date.replaceAll(Validator.getInvalidCharPattern(), "");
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
                if (TextUtils.isEmpty(adress)) {
                    ToastUtil.showError(activityContext, "请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showError(activityContext, "请填写详细地址");
                    return;
                }
                if (name.length() > 16) {
                    ToastUtil.showError(activityContext, "姓名长度不能超过16");
                    return;
                }
                if (date.length() > 128) {
                    ToastUtil.showError(activityContext, "详细地址长度不能超过128");
                    return;
                }
                // The cleaned values go into adress1 before branching, so both the saved request
                // and the returned result carry them.
                adress1.setAddress(date);
                adress1.setName(name);
                adress1.setMobile(phone);
                // With the checkbox ticked, the address is sent as a one-entry add-address list
                // marked not default, and the screen stays open. Otherwise the bean is returned at
                // once with result code 1.
                if (allSelect.isChecked()) {
                    AddAddressRequest request = new AddAddressRequest();
                    List<AddAddressRequest.AddressBookListBean> list = new ArrayList<>();
                    AddAddressRequest.AddressBookListBean addressBean = new AddAddressRequest.AddressBookListBean();
                    addressBean.setMobile(adress1.getMobile());
                    addressBean.setName(adress1.getName());
                    addressBean.setAddress(adress1.getAddress());
                    addressBean.setProvince(adress1.getProvince());
                    addressBean.setCity(adress1.getCity());
                    addressBean.setDistrict(adress1.getDistrict());
                    addressBean.setDefaultAddress(false);
                    list.add(addressBean);
                    request.setAddressBookList(list);
                    presenter.requestAddAddress(request);
                } else {
                    Intent abint = new Intent();
                    abint.putExtra("adress", adress1);
                    setResult(1, abint);
                    finish();
                }
                break;
            case R.id.tv_clear:
                etAdress.getText().clear();
                break;
            case R.id.tv_analysis:
                // Spaces are removed before both the empty check and the request, so text of only
                // spaces is rejected.
                String phoneStr = etAdress.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showError(activityContext, "请粘贴需要解析的数据");
                    return;
                }
                // Text that Validator.getSeparatorPattern splits into more than one piece is
                // rejected, so each request parses one record. String.split drops trailing empty
                // pieces, so a separator at the very end still counts as one record.
                String[] split = phoneStr.toString().split(Validator.getSeparatorPattern());
                if (split.length > 1) {
                    ToastUtil.showError(activityContext, "只能解析一条数据");
                    return;
                }
                AnalysisRequest request = new AnalysisRequest();
                request.setAddress(phoneStr);
                presenter.requestAnalysis(request);
                break;
            case R.id.location:
                // If the helper returns true the location is fetched now; otherwise the outcome
                // arrives later through onRequestPermissionsResult with the same code 1.
                if (PermissionHelper.requestLocationPermissions(this, 1)) {
                    requestLocation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAnalysis(AnalysisResponse addAddressResponse) {
        if (addAddressResponse != null && addAddressResponse.getItems() != null && !addAddressResponse.getItems().isEmpty()) {
            if (adress1 == null) {
                adress1 = new AdressInfoResponse.AddressBookBean();
            }
            adress1.setProvince(addAddressResponse.getItems().get(0).getProvince());
            adress1.setCity(addAddressResponse.getItems().get(0).getCity());
            adress1.setDistrict(addAddressResponse.getItems().get(0).getCounty());
            adress1.setName(addAddressResponse.getItems().get(0).getName());
            adress1.setMobile(addAddressResponse.getItems().get(0).getPhone());
            adress1.setAddress(addAddressResponse.getItems().get(0).getDetail());
        }
        fillForm();
    }
}
