/*
 * Password login screen. Changes to the phone field, password field and agreement checkbox all run
 * refreshLoginState, which enables the login button only when every check passes. A login click
 * shows a waiting dialog and hands phone and password to LoginPresenter as login type 2. Results
 * come back through the LoginView callbacks, where loginFail closes the dialog and branches on the
 * error code. Views are bound by PasswordLoginFragment_ViewBinding, and the presenter is created
 * in onActivityCreated, so it is null before that.
 */
package com.brivitro.login.mvp.view.login.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivitro.base.BaseFragment;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;
import com.brivitro.login.mvp.view.register.RegisterPromiseActivity;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.utils.common.Validator;

public class PasswordLoginFragment extends BaseFragment implements LoginView {

    @BindView(R2.id.phone)
    PowerfulEditText phoneEdit;
    @BindView(R2.id.password)
    PowerfulEditText passwordEdit;
    @BindView(R2.id.forget)
    TextView forget;
    @BindView(R2.id.login)
    Button login;
    @BindView(R2.id.ck_checked)
    CheckBox ckChecked;

    private LoginFlowPresenter presenter;

    /**
     * The title is stored under "text", the key MyFragmentAdapter.getPageTitle reads for the tab
     * label.
     */
    public static PasswordLoginFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("text", title);
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Prefills the phone from the hosting activity's "phone" intent extra, so a number carried
        // over from another screen need not be typed again.
        String phone = getActivity().getIntent().getStringExtra("phone");
        phoneEdit.setText(phone);
        // Each later presenter call in onViewClicked relies on this assignment having run.
        this.presenter = new LoginPresenter(this);
    }

    /**
     * The three input handlers ignore their arguments and only re-run the gate, so any edit or
     * toggle re-evaluates every condition.
     */
    @OnTextChanged(value = R2.id.phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorPhone(CharSequence s, int start, int before, int count) {
        refreshLoginState();
    }

    @OnTextChanged(value = R2.id.password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorPass(CharSequence s, int start, int before, int count) {
        refreshLoginState();
    }

    @OnCheckedChanged(R2.id.ck_checked)
    void monitorChecked(boolean isChecked) {
        refreshLoginState();
    }

    // Login is only enabled for a valid phone, a non-empty password and an accepted agreement.
    private void refreshLoginState() {
        String phone = phoneEdit.getText().toString();
        String passw = passwordEdit.getText().toString();
        // The button is reset to disabled and gray before any check, so each early return leaves
        // it off. For example, a valid mobile number with password "a" and the box unchecked
        // returns at the third check and stays gray.
        login.setEnabled(false);
        login.setBackgroundResource(R.mipmap.butten_gray);
        if (!Validator.isMobile(phone)) {
            return;
        }
        if (TextUtils.isEmpty(passw)) {
            return;
        }
        if (!ckChecked.isChecked()) {
            return;
        }
        login.setEnabled(true);
        login.setBackgroundResource(R.mipmap.button_blue_amall);
    }

    @OnClick({R2.id.forget, R2.id.login, R2.id.tv_promise,R2.id.ll_checked})
    public void onViewClicked(View v) {
        // Click handling compares against R.id, while the annotation uses R2.id, the constant set
        // ButterKnife needs in library modules.
        int i = v.getId();
        if (i == R.id.forget) {
            Intent intent = new Intent(getContext(), ForgetPasswordActivity.class);
            // The typed phone is forwarded so the forgot-password screen can start with it.
            intent.putExtra("phone", phoneEdit.getText().toString());
            startActivity(intent);
        } else if (i == R.id.login) {
            // The waiting dialog opened here stays up until loginFail dismisses it; loginSuccess
            // does nothing in this class.
            hideKeyboard(v);
            CommonDialogs.showWaiting(getContext());
            CommonDialogs.loadingText.setText("登录中");
            // The verification code is null and the type is 2 here, while VerifyLoginFragment
            // passes a null password with type 1.
            presenter.onRegisterRequested(phoneEdit.getText().toString(),
                    passwordEdit.getText().toString(), null, 2,getContext());
        } else if (i == R.id.tv_promise) {
            RegisterPromiseActivity.launch(getActivity(), getString(R.string.tv_register_promise), "https://app.example/official/html/privacy.html", 8);
        }
        else if (i == R.id.ll_checked) {
            // Tapping anywhere on the agreement row toggles the checkbox, and its change listener
            // then runs monitorChecked, which refreshes the login button.
            ckChecked.toggle();
        }
    }

    @Override
    public void loginSuccess(UserLoginResponse response) {

    }

    @Override
    public void loginFail(String msg, String code) {
        // The loading dialog is dismissed before branching, so every failure path leaves it
        // closed.
        CommonDialogs.dismissLoading();
        // Network failure is matched on the code "Net", as in VerifyLoginFragment.
        if("Net".equals(code)){
            CommonDialogs.showWifiSettings(getContext());
        } else if ("P04".equals(code)) {
            CommonDialogs.showConfirmDialog("提示", msg, "取消", "确认", getContext(), new DialogCallback() {
                @Override
                public void forgetButton() {

                }

                @Override
                public void cancelButton() {

                }

                @Override
                public void sureButton(String[] str, DialogInterface dialog) {
                    Intent intent = new Intent(getContext(), ForgetPasswordActivity.class);
                    intent.putExtra("phone", phoneEdit.getText().toString());
                    // Unlike the plain forget link, this path also sets "forget" to true for
                    // ForgetPasswordActivity.
                    intent.putExtra("forget",true);
                    startActivity(intent);
                }
            });
        } else{
            // Any other code just shows the message text.
            showMessage(msg);
        }
    }

    @Override
    public void billAccountChoiceSuccess(String reponse) {

    }

    @Override
    public void getVerifySuccess(String reponse) {

    }
}
