/*
 * Main screen that shows the device QR code, hosts a popup side menu whose icon rotates on each
 * open and close, and routes to the order, scanner, phone-print, bluetooth or wifi, fans, bill,
 * register and related screens. In onCreate, the QR code and upgrade check run only if the
 * permissions are already held; otherwise they wait for onGranted. Live data from the ViewModel
 * drives the conceal and notify dialogs, the forced logout dialog and the bill flag. Protected
 * menu items first store menuAction. They then either call the destination directly when no login
 * is needed, or show a login dialog whose verify result comes back through loginSuccess, which
 * dispatches on menuAction. Forgot-password flows return through onActivityResult with request
 * codes 1 to 4. Print events from EventBus are printed after a 500 ms delay; the subscription
 * lives from onCreate to onDestroy.
 */
package com.brivitro.zqprinter.mvp.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.basebiz.utils.UpgradeHelper;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.SheetResp;
import com.brivitro.login.api.entity.response.UserLoginResponse;
import com.brivitro.login.contract.LoginFlowPresenter;
import com.brivitro.login.contract.LoginRegisterView;
import com.brivitro.login.contract.LoginView;
import com.brivitro.login.presenter.LoginPresenter;
import com.brivitro.login.mvp.view.login.ChoiceActivity;
import com.brivitro.login.mvp.view.login.ForgetPasswordActivity;
import com.brivitro.login.mvp.view.register.RegisterPromiseActivity;
import com.brivitro.login.mvp.view.setting.RegisterInfoBusinessActivity;
import com.brivitro.login.mvp.view.setting.RelatedBusinessActivity;
import com.brivitro.print.R;
import com.brivitro.print.mvp.view.ShowQRCodeActivity;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.scannerprint.ScannerActivity;
import com.brivitro.utils.barcode.BarcodeUtils;
import com.brivitro.web.mvp.view.BillBusinessActivity;
import com.brivitro.web.mvp.view.FansBusinessActivity;
import com.brivitro.wifi.SetWifiBusinessActivity;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.NotifyResp;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.mvp.view.dialog.FunctionRemindDialogFragment;
import com.brivitro.zqprinter.mvp.view.dialog.WaringDialogFragment;
import com.brivitro.zqprinter.mvp.view.order.NewOrderActivity;
import com.brivitro.zqprinter.mvp.view.phone.PhonePrinterBusinessActivity;
import com.brivitro.zqprinter.util.LogoutHelper;
import com.brivitro.zqprinter.viewmodel.MenuViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainBusinessActivity extends BaseBusinessActivity<MenuViewModel> implements LoginView, LoginRegisterView, PermissionHelper.PermissionCallback {

    /**
     * Degrees the menu icon turns per call of rotateView; copied into rotationStep.
     */
    private static final int DEFAULT_ROTATION_STEP = 225;
    /**
     * Length of each icon rotation animation in milliseconds.
     */
    private static final int DEFAULT_DURATION = 350;
    /**
     * Values of menuAction; loginSuccess picks the destination by these once admin verification
     * succeeds.
     */
    private static final int MENU_ACTION_ACCOUNT = 0;
    private static final int MENU_ACTION_FANS = 1;
    private static final int MENU_ACTION_REGISTER = 2;
    private static final int MENU_ACTION_BILL = 3;
    @BindView(R.id.iv_left_menu)
    ImageView leftMenu;
    @BindView(R.id.bitmap)
    ImageView bitmap;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.tv_bill_flag)
    TextView tvBillFlag;

    /**
     * Request code for the permission request; onRequestPermissionsResult forwards only results
     * carrying this code.
     */
    private int requestCode = 0X01;

    /**
     * Set to this activity in initView and used to start activities and show dialogs, so it is
     * null until initView has run.
     */
    private Context context;

    /**
     * Running angle used as the start value of each rotation animation.
     */
    private int rotation = 0;
    private int rotationStep = DEFAULT_ROTATION_STEP;
    /**
     * Selects the branch of the next rotateView call; flipped after every call.
     */
    private boolean clockWise = true;
    /**
     * Non-null only while a menu popup exists; every close path dismisses it and sets it to null,
     * so the next toggle builds a fresh popup.
     */
    private PopupWindow popupWindow;
    private LoginFlowPresenter presenter;
    /**
     * Which protected menu item the pending admin login is for; written before the login dialog
     * opens and read by loginSuccess.
     */
    private int menuAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.iv_left_menu, R.id.main, R.id.btn_scanner, R.id.for_waiting_order, R.id.phone_number_printer})
    void click(View view) {

        // While the menu is open, any of these clicks only closes it and rotates the icon back, so
        // tapping the main area acts as tap-outside-to-dismiss.
        if (popupWindow != null && popupWindow.isShowing()) {
            rotateView(leftMenu);
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }

        // R.id.main reaches the default branch, so a click on it does nothing when the menu is
        // closed.
        switch (view.getId()) {
            case R.id.iv_left_menu:
                onMenuButtonClick();
                break;
            case R.id.for_waiting_order:
                toActivity(context, NewOrderActivity.class);
                break;
            case R.id.btn_scanner:
                toActivity(context, ScannerActivity.class);
                break;
            case R.id.phone_number_printer:
                toActivity(context, PhonePrinterBusinessActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void dataBindView() {
        super.dataBindView();
        // A notify response drives the conceal and notify dialogs, a true logoutFlag forces the
        // logout dialog, and each bill sheet sets the bill flag visibility.
        mViewModel.notifyLiveData.observe(this, this::handleNotifyResp);
        mViewModel.logoutFlag.observe(this, this::handleBluetoothState);
        mViewModel.billAccountViewModel.sheet.observe(this, this::updateBillFlag);
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions, boolean allGranted) {
        // Only when every permission is granted is the QR code revealed and drawn; otherwise all
        // permissions are requested again with the same code.
        if (allGranted) {
            bitmap.setVisibility(View.VISIBLE);
            showQrCode(this);
        } else {
            PermissionHelper.requestAllPermissions(this, requestCode);
        }
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // Loading starts before the view is set up; the result is delivered to handleNotifyResp
        // through the observer registered in dataBindView.
        mViewModel.loadNotify();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The persisted flag is set by handleBluetoothState, so the logout dialog is shown again
        // each time this screen starts while the flag stays set.
        if (AppSettings.getInstance().isShowLogout()) {
            LogoutHelper.showLogoutDialog(this);
        }
        // ZK printers get a larger bill flag text.
        if (PrinterTypes.isZkPrinter()) {
            tvBillFlag.setTextSize(22);
        }
        context = this;
        // Receives the verify requests from the login dialogs and reports back through
        // loginSuccess or loginFail.
        presenter = new LoginPresenter(this);
        MobclickAgent.onProfileSignIn(AppSettings.getInstance().getDeviceId());
    }

    @Override
    public void getVerifySuccess(String response) {

    }

    @Override
    public void loginFail(String msg, String title) {
        showMessage(msg);
    }

    @Override
    public void loginSuccess(UserLoginResponse loginResponse) {
        // loginResponse is null when this is called directly, which happens only for the account
        // and register actions: their menu handlers, and request code 1 from the register flow.
        // The fans and bill branches pass the response message on as the page token.
        if (menuAction == MENU_ACTION_ACCOUNT) {
            logout();
        } else if (menuAction == MENU_ACTION_FANS) {
            FansBusinessActivity.startFans(this, "粉丝管理", "https://ems.example/app/userManage/index.html", loginResponse.getMessage());
        } else if (menuAction == MENU_ACTION_BILL) {
            BillBusinessActivity.startBill(this, "对账单", "https://ems.example/statement/#/accountList", loginResponse.getMessage());
        } else if (menuAction == MENU_ACTION_REGISTER) {
            Intent intent = new Intent(context, RegisterInfoBusinessActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRegisterInfoLoaded(GetRegisterInfoResponse response) {

    }

    @Override
    public void billAccountChoiceSuccess(String token) {

    }

    @Override
    public void onDenied(int requestCode, List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            PermissionHelper.requestAllPermissions(this, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches the menu item that launched ForgetPasswordActivity: 1 is
        // register, 2 is account, 3 is fans and 4 is bill; only resultCode 2 is acted on. Fans and
        // bill then open with the stored token instead of a login response.
        if (requestCode == 1 && resultCode == 2) {
            CommonDialogs.dismissLogin();
            loginSuccess(null);
        } else if (requestCode == 2 && resultCode == 2) {
            logout();
        } else if (requestCode == 3 && resultCode == 2) {
            CommonDialogs.dismissLogin();
            FansBusinessActivity.startFans(this, "粉丝管理", "https://ems.example/app/userManage/index.html", AppSettings.getInstance().getToken());
        } else if (requestCode == 4 && resultCode == 2) {
            CommonDialogs.dismissLogin();
            BillBusinessActivity.startBill(this, "对账单", "https://ems.example/statement/#/accountList", AppSettings.getInstance().getToken());
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first; otherwise the whole task is sent to the background
        // instead of finishing this screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            rotateView(leftMenu);
            popupWindow.dismiss();
            popupWindow = null;
            return;
        }
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is asynchronous, so the second check passes only when the permissions were
        // already held. On a first-time grant, onGranted shows the QR code instead, and the
        // upgrade check does not run in that path.
        if (!PermissionHelper.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)) {
            PermissionHelper.requestAllPermissions(this, requestCode);
        }
        if (PermissionHelper.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)) {
            bitmap.setVisibility(View.VISIBLE);
            showQrCode(this);
            UpgradeHelper.checkUpgrade(this, false);
        }
        // Subscribes to print events; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Shows the replace-paper dialog when the stored print count is zero or less.
        checkFirstRun();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventPrint(GetPrintInfoByOrderResponse response) {
        // new Handler() binds to the looper of the thread delivering the event, since the
        // subscriber runs on that thread; printing starts 500 ms later.
        new Handler().postDelayed(() -> printOrderResponse(response), 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper then calls back onGranted or onDenied for this screen's request.
        if (requestCode == this.requestCode) {
            PermissionHelper.onRequestPermissionsResult(requestCode, this, permissions, grantResults, this);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the bill account on every resume, so the bill flag follows changes made in other
        // screens.
        mViewModel.loadBillAccount();
    }

    @Override
    protected void onStart() {
        // The login state is marked true on every start, before super.onStart runs.
        AppSettings.getInstance().setLoginStates(true);
        super.onStart();
    }

    @OnClick(R.id.bitmap)
    public void onViewClicked() {
        // Tapping the QR code opens the QR screen only for non-special printers that
        // YunPrintManager reports as connected; otherwise the tap is ignored.
        if (PrinterTypes.isNotSpecialPrinter()) {
            if (YunPrintManager.getInstance(context).isConnect()) {
                startActivity(this, ShowQRCodeActivity.class);
            }
        }
    }

    public void showQrCode(Context context) {
        // The QR payload appends the device id and the device tag from the stored registration
        // info as the ID and tag query parameters.
        GetRegisterInfoResponse response = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        StringBuilder builder = new StringBuilder();
        String ret = builder.append("https://eprint.example/Start.html?")
                .append("ID=")
                .append(AppSettings.getInstance().getDeviceId())
                .append("&")
                .append("tag=")
                .append(response.getDeviceTag()).toString();
        // The QR image is drawn by BarcodeUtils with the app logo overlaid and replaces the image
        // shown in the bitmap view.
        Bitmap mBitmap = BarcodeUtils.createQrWithLogo(ret, context, 100, R.mipmap.logo);
        bitmap.setImageBitmap(mBitmap);
    }

    private void logout() {
        // Closes any open login dialog, ends the analytics profile and clears the login state
        // before opening ChoiceActivity; this screen is not finished.
        CommonDialogs.dismissLogin();
        MobclickAgent.onProfileSignOff();
        AppSettings.getInstance().setLoginStates(false);
        Intent intent = new Intent(this, ChoiceActivity.class);
        context.startActivity(intent);
    }

    private void toggleMenu() {
        // Both branches rotate the icon, so its animation alternates in step with opening and
        // closing the menu.
        if (popupWindow != null && popupWindow.isShowing()) {
            rotateView(leftMenu);
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            rotateView(leftMenu);
            initMenuPopup();
            // The popup is placed at the icon's left edge and bottom edge, as measured within the
            // icon's parent.
            popupWindow.showAtLocation(leftMenu, Gravity.NO_GRAVITY, leftMenu.getLeft(), leftMenu.getTop() + leftMenu.getHeight());
        }
    }

    private void initMenuPopup() {
        View contentView = View.inflate(this, R.layout.popup_menu, null);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The content view is made focusable so that onMenuKey can receive BACK, while the window
        // itself is created non-focusable by the last argument.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);

        contentView.setOnKeyListener((v, keyCode, event) -> onMenuKey(v, keyCode, event));
        // Touches on the content that the item rows do not consume go to onMenuTouch, which closes
        // the menu.
        contentView.setOnTouchListener((v, event) -> onMenuTouch(v, event));

        // Wiring follows the ids, not the variable names: R.id.new_zo opens fans, R.id.new_fans
        // opens related, R.id.with_account opens register info and R.id.check_account opens the
        // account flow.
        LinearLayout wifiLayout = contentView.findViewById(R.id.wifi);
        LinearLayout newZoLayout = contentView.findViewById(R.id.new_fans);
        LinearLayout bankLayout = contentView.findViewById(R.id.with_account);
        LinearLayout bluetoothLayout = contentView.findViewById(R.id.bluetooth_model);
        LinearLayout accountLayout = contentView.findViewById(R.id.check_account);
        LinearLayout fansLayout = contentView.findViewById(R.id.new_zo);
        LinearLayout billLayout = contentView.findViewById(R.id.layout_bill);

        // Non-special printers show the bluetooth row and hide the wifi row; otherwise only the
        // wifi row gets a listener, and both rows keep their layout visibility.
        if (PrinterTypes.isNotSpecialPrinter()) {
            bluetoothLayout.setVisibility(View.VISIBLE);
            wifiLayout.setVisibility(View.GONE);
            bluetoothLayout.setOnClickListener(v -> onBluetoothMenuClick(v));
        } else {
            wifiLayout.setOnClickListener(v -> onWifiMenuClick(v));
        }

        accountLayout.setOnClickListener(v -> onAccountMenuClick(v));
        fansLayout.setOnClickListener(v -> onFansMenuClick(v));
        billLayout.setOnClickListener(v -> onBillMenuClick(v));
        bankLayout.setOnClickListener(v -> onRegisterMenuClick(v));
        newZoLayout.setOnClickListener(v -> onRelatedMenuClick(v));
    }

    private void onAccountMenuClick(View v) {
        rotateView(leftMenu);
        popupWindow.dismiss();
        popupWindow = null;
        // menuAction must be set before loginSuccess can run, whether directly below or later
        // after verification.
        menuAction = MENU_ACTION_ACCOUNT;
        // When no login is needed, the action runs at once with a null response.
        if (!AppSettings.getInstance().isNeedLogin()) {
            loginSuccess(null);
            return;
        }
        CommonDialogs.showLoginDialog(context, "管理员账号", new DialogCallback() {

            @Override
            public void forgetButton() {
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("dailog", true);
                // Request code 2 leads back to the account branch of onActivityResult, which logs
                // out.
                startActivityForResult(intent, 2);
            }

            @Override
            public void sureButton(String[] info, DialogInterface dialog) {
                // If the phone field still shows the masked marker, the stored user phone is sent
                // instead of the masked text; info[1] is the entered code.
                String rawPhone = info[0].contains("****") ? AppSettings.getInstance().getUserPhone() : info[0];
                String rawCode = info[1];
                // The outcome reaches loginSuccess or loginFail; menuAction decides what happens
                // after success.
                presenter.onVerifyRequested(rawPhone, rawCode, null, 2);
            }

            @Override
            public void cancelButton() {

            }
        });
    }

    private void onFansMenuClick(View v) {
        rotateView(leftMenu);
        popupWindow.dismiss();
        popupWindow = null;
        menuAction = MENU_ACTION_FANS;
        if (!AppSettings.getInstance().isNeedLogin()) {
            // Without a login requirement, the fans page opens immediately with the stored token.
            FansBusinessActivity.startFans(context, "粉丝管理", "https://ems.example/app/userManage/index.html", AppSettings.getInstance().getToken());
            return;
        }
        CommonDialogs.showLoginDialog(context, "管理员账号", new DialogCallback() {

            @Override
            public void forgetButton() {
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("dailog", true);
                // Request code 3 returns to the fans branch of onActivityResult.
                startActivityForResult(intent, 3);
            }

            @Override
            public void sureButton(String[] info, DialogInterface dialog) {
                String rawPhone = info[0].contains("****") ? AppSettings.getInstance().getUserPhone() : info[0];
                String rawCode = info[1];
                presenter.onVerifyRequested(rawPhone, rawCode, null, 2);
            }

            @Override
            public void cancelButton() {

            }
        });
    }

    private void onBillMenuClick(View v) {
        rotateView(leftMenu);
        popupWindow.dismiss();
        popupWindow = null;
        menuAction = MENU_ACTION_BILL;
        if (!AppSettings.getInstance().isNeedLogin()) {
            // Without a login requirement, the bill page opens immediately with the stored token.
            BillBusinessActivity.startBill(context, "对账单", "https://ems.example/statement/#/accountList", AppSettings.getInstance().getToken());
            return;
        }
        CommonDialogs.showLoginDialog(context, "管理员账号", new DialogCallback() {

            @Override
            public void forgetButton() {
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("dailog", true);
                // Request code 4 returns to the bill branch of onActivityResult.
                startActivityForResult(intent, 4);
            }

            @Override
            public void sureButton(String[] info, DialogInterface dialog) {
                String rawPhone = info[0].contains("****") ? AppSettings.getInstance().getUserPhone() : info[0];
                String rawCode = info[1];
                presenter.onVerifyRequested(rawPhone, rawCode, null, 2);
            }

            @Override
            public void cancelButton() {

            }
        });
    }

    private void onRelatedMenuClick(View v) {
        // The related screen needs no admin login.
        toActivity(this, RelatedBusinessActivity.class);
        rotateView(leftMenu);
        popupWindow.dismiss();
        popupWindow = null;
    }

    private void onRegisterMenuClick(View v) {
        rotateView(leftMenu);
        popupWindow.dismiss();
        popupWindow = null;
        menuAction = MENU_ACTION_REGISTER;
        if (!AppSettings.getInstance().isNeedLogin()) {
            // Calls loginSuccess with a null response, which then opens
            // RegisterInfoBusinessActivity.
            loginSuccess(null);
            return;
        }
        CommonDialogs.showLoginDialog(context, "管理员账号", new DialogCallback() {

            @Override
            public void forgetButton() {
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("dailog", true);
                // Request code 1 returns to onActivityResult, which calls loginSuccess(null) while
                // menuAction is still the register action.
                startActivityForResult(intent, 1);
            }

            @Override
            public void sureButton(String[] info, DialogInterface dialog) {
                String rawPhone = info[0].contains("****") ? AppSettings.getInstance().getUserPhone() : info[0];
                String rawCode = info[1];
                presenter.onVerifyRequested(rawPhone, rawCode, null, 2);
            }

            @Override
            public void cancelButton() {

            }
        });
    }

    private boolean onMenuKey(View v, int keyCode, KeyEvent event) {
        // BACK closes the menu and is consumed; any other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            rotateView(leftMenu);
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        }
        return false;
    }

    private boolean onMenuTouch(View v, MotionEvent event) {
        // A touch reaching the content closes the menu if it is showing and is consumed.
        if (popupWindow != null && popupWindow.isShowing()) {
            rotateView(leftMenu);
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        }
        return false;
    }

    private void onBluetoothMenuClick(View v) {
        startActivity(this, BluetoothActivity.class);
        rotateView(leftMenu);
        popupWindow.dismiss();
        popupWindow = null;
    }

    private void onWifiMenuClick(View v) {
        toActivity(this, SetWifiBusinessActivity.class);
        rotateView(leftMenu);
        popupWindow.dismiss();
        popupWindow = null;
    }

    private void printOrderResponse(GetPrintInfoByOrderResponse response) {
        // A waiting dialog is shown before the success list is passed to PrintManager; it is not
        // dismissed in this method.
        CommonDialogs.showWaiting(this);
        PrintManager.getInstance().print(response.getSuccessList(), false);
    }

    private void rotateView(View view) {
        ObjectAnimator animator;
        // Each call flips clockWise, so successive calls take alternate branches, each animating
        // by rotationStep over DEFAULT_DURATION.
        if (clockWise) {
            animator = ObjectAnimator.ofFloat(view, "rotation", rotation, rotation - rotationStep);
            rotation += rotationStep;
        } else {
            animator = ObjectAnimator.ofFloat(view, "rotation", rotation, rotation + rotationStep);
            rotation -= rotationStep;
        }
        animator.setDuration(DEFAULT_DURATION);
        animator.start();
        clockWise = !clockWise;
    }

    private void onMenuButtonClick() {
        toggleMenu();
    }

    private void showNotifyOnSubmit(NotifyResp.InfoBean appInfo) {
        showFunctionRemind(appInfo);
    }

    private void showDelayedNotify(NotifyResp.InfoBean appInfo) {
        showFunctionRemind(appInfo);
    }

    private void showPrivacyThenNotify(NotifyResp.InfoBean appInfo) {
        String content = getString(R.string.tv_register_promise);
        // Opens the privacy promise screen. One second later, the function reminder is shown
        // whether or not that screen has closed.
        RegisterPromiseActivity.launch(this, content, "https://eprint.example/official/html/privacy.html", 8);
        new Handler().postDelayed(() -> showDelayedNotify(appInfo), 1000);
    }

    private void handleNotifyResp(NotifyResp resp) {
        NotifyResp.InfoBean appConcealInfo = resp.getAppConcealInfo();
        NotifyResp.InfoBean appNotifyInfo = resp.getAppNotifyInfo();
        // Conceal info is shown once per id, because the id is stored right after showing; for
        // example, a stored id equal to the received id skips straight to the notify reminder.
        // Both dialog buttons go on to the notify reminder afterwards.
        if (appConcealInfo != null && !AppSettings.getInstance().getConcealInfoId().equals(appConcealInfo.getId())) {
            WaringDialogFragment.WaringBean waringBean = new WaringDialogFragment.WaringBean();
            waringBean.setTitle(appConcealInfo.getTitle());
            waringBean.setContent(appConcealInfo.getContent());
            waringBean.setCancelText("查看详情");
            waringBean.setSubmitText("我知道了");
            waringBean.setCancelColor(Color.parseColor("#3B95FA"));
            WaringDialogFragment.newInstance(waringBean)
                    .setOnSubmitListener(() -> showNotifyOnSubmit(appNotifyInfo))
                    .setOnCancelListener(() -> showPrivacyThenNotify(appNotifyInfo))
                    .show(getSupportFragmentManager());
            AppSettings.getInstance().setConcealInfoId(appConcealInfo.getId());
        } else {
            showFunctionRemind(appNotifyInfo);
        }
    }

    private void handleBluetoothState(Boolean mustLogout) {
        // A true value persists the logout flag, so initView shows the dialog again on later
        // starts.
        if (mustLogout) {
            AppSettings.getInstance().setShowLogout(true);
            LogoutHelper.showLogoutDialog(this);
        }
    }

    /**
     * 更新对账标识
     */
    private void updateBillFlag(SheetResp resp) {
        // Only a bill get type equal to "2" shows the flag; any other value, including null, hides
        // it.
        String flag = "2";
        if (flag.equals(resp.getBillGetType())) {
            tvBillFlag.setVisibility(View.VISIBLE);
        } else {
            tvBillFlag.setVisibility(View.GONE);
        }
    }

    private void showFunctionRemind(NotifyResp.InfoBean appNotifyInfo) {
        // The reminder is shown once per notify id, since the id is saved as soon as the fragment
        // is shown; a null info shows nothing.
        if (appNotifyInfo != null && !AppSettings.getInstance().getNotifyInfoId().equals(appNotifyInfo.getId())) {
            FunctionRemindDialogFragment.newInstance(appNotifyInfo.getUrl()).show(getSupportFragmentManager());
            AppSettings.getInstance().setNotifyInfoId(appNotifyInfo.getId());
        }
    }

    private void checkFirstRun() {
        // All three dialog callbacks are empty, so the dialog only informs and changes no state.
        if (AppSettings.getInstance().getPrintCount() <= 0) {
            CommonDialogs.showReplacePaperDialog(this, new DialogCallback() {
                @Override
                public void forgetButton() {

                }

                @Override
                public void sureButton(String[] info, DialogInterface dialog) {

                }

                @Override
                public void cancelButton() {

                }
            });
        }
    }
}
