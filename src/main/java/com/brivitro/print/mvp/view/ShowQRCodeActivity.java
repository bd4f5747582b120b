/*
 * Shows a QR code for this device and prints it on a bluetooth printer. The intent extra "type"
 * picks the variant in initTitle. Type 0 shows the general code via showBitmap. Types 1 and 2 call
 * showOnlyBitmap, hide layoutOnlyPrint and change the title and header image. Both builders store
 * the encoded text in url, which the print button reuses with the label text. Printing goes either
 * through PrintExtKt, whose results arrive through the PrintCallback methods, or through
 * YunPrintManager with its own result callback. onResume broadcasts the pending-task and print
 * counts.
 */
package com.brivitro.print.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivitro.base.PrinterTypes;
import com.brivitro.base.BroadcastSender;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.bluetoothlibrary.qr.QRBean;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.print.R2;
import com.brivitro.print.middle.PrintExtKt;
import com.brivitro.print.middle.QrBean;
import com.brivitro.print.mvp.contract.DbContract;
import com.brivitro.print.mvp.presenter.DbPresenter;
import com.brivitro.print.transmit.bean.print.PrintComplete;
import com.brivitro.print.transmit.bean.print.PrintSend;
import com.brivitro.print.transmit.bean.print.PrintSuccess;
import com.brivitro.print.transmit.callback.PrintCallback;
import com.brivitro.print.transmit.exception.PrintException;
import com.brivitro.utils.barcode.BarcodeUtils;

import yunprint.sdk.core.print.callback.PrintResultCallback;

public class ShowQRCodeActivity extends BaseBizActivity implements PrintCallback {


    @BindView(R2.id.toolbar_title)
    TextView                  toolbarTitle;
    @BindView(R2.id.toolbar)
    Toolbar                   toolbar;
    @BindView(R2.id.toolbar_title_left)
    TextView                  toolbarTitleLeft;
    @BindView(R2.id.toolbar_right)
    TextView                  toolbarRight;
    @BindView(R2.id.toolbar_left_imv)
    ImageView                 toolbarLeftImv;
    @BindView(R2.id.label)
    TextView                  label;
    @BindView(R2.id.iv_cv_img_activity)
    ImageView                 ivHeaderLog;
    @BindView(R2.id.layout_only_print)
    LinearLayout              layoutOnlyPrint;
    @BindView(R2.id.bitmap)
    ImageView                 bitmap;
    @BindView(R2.id.rl_shot)
    RelativeLayout            rlShot;
    /**
     * Set in initView before initTitle runs; onResume uses it to count records still in print
     * state "0".
     */
    private             DbContract.Presenter dbPresenter;
    /**
     * 1 and 2 are the variants opened from rl_kdgj and rl_ztky; 0 and any other value fall back to
     * the general code.
     */
    private             int                  type = 0;
    /**
     * The QR content set by showBitmap or showOnlyBitmap; the print button encodes this same text.
     */
    private             String               url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_qr;
    }

    public void initTitle() {
        // Colour value 0 is fully transparent, so the toolbar background is cleared.
        toolbar.setBackgroundColor(0);
        toolbarTitle.setText("我的二维码");
        toolbar.setTitle("");
        toolbarRight.setText("打印");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra defaults to 0, which selects the general code.
        type = getIntent().getIntExtra("type", 0);

        String tag = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag();
        if (type == 1) {
            showOnlyBitmap("gj");
            toolbarTitle.setText("快递管家专属码");
            layoutOnlyPrint.setVisibility(View.GONE);
            ivHeaderLog.setImageResource(R.drawable.only_print_gj);
        } else if (type == 2) {
            showOnlyBitmap("ky");
            toolbarTitle.setText("示例快运专属码");
            layoutOnlyPrint.setVisibility(View.GONE);
            ivHeaderLog.setImageResource(R.drawable.only_print_ky);
        } else {
            showBitmap();
        }
        // Tags longer than 8 characters are cut to 8 plus "...", so "ABCDEFGHIJ" becomes
        // "ABCDEFGH...". Only the label is shortened; url keeps the full tag, but the printed
        // label text is the shortened one.
        if (!TextUtils.isEmpty(tag) && tag.length() > 8) {
            tag = tag.substring(0, 8) + "...";
        }
        label.setText("设备标签：" + tag);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        dbPresenter = new DbPresenter();
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this activity to PrintExtKt.remove; it is the same object that printQr receives as
        // its callback.
        PrintExtKt.remove(this);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size. The view must already
     * be laid out, because Bitmap.createBitmap throws when the width or height is zero.
     */
    private Bitmap getCacheBitmapFromView(View v) {
        final int w = v.getWidth();
        final int h = v.getHeight();
        Bitmap     bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas     canvas = new Canvas(bitmap);
        v.draw(canvas);

        return bitmap;
    }

    @Override
    public void onPrintComplete(PrintComplete printComplete) {
        // Closes the waiting dialog that was opened before PrintExtKt.printQr.
        CommonDialogs.dismissLoading();
    }

    @Override
    public void onPrintFail(PrintException ex) {
        showMessage(ex.getMsg());
    }

    @Override
    public void onPrintSend(PrintSend send) {
    }

    @Override
    public void onPrintSuccess(PrintSuccess printSuccess) {
        ToastUtil.showSuccess(this, "打印成功");
    }

    @Override
    public void onPrintStart(String s) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. It recounts records in print state "0", stores that count as the
        // task state and broadcasts it with the saved print count.
        int printCount = AppSettings.getInstance().getPrintCount();
        int count      = dbPresenter.getPrinterListByPrintStates("0").size();
        AppSettings.getInstance().setTaskState(count);
        BroadcastSender.sendPaperCount(getApplicationContext(), printCount, count);
    }

    @OnClick({R2.id.toolbar_right,R2.id.rl_kdgj,R2.id.rl_ztky})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_right) {
            // Without a connection, a dialog offers to open the bluetooth activity by class name.
            // The return keeps the waiting dialog from opening and stops the print.
            if (!YunPrintManager.getInstance(this).isConnect()) {
                CommonDialogs.showConfirmDialog("提示", "蓝牙打印机未连接，请先连接蓝牙打印机", null, "确认", this, new DialogCallback() {
                    @Override
                    public void sureButton(String[] args, DialogInterface dialog) {
                        Intent intent = new Intent();
                        intent.setClassName(ShowQRCodeActivity.this, "com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity");
                        intent.putExtra("ignore", false);
                        startActivity(intent);
                    }

                    @Override
                    public void cancelButton() {

                    }

                    @Override
                    public void forgetButton() {

                    }
                });
                return;
            }
            // The waiting dialog stays open until onPrintComplete or the YunPrintManager result
            // callback dismisses it.
            CommonDialogs.showWaiting(this);
            // Other printers get the url text and the label through PrintExtKt. Special printers
            // get two QR bitmaps, made by createQrBitmap with arguments 255 and 350, plus the
            // label.
            if (PrinterTypes.isNotSpecialPrinter()) {
                PrintExtKt.printQr(new QrBean(url, label.getText().toString()), this);
            } else {
                QRBean qrBean = new QRBean(BarcodeUtils.createQrBitmap(url, 255), BarcodeUtils.createQrBitmap(url, 350), label.getText().toString());
                YunPrintManager.getInstance(ShowQRCodeActivity.this).printQr(qrBean, 20000, new PrintResultCallback() {
                    @Override
                    public void onResult(boolean success, Object o, int i) {
                        CommonDialogs.dismissLoading();
                        // Either outcome first closes the waiting dialog; on failure the text of o
                        // is shown as the message.
                        if (success) {
                            ToastUtil.showSuccess(ShowQRCodeActivity.this, "打印成功");
                        } else {
                            showMessage(o.toString());
                        }
                    }
                });
            }

        } else if (id == R.id.rl_kdgj) {
            // Opens a new instance of this activity with type 1 (rl_ztky uses type 2), which
            // initTitle turns into the variant code and title.
            Intent intent = new Intent(ShowQRCodeActivity.this, ShowQRCodeActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (id == R.id.rl_ztky) {
            Intent intent = new Intent(ShowQRCodeActivity.this, ShowQRCodeActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }
    }

    public void showBitmap() {
        String tag = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag();
        // Puts the device id and the full device tag in the query. The same text goes into url for
        // printing and into the bitmap made with argument 400.
        url = "https://eprint.example/Start.html?ID=" + AppSettings.getInstance().getDeviceId() + "&tag=" + tag;
        Bitmap bitmap = BarcodeUtils.createQrBitmap(url, 400);
        this.bitmap.setImageBitmap(bitmap);
    }


    public void showOnlyBitmap(String str) {
        String tag = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag();
        // Same as showBitmap, plus a leading s parameter carrying str; initTitle passes "gj" or
        // "ky".
        url = "https://eprint.example/Start.html?s=" + str + "&ID=" + AppSettings.getInstance().getDeviceId() + "&tag=" + tag;
        Bitmap bitmap = BarcodeUtils.createQrBitmap(url, 400);
        this.bitmap.setImageBitmap(bitmap);
    }

}
