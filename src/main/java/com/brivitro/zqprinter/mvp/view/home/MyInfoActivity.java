/*
 * Shows the account's site, staff code and device tag, and lets the user edit the tag or staff
 * binding, change the password, open the privacy page or delete the account. Device info is read
 * from AppSettings in initView, cached in registerInfo and rendered by showAccountInfo. Edits pass
 * through modifyDeviceInfo to the presenter, which reports back through onRegisterInfoLoaded or
 * hideLoading; both dismiss the edit popup and re-render. Deletion runs through the view model:
 * the confirm dialog calls deleteAccount, and the Boolean result arrives through resultLiveData at
 * onAccountDeleted. The click handlers and callbacks dereference registerInfo and presenter, which
 * are set only in initView.
 */
package com.brivitro.zqprinter.mvp.view.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.EmojiFilterUtil;
import com.brivitro.login.api.entity.request.ModifyDeviceInfoRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.contract.DeviceInfoView;
import com.brivitro.login.contract.LoginRegisterView;
import com.brivitro.login.presenter.DeviceInfoPresenter;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;
import com.brivitro.login.mvp.view.register.RegisterPromiseActivity;
import com.brivitro.print.R;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.zqprinter.mvp.view.dialog.WaringDialogFragment;
import com.brivitro.zqprinter.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds to the view model for account deletion and implements LoginRegisterView so the presenter
 * can report device-info changes back here.
 */
public class MyInfoActivity extends BaseBizActivity<MyViewModel> implements LoginRegisterView {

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

    @BindView(R.id.changePass)
    LinearLayout changePass;
    @BindView(R.id.changePhone)
    LinearLayout changePhone;
    @BindView(R.id.siteName)
    TextView siteName;
    @BindView(R.id.site)
    LinearLayout site;
    @BindView(R.id.userCode)
    TextView userCode;
    @BindView(R.id.user)
    LinearLayout user;
    @BindView(R.id.tag)
    LinearLayout tag;
    @BindView(R.id.tag_name)
    TextView tagName;

    /**
     * Current registration data for the screen. It prefills both edit popups, is replaced on every
     * presenter callback, and must be non-null whenever showAccountInfo runs.
     */
    private GetRegisterInfoResponse registerInfo;
    /**
     * Held through the DeviceInfoView interface and created with this activity as its view, so its
     * results come back through onRegisterInfoLoaded and hideLoading.
     */
    private DeviceInfoView presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }


    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // Registered before the views are set up, so any result of the later loadData call reaches
        // onAccountDeleted. The observer is tied to this activity's lifecycle.
        mViewModel.resultLiveData.observe(this, this::onAccountDeleted);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitle.setText("账号信息");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the stored device info. showAccountInfo calls getters on it straight away, so this
        // must return a value.
        registerInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        presenter = new DeviceInfoPresenter(this);
        showAccountInfo();
    }

    /**
     * 展示设备信息
     */
    private void showAccountInfo() {
        // Joins company and site with a hyphen, e.g. company "North" and site "Depot 3" display as
        // "North-Depot 3".
        siteName.setText(registerInfo.getExpressCompanyName() + "-" + registerInfo.getSiteName());
        userCode.setText(registerInfo.getAppointedStaffCode());
        tagName.setText(registerInfo.getDeviceTag());
    }


    /**
     * One handler serves every listed row and dispatches on the clicked view's id.
     */
    @OnClick({R.id.changePass, R.id.changePhone, R.id.site, R.id.user, R.id.tag, R.id.logout, R.id.privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tag edit: opens a popup anchored at siteName, prefilled with the current tag and
            // with the emoji filter applied; confirming sends the trimmed text under the key
            // DEVICE_TAG.
            case R.id.tag:
                //修改tag标签
                PopupHelper.showPopup(this, R.layout.window_modify_device_info, R.style.AnimHorizontal, siteName,
                        new CommonPopupWindow.OnPopupViewListener() {
                            @Override
                            public void onViewCreated(View view, int layoutResId) {
                                EditText et_info = view.findViewById(R.id.et_info);
                                EmojiFilterUtil.addEmojiFilter(et_info);
                                et_info.setText(registerInfo.getDeviceTag());
                                TextView tv_title = view.findViewById(R.id.title);
                                TextView tv_content = view.findViewById(R.id.info);
                                tv_title.setText("设备标签");
                                tv_content.setText("请输入设备标签，以便于用户快速识别他是下单给谁或者在哪台设备上打印。比如：代理的门店张三。");

                                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PopupHelper.dismiss();
                                    }
                                });
                                view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String info = et_info.getText().toString().trim();
                                        // Input that is blank after trimming, e.g. "   ", only
                                        // shows an error toast. The popup stays open and no
                                        // request is sent.
                                        if (info.equals("")) {
                                            ToastUtil.showError(MyInfoActivity.this, "请输入设备标签");
                                            return;
                                        }
                                        // The popup is not dismissed here; it closes when the
                                        // presenter calls back through onRegisterInfoLoaded or
                                        // hideLoading.
                                        modifyDeviceInfo("DEVICE_TAG", et_info.getText().toString().trim());
                                    }
                                });
                            }
                        });
                break;
            // Staff binding: same popup layout and flow as the tag edit, but with no emoji filter,
            // prefilled with the staff code, and sent under the key BIND_STAFF.
            case R.id.user:
                //修改业务员
                PopupHelper.showPopup(this, R.layout.window_modify_device_info, R.style.AnimHorizontal, siteName
                        , new CommonPopupWindow.OnPopupViewListener() {
                            @Override
                            public void onViewCreated(View view, int layoutResId) {
                                PowerfulEditText et_info = view.findViewById(R.id.et_info);
                                et_info.setText(registerInfo.getAppointedStaffCode());
                                TextView tv_title = view.findViewById(R.id.title);
                                TextView tv_content = view.findViewById(R.id.info);
                                tv_title.setText("绑定业务员");
                                tv_content.setText("请输入业务员掌中通账号，比如：02100.02007。所有新用户的订单会自动分配给此业务员。");
                                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PopupHelper.dismiss();
                                    }
                                });
                                view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String info = et_info.getText().toString().trim();
                                        if (info.equals("")) {
                                            ToastUtil.showError(MyInfoActivity.this, "请输入业务员编号");
                                            return;
                                        }
                                        modifyDeviceInfo("BIND_STAFF", et_info.getText().toString().trim());
                                    }
                                });
                            }
                        });
                break;
            case R.id.changePass:
                //修改密码
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                // Opens the password screen with the boolean extra "dailog" set to true, using the
                // key exactly as spelled.
                intent.putExtra("dailog", true);
                startActivity(intent);
                break;
            case R.id.logout:
                //注销
                WaringDialogFragment.WaringBean bean = new WaringDialogFragment.WaringBean();
                bean.setTitle("注销账号警示");
                bean.setTitleColor(Color.parseColor("#F2993C"));
                bean.setContent("账号注销后所有关于当前账号的数据将无法查询到，请确认是否注销?");
                WaringDialogFragment dialogFragment = WaringDialogFragment.newInstance(bean);
                dialogFragment.setOnSubmitListener(this::deleteAccount).show(getSupportFragmentManager());
                break;
            case R.id.privacy:

                // Opens the privacy page in RegisterPromiseActivity, titled with the
                // register-promise string; the final argument is passed through as given.
                RegisterPromiseActivity.launch(this, getString(R.string.tv_register_promise)
                        , "https://app.example/official/html/privacy.html", 8);

                break;
        }
    }

    /**
     * 删除账户
     */
    private void deleteAccount() {
        ((MyViewModel) mViewModel).loadData();
    }

    /**
     * 修改设备信息
     *
     * @param name
     * @param value
     */
    private void modifyDeviceInfo(String name, String value) {
        // Wraps a single name/value pair in the request. For example,
        // modifyDeviceInfo("BIND_STAFF", "02100.02007") produces kv = [{BIND_STAFF, 02100.02007}]
        // together with the stored device id.
        List<ModifyDeviceInfoRequest.KvBean> list = new ArrayList<>();
        ModifyDeviceInfoRequest.KvBean bean = new ModifyDeviceInfoRequest.KvBean();
        bean.setName(name);
        bean.setValue(value);
        list.add(bean);
        ModifyDeviceInfoRequest request = new ModifyDeviceInfoRequest();
        request.setDeviceId(AppSettings.getInstance().getDeviceId());
        request.setKv(list);
        // No result is returned here; the outcome comes back later through one of the two view
        // callbacks below.
        presenter.onModifyDeviceInfo(request);
    }

    /**
     * Success path: the presenter hands over the fresh response, which replaces the cache directly
     * without re-reading AppSettings.
     */
    @Override
    public void onRegisterInfoLoaded(GetRegisterInfoResponse e) {
        PopupHelper.dismiss();
        this.registerInfo = e;
        showAccountInfo();
    }

    /**
     * Re-reads the device info from AppSettings rather than using a response, so the screen shows
     * whatever is stored at that moment.
     */
    @Override
    public void hideLoading() {
        PopupHelper.dismiss();
        registerInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        //显示数据
        showAccountInfo();
    }

    /**
     * 账号删除回调
     *
     * @param result
     */
    private void onAccountDeleted(Boolean result) {
        // A false result does nothing, so the user stays on this screen.
        if (result) {
            ToastUtil.showSuccess(this, "删除账户成功");
            // Signs off the analytics profile and clears the login flag before going to the choice
            // screen, so that screen starts logged out.
            MobclickAgent.onProfileSignOff();
            AppSettings.getInstance().setLoginStates(false);
            //跳转到选择页面
            startActivity(new Intent(this, ChoiceActivity.class));
        }
    }
}
