/*
 * Camera lifecycle for scanning. startCamera asks a CameraThread to open the back camera, and
 * setupCameraPreview receives the result and sets the display orientation. Whichever arrives
 * second, the camera or the surface, starts the preview, since both setupCameraPreview and
 * surfaceCreated check for the other. stopCamera clears the callback, stops and releases the
 * camera, then ends the thread. The class is abstract and does not implement onPreviewFrame, so a
 * subclass does. getRotatedData and getFramingRectInPreview let that subclass turn a frame upright
 * and locate the scan area.
 */
package com.brivitro.scannerprint.barcodescanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A camera preview that hands its frames to onPreviewFrame one at a time. The scan frame is a
 * centred square over 60% of the view's shorter side; getFramingRectInPreview maps it onto the
 * (rotated) preview frame.
 */
public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Null until setupCameraPreview receives a camera, and null again after stopCamera.
     */
    private CameraWrapper mCameraWrapper;
    private CameraThread cameraThread;
    private final SurfaceView surfaceView;
    /**
     * Tracks whether the surface exists, since setPreviewDisplay needs a live surface.
     */
    private boolean surfaceReady;
    /**
     * Degrees passed to setDisplayOrientation; getRotationCount derives quarter turns from it.
     */
    private int displayOrientation;

    public BarcodeScannerView(Context context) {
        this(context, null);
    }

    public BarcodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The SurfaceView fills this layout, and this view listens on its holder for surface
        // creation and destruction.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Opens the first back-facing camera (off the main thread) and starts its preview.
     */
    public void startCamera() {
        // The thread is reused across calls until stopCamera quits it; backCameraId gives -1 when
        // no back camera exists.
        if (cameraThread == null) {
            cameraThread = new CameraThread(this);
        }
        cameraThread.openCamera(backCameraId());
    }

    public void stopCamera() {
        if (mCameraWrapper != null) {
            // The one-shot callback is cleared first, so no frame reaches onPreviewFrame after
            // release.
            mCameraWrapper.camera.setOneShotPreviewCallback(null);
            mCameraWrapper.camera.stopPreview();
            mCameraWrapper.camera.release();
            mCameraWrapper = null;
        }
        if (cameraThread != null) {
            cameraThread.quit();
            cameraThread = null;
        }
    }

    /**
     * Called on the main thread with the opened camera, or null when none could be opened.
     */
    public void setupCameraPreview(CameraWrapper cameraWrapper) {
        mCameraWrapper = cameraWrapper;
        // A null wrapper leaves the view without a camera, and nothing is started.
        if (cameraWrapper == null) {
            return;
        }
        displayOrientation = computeDisplayOrientation(cameraWrapper.cameraId);
        cameraWrapper.camera.setDisplayOrientation(displayOrientation);
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    public CameraWrapper getmCameraWrapper() {
        return mCameraWrapper;
    }

    /**
     * Quarter turns that bring a preview frame upright on the screen.
     */
    public int getRotationCount() {
        // 90 gives 1, 270 gives 3, 0 gives 0.
        return displayOrientation / 90;
    }

    /**
     * The frame's luminance plane turned upright (getRotationCount quarter turns clockwise).
     */
    public byte[] getRotatedData(byte[] data, Camera camera) {
        // With zero turns the input array comes back unchanged, all bytes included. Otherwise only
        // the first width times height bytes are read and returned.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        int turns = getRotationCount();
        for (int t = 0; t < turns; t++) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Each pass rotates clockwise. In a 4 by 2 frame, pixel (0, 0) goes to index
                    // 0*2 + 2 - 0 - 1 = 1, the top-right of the new 2-wide image. Width and height
                    // then swap, so the next pass reads the rotated shape.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            int tmp = width;
            width = height;
            height = tmp;
        }
        return data;
    }

    /**
     * The scan frame in preview-frame coordinates, or null before the view is laid out.
     */
    public Rect getFramingRectInPreview(int previewWidth, int previewHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return null;
        }
        // A 1080 by 1920 view gives side 648, left 216 and top 636. Mapped onto a 1920 by 1080
        // preview, the rect is (384, 357, 1536, 722). The two axes scale separately, so the square
        // can come out non-square.
        int side = Math.min(viewWidth, viewHeight) * 6 / 10;
        int left = (viewWidth - side) / 2;
        int top = (viewHeight - side) / 2;
        return new Rect(left * previewWidth / viewWidth, top * previewHeight / viewHeight,
                (left + side) * previewWidth / viewWidth, (top + side) * previewHeight / viewHeight);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This call or setupCameraPreview starts the preview, whichever happens second.
        surfaceReady = true;
        if (mCameraWrapper != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops. The camera stays open until stopCamera, and surfaceCreated
        // restarts the preview if the surface returns.
        surfaceReady = false;
        if (mCameraWrapper != null) {
            mCameraWrapper.camera.stopPreview();
        }
    }

    private void startPreview() {
        try {
            mCameraWrapper.camera.setPreviewDisplay(surfaceView.getHolder());
            mCameraWrapper.camera.startPreview();
            // A one-shot callback delivers a single frame and then clears itself, so the next
            // frame comes only after another setOneShotPreviewCallback call.
            mCameraWrapper.camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // no preview on this surface
        }
    }

    /**
     * -1 means no back-facing camera; computeDisplayOrientation then reads camera 0's info
     * instead.
     */
    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    private int computeDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // If the info lookup throws, the orientation falls back to 0.
            Camera.getCameraInfo(cameraId == -1 ? 0 : cameraId, info);
        } catch (RuntimeException e) {
            return 0;
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras use the mirrored form: a sensor at 270 with the display at 90 gives 0,
            // and with the display at 0 it gives 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // A back sensor at 90 with the display at 0 gives 90, a quarter turn; with the display at
        // 90 it gives 0.
        return (info.orientation - degrees + 360) % 360;
    }
}
