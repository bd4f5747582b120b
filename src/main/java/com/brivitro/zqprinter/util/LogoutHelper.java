/*
 * Shows a warning dialog saying the account has been deregistered. Confirming it signs the
 * analytics profile off, marks the user as logged out, opens ChoiceActivity in a new task and
 * clears the show-logout setting.
 */
package com.brivitro.zqprinter.util;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.zqprinter.mvp.view.dialog.WaringDialogFragment;

/**
 * 账号注销提醒弹窗
 */
public class LogoutHelper {

    public static void showLogoutDialog(FragmentActivity activity) {
        // Any exception while building or showing the dialog is swallowed, so a failure shows
        // nothing and performs no logout steps.
        try {
            WaringDialogFragment.WaringBean wb = new WaringDialogFragment.WaringBean();
            wb.setTitle("注销提醒");
            wb.setContent("账号已注销，请重新注册登陆");
            wb.setCancelHidden(true);
            WaringDialogFragment.newInstance(wb).setOnSubmitListener(() -> {
                MobclickAgent.onProfileSignOff();
                AppSettings.getInstance().setLoginStates(false);
                Intent intent = new Intent(activity, ChoiceActivity.class);
                // NEW_TASK is added because the intent is launched from the dialog's callback
                // using the captured activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                AppSettings.getInstance().setShowLogout(false);
            }).show(activity);
        } catch (Exception ignore) {
        }
    }
}
