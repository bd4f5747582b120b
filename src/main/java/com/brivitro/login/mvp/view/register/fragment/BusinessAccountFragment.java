/*
 * Collects a customer account, customer password and optional staff account, and enables the next
 * button only while both the account and the password hold text. On click it builds a
 * BillcodeAccountChoiceRequest with billger type "0" and hands it to a LoginPresenter. The
 * presenter is given this fragment as its LoginView, and billAccountChoiceSuccess and loginFail
 * handle the outcome. The phone number, the manager flag and the presenter are all set up in
 * onActivityCreated, so that step has to run before any click is handled.
 */
package com.brivitro.login.mvp.view.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivitro.base.BaseFragment;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.base.ActivityClassNames;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.api.entity.request.BillcodeAccountChoiceRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;

public class BusinessAccountFragment extends BaseFragment implements LoginView {
    @BindView(R.id.customer_account)
    PowerfulEditText customerAccount;
    @BindView(R.id.staff_account)
    PowerfulEditText staffAccount;
    @BindView(R.id.customer_pass)
    PowerfulEditText customerPass;
    @BindView(R.id.next)
    Button next;
    /**
     * Created in onActivityCreated and used by onViewClicked, so it must exist before the next
     * button is clicked.
     */
    private LoginFlowPresenter presenter;
    /**
     * Read from the host activity's "phone" extra and copied into the request unchanged; it is
     * null if the extra is absent.
     */
    private String phone;
    /**
     * Read from the host intent's "manager" extra. It relabels the next button, and when the
     * printer check passes it makes a successful choice return result 1 and close the activity
     * instead of opening another screen.
     */
    private boolean manager;
    /**
     * Builds a fragment with the given text stored under the "text" argument key.
     */
    public static BusinessAccountFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        BusinessAccountFragment fragment = new BusinessAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every change to the account field. It disables and greys the button first, then
     * turns it blue and enabled only when both account and password are non-empty. For example,
     * clearing the account while the password is filled leaves the button disabled.
     */
    @OnTextChanged(value = {
            R2.id.customer_account
    }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorCustomerAccount(CharSequence s, int start, int before, int count) {
        next.setEnabled(false);
        next.setBackgroundResource(R.mipmap.butten_gray);
        String userName = customerAccount.getText().toString();
        if (!TextUtils.isEmpty(customerPass.getText().toString()) && !TextUtils.isEmpty(userName)) {
            next.setEnabled(true);
            next.setBackgroundResource(R.mipmap.button_blue_amall);
        }
    }

    /**
     * Applies the same rule from the password field, so the button state is correct whichever
     * field was edited last; the staff account never affects it.
     */
    @OnTextChanged(value = {
            R2.id.customer_pass
    }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorPass(CharSequence s, int start, int before, int count) {
        next.setEnabled(false);
        next.setBackgroundResource(R.mipmap.butten_gray);
        String userName = customerAccount.getText().toString();
        if (!TextUtils.isEmpty(customerPass.getText().toString()) && !TextUtils.isEmpty(userName)) {
            next.setEnabled(true);
            next.setBackgroundResource(R.mipmap.button_blue_amall);
        }
    }

    @Override
    public void getVerifySuccess(String data) {

    }

    @Override
    public void loginSuccess(UserLoginResponse data) {

    }

    @Override
    public void loginFail(String message, String errorType) {
        showMessage(message);
    }

    /**
     * Picks the screen after a successful account choice, testing in order. A special printer type
     * goes to DeviceInfoActivity; otherwise a manager flow returns result 1 and finishes;
     * otherwise an empty stored device tag goes to DeviceInfoActivity; otherwise the menu screen
     * opens if the print manager reports a connection, and the bluetooth screen opens if it does
     * not.
     */
    @Override
    public void billAccountChoiceSuccess(String data) {
        if (!PrinterTypes.isNotSpecialPrinter()) {
            Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
            getContext().startActivity(intent);
        } else if (manager) {
            getActivity().setResult(1);
            getActivity().finish();
        } else if (TextUtils.isEmpty(AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag())) {
            Intent intent = new Intent(getContext(), DeviceInfoActivity.class);
            getContext().startActivity(intent);
        } else {
            if (YunPrintManager.getInstance(getContext()).isConnect()) {
                Intent intent = new Intent();
                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.menuActivity);
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.bluetoothActivity);
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_account;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        phone = intent.getStringExtra("phone");
        // A missing extra yields false, which selects the non-manager path.
        manager = intent.getBooleanExtra("manager", false);
        presenter = new LoginPresenter(this);
        if (manager) {
            next.setText("保存");
        }
    }

    /**
     * The next button submits the form; the usercode link opens the pop_user popup over the
     * activity's decor view, and that popup's close icon dismisses it.
     */
    @OnClick({R2.id.next, R2.id.tv_usercode})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next) {
            BillcodeAccountChoiceRequest withBillCode = new BillcodeAccountChoiceRequest();
            // The device id comes from stored settings, not from anything entered on this screen.
            withBillCode.setDeviceId(AppSettings.getInstance().getDeviceId());
            withBillCode.setPhone(phone);
            //对应电子面单接口类型
            withBillCode.setBillgerType("0");
            withBillCode.setAccount(customerAccount.getText().toString());
            withBillCode.setPassword(customerPass.getText().toString());
            // The staff account is sent as the offline courier code and may be empty, because the
            // enable rule never checks it.
            withBillCode.setOfflineCourierCode(staffAccount.getText().toString());
            presenter.onChooseBillAccount(withBillCode, getContext());
        } else if (view.getId() == R.id.tv_usercode) {
            PopupHelper.show(getActivity(), R.layout.pop_user, R.style.AnimHorizontal, getActivity().getWindow().getDecorView(), new CommonPopupWindow.OnPopupViewListener() {
                @Override
                public void onViewCreated(View v, int layoutResId) {
                    ImageView close = v.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopupHelper.dismiss();
                        }
                    });
                }
            });
        }
    }
}
