/*
 * Decides where the app goes after launch. A first-run privacy dialog either exits the app or
 * records consent, starts a background notification service and initialises the print manager.
 * With consent, permissions are requested at most once per calendar day, then SDK setup runs after
 * 1500 ms. launchNext runs 1 s later and sends logged-out users to ChoiceActivity. Logged-in users
 * trigger a device-info fetch whose result, through onRegisterInfoLoaded, handleRegisterInfo
 * routes to registration, device-info entry, the main business screen or the menu screen.
 * isNewInstall, derived from the printer type, changes the permission retry policy, the device id
 * prefix and the routing.
 */
package com.brivitro.zqprinter.mvp.view;

import android.Manifest;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.QbSdk;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.brivitro.base.ActivityClassNames;
import com.brivitro.base.ActivityStack;
import com.brivitro.base.BaseDialogFragment;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.DelayTimer;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.contract.DeviceInfoView;
import com.brivitro.login.contract.LoginRegisterView;
import com.brivitro.login.presenter.DeviceInfoPresenter;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.mvp.view.register.DeviceInfoActivity;
import com.brivitro.print.R;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.print.service.MyWaterBearCallback;
import com.brivitro.utils.common.DateUtils;
import com.brivitro.utils.common.DeviceInfoUtils;
import com.brivitro.waterbear.WaterBear;
import com.brivitro.zqprinter.mvp.view.dialog.PrivcayWaringDialogFragment;

import java.util.List;

public class SplashActivity extends RxAppCompatActivity implements LoginRegisterView,
        PermissionHelper.PermissionCallback {

    private DeviceInfoView presenter;
    /**
     * True when PrinterTypes.isNotSpecialPrinter(). When true, missing permissions are tolerated,
     * the device id gets prefix "BD" and the registration checks apply. When false, permission
     * requests repeat and users go directly to MainBusinessActivity.
     */
    private boolean isNewInstall = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        ImmersionBar.hideStatusBar(getWindow()); //隐藏状态栏
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(com.brivitro.print.middle.R.id.toolbar)
                .navigationBarColorInt(Color.WHITE)
                .autoNavigationBarDarkModeEnable(true)
                .init();
        initGifSplash();
        // Consent was given on an earlier launch; the onSubmit handler in showPrivacyDialog covers
        // the first-consent path.
        if (AppSettings.getInstance().isAgreePrivacy()) {
            if(PrinterTypes.isNotSpecialPrinter()) {
                isNewInstall = true;
            } else {
                isNewInstall = false;
            }
            if (!PermissionHelper.hasPermissions(this, permissions)) {
                // The stored timestamp limits the system prompt to once per calendar day; on a
                // later launch the same day, setup continues without the permissions.
                if (!DateUtils.isSameDay(AppSettings.getInstance().getPermissionTime(), System.currentTimeMillis())) {
                    AppSettings.getInstance().setPermissionTime(System.currentTimeMillis());
                    PermissionHelper.requestPhoneAndStoragePermissions(SplashActivity.this, 1);
                } else {
                    initSdks_delay();
                }
            } else {
                initSdks_delay();
            }
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

    /**
     * This is declared below onCreate but is an instance initializer, so it is already set when
     * onCreate reads it.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the code passed to requestPhoneAndStoragePermissions; other codes are
        // ignored.
        if (requestCode == 1) {
            PermissionHelper.handlePermissionResult(requestCode, this, permissions, grantResults,
                    this, false);
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms, boolean hasGotAll) {
        // A partial grant on a special printer asks again; on other printers setup continues with
        // whatever was granted.
        if (hasGotAll) {
            initSdks_delay();
        } else {
            if (!isNewInstall) {
                PermissionHelper.requestPhoneAndStoragePermissions(SplashActivity.this, 1);
            } else {
                initSdks_delay();
            }
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms, boolean hasDenied) {
        // The denial policy matches onGranted: special printers keep asking, others proceed.
        if (!isNewInstall) {
            PermissionHelper.requestPhoneAndStoragePermissions(SplashActivity.this, 1);
        } else {
            initSdks_delay();
        }
    }

    private void requestPermissionsFlow() {
        // Starts the device-info request; success comes back via onRegisterInfoLoaded and failure
        // via showMessage.
        presenter.onDeviceInfoStart(this);
    }

    private void initNotification() {
        // Tapping the notification opens this app's system details settings page.
        Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", getPackageName(), null));
        WaterBear waterBear = WaterBear.getInstance();
        waterBear.setServiceId(Process.myPid());
        waterBear.setTitle("云打印正在运行");
        waterBear.setContent("点击查看详情");
        waterBear.setSmallIcon(R.mipmap.ic_launcher);
        waterBear.hideNotificationAfterO(false);
        // The interval is in milliseconds, so this is 30 seconds.
        waterBear.setRepeatInterval(30000L);
        waterBear.setChannelName("云打印");
        waterBear.setChannelId("云打印");
        waterBear.setDebug(false);
        waterBear.addCallback(new MyWaterBearCallback(getApplicationContext()));
        // FLAG_UPDATE_CURRENT replaces the extras of any existing matching PendingIntent instead
        // of creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        waterBear.setPendingIntent(pendingIntent);

        waterBear.start(getApplicationContext());
    }

    private void exitApp() {
        finish();
    }

    public void initGifSplash() {
        // The presenter is created here because onCreate always calls this method before any path
        // that reaches requestPermissionsFlow.
        presenter = new DeviceInfoPresenter(this);
        RequestBuilder<GifDrawable> thumbnailRequest = Glide.with(this).asGif().load(R.drawable
                .splash_default);
        thumbnailRequest.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                    Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide continue its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model,
                    Target<GifDrawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                // The GIF plays once and stops on its last frame instead of looping.
                if (null != resource) {
                    // 设置gif循环播放的次数为一次，如果不设置为无限循环直至页面消失
                    resource.setLoopCount(1);
                }
                return false;
            }
        });
        thumbnailRequest.into((ImageView) findViewById(R.id.iv));
    }

    /**
     * A logged-out user goes to ChoiceActivity and this screen closes; a logged-in user stays here
     * until the device-info response decides the next screen.
     */
    private void launchNext(long delay) {
        //判断是否需要登陆
        if (!AppSettings.getInstance().isLoginStates()) {
            startActivity(new Intent(SplashActivity.this, ChoiceActivity.class));
            finish();
        } else {
            requestPermissionsFlow();
        }
    }

    private void initSdks_delay() {
        // Setup starts 1500 ms later so the splash animation has time to play.
        new Handler().postDelayed(this::initSdks, 1500);
    }

    /**
     * 初始化各第三方SDK
     */
    private void initSdks() {
        //友盟
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The analytics SDK is initialised with the application context, so it does not hold onto
        // this activity.
        UMConfigure.init(this.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        //Preload x5 core
        QbSdk.initX5Environment(this.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean arg0) {
            }
        });
        // A special printer that is not a Zk printer keeps whatever device id was already stored.
        if (isNewInstall) {
            AppSettings.getInstance().setDeviceId("BD" + DeviceInfoUtils.getDeviceId(this));
        } else {
            if(PrinterTypes.isZkPrinter()) {
                AppSettings.getInstance().setDeviceId("ZC" + DeviceInfoUtils.getDeviceId(this));
            }
        }
        // After setup, a further 1000 ms passes before routing.
        DelayTimer.scheduleTimer(1 * 1000, this::launchNext);
    }

    private void showPrivacyDialog() {
        PrivcayWaringDialogFragment.PrivcayWaringBean bean = new PrivcayWaringDialogFragment.PrivcayWaringBean();
        bean.setTitle("温馨提示");
        bean.setContent(getString(R.string.privacy_tips));
        bean.setCancelText("不同意并退出app");
        bean.setSubmitText("同意");
        bean.setCancelColor(Color.parseColor("#999999"));
        PrivcayWaringDialogFragment.newInstance(bean)
                .setOnSubmitListener(new BaseDialogFragment.OnSubmitListener() {
                    @Override
                    public void onSubmit() {
                        // On first consent isNewInstall is recomputed from the printer type,
                        // because the constructor default of true has not yet been replaced.
                        isNewInstall = PrinterTypes.isNotSpecialPrinter();
                        AppSettings.getInstance().setAgreePrivacy(true);
                        // The notification service and the print manager are started only after
                        // consent, and only on this path.
                        initNotification();
                        //初始化串口
                        PrintManager.getInstance().init(getApplicationContext());
                        if (!PermissionHelper.hasPermissions(SplashActivity.this, permissions)) {
                            // This is the same once-per-day limit used in onCreate.
                            if (!DateUtils.isSameDay(AppSettings.getInstance().getPermissionTime(),
                                    System.currentTimeMillis())) {
                                AppSettings.getInstance().setPermissionTime(System
                                        .currentTimeMillis());
                                PermissionHelper.requestPhoneAndStoragePermissions
                                        (SplashActivity.this, 1);
                            }
                        } else {
                            initSdks_delay();
                        }
                    }
                })
                .setOnCancelListener(this::exitApp)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onRegisterInfoLoaded(GetRegisterInfoResponse resp) {
        handleRegisterInfo(resp);
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Ties the presenter's requests to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showMessage(String message) {
        // The dialog offers a retry, which repeats the device-info request, and a cancel, which
        // closes the splash screen.
        CommonDialogs.showGetInfoFail(SplashActivity.this,
                "拉取配置信息失败：" + message, new DialogCallback() {

                    @Override
                    public void cancelButton() {
                        finish();
                    }

                    @Override
                    public void sureButton(String[] allCheckStatus, DialogInterface dialog) {
                        requestPermissionsFlow();
                    }

                    @Override
                    public void forgetButton() {

                    }
                });
    }

    @Override
    public void hideLoading() {

    }

    private void handleRegisterInfo(GetRegisterInfoResponse resp) {
        // Both a logged-in state and a non-empty device admin are required; otherwise the user is
        // sent to ChoiceActivity.
        if (AppSettings.getInstance().isLoginStates() && !TextUtils.isEmpty
                (resp.getDeviceAdmin())) {
            AppSettings.getInstance().setUserPhone(resp.getDeviceAdmin());
            // Special printers skip all registration checks and go straight to the business
            // screen.
            if (!isNewInstall) {
                startActivity(new Intent(this, MainBusinessActivity.class));
                finish();
                return;
            }
            // A missing partner id or appointed staff code means the machine is unregistered, so
            // registration starts with the staff code and admin phone passed as extras.
            if (TextUtils.isEmpty(resp.getParnterId()) || TextUtils.isEmpty(resp
                    .getAppointedStaffCode())) {
                //机器未注册，进入注册页面
                Intent intent = new Intent(SplashActivity.this,
                        BillcodeAccountChoiceActivity.class);
                intent.putExtra("userinfo", resp.getStaffCode());
                intent.putExtra("phone", resp.getDeviceAdmin());
                startActivity(intent);
                finish();
            } else {
                //如果还没填写设备信息，跳转到设备信息填写页面
                if (TextUtils.isEmpty(resp.getDeviceTag())) {
                    // The device tag is checked only after partner id and staff code are present.
                    Intent intent = new Intent(this, DeviceInfoActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                //已经注册过，且已登录过，跳转到主页
                Intent intent = new Intent();
                // The menu screen is started by class name from ActivityClassNames rather than by
                // a class reference.
                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames
                        .menuActivity);
                startActivity(intent);
                finish();
            }
        } else {
            //未登录，跳转到登录页面
            startActivity(new Intent(SplashActivity.this, ChoiceActivity.class));
            // Every route closes the splash screen so back does not return to it.
            finish();
        }
    }
}
