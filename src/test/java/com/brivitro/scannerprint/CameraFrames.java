package com.brivitro.scannerprint;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brivitro.scannerprint.barcodescanner.ZXingScannerView;
import com.google.zxing.common.BitMatrix;

import org.robolectric.shadows.ShadowCamera;

/**
 * The phone's camera for scanner tests: a back camera mounted a quarter turn (as on phones), its
 * surface created once the screen shows, and one preview frame (NV21, 640x480) holding a code
 * as the lens would see it, handed to the callback the scanner registered.
 */
public final class CameraFrames {
    private static final int W = 640, H = 480;

    private CameraFrames() {
    }

    /** Before the screen starts: the device has one back camera. */
    public static void installBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Waits for the scanner's camera, creates its surface and shows it {@code code}, centred. */
    public static void show(ZXingScannerView view, BitMatrix code) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (view.getmCameraWrapper() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Camera camera = view.getmCameraWrapper().camera;
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(W, H);
        camera.setParameters(p);
        SurfaceView surface = (SurfaceView) view.getChildAt(0);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        // the scene upright on screen, then turned back the way the sensor is mounted
        int turns = view.getRotationCount();
        int uw = turns % 2 == 1 ? H : W, uh = turns % 2 == 1 ? W : H;
        byte[] up = new byte[uw * uh];
        java.util.Arrays.fill(up, (byte) 0xE0);
        int left = (uw - code.getWidth()) / 2, top = (uh - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                up[left + x + (top + y) * uw] = code.get(x, y) ? (byte) 0x20 : (byte) 0xE0;
            }
        }
        for (int t = 0; t < turns; t++) {
            byte[] back = new byte[uw * uh];
            for (int y = 0; y < uw; y++) {
                for (int x = 0; x < uh; x++) {
                    back[x + y * uh] = up[(uw - 1 - y) + x * uw];
                }
            }
            up = back;
            int tmp = uw;
            uw = uh;
            uh = tmp;
        }
        byte[] nv21 = new byte[W * H * 3 / 2];
        System.arraycopy(up, 0, nv21, 0, W * H);
        java.util.Arrays.fill(nv21, W * H, nv21.length, (byte) 128);
        shadowOf(camera).invokePreviewCallback(nv21);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
