/*
 * Lets a user enter a phone number, request an SMS verification code for it, and then look up that
 * number's orders. Clicking get_verty clears the code field, checks the number, and calls
 * presenter.requestSendSms. The presenter answers through getVerifySuccess, which focuses the code
 * field and starts a 60-second countdown on the button. Clicking sure_btn checks that both fields
 * are filled, shows a waiting dialog, and asks for page 1 of the orders. showOrderInfo then
 * forwards a non-empty list, together with the phone and code, to PrintBusinessActivity and closes
 * this screen.
 */
package com.brivitro.zqprinter.mvp.view.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.print.R;
import com.brivitro.print.R2;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.timer.VerifyCountDownTimer;
import com.brivitro.utils.timer.CountDownListener;
import com.brivitro.zqprinter.api.entity.request.OrderInfoRequest;
import com.brivitro.zqprinter.api.entity.request.SendSmsRequest;
import com.brivitro.zqprinter.api.entity.response.OrderInfoResponse;
import com.brivitro.zqprinter.contract.OrderView;
import com.brivitro.zqprinter.contract.OrderActions;
import com.brivitro.zqprinter.presenter.OrderPresenterImpl;
import com.brivitro.zqprinter.mvp.view.BaseBusinessActivity;

import java.io.Serializable;
import java.util.List;

public class PhonePrinterBusinessActivity extends BaseBusinessActivity implements OrderView {


    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R2.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R2.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R2.id.phone_text)
    PowerfulEditText phoneText;
    @BindView(R2.id.get_verty)
    Button getVerty;
    @BindView(R2.id.verty_text)
    PowerfulEditText vertyText;
    @BindView(R2.id.sure_btn)
    Button sureBtn;
    @BindView(R2.id.activity_verfy_printer)
    LinearLayout activityVerfyPrinter;

    /**
     * Set to the activity itself in initView; used for the toasts and the waiting dialog.
     */
    private Context context;
    /**
     * Built in initView with this activity as its view, so its results come back through
     * getVerifySuccess and showOrderInfo.
     */
    private OrderActions presenter;


    private void initTitle() {
        toolbarTitle.setText("手机号代查");
        // The toolbar's own title is emptied before it becomes the action bar, so only the text
        // set on toolbarTitle is shown.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are passed because either of them may hold the keyboard when the
                // back icon is tapped.
                hideSoftWindow(vertyText);
                hideSoftWindow(phoneText);
                finish();
            }
        });
    }

    /**
     * An empty number gets an error toast and a malformed one an info toast; both return before
     * any request is built, so no SMS is sent and no countdown starts.
     */
    private void requestVerifyCode() {
        String mobile = phoneText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showError(context, "手机号不能为空");
            return;
        } else if (!Validator.isMobile(mobile)) {
            ToastUtil.showInfo(context, "手机号格式错误");
            return;
        }
        SendSmsRequest request = new SendSmsRequest();
        request.setPhone(mobile);
        request.setMsg_type("msg01");

        presenter.requestSendSms(request);
    }

    private void queryOrders() {

        // The keyboard is hidden only while the input method reports itself active, before the
        // fields are read.
        if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        String phone = phoneText.getText().toString();
        String verty = vertyText.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showError(context, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(verty)) {
            ToastUtil.showError(context, "验证码不能为空");
            return;
        }
        OrderInfoRequest request = new OrderInfoRequest();
        // Always asks for the first page; PrintBusinessActivity starts its own pageIndex at 2 for
        // the pages after this one.
        request.setPageIndex("1");
        request.setPhone(phone);
        request.setValidCode(verty);
        // The waiting dialog stays up until showOrderInfo dismisses it; hideLoading here does
        // nothing.
        CommonDialogs.showWaiting(context);
        CommonDialogs.loadingText.setText("正在获取订单");
        presenter.requestOrderInfo(request);
    }

    /**
     * 结束倒计时
     */
    public void cancelCountDown() {
        // The timer is created only after a first successful code request, so before that this is
        // a no-op.
        if (null == countDownTimer) {
            return;
        } else {
            countDownTimer.stop();
        }
    }

    /**
     * Created lazily by startCountDown and reused for every later request.
     */
    private VerifyCountDownTimer countDownTimer;

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        if (null == countDownTimer) {
            // 60 * 1000 ms with a 1000 ms step gives 60 ticks; the button and the get_verify_text
            // string are handed to the timer, and both listener callbacks are left empty.
            countDownTimer = new VerifyCountDownTimer(this, 60 * 1000, 1000, getVerty, getResources().getString(R.string.get_verify_text), new CountDownListener() {
                @Override
                public void start() {
                }

                @Override
                public void onFinish() {
                }
            });
            countDownTimer.start();
        } else {
            // A second successful request restarts the existing timer instead of building a new
            // one.
            countDownTimer.start();
        }
    }

    @Override
    public void getVerifySuccess(String tip) {
        vertyText.requestFocus();
        startCountDown();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // context and presenter must be set here, because both click paths use them.
        context = this;
        presenter = new OrderPresenterImpl(this);
        initTitle();
    }

    @OnClick(value = {R2.id.get_verty, R2.id.sure_btn})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.get_verty) {
            // Clears any old code first; this happens even when the number check that follows
            // fails.
            vertyText.setText("");
            requestVerifyCode();

        } else if (i == R.id.sure_btn) {
            queryOrders();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown before the activity and the button it drives are destroyed.
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOrderInfo(List<OrderInfoResponse> orders) {
        CommonDialogs.dismissLoading();
        // An empty result keeps the user on this screen; the dialog has already been dismissed
        // above.
        if (orders.size() == 0) {
            ToastUtil.showError(context, "此帐号暂无订单信息");
            return;
        }
        String phone = phoneText.getText().toString();
        String verty = vertyText.getText().toString();

        Intent intent = new Intent(context, PrintBusinessActivity.class);
        Bundle bundle = new Bundle();
        // The keys "printList", "phone" and "verty" are the ones PrintBusinessActivity.initView
        // reads; the cast succeeds only when the list given by the presenter is Serializable.
        bundle.putSerializable("printList", (Serializable) orders);
        bundle.putString("phone", phone);
        bundle.putString("verty", verty);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closing this screen means that going back from the print list skips the verification
        // step.
        finish();
    }


    @Override
    public int getLayoutId() {
        return 2131492934;
    }
}
