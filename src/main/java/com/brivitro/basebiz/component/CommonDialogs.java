/*
 * Builds and shows the app's modal dialogs through static helpers: confirmations, notices, login,
 * loading, paper count, print task and phone verification prompts. Most show helpers inflate a
 * layout, wire its buttons to a DialogCallback or AddressCallback, create a non-cancelable dialog,
 * show it, then size and center its window and set the inflated view as content. Several dialogs
 * live in public static fields so later clicks or dismiss helpers can reach them, and the matching
 * handler clears the field. showLoading only prepares the loading dialog; showWaiting variants
 * show it and dismissLoading tears it down.
 */
package com.brivitro.basebiz.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.base.ActivityClassNames;
import com.brivitro.base.AppConfig;
import com.brivitro.base.BroadcastSender;
import com.brivitro.base.PrinterTypes;
import com.brivitro.base.ToastUtil;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.basebiz.R;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.DelayTimer;
import com.brivitro.utils.common.MaskUtils;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.file.FileBrowserActivity;

/**
 * 定义通用对话框
 */

public class CommonDialogs {

    /**
     * Set by showLoginDialog and cleared by dismissLogin; the positive button hands it to
     * sureButton so the caller can close it after checking the entered credentials.
     */
    public static AlertDialog loginDialog;
    /**
     * Created by showLoading and cleared only by dismissLoading while it is showing; each
     * showLoading call replaces the reference, so dismissLoading reaches just the latest one.
     */
    public static Dialog loadingDialog;
    /**
     * Inflated view and its counter text for the loading dialog; the showWaiting helpers write
     * into loadingText, and both fields are null again after dismissLoading.
     */
    public static View loadingView;
    public static TextView loadingText;

    /**
     * Activity passed to showWaitingWithActivity; dismissLoading finishes it and clears the field,
     * so it is finished at most once per wait.
     */
    private  static Activity activity;

    /**
     * Cancel opens the system data roaming settings; sure opens Wi-Fi settings, either the system
     * screen or, for special printers, the activity named in ActivityClassNames. Both buttons
     * close the prompt before launching from the given context.
     */
    public static void showWifiSettings(final Context context){

        final Dialog dialog = new android.app.AlertDialog.Builder(context,R.style.dialog).setCancelable(false).create();

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.open_wifi_set,null);

        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);


        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                context.startActivity(intent);
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PrinterTypes.isNotSpecialPrinter()){
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.setClassName(ActivityClassNames.packageName,ActivityClassNames.wifiActivity);
                    context.startActivity(intent);
                }
            }
        });


        // The window is fetched before show(), but its attributes are applied afterwards: width
        // comes from the dialog_width dimension in pixels and gravity centers the box.
        Window window =  dialog.getWindow();
        dialog.show();
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());

        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        // The view is set on the window after show(), so it replaces the layout the alert dialog
        // installs while being shown; setting it earlier would be overwritten.
        window.setContentView(view);
        prepareView(window.getDecorView());
    }

    /**
     * 确认对话框
     */
    public static android.app.AlertDialog showConfirmDialog(String message,String operatorStr,String cancelStr, String submitStr,final Context context, final DialogCallback callback) {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context, R.style.dialog).setCancelable(false).create();
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.notice, null);
        TextView label = (TextView) view.findViewById(R.id.label);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(message);
        label.setText(operatorStr);

        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        LinearLayout ll_sure = (LinearLayout) view.findViewById(R.id.ll_sure);
        View line2 = view.findViewById(R.id.line2);

        if (!TextUtils.isEmpty(cancelStr)) {
            cancel_btn.setText(cancelStr);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button sets AppConfig.isEnabledE back to true before anything else;
                    // cancel dismisses first and only then calls cancelButton.
                    AppConfig.isEnabledE = true;
                    dialog.dismiss();
                    callback.cancelButton();
                }
            });
        } else {
            ll_cancel.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(submitStr)) {
            sure_btn.setText(submitStr);
            sure_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.isEnabledE = true;
                    // sureButton runs while the dialog is still showing and receives it, then the
                    // dialog is dismissed whatever the callback did.
                    callback.sureButton(null, dialog);
                    dialog.dismiss();
                }
            });
        } else {
            ll_sure.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        Window window = dialog.getWindow();
        dialog.show();

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());
        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(view);
        prepareView(window.getDecorView());
        return dialog;
    }

    /**
     * Only builds the loading view and dialog without showing them; callers must then call show()
     * and set loadingView as content, as showWaiting does. The close image ends the wait through
     * dismissLoading.
     */
    public static void showLoading(Context context) {
        loadingView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_loading_dialog, null);
        loadingText = (TextView) loadingView.findViewById(R.id.num);

        ImageView imgView = loadingView.findViewById(R.id.close);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dismissLoading();
            }
        });
        loadingDialog = new android.app.AlertDialog.Builder(context, R.style.dialog).setCancelable(false).create();
        prepareView(loadingView);
    }

    /**
     * Does nothing unless the loading dialog exists and is showing; then it dismisses it, clears
     * the three loading fields, finishes any activity stored by showWaitingWithActivity and
     * schedules the isEnabledE reset.
     */
    public static void dismissLoading() {

        //dismiss loadingDialog
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
                loadingView = null;
                loadingText = null;

                if (activity!=null){
                    activity.finish();
                    activity = null;
                }

                // 2 秒后重新置位标志
                DelayTimer.scheduleTimer(2000, new DelayTimer.TimerCallback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        AppConfig.isEnabledE = true;
                    }
                });

            }
        }
    }
    /**
     * Dismisses and clears loginDialog only when it is showing; a created but hidden dialog keeps
     * its reference.
     */
    public static void dismissLogin() {
        //dismiss loginDialog
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
                loginDialog = null;
            }
        }
    }

    /**
     * Shared by showPrompt and showNoticeMessage: each call replaces it, and their button handlers
     * read this field when clicked instead of holding their own dialog.
     */
    public static android.app.AlertDialog noticeDialog;
    /**
     * Shows the notice layout with its default texts. Cancel sets AppConfig.isEnabledF to false,
     * closes the dialog and calls cancelButton; sure passes the dialog to sureButton before
     * closing it.
     */
    public static void showPrompt(Context context, final DialogCallback callback) {

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.notice, null);

        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.isEnabledF = false;
                noticeDialog.dismiss();
                noticeDialog = null;

                callback.cancelButton();
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.sureButton(null, noticeDialog);
                noticeDialog.dismiss();
                noticeDialog = null;
            }
        });

        // The dialog is created after the listeners are attached, which works because the
        // listeners only read noticeDialog at click time.
        noticeDialog = new android.app.AlertDialog.Builder(context, R.style.dialog).setCancelable(false).create();
        Window window = noticeDialog.getWindow();
        noticeDialog.show();
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());

        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(view);
        prepareView(noticeDialog.getWindow().getDecorView());
    }

    /**
     * Cancel closes the dialog and then calls cancelButton; sure calls sureButton with null data
     * while the dialog is still open, then closes it.
     */
    public static void showExitLoginDialog(final Context context, final DialogCallback callback){

        final Dialog dialog = new android.app.AlertDialog.Builder(context,R.style.dialog).setCancelable(false).create();

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.exit_login,null);

        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.cancelButton();
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.sureButton(null,dialog);
                dialog.dismiss();

            }
        });


        Window window =  dialog.getWindow();
        dialog.show();
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());

        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(view);
        prepareView(window.getDecorView());
    }

    /**
     * Same button flow as showExitLoginDialog, with text shown in the label of the get_info_fail
     * layout.
     */
    public static void showGetInfoFail(final Context context, String text, final DialogCallback callback){
        final Dialog dialog = new android.app.AlertDialog.Builder(context,R.style.dialog).setCancelable(false).create();

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.get_info_fail,null);
        TextView label = (TextView) view.findViewById(R.id.label);
        label.setText(text);

        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.cancelButton();
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.sureButton(null,dialog);
                dialog.dismiss();

            }
        });


        Window window =  dialog.getWindow();
        dialog.show();
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());
        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(view);
        prepareView(window.getDecorView());
    }

    public static void prepareView(View view) {
    }

    /**
     * Asks the input method service to hide the keyboard for the window that view is attached to,
     * using the application context to reach the service.
     */
    public static void hideKeyboard(View view,Context context) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * When a stored phone exists, the account field shows its masked form and focus moves to the
     * password field. sureButton receives {account text, password text} and the still-open
     * loginDialog, so content[0] is the masked text unless the user retypes it. Cancel hides the
     * keyboard, dismisses through dismissLogin and calls cancelButton.
     */
    public static void showLoginDialog(final Context context, String userId, final DialogCallback callback) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dailog_login, null);
        prepareView(view);

        final EditText account = (EditText) view.findViewById(R.id.acount);
        final EditText password = (EditText) view.findViewById(R.id.pass);
        TextView forget = (TextView) view.findViewById(R.id.forget);


        String phone = AppSettings.getInstance().getUserPhone();

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.forgetButton();
            }
        });

        if (!TextUtils.isEmpty(phone)){
            account.setText(MaskUtils.maskMiddle(phone,3,4));
            password.requestFocus();
        }

        // Uses the v7_loading style and shows userId as the message above the custom view.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.v7_loading);
        builder.setMessage(userId).setView(view)
                .setPositiveButton("确定", null).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        hideKeyboard(view,context);
                        CommonDialogs.dismissLogin();
                        callback.cancelButton();
                    }
                });

        loginDialog = builder.create();
        loginDialog.setCancelable(false);
        Window window = loginDialog.getWindow();
        loginDialog.show();

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());

        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        // getButton only returns the button after show(); setting a View listener here replaces
        // the dialog's own click handling, which would otherwise dismiss it on each click.
        loginDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(view,context);
                    String[] content = new String[2];
                    content[0] = account.getText().toString();
                    content[1] = password.getText().toString();

                    callback.sureButton(content, loginDialog);
            }
        });

    }

    /**
     * Opens FileBrowserActivity with the boolean extra area set to true.
     */
    public static void openFileBrowser(Context context){
        Intent intent = new Intent(context,FileBrowserActivity.class);
        intent.putExtra("area",true);
        context.startActivity(intent);
    }

    /**
     * Set by showReplacePaperDialog; both of its buttons return early when this is already null,
     * so a second click does not touch a dismissed dialog.
     */
    public static android.app.AlertDialog paperDialog;
    /**
     * Asks for the number of sheets loaded, shows the stored print count, and on confirm saves the
     * count, broadcasts it with the task state and either continues to showTaskDetail or reports
     * through sureButton.
     */
    public static void showReplacePaperDialog(final Context context, final DialogCallback callback) {

        final View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.replace_paper, null);
        TextView count = (TextView) view.findViewById(R.id.tv_count);

        // Shows the stored print count followed by the sheet unit.
        count.setText(AppSettings.getInstance().getPrintCount() + "张");

        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        final EditText paperCount = view.findViewById(R.id.et_count);
        paperCount.setSelection(2);
        // For special printers the field is prefilled with 125 and the cursor placed at index 3,
        // the end of that text.
        if (!PrinterTypes.isNotSpecialPrinter()){
            paperCount.setText("125");
            paperCount.setSelection(3);
        }

        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);

        // Uses the login style, unlike the other dialogs in this class.
        paperDialog = new android.app.AlertDialog.Builder(context, R.style.login).setCancelable(false).create();
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                if(paperDialog == null){
                    return;
                }
                // Cancel also reports through sureButton with null data, and no count is stored.
                callback.sureButton(null, paperDialog);

                paperDialog.dismiss();
                paperDialog = null;
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);

                try {
                    if (TextUtils.isEmpty(paperCount.getText().toString())){
                        ToastUtil.showWarning(context,"请输入纸张数量");
                        return;
                    }
                    // Non-numeric or out-of-int input throws NumberFormatException; the catch
                    // below shows a warning and the dialog stays open. Only the upper bound of 999 is
                    // checked.
                    int para = Integer.parseInt(paperCount.getText().toString());
                    if (para > 999 ){
                        ToastUtil.showWarning(context,"本打印机一次最多只能放入999张");
                        return;
                    }

                    if(paperDialog == null){
                        return;
                    }

                    // The count is saved only after validation; then the current task state is
                    // read and both values are broadcast.
                    AppSettings.getInstance().setPrintCountValue(para);

                    int ret = AppSettings.getInstance().getTaskState();

                    BroadcastSender.sendPaperCount(context, para,ret);

                    // Example: entering 120 with task state 2 saves 120, broadcasts (120, 2) and
                    // opens showTaskDetail for task 2, whose buttons call sureButton later; with
                    // state 0, sureButton is called here. Either way the paper dialog is then
                    // dismissed.
                    if (ret > 0){
                        showTaskDetail(context,ret,callback);
                    } else
                        callback.sureButton(null, paperDialog);

                    paperDialog.dismiss();
                    paperDialog = null;

                } catch (NumberFormatException e) {
                    ToastUtil.showWarning(context,"请输入正确的纸张数量");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showWarning(context,"纸张数量设置失败");
                }


            }
        });

        prepareView(view);
        // Unlike most dialogs here, it edits the window's own attribute object instead of a copy
        // before setting it back.
        Window window = paperDialog.getWindow();
        paperDialog.show();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        window.setContentView(view);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no editable view;
        // clearing it lets the count field get the keyboard, which the next line keeps visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    /**
     * 显示弹出框
     */
    public static void showWaiting(Context context ) {

        showLoading(context);
        loadingText.setText("请稍后");

        Window window = loadingDialog.getWindow();
        loadingDialog.show();

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(loadingView);
    }
    /**
     * 显示弹出框
     */
    public static void showWaitingWithActivity(Context context, Activity oldActivity) {

        showLoading(context);
        loadingText.setText("请稍后");
        activity = oldActivity;

        Window window = loadingDialog.getWindow();
        loadingDialog.show();

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(loadingView);
    }

    /**
     * Shows message in the notice label. Both buttons set isEnabledE to true, close the shared
     * noticeDialog and call cancelButton, so this dialog never calls sureButton.
     */
    public static void showNoticeMessage(String message, Context context, final DialogCallback callback){

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.notice, null);
        TextView label = (TextView) view.findViewById(R.id.label);
        label.setText(message);
        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.isEnabledE = true;
                noticeDialog.dismiss();
                noticeDialog = null;

                callback.cancelButton();
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.isEnabledE = true;
                noticeDialog.dismiss();
                noticeDialog = null;

                callback.cancelButton();
            }
        });

        noticeDialog = new android.app.AlertDialog.Builder(context, R.style.dialog).setCancelable(false).create();
        Window window = noticeDialog.getWindow();
        noticeDialog.show();
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());

        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(view);
        prepareView(noticeDialog.getWindow().getDecorView());
    }

    /**
     * Set by showTaskDetail and cleared by each of its three actions after dismissing.
     */
    public static android.app.AlertDialog taskDialog;
    /**
     * Shows the pending task value and offers cancel, continue or open detail. Each action first
     * passes the dialog to sureButton, then broadcasts the cancel or continue choice or starts the
     * print wait activity, and finally dismisses.
     */
    public static void showTaskDetail(final Context context, int task,final DialogCallback callback){
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.task_detail, null);
        TextView tv_task = view.findViewById(R.id.tv_task);
        // Appending an empty string makes setText take text; an int alone would be read as a
        // resource id.
        tv_task.setText(task+"");
        TextView btnCancel = view.findViewById(R.id.cancel_print);
        TextView btnContinue = view.findViewById(R.id.continue_print);
        TextView tv_task_detail = view.findViewById(R.id.task_detail);
        // setFlags replaces every paint flag with underline only, so anti-aliasing has to be
        // switched back on next.
        tv_task_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_task_detail.getPaint().setAntiAlias(true);
        taskDialog = new android.app.AlertDialog.Builder(context, R.style.dialog).setCancelable(false).create();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.sureButton(null,taskDialog);
                BroadcastSender.sendPrintCancel(context);
                taskDialog.dismiss();
                taskDialog = null;
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.sureButton(null,taskDialog);
                BroadcastSender.sendPrintContinue(context);
                taskDialog.dismiss();
                taskDialog = null;
            }
        });
        tv_task_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.sureButton(null,taskDialog);
                Intent intent = new Intent();
                intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.printWaitActivity);
                // NEW_TASK lets the activity start from a context that need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
                taskDialog.dismiss();
                taskDialog = null;
            }
        });

        prepareView(view);
        Window window = taskDialog.getWindow();
        taskDialog.show();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        window.setContentView(view);

    }

    /**
     * Collects the phone number, image code and SMS code. The image is loaded through
     * refreshImageVerify when the dialog opens and again on each tap. Submitting leaves the dialog
     * open; submitPhoneVerify receives it and decides when to dismiss.
     */
    public static void showAddressDialog(final Context context, final AddressCallback callback){

        final Dialog dialog = new android.app.AlertDialog.Builder(context,R.style.dialog).setCancelable(false).create();

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.sys_adress,null);

        TextView cancel_btn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure_btn = (TextView) view.findViewById(R.id.tv_sure);
        final ImageView image = (ImageView) view.findViewById(R.id.ig_image);
        callback.refreshImageVerify(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.refreshImageVerify(image);
            }
        });


        final PowerfulEditText phone_text = (PowerfulEditText) view.findViewById(R.id.phone);
        // Prefilled with the stored user phone, unmasked here unlike in the login dialog.
        phone_text.setText(AppSettings.getInstance().getUserPhone());
        final PowerfulEditText verify_text = (PowerfulEditText) view.findViewById(R.id.verify);
        final PowerfulEditText image_verify_text = (PowerfulEditText) view.findViewById(R.id.image_verify);
        final Button get_verty = (Button) view.findViewById(R.id.get_verty);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(phone_text,context);
                dialog.dismiss();
                callback.cancelButton();
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phone_text.getText().toString();
                String verify = verify_text.getText().toString();
                image_verify_text.getText().toString();

                // Checks run in order: phone present, phone valid by Validator.isMobile, SMS code
                // present; the first failure shows an error and stops.
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showError(context,"请输入手机号");
                    return;
                }
                if(!Validator.isMobile(phone)){
                    ToastUtil.showError(context,"请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(verify)){
                    ToastUtil.showError(context,"请输入验证码");
                    return;
                }
                hideKeyboard(phone_text,context);

                callback.submitPhoneVerify(phone,verify,dialog);
            }
        });

        // Requesting a code needs a valid phone and a non-empty image code; the button itself is
        // passed to requestVerifyCode so the caller can reach it.
        get_verty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phone_text.getText().toString();
                String imageStr = image_verify_text.getText().toString();

                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showError(context,"请输入手机号");
                    return;
                }
                if(!Validator.isMobile(phone)){
                    ToastUtil.showError(context,"请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(imageStr)){
                    ToastUtil.showError(context,"请先输入图形验证码");
                    return;
                }

                callback.requestVerifyCode(phone,imageStr,get_verty);
            }
        });


        Window window =  dialog.getWindow();
        dialog.show();
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.copyFrom(window.getAttributes());

        p.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        window.setContentView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM allows the keyboard for the edit fields; ADJUST_PAN pans
        // the window to keep the focused field visible, and STATE_VISIBLE shows the keyboard on
        // open.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
