/*
 * Screen for entering a registration code. When the presenter reports through onResult that a code
 * was sent, the screen shows where it went and starts a 60-second countdown on the send button.
 * Next is enabled only while the code field has text, and tapping it hands the entered text to the
 * presenter. The countdown timer is created lazily, reused on later sends and stopped in
 * onDestroy.
 */
package com.brivitro.login.mvp.view.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;
import com.brivitro.login.contract.AuthCallback;
import com.brivitro.login.contract.ResultView;
import com.brivitro.login.presenter.DeviceBindPresenter;
import com.brivitro.utils.timer.CountDownListener;
import com.brivitro.utils.timer.VerifyCountDownTimer;

/**
 * 设置注册验证码
 */
public class RegisterCodeActivity extends RegisterBaseActivity implements ResultView {
    @BindView(R.id.pet_register_code)
    PowerfulEditText petRegisterCode;
    @BindView(R.id.tv_phone_info)
    TextView tvPhoneInfo;
    @BindView(R.id.tv_send_register)
    Button tvSendRegister;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private AuthCallback presenter;
    /**
     * Null until the first onResult. cancelCountDown checks for this, so destroying the screen
     * before any code was sent does not fail.
     */
    private VerifyCountDownTimer countDownTimer;

    /**
     * 停止计时
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public void submitRegisterCode() {
        // The current text of the code field is passed as-is, without trimming.
        presenter.onError(petRegisterCode.getText().toString());
    }

    /**
     * 开始计时
     */
    public void startCountDown() {
        if (countDownTimer == null) {
            // 60 * 1000 ms in total with 1 * 1000 ms ticks gives 60 one-second steps on
            // tvSendRegister. R.string.get_verify_text is passed along, and both listener
            // callbacks are empty.
            countDownTimer = new VerifyCountDownTimer(this,
                    60 * 1000, 1 * 1000, tvSendRegister,
                    getResources().getString(R.string.get_verify_text), new CountDownListener() {
                @Override
                public void onFinish() {
                }

                @Override
                public void start() {
                }
            });
        }
        // Reached on every onResult, so a later send restarts the same timer instead of creating a
        // second one.
        countDownTimer.start();
    }

    public void clickGetRegister(View view) {
        hideSoftWindow(view);
        presenter.onSuccess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    public void onResult(String area, String phone) {
        startCountDown();
        tvPhoneInfo.setText("注册码已发送至: " + area + " " + phone);
        tvPhoneInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitleRes(R.string.register_title1);
        presenter = new DeviceBindPresenter(this, this);
    }

    @OnTextChanged(R.id.pet_register_code)
    void monitorRegisterCode(CharSequence s, int start, int before, int count) {
        // The button is reset to disabled and gray first, then re-enabled only if the field has
        // text. For example, deleting the last character leaves it disabled.
        tvNext.setEnabled(false);
        tvNext.setBackgroundResource(R.mipmap.butten_gray);
        if (!TextUtils.isEmpty(petRegisterCode.getText().toString())) {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.mipmap.button_blue_amall);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        cancelCountDown();
        super.onDestroy();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        submitRegisterCode();
    }
}
