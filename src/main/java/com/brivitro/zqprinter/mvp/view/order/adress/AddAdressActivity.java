/*
 * Lets the user enter or edit one contact address (name, phone, province-city-district, detail)
 * and submit it through AddressPresenterImpl. The region can come from the "data" intent extra,
 * the address picker, a location fix, or the server's parse of pasted text in showAnalysis, and
 * each source writes into the shared addressBook field. On confirm, onViewClicked validates the
 * inputs, copies them into addressBook and sends a one-item AddAddressRequest. The showAddress
 * callback then returns addressBook to the caller with result code 3. Location uses permission
 * request code 1 and reaches locateWithPermission either directly or through onGranted.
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

import kotlin.Unit;

/**
 * Implements PrintView so the presenter can call back into the screen, but only showAddress and
 * showAnalysis do any work; the other view callbacks are empty.
 */
public class AddAdressActivity extends BaseBizActivity implements PrintView, PermissionHelper.PermissionCallback {
    private Context context;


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
    private PrintActions presenter;
    /**
     * Shared by the picker, the locator, the analysis callback and submit. Province, city and
     * district are read from here when submitting, never parsed back from the adress TextView,
     * which only shows them joined with "-".
     */
    private AdressInfoResponse.AddressBookBean addressBook;
    private LocationHelper locator;


    /**
     * The picker is built once here, opened by a click on adress and released in onDestroy. A
     * selection of P, C and A shows "P-C-A" and stores the three parts separately in addressBook.
     */
    private void initAddressPicker() {
        AddressPicker.buildPicker(this, new AddressCallback() {
            @Override
            public void onAddressSelected(AddressSelected addressSelected) {
                adress.setText(addressSelected.getProvinceName() + "-" + addressSelected.getCityName() + "-" + addressSelected.getAreaName());
                // Created lazily because addressBook is null when the screen opens without a
                // "data" extra.
                if (addressBook == null) {
                    addressBook = new AdressInfoResponse.AddressBookBean();
                }
                addressBook.setProvince(addressSelected.getProvinceName());
                addressBook.setCity(addressSelected.getCityName());
                addressBook.setDistrict(addressSelected.getAreaName());
            }
        });
    }


    /**
     * 回显地址
     */
    private void fillAddressFields() {
        if (addressBook != null) {
            etName.setText(addressBook.getName());
            etPhone.setText(addressBook.getMobile());
            // When there is no province, the region text is set to an empty string, so a submit
            // fails the empty-region check instead of sending "null-null-null".
            adress.setText(TextUtils.isEmpty(addressBook.getProvince()) ? "" : addressBook.getProvince() + "-" + addressBook.getCity() + "-" + addressBook.getDistrict());
            etDetailAdress.setText(addressBook.getAddress());
        }
    }

    /**
     * Returns Unit because it is passed as a Kotlin function to checkLocationPermission. It
     * returns right away, and the fix arrives later in the callback.
     */
    private Unit startLocating() {
        locator.requestLocation(new LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix, or one without a province, leaves every field unchanged.
                if (location == null || TextUtils.isEmpty(location.getProvince())) {
                    return;
                }
                adress.setText(location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
                // Null street parts become empty: street "S" with a null number gives "S". This
                // overwrites any detail the user already typed.
                etDetailAdress.setText((location.getStreet() == null ? "" : location.getStreet()) + (location.getStreetNumber() == null ? "" : location.getStreetNumber()));
                if (addressBook == null) {
                    addressBook = new AdressInfoResponse.AddressBookBean();
                }
                addressBook.setProvince(location.getProvince());
                addressBook.setCity(location.getCity());
                addressBook.setDistrict(location.getDistrict());
            }
        });
        return null;
    }

    /**
     * 权限通过后执行定位
     */
    private void locateWithPermission() {
        LocationCheckKt.checkLocationPermission(this, () -> startLocating());
    }

    /**
     * Must run after the views are bound because it writes to them; it also sets context, which
     * the error toasts use.
     */
    private void initTitle() {
        context = this;
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setTitle("");
        // Only a title containing "寄件" shows the default-address checkbox; any other title hides
        // it.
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
        etPhone.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String content = editable.toString();
                        if (TextUtils.isEmpty(content)) return;
                        // If Validator.isAreaCode accepts the first three digits, a hyphen goes
                        // after them, so "0101234" becomes "010-1234". The setText call fires this
                        // watcher again, but the text now contains "-", so both branches are
                        // skipped and no loop forms. setSelection keeps the cursor at the end.
                        if (content.length() > 3 && !content.contains("-") && Validator.isAreaCode(content.substring(0, 3))) {
                            content = content.substring(0, 3) + "-" + content.substring(3);
                            etPhone.setText(content);
                            etPhone.setSelection(content.length());
                            return;
                        }
                        // A four-digit prefix is tried only when the three-digit one was not
                        // accepted.
                        if (content.length() > 4 && !content.contains("-") && Validator.isAreaCode(content.substring(0, 4))) {
                            content = content.substring(0, 4) + "-" + content.substring(4);
                            etPhone.setText(content);
                            etPhone.setSelection(content.length());
                            return;
                        }
                    }
                }
        );

    }


    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage2(String msg) {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showProgress(int i) {

    }

    @Override
    public void showWarning(String error) {

    }

    /**
     * Ignores all three arguments and returns the addressBook filled in by submit under the
     * "adress" extra with result code 3, then closes the screen.
     */
    @Override
    public void showAddress(String toString, String data, String s) {
        Intent intent = new Intent();
        intent.putExtra("adress", addressBook);
        setResult(3, intent);
        finish();
    }

    @Override
    public void showAddressInfo(AdressInfoResponse datas, String pageNum) {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse data) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> response2) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse response) {

    }

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] bytes1, boolean isNGCp, String currentWaybillhasImg) {

    }

    @Override
    public void showOrderCreated(AddOrderResponse response) {

    }

    /**
     * Only request code 1, the one the location click uses, starts locating, and only when every
     * permission in the request was granted.
     */
    @Override
    public void onGranted(int requestCode, List<String> permissions, boolean allGranted) {
        if (requestCode == 1 && allGranted) {
            locateWithPermission();
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> permissions, boolean hasForeverDenied) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_adress;
    }

    /**
     * The presenter and addressBook must be set before the fields are filled. locator is created
     * here, so it exists before any location click can reach startLocating.
     */
    @Override
    public void initView(Bundle bundle) {
        presenter = new AddressPresenterImpl(this);
        addressBook = ((AdressInfoResponse.AddressBookBean) getIntent().getSerializableExtra("data"));

        fillAddressFields();
        initTitle();
        locator = LocationHelper.getInstance(this.getApplicationContext());
        initAddressPicker();

    }

    /**
     * The picker is released before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        AddressPicker.releasePicker();
        super.onDestroy();
    }

    @OnClick({R.id.adress, R.id.location, R.id.tv_clear, R.id.tv_analysis, R.id.adress_demo, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adress:
                // The keyboard is hidden first so the picker is not covered by it.
                hideSoftWindow(view);
                AddressPicker.showPicker();
                break;
            case R.id.location:
                // When the permission is still missing, the outcome arrives later in
                // onRequestPermissionsResult, which routes it to onGranted.
                if (PermissionHelper.requestLocationPermissions(this, 1)) {
                    // 权限已同意，执行定位
                    locateWithPermission();
                }
                break;
            case R.id.tv_clear:
                etAdress.getText().clear();
                break;
            // Only one record is sent for parsing: text that splits into more than one piece on
            // Validator's separator pattern is rejected. The reply comes back through
            // showAnalysis.
            case R.id.tv_analysis:
                String address = etAdress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showError(context, "请粘贴需要解析的数据");
                    return;
                }
                if (address.toString().split(Validator.getSeparatorPattern()).length > 1) {
                    ToastUtil.showError(context, "只能解析一条数据");
                    return;
                }
                AnalysisRequest analysisRequest = new AnalysisRequest();
                analysisRequest.setAddress(address);
                presenter.requestAnalysis(analysisRequest);
                break;
            case R.id.adress_demo:
                // The example popup is anchored to the window's decor view, and its close icon
                // dismisses it.
                PopupHelper.show(this, R.layout.pop_address_demo, R.style.AnimHorizontal, getWindow().getDecorView(), (view1, i) -> {
                    ImageView close = view1.findViewById(R.id.close);
                    close.setOnClickListener(view2 -> PopupHelper.dismiss());
                });
                break;
            case R.id.tv_sure:
                // Characters that match the invalid-character pattern are removed before
                // validation, so a name made only of such characters counts as empty. The checks
                // run in order and stop at the first failure with a toast. The 16 and 128 length
                // limits apply to the stripped text.
                String name = etName.getText().toString().replaceAll(Validator.getInvalidCharPattern(), "");
                String phone = etPhone.getText().toString();
                String adress1 = adress.getText().toString();
                String detailAddress = etDetailAdress.getText().toString().replaceAll(Validator.getInvalidCharPattern(), "");
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showError(context, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showError(context, "请输入联系方式");
                    return;
                }
                if (!Validator.isPhone(phone)) {
                    ToastUtil.showError(context, "电话号码格式错误");
                    return;
                }
                // adress1 is only the display text, and it is empty until a region has come from
                // one of the sources.
                if (TextUtils.isEmpty(adress1)) {
                    ToastUtil.showError(context, "请选择省市区");
                    return;
                }

                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.showError(context, "请填写详细地址");
                    return;
                }
                if (name.length() > 16) {
                    ToastUtil.showError(context, "姓名长度不能超过16");
                    return;
                }
                if (detailAddress.length() > 128) {
                    ToastUtil.showError(context, "详细地址长度不能超过128");
                    return;
                }

                // The values are written back into addressBook so the object that showAddress
                // returns carries what was entered. The region parts in the request come from
                // addressBook, not from the text view.
                addressBook.setAddress(detailAddress);
                addressBook.setName(name);
                addressBook.setMobile(phone);
                AddAddressRequest request = new AddAddressRequest();
                AddAddressRequest.AddressBookListBean listBean = new AddAddressRequest.AddressBookListBean();
                listBean.setMobile(addressBook.getMobile());
                listBean.setName(addressBook.getName());
                listBean.setAddress(addressBook.getAddress());
                listBean.setProvince(addressBook.getProvince());
                listBean.setCity(addressBook.getCity());
                listBean.setDistrict(addressBook.getDistrict());
                if (allSelect.isChecked()) {
                    listBean.setDefaultAddress(true);
                } else {
                    listBean.setDefaultAddress(false);
                }
                List<AddAddressRequest.AddressBookListBean> list = new ArrayList<>();
                list.add(listBean);
                request.setAddressBookList(list);
                presenter.requestAddAddress(request);
                break;
        }
    }

    /**
     * Only the first parsed item is used, and it overwrites all six fields, including name and
     * phone. A null or empty response still calls fillAddressFields, which redisplays the current
     * values.
     */
    @Override
    public void showAnalysis(AnalysisResponse analysisResponse) {
        if (addressBook == null) {
            addressBook = new AdressInfoResponse.AddressBookBean();
        }
        if (analysisResponse != null && analysisResponse.getItems() != null && !analysisResponse.getItems().isEmpty()) {
            addressBook.setProvince(analysisResponse.getItems().get(0).getProvince());
            addressBook.setCity(analysisResponse.getItems().get(0).getCity());
            addressBook.setDistrict(analysisResponse.getItems().get(0).getCounty());
            addressBook.setName(analysisResponse.getItems().get(0).getName());
            addressBook.setMobile(analysisResponse.getItems().get(0).getPhone());
            addressBook.setAddress(analysisResponse.getItems().get(0).getDetail());
        }
        fillAddressFields();
    }


    /**
     * Only code 1 is handled: the results go to PermissionHelper with this activity as the
     * PermissionCallback, along with the dialog title and message about location permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            PermissionHelper.handlePermissionResultWithDialog(
                    requestCode,
                    this,
                    permissions,
                    grantResults,
                    this,
                    true,
                    "权限关闭提示",
                    "“快捷云打印“需要定位权限，获取设备当前位置信息，点击“设置“进入权限管理",
                    false
            );
        }
    }
}
