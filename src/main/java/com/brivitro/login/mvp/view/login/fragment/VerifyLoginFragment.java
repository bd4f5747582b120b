/*
 * SMS code login screen. It follows the password screen's pattern, but refreshLoginState also
 * manages the get-code button. A get-code click clears the code field and sends the phone through
 * presenter.showMessage. getVerifySuccess focuses the code field and starts a 60-second countdown,
 * whose listener sets the counting flag so refreshLoginState does not re-enable the code button
 * mid-countdown. A login click sends phone and code as login type 1, and loginFail closes the
 * waiting dialog and branches on the "Net" code.
 */
package com.brivitro.login.mvp.view.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivitro.base.BaseFragment;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.register.RegisterPromiseActivity;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.timer.CountDownListener;
import com.brivitro.utils.timer.VerifyCountDownTimer;

public class VerifyLoginFragment extends BaseFragment implements LoginView {

    @BindView(R2.id.phone)
    PowerfulEditText phoneEdit;
    @BindView(R2.id.verify)
    PowerfulEditText verifyEdit;
    @BindView(R2.id.get_verty)
    Button getVerty;
    @BindView(R2.id.login)
    Button login;
    @BindView(R2.id.ck_checked)
    CheckBox ckChecked;

    private LoginFlowPresenter presenter;
    /**
     * Created on the first successful send and reused for later ones; onDestroy stops it.
     */
    private VerifyCountDownTimer countDownTimer;
    /**
     * Written only by the timer's listener and read by refreshLoginState.
     */
    private boolean counting;

    /**
     * "text" is the tab title key read by MyFragmentAdapter.getPageTitle.
     */
    public static VerifyLoginFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("text", title);
        VerifyLoginFragment fragment = new VerifyLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_login;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Prefills the phone from the host activity's "phone" extra, as the password screen does.
        String phone = getActivity().getIntent().getStringExtra("phone");
        phoneEdit.setText(phone);
        this.presenter = new LoginPresenter(this);
    }

    @OnTextChanged(value = R2.id.phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorPhone(CharSequence s, int start, int before, int count) {
        refreshLoginState();
    }

    @OnTextChanged(value = R2.id.verify, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorVerify(CharSequence s, int start, int before, int count) {
        refreshLoginState();
    }

    @OnCheckedChanged(R2.id.ck_checked)
    void monitorChecked(boolean isChecked) {
        refreshLoginState();
    }

    // The code button follows the phone's validity unless a countdown is running.
    private void refreshLoginState() {
        String phone = phoneEdit.getText().toString();
        String verify = verifyEdit.getText().toString();
        // Login is reset to gray before any check, so each return below leaves it disabled.
        login.setEnabled(false);
        login.setBackgroundResource(R.mipmap.butten_gray);
        // An invalid phone greys out and disables the code button regardless of counting.
        if (!Validator.isMobile(phone)) {
            getVerty.setBackgroundResource(R.drawable.shape_verity_btn);
            getVerty.setTextColor(getResources().getColor(R.color.gray_3));
            getVerty.setEnabled(false);
            return;
        }
        // While a countdown runs, the code button is left as the timer set it.
        if (!counting) {
            getVerty.setBackgroundResource(R.drawable.shape_btn_bg);
            getVerty.setTextColor(getResources().getColor(R.color.blue_login));
            getVerty.setEnabled(true);
        }
        // The code button is handled before these checks, so a valid phone with an empty code and
        // no countdown gives a blue, enabled code button and a gray login button.
        if (TextUtils.isEmpty(verify)) {
            return;
        }
        if (!ckChecked.isChecked()) {
            return;
        }
        login.setEnabled(true);
        login.setBackgroundResource(R.mipmap.button_blue_amall);
    }

    @OnClick({R2.id.get_verty, R2.id.login, R2.id.tv_promise, R2.id.ll_checked})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.get_verty) {
            // Clearing the old code fires monitorVerify, which greys out login until a new code is
            // typed.
            verifyEdit.setText("");
            CommonDialogs.showWaiting(getContext());
            CommonDialogs.loadingText.setText("发送中");
            // The phone is passed to presenter.showMessage while the "发送中" waiting dialog is
            // shown.
            presenter.showMessage(phoneEdit.getText().toString());
        } else if (id == R.id.login) {
            hideKeyboard(v);
            CommonDialogs.showWaiting(getContext());
            CommonDialogs.loadingText.setText("登录中...");
            // The password is null and the type is 1, the counterpart of type 2 in
            // PasswordLoginFragment.
            presenter.onRegisterRequested(phoneEdit.getText().toString(),
                    null, verifyEdit.getText().toString(), 1,getContext());
        } else if (id == R.id.tv_promise) {
            RegisterPromiseActivity.launch(getActivity(), getString(R.string.tv_register_promise), "https://app.example/official/html/privacy.html", 8);
        }
        else if (id == R.id.ll_checked) {
            ckChecked.toggle();
        }
    }

    @Override
    public void onDestroy() {
        // Any running countdown is stopped before the fragment goes away, since the timer holds
        // getVerty and the context.
        cancelCountDown();
        super.onDestroy();
    }

    public void cancelCountDown() {
        // The timer is null when no code was ever sent, in which case there is nothing to stop.
        VerifyCountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Only the first call's arguments take effect: 60000 ms in 1000 ms steps gives 60 ticks, with
     * get_verify_text as the label. Later sends restart the same timer.
     */
    public void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new VerifyCountDownTimer(
                    getContext(),
                    60000L,
                    1000L,
                    getVerty,
                    getResources().getString(R.string.get_verify_text),
                    new CountDownListener() {
                        @Override
                        public void onFinish() {
                            // Clearing the flag lets the next refreshLoginState control the code
                            // button again.
                            counting = false;
                        }

                        @Override
                        public void start() {
                            // Set when the countdown starts, so input changes leave the button
                            // alone.
                            counting = true;
                        }
                    }
            );
        }
        countDownTimer.start();
    }

    @Override
    public void loginSuccess(UserLoginResponse userLoginResponse) {

    }

    @Override
    public void loginFail(String msg, String code) {
        // The loading dialog is closed first, so each branch below ends with it dismissed.
        CommonDialogs.dismissLoading();
        // Network failure is matched on the code "Net", as ErrorHandlingObserver tags it.
        if("Net".equals(code)){
            // A network failure opens the Wi-Fi settings prompt instead of a message.
            CommonDialogs.showWifiSettings(getContext());
        } else{
            showMessage(msg);
        }
    }

    @Override
    public void billAccountChoiceSuccess(String response) {

    }

    @Override
    public void getVerifySuccess(String response) {
        // Focus moves to the code field before the countdown starts, so the user can type the
        // received code right away.
        verifyEdit.requestFocus();
        startCountDown();
    }
}
