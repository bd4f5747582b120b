/*
 * Lets the user complete one real-name entry and submit it. newInstance stores the entry and its
 * index in the arguments; onActivityCreated reads them back, builds the presenter, the location
 * helper, the ID-type list and the address picker, then fills the fields from the entry. Province,
 * city and county reach the entry from the address picker or a location fix, the ID type from its
 * picker, and name, ID number and address from the fields when submit is clicked. Text watchers
 * enable the submit button only when name, ID number, region and address are all non-empty. The
 * presenter answers through the PrintView methods: showMessage restores the button and hideLoading
 * hands the index to the host so it removes this page.
 */
package com.brivitro.zqprinter.mvp.view.autonym;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.print.R;
import com.brivitro.utils.adress.bean.AddressSelected;
import com.brivitro.utils.addresspicker.AddressCallback;
import com.brivitro.utils.addresspicker.AddressPicker;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.ext.LocationCheckKt;
import com.brivitro.utils.location.LocationCallback;
import com.brivitro.utils.location.LocationHelper;
import com.brivitro.utils.picker.CertTypePicker;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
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
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class RealNameItemFragment extends BaseRealNameFragment
        implements  PrintView, PermissionHelper.PermissionCallback {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.et_adress)
    EditText etAdress;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Built in onActivityCreated with this fragment as its view; its replies come back through the
     * PrintView methods here.
     */
    private PrintActions presenter;

    /**
     * The entry being edited and sent; it can be null when the arguments hold none, in which case
     * the address and location callbacks create a fresh one.
     */
    CreateRealNameRequest.ListBean bean;
    /**
     * Labels shown by the ID-type picker; the chosen label's index also gives the type code.
     */
    List<String> idTypes;
    /**
     * Index the host gave this page; sent back unchanged through onItemRemoved.
     */
    private int position;
    private LocationHelper locationHelper;

    public static RealNameItemFragment newInstance(CreateRealNameRequest.ListBean bean, int position) {

        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        // The index goes under "podition", the same key onActivityCreated reads it from; the two
        // must stay identical.
        args.putInt("podition", position);
        RealNameItemFragment fragment = new RealNameItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {

    }

    /**
     * Copies the entry into the fields; without an entry all fields keep their layout defaults.
     */
    private void initData() {

        if (bean == null) {
            return;
        }
        etName.setText(bean.getName());
        // The region shows as province-city-county joined by hyphens, the same form the picker and
        // location callbacks write.
        tvCity.setText(bean.getProvince() + "-" + bean.getCity() + "-" + bean.getCounty());
        etAdress.setText(bean.getAddress());
        String mobileNumber = bean.getMobileNumber();
        // A number that is empty or shorter than five characters is neither formatted nor put into
        // etPhone.
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() < 5) {
            return;
        }
        //如果有手机号
        if (Validator.isAreaCode(mobileNumber.substring(0, 3)) && !mobileNumber.contains("-")) {
            // If the first three characters pass Validator.isAreaCode and there is no hyphen yet,
            // one is inserted after them, so "0123456789" would become "012-3456789"; the
            // three-character test runs first, so the four-character split is used only when it
            // fails.
            mobileNumber = mobileNumber.substring(0, 3) + "-" + mobileNumber.substring(3);
        } else if (Validator.isAreaCode(mobileNumber.substring(0, 4)) && !mobileNumber.contains("-")) {
            mobileNumber = mobileNumber.substring(0, 4) + "-" + mobileNumber.substring(4);
        }
        etPhone.setText(mobileNumber);
        // The formatted number is written back to bean, and that is the number submit sends, since
        // etPhone is not read back.
        bean.setMobileNumber(mobileNumber);
    }

    /**
     * After the base class shows the message, the button returns to the enabled blue "开始实名" state
     * that the submit click replaced, so the user can send again.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        tvSure.setText("开始实名");
        tvSure.setEnabled(true);
        tvSure.setBackgroundResource(R.drawable.shape_btn_full_blue);
    }

    @Override
    public void showMessage2(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Handled as the end of a successful request: a toast, the "已实名" label, and this page's index
     * handed to the host, which removes the page.
     */
    @Override
    public void hideLoading() {
        ToastUtil.showNormal(getContext(), "实名认证成功");
        tvSure.setText("已实名");
        // listener was set in onAttach, so this relies on the fragment still being attached.
        listener.onItemRemoved(position);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showOrderCreated(AddOrderResponse response) {

    }

    @Override
    public void showAddress(String district, String province, String city) {

    }

    @Override
    public void showDefaultAddress(GetDefaultAddressResponse address) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse addressInfos, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_item;
    }

    @Override
    public void showProgress(int progress) {

    }

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] bytes, boolean deleteTemplate, String waybillNo) {

    }

    @Override
    public void showAnalysis(AnalysisResponse analysis) {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> detailBeans) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse data) {

    }

    /**
     * Runs after the fragment's view is created, so initData below can write into the fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The entry and index come back from the keys newInstance used.
        bean = (CreateRealNameRequest.ListBean) getArguments().getSerializable("bean");
        position = getArguments().getInt("podition");

        presenter = new AddressPresenterImpl(this);
        locationHelper = LocationHelper.getInstance(getContext().getApplicationContext());
        // ID-type labels come from the cardTypes array resource.
        idTypes = Arrays.asList(getResources().getStringArray(R.array.cardTypes));
        // The picker is built here, before a click on tv_city can call AddressPicker.showPicker,
        // and released again in onDestroy.
        showAddressPicker();
        setupViews();
        initData();
    }

    /**
     * Builds the static address picker; its callback shows the chosen region and writes the three
     * names into bean.
     */
    private void showAddressPicker() {
        AddressPicker.buildPicker(getContext(), new AddressCallback() {
            @Override
            public void onAddressSelected(AddressSelected selected) {
                tvCity.setText(selected.getProvinceName() + "-" + selected.getCityName() + "-" + selected.getAreaName());
                // Creates an entry when none came with the arguments, so the region can still be
                // stored.
                if (bean == null) {
                    bean = new CreateRealNameRequest.ListBean();
                }
                bean.setProvince(selected.getProvinceName());
                bean.setCity(selected.getCityName());
                bean.setCounty(selected.getAreaName());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the buildPicker call made in onActivityCreated.
        AddressPicker.releasePicker();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1 is the request code the location click passes; other codes are left to the base class.
        if (requestCode == 1) {
            PermissionHelper.onRequestPermissionsResult(requestCode, getActivity(), permissions, grantResults, this);
        }
    }

    @OnClick({R.id.tv_type, R.id.tv_city, R.id.location, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                hideKeyboard(view);
                // Keyboard is hidden first so the picker is not covered.
                CertTypePicker.showCertTypePicker(getContext(), idTypes, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The type code is "0" followed by the one-based index: option 0 gives
                        // "01", option 2 gives "03", option 9 would give "010".
                        bean.setTypeOfId("0" + (options1+ 1));
                        tvType.setText(idTypes.get(options1));
                    }
                });
                break;
            case R.id.tv_city:
                hideKeyboard(view);
                // Shows the picker built in showAddressPicker; its callback updates tvCity and
                // bean.
                AddressPicker.showPicker();
                break;
            case R.id.location:
                // When the helper returns true, location starts at once; otherwise the outcome
                // arrives through onRequestPermissionsResult and onGranted with code 1.
                if (PermissionHelper.requestLocationPermissions(getActivity(), 1)) {
                    locateWithPermission();
                }
                break;
            case R.id.tv_sure:
                // The button is grayed and disabled while the request runs, so a second tap does
                // not resend it; showMessage enables it again.
                tvSure.setText("实名认证中...");
                tvSure.setEnabled(false);
                tvSure.setBackgroundResource(R.drawable.shape_btn_gray);
                // Only ID number, name and address are copied from the fields; region and type
                // were already written into bean by their pickers, and the phone by initData.
                bean.setNumberOfId(etId.getText().toString());
                bean.setName(etName.getText().toString());
                bean.setAddress(etAdress.getText().toString());
                // The request carries a one-element list holding this entry.
                CreateRealNameRequest request=new CreateRealNameRequest();
                List<CreateRealNameRequest.ListBean>  list=new ArrayList<>();
                list.add(bean);
                request.setList(list);
                // The answer comes back through showMessage or hideLoading.
                presenter.requestCreateRealName(request);
                break;
        }
    }

    // 统一回调处理权限申请
    @Override
    public void onGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        // Code 1 is the one the location click uses, so a grant starts locating.
        if (requestCode == 1) {
            locateWithPermission();
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms, boolean isAllGranted) {

    }

    /**
     * 监听输入框动态调整提交按钮颜色
     */
    @OnTextChanged({R.id.et_name})
    void monitorName(CharSequence s, int start, int before, int count) {
        // All four watchers call updateSubmitState, so any edit, including setText from the
        // pickers, the location fix or initData, re-checks the button.
        updateSubmitState();
    }

    @OnTextChanged({R.id.et_id})
    void monitorId(CharSequence s, int start, int before, int count) {
        updateSubmitState();
    }

    @OnTextChanged({R.id.tv_city})
    void monitorCity(CharSequence s, int start, int before, int count) {
        updateSubmitState();
    }

    @OnTextChanged({R.id.et_adress})
    void monitorAdress(CharSequence s, int start, int before, int count) {
        updateSubmitState();
    }

    /**
     * 检查通过后进行定位
     */
    private void locateWithPermission() {
       // The lambda hands requestLocation to the Kotlin checkLocation helper as the step to run.
       LocationCheckKt.checkLocation(this, () -> requestLocation());
    }

    /**
     * 调用百度定位，获取当前位置
     */
    private Unit requestLocation() {
        // The Unit return type fits the Kotlin function type checkLocation takes; the position
        // itself arrives later through LocationCallback.
        locationHelper.requestLocation(new LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                tvCity.setText(location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
                // A missing street or street number becomes an empty string, so the address holds
                // only the parts the fix supplied.
                etAdress.setText((location.getStreet() == null ? "" : location.getStreet()) + (location.getStreetNumber() == null ? "" : location.getStreetNumber()));
                // Same as the address callback: an entry is created when none came with the
                // arguments.
                if (bean == null) {
                    bean = new CreateRealNameRequest.ListBean();
                }
                bean.setProvince(location.getProvince());
                bean.setCity(location.getCity());
                bean.setCounty(location.getDistrict());
            }
        });
        return null;
    }

    /**
     * Enables the button only when name, ID number, region and address are all non-empty; phone
     * and ID type are not checked here.
     */
    private void updateSubmitState() {
        String s1 = etName.getText().toString();
        String s2 = etId.getText().toString();
        String s3 = tvCity.getText().toString();
        String s4 = etAdress.getText().toString();
        // TextUtils.isEmpty counts both null and "" as empty.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2) || TextUtils.isEmpty(s3) || TextUtils.isEmpty(s4)) {
            tvSure.setEnabled(false);
            tvSure.setBackgroundResource(R.drawable.shape_btn_gray);
        } else {
            tvSure.setEnabled(true);
            tvSure.setBackgroundResource(R.drawable.shape_btn_full_blue);
        }
    }

}
