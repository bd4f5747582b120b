/*
 * Single-scan variant of ScannerActivity. It hides the count and the print button by returning
 * false from collectsCodes, and the first result with text beeps, is returned to the caller, and
 * closes the screen.
 */
package com.brivitro.scannerprint;

import android.content.Intent;

import com.google.zxing.Result;
import com.brivitro.scannerprint.util.BeepManager;

/**
 * Scans one code and hands it back: result code 1 with the text under "barcode".
 */
public class BarcodeScannerActivity extends ScannerActivity {

    private boolean done;

    @Override
    public void handleResult(Result rawResult) {
        if (done || rawResult.getText() == null) {
            return;
        }
        // Set before finish, so any results that arrive after the first hit are ignored and
        // setResult runs only once.
        done = true;
        BeepManager.playSound(1);
        setResult(1, new Intent().putExtra("barcode", rawResult.getText()));
        finish();
    }

    @Override
    protected String getTitleText() {
        return "扫描条码";
    }

    @Override
    protected boolean collectsCodes() {
        return false;
    }
}
