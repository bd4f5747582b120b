/*
 * Resets an account password from a phone number, a verification code and a new password. Text
 * watchers call updateButtonState on every edit to gate the two buttons. The get-code button sends
 * the number through the presenter, and a successful send starts a 60-second countdown on that
 * button. Submitting passes phone, new password and code to the presenter, whose LoginView
 * callbacks close the screen, move on to login or bill-account choice, or show the error. Launched
 * with the 'dailog' extra, it works on the stored user phone and displays it masked.
 */
package com.brivitro.login.mvp.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivitro.base.PrinterTypes;
import com.brivitro.base.ToastUtil;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.mvp.view.register.RegisterBaseActivity;
import com.brivitro.utils.common.MaskUtils;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.timer.CountDownListener;
import com.brivitro.utils.timer.VerifyCountDownTimer;

public class ForgetPasswordActivity extends RegisterBaseActivity implements LoginView {

    @BindView(R2.id.phone)
    PowerfulEditText phone;
    @BindView(R2.id.verify)
    PowerfulEditText verify;
    @BindView(R2.id.get_verty)
    Button getVerty;
    @BindView(R2.id.password)
    PowerfulEditText password;
    @BindView(R2.id.bt_forget)
    Button btForget;
    private LoginFlowPresenter presenter;
    private String savedPhone;
    private boolean fromDialog;
    private boolean isCounting;
    private VerifyCountDownTimer countDownTimer;

    /**
     * Recomputes both buttons from the three fields. Submit starts disabled and is enabled only
     * when the phone is a valid mobile or a masked one containing '*', the code is non-empty and
     * the password passes Validator.isValidPassword. Example: valid phone, code '1234' and a
     * password that fails validation leave get-code enabled but submit gray.
     */
    private void updateButtonState() {
        String phoneText = phone.getText().toString();
        String verifyText = verify.getText().toString();
        String passwordText = password.getText().toString();
        //按钮状态
        btForget.setEnabled(false);
        btForget.setBackgroundResource(R.mipmap.butten_gray);
        //获取验证码按钮状态
        if (!Validator.isMobile(phoneText) && !phoneText.contains("*")) {
            getVerty.setBackgroundResource(R.drawable.shape_verity_btn);
            getVerty.setTextColor(getResources().getColor(R.color.gray_3));
            getVerty.setEnabled(false);
        } else {
            // While the countdown runs, the get-code button is left as the timer set it, so typing
            // cannot re-enable it before the 60 seconds pass.
            if (!isCounting) {
                getVerty.setBackgroundResource(R.drawable.shape_btn_bg);
                getVerty.setTextColor(getResources().getColor(R.color.blue_login));
                getVerty.setEnabled(true);
            }

            if (!TextUtils.isEmpty(verifyText) && Validator.isValidPassword(passwordText)) {
                btForget.setEnabled(true);
                btForget.setBackgroundResource(R.mipmap.button_blue_amall);
            }
        }
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public void startCountDown() {
        // The timer is created once and reused, so later requests restart the same instance. 60000
        // ms with 1000 ms ticks gives a 60-step countdown on getVerty, and its listener keeps
        // isCounting in step for updateButtonState.
        if (countDownTimer == null) {
            countDownTimer = new VerifyCountDownTimer(this, 60000L, 1000L, getVerty,
                    getResources().getString(R.string.get_verify_text), new CountDownListener() {
                @Override
                public void start() {
                    isCounting = true;
                }

                @Override
                public void onFinish() {
                    isCounting = false;
                }
            });
        }
        countDownTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void getVerifySuccess(String phoneNumber) {
        verify.requestFocus();
        startCountDown();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        verify.requestFocus();
        presenter = new LoginPresenter(this);
        // In dialog mode the field shows a masked copy, so savedPhone holds the real number used
        // in every request. The field is locked so the mask can't be edited.
        fromDialog = getIntent().getBooleanExtra("dailog", false);
        if (fromDialog) {
            savedPhone = AppSettings.getInstance().getUserPhone();
            phone.setEnabled(false);
            String maskPhone = MaskUtils.maskMiddle(savedPhone, 3, 4);
            phone.setText(maskPhone);
            phone.setFuncType(-1);
            setToolbarTitle("修改密码");
        } else {
            savedPhone = getIntent().getStringExtra("phone");
            phone.setText(savedPhone);
            // A caller passing 'forget' as true also locks the prefilled number and uses the
            // change-password title.
            if (getIntent().getBooleanExtra("forget", false)) {
                phone.setEnabled(false);
                phone.setFuncType(-1);
                setToolbarTitle("修改密码");
            }else{
                setToolbarTitleRes(R.string.forget_pass_title);
            }
        }
    }

    @Override
    public void loginSuccess(final UserLoginResponse userLoginResponse) {
        // From the dialog, the screen returns result code 2 to its caller. Otherwise it goes to
        // login, or for special printers to bill-account choice with the courier code and the
        // entered phone.
        if (fromDialog) {
            setResult(2);
            finish();
        } else {
            if (PrinterTypes.isNotSpecialPrinter()) {
                Intent intent = new Intent(this, LoginActivity.class);
                ToastUtil.showSuccess(this, "密码已重置");
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, BillcodeAccountChoiceActivity.class);
                intent.putExtra("userinfo", userLoginResponse.getCourierCode());
                intent.putExtra("phone", phone.getText().toString());
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    public void loginFail(String msg, String code) {
        CommonDialogs.dismissLoading();
        showMessage(msg);
    }

    @Override
    public void billAccountChoiceSuccess(String billAccount) {

    }

    @OnTextChanged(value = R2.id.phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorPhone(CharSequence s, int p1, int p2, int p3) {
        updateButtonState();
    }

    @OnTextChanged(value = R2.id.verify, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorVerify(CharSequence s, int p1, int p2, int p3) {
        updateButtonState();
    }

    @OnTextChanged(value = R2.id.password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorPassword(CharSequence s, int p1, int p2, int p3) {
        updateButtonState();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before teardown so it no longer updates the button.
        cancelTimer();
        super.onDestroy();
    }

    @OnClick({R2.id.get_verty, R2.id.bt_forget})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.get_verty) {
            // Clearing the old code first fires the verify watcher, which disables submit until a
            // new code is typed.
            verify.setText("");
            CommonDialogs.showWaiting(this);
            CommonDialogs.loadingText.setText("发送中");
            // The masked field text can't be sent, so dialog mode uses savedPhone here and on
            // submit.
            if (fromDialog) {
                presenter.showMessage(savedPhone);
            } else {
                presenter.showMessage(phone.getText().toString());
            }
        } else if (i == R.id.bt_forget) {
            CommonDialogs.showWaiting(this);
            CommonDialogs.loadingText.setText("请稍后");
            if (fromDialog) {
                presenter.onLoginRequested(savedPhone,
                        password.getText().toString(), verify.getText().toString());
            } else {
                presenter.onLoginRequested(phone.getText().toString(),
                        password.getText().toString(), verify.getText().toString());
            }

        }
    }
}
