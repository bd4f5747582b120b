/*
 * Start screen that offers registration or login: on setup it styles the status bar and shows the
 * stored device identifier, each button opens its own activity through the shared click handler,
 * and the back key sends the whole task to the background instead of finishing this screen.
 */
package com.brivitro.login.mvp.view.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.mvp.view.register.RegisterAccountActivity;

public class ChoiceActivity extends BaseBizActivity {

    @BindView(R2.id.register)
    Button register;
    @BindView(R2.id.login)
    Button login;
    @BindView(R2.id.device_id)
    TextView deviceId;
    private Context activity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Kept as a Context so click can hand it to the base class startActivity helper together
        // with the target activity class.
        activity = this;
        deviceId.setText(AppSettings.getInstance().getDeviceId());
    }

    @Override
    public void onBackPressed() {
        // The task is moved to the back rather than finished, so this screen stays alive behind
        // the home screen.
        moveTaskToBack(true);
    }

    @OnClick({R2.id.register, R2.id.login})
    void click(View element) {
        int i = element.getId();
        if (i == R.id.login) {
            startActivity(activity, LoginActivity.class);
        } else if (i == R.id.register) {
            startActivity(activity, RegisterAccountActivity.class);
        }
    }
}
