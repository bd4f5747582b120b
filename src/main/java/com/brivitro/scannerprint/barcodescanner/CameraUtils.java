package com.brivitro.scannerprint.barcodescanner;

import android.hardware.Camera;

public class CameraUtils {

    /**
     * Opens the camera with this id (the first back-facing one for -1), or returns null when it
     * is missing or busy.
     */
    public static Camera getCameraInstance(int cameraId) {
        try {
            if (cameraId == -1) {
                return Camera.open();
            }
            return Camera.open(cameraId);
        } catch (Exception e) {
            return null;
        }
    }
}
