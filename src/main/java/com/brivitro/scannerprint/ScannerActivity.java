/*
 * Camera screen built on ZXingScannerView, with collectsCodes and getTitleText as hooks for
 * subclasses. onCreate wires the toolbar, the counter and the print button, and hides the last two
 * when collectsCodes is false. onResume starts the camera or asks for permission. The permission
 * result starts the camera when granted, and onPause stops it. Scan results feed the codes list,
 * and printing hands a copy of that list onward, then resets it.
 */
package com.brivitro.scannerprint;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.brivitro.scannerprint.barcodescanner.ZXingScannerView;
import com.brivitro.scannerprint.util.BeepManager;

import java.util.ArrayList;

/**
 * Scan-to-print: collects the order codes the camera reads (each new one beeps), and the print
 * button opens the order list (OrderListActivity, extra "list") to print them.
 */
public class ScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    /**
     * Started by class name, so that activity has to exist in this app's package for startActivity
     * to find it.
     */
    static final String ORDER_LIST_ACTIVITY = "com.brivitro.zqprinter.mvp.view.order.OrderListActivity";
    private static final int REQUEST_CAMERA = 1;

    protected ZXingScannerView scannerView;
    /**
     * Trimmed, unique codes in scan order; emptied after each hand-off.
     */
    private final ArrayList<String> codes = new ArrayList<>();
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        // The BeepManager instance is requested with the application context here, before
        // handleResult or printCodes can call playSound.
        BeepManager.getInstance(getApplicationContext());
        ((TextView) findViewById(R.id.toolbar_title)).setText(getTitleText());
        findViewById(R.id.toolbar_left_imv).setOnClickListener(v -> finish());
        countView = findViewById(R.id.tv_count);
        View print = findViewById(R.id.scanner_print);
        // Both views follow the same flag, so a subclass returning false shows only the camera and
        // title.
        print.setVisibility(collectsCodes() ? View.VISIBLE : View.GONE);
        countView.setVisibility(collectsCodes() ? View.VISIBLE : View.GONE);
        print.setOnClickListener(v -> printCodes());
        scannerView = findViewById(R.id.scan);
        scannerView.setResultHandler(this);
        // Shows zero at start; the text is set even when the view is hidden.
        showCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without permission the request goes out, and its answer arrives in
        // onRequestPermissionsResult. A denial leaves the preview off until the next onResume asks
        // again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scannerView.startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        // The camera is stopped before super.onPause; stopCamera also ends the camera thread.
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera was requested, so only the first result is checked. An empty result, as
        // from an interrupted request, counts as denied.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scannerView.startCamera();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        String code = rawResult.getText();
        // Emptiness and duplicates are both judged on the trimmed text, so " 123" and "123" count
        // once. Scanning the same label again does nothing, and it beeps only the first time.
        if (code == null || code.trim().isEmpty() || codes.contains(code.trim())) {
            return;
        }
        codes.add(code.trim());
        BeepManager.playSound(7);
        showCount();
    }

    protected String getTitleText() {
        return "扫码打印";
    }

    protected boolean collectsCodes() {
        return true;
    }

    private void showCount() {
        countView.setText("已扫描 " + codes.size() + " 单");
    }

    private void printCodes() {
        // An empty list only beeps, so an empty order list is never opened.
        if (codes.isEmpty()) {
            BeepManager.playSound(9);
            return;
        }
        Intent intent = new Intent().setClassName(this, ORDER_LIST_ACTIVITY);
        // A copy is sent because the list is cleared right after, which lets a new batch start
        // while the order list is showing.
        intent.putStringArrayListExtra("list", new ArrayList<>(codes));
        startActivity(intent);
        codes.clear();
        showCount();
    }
}
