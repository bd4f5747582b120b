/*
 * Confirms cancelling pending print tasks and asks for a login first only for special printers
 * when login is required. Login can succeed directly, through the login presenter, or after the
 * forgot-password screen reports result code 2. On success, the order ids of records in print
 * state "0" go to PrintPresenter.cancelPrintedOrder. cancelPrintedSuccess then drops the orders
 * the server echoed back from the local state-"0" list, deletes the rest through deleteCancel, and
 * closes. A presenter message or login failure closes the activity and shows a toast.
 */
package com.brivitro.print.mvp.view.window;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.brivitro.base.PrinterTypes;
import com.brivitro.base.BroadcastSender;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.print.R;
import com.brivitro.print.api.entity.request.CancelPrintedOrderRequest;
import com.brivitro.print.api.entity.response.CancelPrintedOrderResponse;
import com.brivitro.print.mvp.contract.PrintContract;
import com.brivitro.print.mvp.presenter.PrintPresenter;
import com.brivitro.print.serial.manager.PrintManager;

import java.util.ArrayList;
import java.util.List;

public class LoginDailogActivity  extends RxAppCompatActivity implements LoginView, PrintContract.View {
    private Context context;
    private PrintContract.Presenter printPresenter;
    @Override
    public LifecycleTransformer bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMessage(String text) {
        // The activity finishes before the toast is shown, so any presenter message ends this
        // screen.
        finish();
        ToastUtil.showInfo(context, text);
    }

    @Override
    public void loginSuccess(UserLoginResponse response) {
        // The database is queried again at this point, so the request covers whatever is in state
        // "0" when login succeeds. An empty result sends an empty code list.
        List<PrintInfoResponse> printInfoResponseList = PrintManager.getInstance().getDbPresenter().getPrinterListByPrintStates("0");
        CancelPrintedOrderRequest request = new CancelPrintedOrderRequest();
        List<String> codes = new ArrayList<>();
        for (PrintInfoResponse info : printInfoResponseList) {
            codes.add(info.getOrderId());
        }
        request.setOrderCodes(codes);
        printPresenter.cancelPrintedOrder(request);

        // Task state and paper count are reset right after the request is sent, without waiting
        // for cancelPrintedSuccess.
        AppSettings.getInstance().setTaskState(0);
        BroadcastSender.sendPaperCount(context, AppSettings.getInstance().getPrintCount(), 0);
    }

    @Override
    public void loginFail(String errorMsg, String errorCode) {
        showMessage(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the forgot-password launch in onCreate. Result code 2 from that
        // screen is treated as a completed login, so the login dialog is dismissed first.
        if (requestCode == 1 && resultCode == 2) {
            CommonDialogs.dismissLogin();
            loginSuccess(null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailog);
        context = this;
        printPresenter = new PrintPresenter(this);
        //非特殊打印机或无需登录时直接视为登录成功
        if (PrinterTypes.isNotSpecialPrinter() || !AppSettings.getInstance().isNeedLogin()) {
            loginSuccess(null);
            return;
        }
        final LoginFlowPresenter loginFlowPresenter = new LoginPresenter(this);
        CommonDialogs.showLoginDialog(context, "取消任务", new DialogCallback() {
            @Override
            public void forgetButton() {
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("dailog", true);
                // Launched with request code 1 so that onActivityResult can recognise its answer.
                LoginDailogActivity.this.startActivityForResult(intent, 1);
            }

            @Override
            public void sureButton(String[] input, DialogInterface dialog) {
                String phone = input[0], code = input[1];
                // A phone field containing "****" is replaced by the full number saved in
                // AppSettings before the login is attempted.
                if (phone.contains("****")) {
                    phone = AppSettings.getInstance().getUserPhone();
                }
                loginFlowPresenter.onAccountError(phone, code);
            }

            @Override
            public void cancelButton() {
                finish();
            }
        });
    }

    @Override
    public void billAccountChoiceSuccess(String type) {

    }

    /**
     * Left empty so back never closes the screen, leaving the dialog buttons or a result as the
     * only ways out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void cancelPrintedSuccess(List<CancelPrintedOrderResponse> responseList) {
        List<PrintInfoResponse> printInfoResponseList = PrintManager.getInstance().getDbPresenter().getPrinterListByPrintStates("0");
        List<PrintInfoResponse> removeList = new ArrayList<>();
        // With a null or empty response nothing is removed, so every state-"0" record is passed to
        // deleteCancel.
        if (responseList != null && responseList.size() > 0) {
            for (CancelPrintedOrderResponse response : responseList) {
                for (PrintInfoResponse info : printInfoResponseList) {
                    // Records are matched by comparing each order id with the response's order
                    // code. A record matched by several responses is added more than once, which
                    // removeAll handles without error.
                    if (info.getOrderId().equals(response.getOrderCode())) {
                        removeList.add(info);
                    }
                }
            }
            printInfoResponseList.removeAll(removeList);
        }
        // Records whose codes came back stay in the database; only the remaining ones are deleted.
        PrintManager.getInstance().getDbPresenter().deleteCancel(printInfoResponseList);
        finish();
    }

    @Override
    public void getVerifySuccess(String isNeedVerifyPicture) {

    }
}
