/*
 * Lets the user edit one recipient address (name, phone, province-city-district and detail) and
 * hand it back to the screen that opened it. initView reads a serialized CheckAdressResponse from
 * the "data" extra, fills the form from it, sets up the toolbar, and prepares the location helper
 * and region picker. The picker and location callbacks both write the chosen region into that same
 * response object and into the adress text. Tapping the raw-address field opens AnalysisActivity,
 * and a result code 5 from it is passed straight back to the caller. Confirm validates the fields,
 * copies them into the response and finishes with result code 4.
 */
package com.brivitro.zqprinter.mvp.view.order.analysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.brivitro.basebiz.utils.PermissionUtils;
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
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.CheckAdressResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;

import java.util.List;

import kotlin.Unit;

/**
 * Implements PrintView so it can be handed to AddressPresenterImpl, and
 * PermissionUtils.OnPermissionListener so the location permission outcome comes back through
 * onGranted and onDenied; the PrintView callbacks all have empty bodies.
 */
public class EditCheckedAdressActivity extends BaseBizActivity implements PrintView, PermissionUtils.OnPermissionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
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

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse s) {

    }

    @Override
    public void showAnalysis(AnalysisResponse response) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse adressInfoResponse, String name) {

    }

    @Override
    public void showOrderCreated(AddOrderResponse addOrderResponse) {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> response) {

    }

    @Override
    public void showAddress(String billCode, String resultSource, String areaName) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Address being edited; it comes from the "data" extra and may be null, in which case the
     * picker or location callback creates one on first use. Confirm writes into it and returns it.
     */
    private CheckAdressResponse checkAdressResponse;
    /**
     * Set to this activity in initTitle and used for toasts and for the Intent built in the
     * etAdress listener.
     */
    private Context context;
    private String title;
    @Override
    public int getLayoutId() {
        return 2131492899;
    }

    @Override
    public void onDenied(int i, List<String> list, boolean b) {
    }

    /**
     * Assigned in initView and used only by startLocation, which runs after a click or a
     * permission grant.
     */
    private LocationHelper locationClient;
    //选择市区
    private void showAddressPicker(){
        // Builds the picker once, here; it is shown from the adress click and released in
        // onDestroy.
        AddressPicker.buildPicker(EditCheckedAdressActivity.this, new AddressCallback() {
            @Override
            public void onAddressSelected(AddressSelected selected) {
                // Region text is province, city and area joined by "-", e.g. "A-B-C", the same
                // format initData and startLocation use.
                adress.setText(selected.getProvinceName()
                        + "-" + selected.getCityName()
                        + "-" + selected.getAreaName());

                if(checkAdressResponse == null){
                    checkAdressResponse = new CheckAdressResponse();
                }

                // Only the region parts are stored here; name, phone and detail are read from the
                // text fields on confirm.
                checkAdressResponse.getItems().setProvince(selected.getProvinceName());
                checkAdressResponse.getItems().setCity(selected.getCityName());
                checkAdressResponse.getItems().setCounty(selected.getAreaName());
            }

        });
    }

    /**
     * Copies the incoming address into the form; with no "data" extra the fields are left as the
     * layout set them.
     */
    private void initData() {
        new AddressPresenterImpl(this);

        if(checkAdressResponse != null){
            etName.setText(checkAdressResponse.getItems().getName());
            etPhone.setText(checkAdressResponse.getItems().getPhone());
            // A null part shows as the text "null", which still makes the adress text non-empty
            // for the region check on confirm.
            adress.setText(checkAdressResponse
                    .getItems().getProvince()
                    + "-" + checkAdressResponse.getItems().getCity()
                    + "-" + checkAdressResponse.getItems().getCounty());

            etDetailAdress.setText(checkAdressResponse.getItems().getDetail());
            // The raw, unparsed address text goes to etAdress, whose click reopens it in
            // AnalysisActivity.
            etAdress.setText(checkAdressResponse.getAdress());
        }
    }

    /**
     * Returns Unit so it can be the body of the Kotlin lambda in locateWithPermission; the
     * location itself arrives later in the callback.
     */
    private Unit startLocation(){
        locationClient.requestLocation(new LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                adress.setText(location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
                // Street and street number are joined with null parts replaced by "", e.g. street
                // "X Road" and number "12" give "X Road12". If both are null the field is emptied,
                // and confirm then stops at the detail-address check.
                etDetailAdress.setText((location.getStreet() == null ? "" : location.getStreet()) + (location.getStreetNumber() == null ? "" : location.getStreetNumber()));

                if(checkAdressResponse == null){
                    checkAdressResponse = new CheckAdressResponse();
                }

                // Stores only the region parts; the detail text is taken from etDetailAdress when
                // confirm is pressed.
                checkAdressResponse.getItems().setProvince(location.getProvince());
                checkAdressResponse.getItems().setCity(location.getCity());
                checkAdressResponse.getItems().setCounty(location.getDistrict());
            }
        });
        return null;
    }
    private void locateWithPermission() {
        // startLocation is passed as a lambda to checkLocationPermission, which decides when to
        // call it.
        LocationCheckKt.checkLocationPermission(this, () -> {
            return  startLocation();
        });
    }

    /**
     * Reads the "title" extra into the toolbar and wires the back image, the hidden select-all box
     * and the raw-address field.
     */
    private void initTitle() {
        context = this;
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setTitle("");// 标题的文字需在setSupportActionBar之前，不然会无效
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar); //toolbar用来替代actionbar
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditCheckedAdressActivity.this.finish();
            }
        });

        // The select-all box in the layout is hidden on this screen.
        allSelect.setVisibility(View.GONE);

        // Opens AnalysisActivity in edit mode with request code 1, passing the current raw text or
        // null. onActivityResult checks only the result code, not the request code.
        etAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AnalysisActivity.class);
                intent.putExtra("editChecked",true);
                intent.putExtra("adress",checkAdressResponse == null ? null : checkAdressResponse.getAdress());
                startActivityForResult(intent,1);
            }
        });


    }

    @Override
    public void setLoading(boolean state) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage2(String message) {
    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse getPrintInfoResponse) {

    }

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] bytes, boolean isSamePrinter, String orderCode) {

    }

    @Override
    public void showProgress(int page) {

    }


    @Override
    public void showEmpty() {

    }




    /**
     * Only request code 1, the code used by the location click, starts locating.
     */
    @Override
    public void onGranted(int i, List<String> list, boolean b) {
        if (i == 1) {
            locateWithPermission();
        }
    }


    /**
     * Order matters: the response must be read before initData fills the form from it. initTitle
     * needs the bound views to be ready.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        checkAdressResponse = (CheckAdressResponse) getIntent().getSerializableExtra("data");
        initData();
        initTitle();

        locationClient = LocationHelper.getInstance(getApplicationContext());
        //选择地址
        showAddressPicker();
    }


    /**
     * Only request code 1 is passed on to PermissionUtils, which reports back through onGranted or
     * onDenied on this listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            PermissionUtils.onRequestPermissionsResult(requestCode, this, permissions, grantResults, this);
        }
    }

    /**
     * Result code 5 from any activity started here is forwarded with the same data, and this
     * screen closes. Any other code leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 5 :
                setResult(5,data);
                finish();
               break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the picker built in initView before the activity is torn down.
        AddressPicker.releasePicker();
        super.onDestroy();
    }

    /**
     * The four views are routed here by the generated binding, each through a debouncing click
     * listener.
     */
    @OnClick({R.id.adress, R.id.location, R.id.adress_demo, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adress:
                // Hides the keyboard first so it does not cover the picker.
                hideSoftWindow(view);
                AddressPicker.showPicker();
                break;
            case R.id.location:
                // When checkPermission returns true the location is requested at once. Otherwise
                // locating waits for onGranted with request code 1.
                if (PermissionUtils.checkPermission(this,1)) {
                    locateWithPermission();
                }
                break;
            case R.id.adress_demo:
                // Shows a popup anchored to the window's decor view; its close view dismisses it
                // through PopupHelper.
                PopupHelper.showPopup(this, 2131492939, R.style.AnimHorizontal, getWindow().getDecorView(), new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int layoutId) {
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PopupHelper.dismissPopup();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_sure:

                // adress here is the region text set by the picker, the location callback or
                // initData, not the raw address field.
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String adress = this.adress.getText().toString();
                String detailAdress = etDetailAdress.getText().toString();

                // Checks run in a fixed order: name, phone, phone format, region, detail, then the
                // two length limits. The first failure shows an error toast and returns without
                // finishing. For example, a valid form with a 17-character name fails only at the
                // name-length check.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showError(context,"请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showError(context,"请输入联系方式");
                    return;
                }

                if (!Validator.isPhone(phone)) {
                    ToastUtil.showError(context,"电话号码格式错误");
                    return;
                }

                if (TextUtils.isEmpty(adress)) {
                    ToastUtil.showError(context,"请选择省市区");
                    return;
                }

                if (TextUtils.isEmpty(detailAdress)) {
                    ToastUtil.showError(context,"请填写详细地址");
                    return;
                }

                // Lengths are counted in Java chars; exactly 16 for the name and 128 for the
                // detail are still accepted.
                if (name.length() > 16) {
                    ToastUtil.showError(context,"姓名长度不能超过16");
                    return;
                }

                if (detailAdress.length() > 128) {
                    ToastUtil.showError(context,"详细地址长度不能超过128");
                    return;
                }



                // Region parts already sit in the response, set from the incoming data, the picker
                // or the location callback, so only these three fields are written here.
                checkAdressResponse.getItems().setName(name);
                checkAdressResponse.getItems().setPhone(phone);
                checkAdressResponse.getItems().setDetail(detailAdress);
                Intent intent = new Intent();
                intent.putExtra("adress",checkAdressResponse);
                // Result code 4 carries the edited response under "adress"; it is separate from
                // code 5, which only forwards AnalysisActivity's result.
                setResult(4,intent);
                finish();
                break;
        }
    }
}
