package com.brivitro.basebiz.utils;

import android.app.Activity;
import android.content.Context;

/**
 * The location-permission shortcuts of PermissionHelper, under the names some screens call.
 */
public class PermissionUtils {

    public interface OnPermissionListener extends PermissionHelper.PermissionCallback {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionHelper.hasPermissions(context, permission);
    }

    /**
     * Asks for location unless it is held; true when it is held already.
     */
    public static boolean checkPermission(Activity activity, int requestCode) {
        return PermissionHelper.requestLocationPermissions(activity, requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode) {
        PermissionHelper.requestLocationPermissions(activity, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, Activity activity, String[] permissions,
                                                  int[] grantResults, OnPermissionListener listener) {
        PermissionHelper.onRequestPermissionsResult(requestCode, activity, permissions, grantResults, listener);
    }
}
