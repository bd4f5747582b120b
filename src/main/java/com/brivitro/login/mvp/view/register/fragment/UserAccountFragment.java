/*
 * Chooses a courier account by code, with an SMS verification step when the presenter asks for
 * one. Editing the account resets the verification row and enables next while the account has
 * text. Normally next sends a BillcodeAccountChoiceRequest with billger type "1" and verified set
 * to false. After a loginFail with error type "P02", needVerify makes next send a
 * CheckVerifyCodeRequest instead. The get-code button calls presenter.onAccountInfo, and
 * getVerifySuccess then focuses the code field and starts a 60-second countdown on that button,
 * which onDestroy stops.
 */
package com.brivitro.login.mvp.view.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brivitro.login.api.entity.request.CheckVerifyCodeRequest;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.utils.timer.CountDownListener;
import com.brivitro.utils.timer.VerifyCountDownTimer;

public class UserAccountFragment extends BaseFragment implements LoginView {


    @BindView(R.id.account)
    PowerfulEditText account;
    @BindView(R.id.verity)
    PowerfulEditText verity;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.get_verty)
    Button getVerty;
    @BindView(R.id.ll_verity)
    LinearLayout llVerity;
    @BindView(R.id.phone)
    TextView phoneText;
    private LoginFlowPresenter presenter;
    private String phone;
    private boolean manager;
    /**
     * Read as a string extra and used to prefill the account field; it is null if the extra is
     * absent.
     */
    private String userInfo;


    /**
     * Created on the first startCountDown and reused on later calls.
     */
    private VerifyCountDownTimer countDownTimer;
    /**
     * Set only by a "P02" failure and cleared by any account edit. It decides which request next
     * sends.
     */
    private boolean needVerify = false;


    public static UserAccountFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        UserAccountFragment fragment = new UserAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_account;
    }

    /**
     * Does nothing when no timer has been created, so onDestroy can call it without checking.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public void startCountDown() {
        if (countDownTimer == null) {
            // Uses 60 * 1000 ms in 1000 ms steps, which is 60 ticks. It is given the getVerty
            // button and the get_verify_text string, and both listener callbacks are empty.
            countDownTimer = new VerifyCountDownTimer(getContext(), 60 * 1000L, 1000L, getVerty, getResources().getString(R.string.get_verify_text), new CountDownListener() {
                @Override
                public void start() {
                }

                @Override
                public void onFinish() {

                }
            });
        }
        // Called on every successful code request, whether the timer is new or reused.
        countDownTimer.start();
    }


    @Override
    public void onDestroy() {
        // The countdown is stopped here, while the fragment still exists.
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void getVerifySuccess(String data) {
        verity.requestFocus();
        startCountDown();
    }

    @Override
    public void loginSuccess(UserLoginResponse data) {

    }

    @Override
    public void loginFail(String message, String errorType) {
        // "P02" is the only failure not shown as a toast-style message. Its text goes into the
        // phone label, the code row becomes visible, and next switches to checking the code.
        if ("P02".equals(errorType)) {
            llVerity.setVisibility(View.VISIBLE);
            needVerify = true;
            phoneText.setText(message);
            return;
        }
        showMessage(message);
    }

    @Override
    public void billAccountChoiceSuccess(String data) {
        // Routes in the same order as the other account screens: a special printer goes to
        // DeviceInfoActivity; then the manager flow returns result 1; then an empty stored device
        // tag goes to DeviceInfoActivity; otherwise the menu or bluetooth screen opens, depending
        // on the print manager's connection state.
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


    /**
     * Any account edit cancels a pending verification: the row is hidden, the phone label and code
     * are cleared, and needVerify is reset. As a result, a code entered for one account is not
     * sent with another. The button is then enabled only if the account is non-empty.
     */
    @OnTextChanged(value = {
            R2.id.account
    }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorAccount(CharSequence s, int start, int before, int count) {
        next.setEnabled(false);
        llVerity.setVisibility(View.INVISIBLE);
        phoneText.setText("");
        verity.setText("");
        needVerify = false;
        next.setBackgroundResource(R.mipmap.butten_gray);
        if (!TextUtils.isEmpty(account.getText().toString())) {
            next.setEnabled(true);
            next.setBackgroundResource(R.mipmap.button_blue_amall);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        userInfo = intent.getStringExtra("userinfo");

        account.setText(userInfo);

        phone = intent.getStringExtra("phone");
        manager = intent.getBooleanExtra("manager", false);
        presenter = new LoginPresenter(this);

        if (manager) {
            next.setText("保存");
        }
    }

    @OnClick({R2.id.get_verty, R2.id.next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.get_verty) {
            verity.setText("");

            // Clears the old code before requesting a new one; the account text is passed as it
            // is, even when empty.
            presenter.onAccountInfo(account.getText().toString());
        } else if (view.getId() == R.id.next) {
            if (needVerify) {
                String verify = verity.getText().toString();
                // An empty code stops here with a prompt, and no request is sent.
                if (TextUtils.isEmpty(verify)) {
                    showMessage("请先输入验证码");
                    return;
                }
                CheckVerifyCodeRequest request = new CheckVerifyCodeRequest();
                request.setStaffCode(account.getText().toString());
                request.setSmsCode(verify);
                // The phone and account are passed along with the check request, so the presenter
                // can continue the flow after the code is checked.
                presenter.onCheckVerifyCode(request, getContext(), phone, account.getText().toString());
            } else {
                BillcodeAccountChoiceRequest withBillCode = new BillcodeAccountChoiceRequest();
                withBillCode.setDeviceId(AppSettings.getInstance().getDeviceId());
                // This path always sends verified as false.
                withBillCode.setVerified(false);
                withBillCode.setPhone(phone);
                withBillCode.setBillgerType("1");
                // The account text is sent as the courier code, whereas the other account screens
                // fill the offline courier code.
                withBillCode.setCourierCode(account.getText().toString());
                presenter.onChooseBillAccount(withBillCode, getContext());
            }

        }
    }
}
