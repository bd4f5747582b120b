/*
 * Registers an account from a phone number, verification code and password, gated by an agreement
 * checkbox. Every edit or checkbox change runs updateButtonState. It enables the code button only
 * for a valid mobile number while no countdown runs, and enables the finish button only when the
 * code is non-empty, the password valid and the box checked. Requests go to the
 * AdminRegisterPresenter. onRegisterCompleted starts a 60-second countdown on the code button, and
 * the counting flag it toggles keeps updateButtonState from re-enabling that button meanwhile.
 */
package com.brivitro.login.mvp.view.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;
import com.brivitro.login.contract.AccountView;
import com.brivitro.login.contract.RegisterView;
import com.brivitro.login.presenter.AdminRegisterPresenter;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.timer.CountDownListener;
import com.brivitro.utils.timer.VerifyCountDownTimer;

public class RegisterAccountActivity extends RegisterBaseActivity implements RegisterView {

    @BindView(R.id.pet_verify)
    PowerfulEditText petVerify;
    @BindView(R.id.pet_phone)
    PowerfulEditText petPhone;
    @BindView(R.id.pet_password)
    PowerfulEditText petPassword;
    @BindView(R.id.ck_checked)
    CheckBox ckChecked;
    @BindView(R.id.tv_get_verty)
    Button tvGetVerty;
    @BindView(R.id.tv_finish)
    Button tvFinish;


    private AccountView presenter;
    /**
     * Set by the countdown listener: true from start until onFinish.
     */
    private boolean counting;
    private VerifyCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle("注册");
        presenter = new AdminRegisterPresenter(this, this);
    }


    @OnTextChanged(R.id.pet_phone)
    void monitorpetrPhone(CharSequence s, int start, int before, int count) {
        updateButtonState();
    }

    @OnTextChanged(R.id.pet_verify)
    void monitorVerify(CharSequence s, int start, int before, int count) {
        updateButtonState();
    }

    @OnTextChanged(R.id.pet_password)
    void monitorPassword(CharSequence s, int start, int before, int count) {
        updateButtonState();
    }

    @OnClick({R.id.tv_get_verty, R.id.tv_finish, R.id.tv_promise, R.id.ll_checked})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_verty) {//点击获取验证码
            // Clearing the code field fires monitorVerify, so finish turns gray until a new code
            // is typed.
            petVerify.setText("");
            requestVerifyCode();
        } else if (id == R.id.tv_finish) {//点击完成
            submitRegister();
        } else if (id == R.id.ll_checked) {
            // Toggling fires monitorChecked, which rechecks both buttons.
            ckChecked.toggle();
        } else if (id == R.id.tv_promise) {
            RegisterPromiseActivity.launch(this, getString(R.string.tv_register_promise), "https://docs.example/official/html/privacy.html", 8);
        }
    }


    @OnCheckedChanged(R.id.ck_checked)
    void monitorChecked(boolean isChecked) {
        updateButtonState();
    }

    private void updateButtonState() {
        String phone = petPhone.getText().toString();//手机号
        String verify = petVerify.getText().toString();//验证码
        String psw = petPassword.getText().toString();//密码
        // Finish starts disabled on each call; e.g. a valid phone, code 1234 and a valid password
        // with the box unchecked keep it gray.
        tvFinish.setEnabled(false);
        tvFinish.setBackgroundResource(R.mipmap.butten_gray);
        // An invalid number also returns before the finish check, so finish stays disabled.
        if (!Validator.isMobile(phone)) {//手机号不合法，只有满足该条件才能触发验证码获取操作
            tvGetVerty.setBackgroundResource(R.drawable.shape_verity_btn);
            tvGetVerty.setTextColor(getResources().getColor(R.color.gray_3));
            tvGetVerty.setEnabled(false);
            return;
        } else {
            // While counting, the code button is left as the timer set it.
            if (!counting) {
                tvGetVerty.setBackgroundResource(R.drawable.shape_btn_bg);
                tvGetVerty.setTextColor(getResources().getColor(R.color.blue_login));
                tvGetVerty.setEnabled(true);
            }
        }
        if (!TextUtils.isEmpty(verify) && Validator.isValidPassword(psw) && ckChecked.isChecked()) {
            tvFinish.setEnabled(true);
            tvFinish.setBackgroundResource(R.mipmap.button_blue_amall);
        }
    }

    @Override
    public void onRegisterCompleted() {
        // Moves focus to the code field, then starts the countdown.
        petVerify.requestFocus();
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown; with no countdown ever started there is nothing to
        // stop.
        cancelCountdown();
        super.onDestroy();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public void submitRegister() {
        presenter.onAccountUpdated(petPhone.getText().toString(), petVerify.getText().toString(), petPassword.getText().toString());
    }

    public void requestVerifyCode() {
        // Passes only the phone number to presenter.onAccountFailed.
        presenter.onAccountFailed(petPhone.getText().toString());
    }

    public void startCountdown() {
        if (countDownTimer == null) {
            // Created once and reused: 60000 ms in 1000 ms ticks gives 60 ticks, and the listener
            // keeps counting in step with the timer.
            countDownTimer = new VerifyCountDownTimer(this, 60000, 1000, tvGetVerty, getResources().getString(R.string.get_verify_text), new CountDownListener() {

                @Override
                public void onFinish() {
                    counting = false;
                }

                @Override
                public void start() {
                    counting = true;
                }
            });
        }
        countDownTimer.start();
    }
}
