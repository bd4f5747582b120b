/*
 * Reacts to the exit-login broadcast by showing a login-expired confirm dialog over the activity
 * on top of ActivityStack. The static loginDialog is shared by every instance of this receiver, so
 * while one dialog is showing, further broadcasts are ignored. Confirming signs the analytics
 * profile off, clears the stored login state and opens ChoiceActivity.
 */
package com.brivitro.zqprinter.receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.brivitro.base.ActivityStack;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.login.ChoiceActivity;

/**
 * 退出登录广播接收者
 */
public class ExitLoginReceiver extends BroadcastReceiver {
    /**
     * Static so the showing check covers every instance of this receiver.
     */
    private static AlertDialog loginDialog;

    /**
     * 提示登录已失效，确认后跳转到登录选择页
     */
    private void showLoginExpired(Context context) {
        // A dialog that is still open wins; a dismissed one is replaced by a new dialog.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        if (context == null) {
            return;
        }
        loginDialog = CommonDialogs.showConfirmDialog("异常提示",
                "登录已失效，请重新登录",
                null,
                "确认",
                context,
                new DialogCallback() {
                    @Override
                    public void forgetButton() {
                    }

                    @Override
                    public void cancelButton() {
                    }

                    @Override
                    public void sureButton(String[] content, DialogInterface dialog) {
                        // Only this button acts: sign-off and the cleared login flag both happen
                        // before ChoiceActivity is started.
                        MobclickAgent.onProfileSignOff();
                        AppSettings.getInstance().setLoginStates(false);
                        Intent intent = new Intent(context, ChoiceActivity.class);
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.brivitro.zqprinter.exit_login", intent.getAction())) {
            // The receiver's own context is not used; the dialog is attached to the top activity,
            // and a null activity is dropped in showLoginExpired.
            Activity activity = ActivityStack.getInstance().currentActivity();
            showLoginExpired(activity);
        }
    }
}
