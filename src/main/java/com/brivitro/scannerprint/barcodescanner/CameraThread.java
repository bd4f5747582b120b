package com.brivitro.scannerprint.barcodescanner;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Opens the {@link Camera} on a separate {@link HandlerThread} and passes the result back to the
 * ui thread, where {@link BarcodeScannerView#setupCameraPreview(CameraWrapper)} is called.
 */
public class CameraThread extends HandlerThread {
    private BarcodeScannerView scannerView;

    /**
     * Starts the thread at once so getLooper() is ready when openCamera posts to it.
     */
    public CameraThread(BarcodeScannerView scannerView) {
        super("CameraHandlerThread");
        this.scannerView = scannerView;
        start();
    }

    /**
     * Opens the camera.
     *
     * @param cameraId The camera id that we want to open.
     */
    public void openCamera(final int cameraId) {
        new Handler(getLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The camera is opened on this thread, off the main thread.
                final Camera camera = CameraUtils.getCameraInstance(cameraId);

                // CameraWrapper.wrap turns a null camera into null, so setupCameraPreview runs on
                // the main thread and must accept null.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        scannerView.setupCameraPreview(CameraWrapper.wrap(camera, cameraId));
                    }
                });
            }
        });
    }
}
