/*
 * Shows a camera QR scanner for adding a cloud printer and hands the scanned printer back to the
 * calling screen. The camera runs only while CAMERA permission is held: it starts in initView,
 * onResume or onGranted and stops in onPause and onDestroy. Each decoded code goes to
 * handleResult, which lets one result through at a time by using scanEnabled. handleScanResult
 * pulls fields out of the text. It reopens scanning on a bad or already-bound code; otherwise it
 * returns a PrintConfig2 under the "device" extra with result code 100 and finishes. A request
 * that denies every asked permission closes the screen.
 */
package com.brivitro.zqprinter.mvp.view.bluetooth;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.Result;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.sp.model.PrintConfig2;
import com.brivitro.basebiz.utils.PermissionHelper;
import com.brivitro.print.middle.R;
import com.brivitro.scannerprint.barcodescanner.ZXingScannerView;
import com.brivitro.scannerprint.util.BeepManager;

import java.util.List;

public class DeviceBindScannerActivity extends BaseBizActivity implements ZXingScannerView.ResultHandler, PermissionHelper.PermissionCallback {
    private ZXingScannerView scannerView;
    private BeepManager beepManager;
    /**
     * It is cleared before a result is handled and set back on each path that keeps the screen
     * open: a parse failure, an exception or the device's own code. Repeated decode callbacks for
     * the same code therefore cannot return a second result.
     */
    private boolean scanEnabled = true;// 执行完扫描成功后，设置为不可扫描，避免重复扫描

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_bind_scanner;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        beepManager = BeepManager.getInstance(getApplicationContext());

        findViewById(R.id.toolbar_left_imv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText("添加云打印机");

        scannerView = findViewById(R.id.sv_device_bind_scanner);

        // Request code 1 must match the checks in onRequestPermissionsResult, onGranted and
        // onDenied. When the permission is already held the camera starts here; otherwise
        // onGranted starts it after the user answers.
        if (PermissionHelper.requestCameraPermission(this, 1)) {
            scannerView.startCamera();
        }
        scannerView.setResultHandler(this);// Register ourselves as a handler for scan results.
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The camera is stopped before the superclass tears the activity down, so the preview is
        // released while its view still exists.
        scannerView.stopCamera();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's camera request is handed to PermissionHelper, which shows the
        // explanatory dialog and then calls onGranted or onDenied on this activity.
        if (requestCode == 1) {
            PermissionHelper.handlePermissionResultWithDialog(requestCode
                    , this
                    , permissions
                    , grantResults
                    , this
                    , true
                    , "权限关闭提示"
                    , "“快捷云打印“需要获取相机权限，开启后可以通过相机使用添加云打印机功能，点击“设置“进入权限管理"
                    , true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is restarted each time the activity returns, pairing with stopCamera in
        // onPause. The permission check keeps it off when access is still missing, for example
        // after the user comes back from settings without granting it.
        if (PermissionHelper.hasPermissions(this, Manifest.permission.CAMERA)) {
            scannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        String resultString = result.getText();
        try {
            if (scanEnabled) {// 只能执行一次
                scanEnabled = false;
                handleScanResult(resultString);
            }
        } catch (Exception e) {
            scanEnabled = true;
            ToastUtil.showNormal(this, getString(R.string.scanner_error));
        }
    }


    @Override
    public void onGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        if (requestCode == 1) {
            if (isAllGranted) {
                scannerView.startCamera();
            }
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        if (requestCode == 1) {
            // Only a full denial closes the scanner. A partial denial leaves the screen open
            // without starting the camera.
            if (isAllDenied) {
                finish();
            }
        }
    }

    /**
     * 处理扫描的结果
     * @param result 扫描的结果
     */
    private void handleScanResult(String  result) {
        // All fields start empty, so text matching neither format leaves name empty and goes to
        // the error branch below.
        String  code = "";
        String name = "";
        String deviceNo = "";

        // Format one is "ID=<code>&tag=<name>". For example, "ID=A1&tag=Shop" gives code "A1" and
        // name "Shop"; the name runs to the end of the text.
        if (result.contains("ID=") && result.contains("&tag=")){
            code = result.substring(result.indexOf("ID=")+ 3,result.indexOf("&tag"));
            name = result.substring(result.indexOf("&tag=")+ 5);
        }  String remark = "";


        // Format two is "tag=<name>&pid=<deviceNo>&qrcode=<remark>" and runs after format one, so
        // it overwrites name when both match. For example, "tag=P&pid=9&qrcode=r" gives name "P",
        // deviceNo "9" and remark "r", and code stays empty.
        if (result.contains("&pid=") && result.contains("tag=") && result.contains("&qrcode=")) {

            name = result.substring(result.indexOf("tag=")+ 4,result.indexOf("&pid"));
            deviceNo = result.substring(result.indexOf("pid=")+ 4,result.indexOf("&qrcode"));
            remark = result.substring(result.indexOf("&qrcode=")+ 8);

        }


        if (TextUtils.isEmpty(name)) {
            scanEnabled = true;//恢复扫描
            ToastUtil.showNormal(this, getString(R.string.scanner_error));

        } else if (!TextUtils.isEmpty(code) && code.equals(AppSettings.getInstance().getDeviceId())) {
            scanEnabled = true;//恢复扫描
            ToastUtil.showNormal(this, getString(R.string.device_has_been_bind));
        } else {
            //调用音频文件，扫码声音

            boolean stateEnable = TextUtils.isEmpty(code) ? false : true;//扫码区分是启用和禁用
            BeepManager.playSound(1);
            PrintConfig2 config = new PrintConfig2();
            config.setCode(code);
            config.setName(name);
            config.setPhone(deviceNo);
            config.setRemark(remark);
            config.setEnabled(stateEnable);
            Intent intent = new Intent();
            intent.putExtra("device", config);
            // The caller reads result code 100 and the "device" extra.
            setResult(100, intent);
            finish();
        }
    }
}
