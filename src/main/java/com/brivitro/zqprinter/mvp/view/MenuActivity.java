/*
 * Hosts the main four-tab screen and shows one-time notice dialogs. initTabs builds the tab
 * fragments into a ViewPager driven by the bottom bar, and asks the view model to load notices.
 * Three LiveData observers connect the view model to the screen: notices go to showConcealInfo, a
 * logout flag goes to handleFlagChanged, and a message string goes to openFansNotify. Notice ids
 * already shown are stored in AppSettings, so each notice is displayed once. onNewIntent and
 * onBackPressed depend on the fixed tab order set in initTabs.
 */
package com.brivitro.zqprinter.mvp.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.brivitro.base.BaseFragment;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.basebiz.utils.UpgradeHelper;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.register.RegisterPromiseActivity;
import com.brivitro.print.R;
import com.brivitro.utils.common.StringUtils;
import com.brivitro.web.mvp.view.window.FansNotityActivity;
import com.brivitro.zqprinter.api.entity.response.NotifyResp;
import com.brivitro.zqprinter.mvp.view.adapter.MyViewPageAdapter;
import com.brivitro.zqprinter.mvp.view.dialog.FunctionRemindDialogFragment;
import com.brivitro.zqprinter.mvp.view.dialog.WaringDialogFragment;
import com.brivitro.zqprinter.mvp.view.fans.UserManagerFragment;
import com.brivitro.zqprinter.mvp.view.home.UserHomeFragment;
import com.brivitro.zqprinter.mvp.view.main.MainFragment;
import com.brivitro.zqprinter.mvp.view.record.fragment.RecordFragment;
import com.brivitro.zqprinter.util.LogoutHelper;
import com.brivitro.zqprinter.viewmodel.MenuViewModel;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseBusinessActivity<MenuViewModel> {

    //底部导航栏
    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    //fragment
    @BindView(R.id.content)
    ViewPager content;

    /**
     * Read from AppSettings in initTabs and handed to three of the four tab fragments.
     */
    private GetRegisterInfoResponse registerInfo;
    /**
     * List order is the tab order; onBackPressed and onNewIntent rely on index 2 being the
     * user-manager tab and index 1 the record tab.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu;
    }

    @Override
    public void dataBindView() {
        super.dataBindView();
        // The observers are registered here, before initTabs triggers loadNotify, so the notice
        // result is not missed.
        mViewModel.notifyLiveData.observe(this, resp -> showConcealInfo(resp));
        mViewModel.logoutFlag.observe(this, this::handleFlagChanged);
        mViewModel.messageLiveData.observe(this, s -> openFansNotify(s));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This flag is persisted by handleFlagChanged, so a pending logout dialog appears again on
        // every start until something clears it.
        if (AppSettings.getInstance().isShowLogout()) {
            LogoutHelper.showLogoutDialog(this);
        }
        initTabs();
        // The upgrade check runs only when all three permissions are already held; this method
        // never requests them.
        if(PermissionHelper.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            UpgradeHelper.checkUpgrade(this, false);
        }
    }

    private void initTabs() {
        // The result arrives asynchronously through notifyLiveData and is handled by
        // showConcealInfo.
        mViewModel.loadNotify();
        registerInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        fragments = new ArrayList<>();
        fragments.add(MainFragment.newInstance(registerInfo));
        fragments.add(RecordFragment.newInstance(registerInfo));
        fragments.add(UserManagerFragment.newInstance(getString(R.string.tab_user_manager)));
        fragments.add(UserHomeFragment.newInstance(registerInfo));
        content.setAdapter(new MyViewPageAdapter(getSupportFragmentManager(), fragments));
        // With four pages and a limit of 3, every page stays alive, so switching tabs never
        // recreates a fragment.
        content.setOffscreenPageLimit(3);

        bbl.setViewPager(content);
        // Tab taps jump straight to the page without the scroll animation.
        bbl.setSmoothScroll(false);

        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
            }
        });
    }

    private void onSubmitNotify(NotifyResp.InfoBean notifyInfo) {
        showNotifyDialog(notifyInfo);
    }

    private void onDelayedNotify(NotifyResp.InfoBean notifyInfo) {
        showNotifyDialog(notifyInfo);
    }

    /**
     * The "view details" button opens the promise page with request code 8, then shows the
     * ordinary notice 1000 ms later, after that page is on screen.
     */
    private void onCancelNotify(NotifyResp.InfoBean notifyInfo) {
        RegisterPromiseActivity.launch(this, getString(R.string.tv_register_promise), "https://print-service.example/official/html/privacy.html", 8);
        //延迟显示弹窗
        new Handler().postDelayed(() -> onDelayedNotify(notifyInfo), 1000);
    }

    /**
     * 机密信息弹窗，先于普通消息弹窗
     */
    private void showConcealInfo(NotifyResp info) {
        // The confidential notice takes precedence; the ordinary notice is shown either right away
        // or after the user closes the confidential dialog.
        NotifyResp.InfoBean conceaInfo = info.getAppConcealInfo();
        NotifyResp.InfoBean notifyInfo = info.getAppNotifyInfo();
        // Example: if the stored conceal id is "A" and the response id is also "A", the
        // confidential dialog is skipped and only the ordinary notice is considered. A blank or
        // missing id takes the same path.
        if (conceaInfo == null || StringUtils.isBlank(conceaInfo.getId())
                || AppSettings.getInstance().getConcealInfoId().equals(conceaInfo.getId())) {
            showNotifyDialog(notifyInfo);
        } else {
            WaringDialogFragment.WaringBean bean = new WaringDialogFragment.WaringBean();
            bean.setTitle(conceaInfo.getTitle());
            bean.setContent(conceaInfo.getContent());
            bean.setCancelText("查看详情");
            bean.setSubmitText("我知道了");
            bean.setCancelColor(Color.parseColor("#3B95FA"));
            WaringDialogFragment.newInstance(bean)
                    .setOnSubmitListener(() -> onSubmitNotify(notifyInfo))
                    .setOnCancelListener(() -> onCancelNotify(notifyInfo))
                    .show(getSupportFragmentManager());
            // The id is saved as soon as the dialog is shown, not when it is dismissed, so the
            // dialog is not repeated even if the user leaves without tapping.
            AppSettings.getInstance().setConcealInfoId(conceaInfo.getId());
        }
    }

    private void handleFlagChanged(Boolean flag) {
        // The value is reset to false after handling because LiveData redelivers its last value to
        // new observers. Without the reset, a recreated activity would show the dialog again.
        if (flag) {
            AppSettings.getInstance().setShowLogout(true);
            LogoutHelper.showLogoutDialog(this);
            mViewModel.logoutFlag.setValue(false);
        }
    }

    /**
     * 打开消息页面
     */
    private void openFansNotify(String info) {
        // Blank messages are ignored, so no empty message page is opened.
        if (StringUtils.isBlank(info)) {
            return;
        }
        Intent intent = new Intent(this, FansNotityActivity.class);
        intent.putExtra("info", info);
        // The page is started in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showNotifyDialog(NotifyResp.InfoBean notifyInfo) {
        // This uses the same one-time rule as the confidential notice, with its own stored id: a
        // null notice, a blank id, or an already-seen id shows nothing.
        if (notifyInfo == null
                || StringUtils.isBlank(notifyInfo.getId())
                || AppSettings.getInstance().getNotifyInfoId().equals(notifyInfo.getId())) {
            return;
        }
        FunctionRemindDialogFragment.newInstance(notifyInfo.getUrl()).show(getSupportFragmentManager());
        AppSettings.getInstance().setNotifyInfoId(notifyInfo.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every fragment attached to this activity's manager, so a tab
        // that started an activity receives the result.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (null != fragments && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // On the user-manager tab, the app moves to the background only if that fragment reports
        // immersion enabled; otherwise back is consumed and does nothing.
        if (bbl.getCurrentItem() == 2) {
            if (((BaseFragment) fragments.get(2)).isImmersionEnabled()) {
                moveTaskToBack(true);
            }
            return;
        }
        moveTaskToBack(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "isfans" wins over "isrecord": both true selects tab 2, only isrecord selects tab 1, and
        // neither selects tab 0.
        boolean flag = intent.getBooleanExtra("isfans", false);
        boolean isrecord = intent.getBooleanExtra("isrecord", false);
        if (flag) {
            bbl.setCurrentItem(2);
        } else {
            if (isrecord) {
                bbl.setCurrentItem(1);
            } else {
                bbl.setCurrentItem(0);
            }
        }
    }
}
