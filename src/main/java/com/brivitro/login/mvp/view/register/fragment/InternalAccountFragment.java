/*
 * Sends an internal account choice. The site field holds the inner account and the account field
 * is prefilled from the intent. The next button is enabled whenever site is non-empty, and a click
 * builds a BillcodeAccountChoiceRequest with billger type "2" for a LoginPresenter. Intent extras
 * read in onActivityCreated supply the prefill, the phone and the manager flag, and the presenter
 * is created in the same step, so clicks depend on it having run. Two info links each open a popup
 * that its close icon dismisses.
 */
package com.brivitro.login.mvp.view.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;

public class InternalAccountFragment extends BaseFragment implements LoginView {
    @BindView(R.id.account)
    PowerfulEditText account;
    @BindView(R.id.site)
    PowerfulEditText site;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.tv_internal)
    TextView tvInternal;
    @BindView(R.id.tv_usercode)
    TextView tvUsercode;
    private LoginFlowPresenter presenter;
    private String phone;
    private boolean manager;

    /**
     * Read from the "userinfo" extra with a cast to String, so an extra of another serializable
     * type throws ClassCastException.
     */
    private String userInfo;


    public static InternalAccountFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        InternalAccountFragment fragment = new InternalAccountFragment();
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public void billAccountChoiceSuccess(String data) {
        // Routes after success in this order: a special printer type goes to DeviceInfoActivity;
        // otherwise the manager flow returns result 1 and finishes; otherwise an empty stored
        // device tag goes to DeviceInfoActivity; otherwise the menu or bluetooth screen opens,
        // depending on the print manager's connection state.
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
     * Watches only the site field. Each change greys and disables the button, which turns blue
     * again only while site has text. For example, typing one character enables it and deleting
     * that character disables it. The prefilled account field is not checked, so it may be empty
     * at submit.
     */
    @OnTextChanged(value = {
            R2.id.site
    }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void monitorAccount(CharSequence s, int start, int before, int count) {
        next.setEnabled(false);
        next.setBackgroundResource(R.mipmap.butten_gray);
        if (!TextUtils.isEmpty(site.getText().toString())) {
            next.setEnabled(true);
            next.setBackgroundResource(R.mipmap.button_blue_amall);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internal_account;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Intent intent = getActivity().getIntent();
        userInfo = (String) intent.getSerializableExtra("userinfo");

        // No watcher is bound to the account field, so this prefill does not change the button
        // state.
        account.setText(userInfo);

        phone = intent.getStringExtra("phone");
        // A missing extra yields false, which selects the non-manager path.
        manager = intent.getBooleanExtra("manager", false);
        presenter = new LoginPresenter(this);

        if (manager) {
            next.setText("保存");
        }
    }

    /**
     * Dispatches on the view id: next submits the request, and each of the two links opens its own
     * popup.
     */
    @OnClick({R2.id.next, R2.id.tv_internal, R2.id.tv_usercode})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next) {
            BillcodeAccountChoiceRequest withBillCode = new BillcodeAccountChoiceRequest();
            withBillCode.setDeviceId(AppSettings.getInstance().getDeviceId());
            withBillCode.setPhone(phone);
            //对应电子面单接口类型
            withBillCode.setBillgerType("2");
            // The site text becomes the inner account and the account text becomes the offline
            // courier code.
            withBillCode.setInnerAccount(site.getText().toString());
            withBillCode.setOfflineCourierCode(account.getText().toString());
            presenter.onChooseBillAccount(withBillCode, getContext());
        } else if (view.getId() == R.id.tv_internal) {
            // tv_internal shows pop_internal and tv_usercode shows pop_user. Both popups are
            // anchored on the decor view and are closed through PopupHelper.dismiss.
            PopupHelper.show(getActivity(), R.layout.pop_internal, R.style.AnimHorizontal, getActivity().getWindow().getDecorView(), new CommonPopupWindow.OnPopupViewListener() {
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
