/*
 * Shows a non-cancelable prompt in a dialog-style screen: the user with a given phone number has
 * bound this account, so should printing permission be granted? When
 * PrinterTypes.isNotSpecialPrinter() holds, agreeing opens a menu screen. Otherwise it opens the
 * fans management page, either at once or after an administrator login through the login
 * presenter. Declining, or cancelling the login, closes the screen. A forgot-password screen can
 * also lead to the fans page through its activity result, and the LoginView callbacks handle the
 * login outcome.
 */
package com.brivitro.web.mvp.view.window;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.base.ActivityClassNames;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.activity.BaseBizDailogActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;
import com.brivitro.web.R;
import com.brivitro.web.mvp.view.FansBusinessActivity;

public class FansNotityActivity extends BaseBizDailogActivity implements LoginView {

    private View notifyView;
    /**
     * Kept so onNewIntent can rewrite the prompt text in place.
     */
    private TextView messageView;
    private LoginFlowPresenter presenter;
    /**
     * Kept so onNewIntent can check whether the prompt is still showing.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    public void billAccountChoiceSuccess(String message) {
    }
    @Override
    public void getVerifySuccess(String message) {
    }

    /**
     * Builds and shows the prompt. Because it cannot be cancelled and the back key is also
     * blocked, its two buttons are the only ways out. A null info is concatenated as the text
     * null.
     */
    public void showBindDialog(String info) {

        notifyView = View.inflate(getApplicationContext(), R.layout.notify, null);

        messageView = (TextView) notifyView.findViewById(R.id.tv_show);
        messageView.setText("手机号为" + info + "的用户已绑定您的账号，是否开通打印权限?");
        dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setView(notifyView)
                .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Here dialog is the click parameter, which shadows the field of the same
                        // name; both refer to the prompt being closed.
                        dialog.dismiss();
                        //立即开通
                        if(PrinterTypes.isNotSpecialPrinter()){
                            Intent intent = new Intent();
                            intent.putExtra("isfans",true);
                            // The menu screen is started by package and class name, with isfans
                            // set to true as an extra.
                            intent.setClassName(ActivityClassNames.packageName,ActivityClassNames.menuActivity);
                            startActivity(intent);
                            finish();
                        }else{
                            // When no login is needed, the fans page opens at once with an empty
                            // last argument; otherwise an administrator login dialog comes first.
                            if (!AppSettings.getInstance().isNeedLogin()) {
                                finish();
                                FansBusinessActivity.startFans(FansNotityActivity.this, "粉丝管理", "https://ems.example/app/userManage/index.html", "");
                            } else {
                                CommonDialogs.showLoginDialog(FansNotityActivity.this, "管理员账号", new DialogCallback() {
                                    @Override
                                    public void cancelButton() {
                                        // Cancelling the login closes this screen as well.
                                        finish();
                                    }

                                    @Override
                                    public void forgetButton() {
                                        Intent intentFor = new Intent(FansNotityActivity.this, ForgetPasswordActivity.class);
                                        intentFor.putExtra("dailog",true);
                                        // Request code 1 is matched in onActivityResult.
                                        startActivityForResult(intentFor, 1);
                                    }

                                    @Override
                                    public void sureButton(String[] loginInfo, DialogInterface dialogInterface) {
                                        String phone = loginInfo[0];
                                        // 手机号被打码时使用已保存的手机号
                                        if(phone.contains("****")){
                                            phone = AppSettings.getInstance().getUserPhone();
                                        }
                                        String passWord = loginInfo[1];
                                        //点击了确定
                                        presenter.onVerifyRequested(phone, passWord, null, 2);
                                    }
                                });
                            }

                        }

                    }
                })
                .setNegativeButton("稍后处理",new DialogInterface.OnClickListener() {
                            // Declining simply closes the screen without any further call.
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                .setCancelable(false).create();
        dialog.show();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created before the prompt is shown, because the login dialog's confirm
        // button calls it.
        presenter = new LoginPresenter(this);
        String info = getIntent().getStringExtra("info");
        showBindDialog(info);
    }

    @Override
    public void loginFail(String message, String code) {
        showMessage(message);
    }

    @Override
    public void loginSuccess(UserLoginResponse response) {
        // finish only marks the activity for closing, so it can still act as the context for
        // startFans right after. The message from the login response is passed as the last
        // argument.
        finish();
        FansBusinessActivity.startFans(FansNotityActivity.this, "粉丝管理", "https://ems.example/app/userManage/index.html", response.getMessage());
    }

    /**
     * Left empty so the back key cannot close the screen while the prompt is up.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键操作
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forgot-password request returning result code 2 is acted on; any other result
        // does nothing here.
        if (requestCode == 1 && resultCode == 2) {
            // The login dialog is dismissed first, then this screen finishes, and the fans page
            // opens without a message.
            CommonDialogs.dismissLogin();
            finish();
            FansBusinessActivity.startFans(this, "粉丝管理", "https://ems.example/app/userManage/index.html", "");
        }
    }

    /**
     * 对话框仍在显示时，用新的手机号更新提示文字
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Once the prompt has been dismissed, the new info is dropped.
        if (!dialog.isShowing()) {
            return;
        }
        String info = intent.getStringExtra("info");
        messageView.setText("手机号为"+info+"的用户已绑定您的账号，是否开通打印权限?");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
