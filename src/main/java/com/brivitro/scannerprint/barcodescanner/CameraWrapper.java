package com.brivitro.scannerprint.barcodescanner;

import android.hardware.Camera;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Wraps the camera with its camera id.
 */
public class CameraWrapper {
    public final Camera camera; // holds camera instance
    public final int cameraId; // holds the associated cameraId

    /**
     * Private, so instances come only from wrap; every instance holds a non-null camera.
     */
    private CameraWrapper(@NonNull Camera camera, int cameraId) {
        this.camera = Objects.requireNonNull(camera, "Camera cannot be null");
        this.cameraId = cameraId;
    }

    /**
     * Wraps the {@link Camera} with its cameraId.
     *
     * @param camera   the {@link Camera} to wrap.
     * @param cameraId the cameraId associated with this {@link Camera}.
     * @return a {@link CameraWrapper} instance, or null if the camera is null.
     */
    public static CameraWrapper wrap(Camera camera, int cameraId) {
        // Returns null instead of throwing, so callers must null-check the result.
        if (camera == null) {
            return null;
        } else {
            return new CameraWrapper(camera, cameraId);
        }
    }
}
