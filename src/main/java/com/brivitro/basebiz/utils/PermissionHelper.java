package com.brivitro.basebiz.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the business screens. The request methods return true when the
 * permissions are held already; otherwise they ask for them and the answer comes back through the
 * activity's onRequestPermissionsResult, which hands it to one of the handle methods here.
 */
public class PermissionHelper {

    private static final String[] PHONE_AND_STORAGE = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] ALL = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * onGranted gets the granted permissions of a request, onDenied the refused ones; the flag
     * tells whether that list holds every permission asked for. A partial answer calls both.
     */
    public interface PermissionCallback {
        void onGranted(int requestCode, List<String> perms, boolean isAll);

        void onDenied(int requestCode, List<String> perms, boolean isAll);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean request(Activity activity, int requestCode, String[] permissions) {
        if (hasPermissions(activity, permissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    public static boolean requestPhoneAndStoragePermissions(Activity activity, int requestCode) {
        return request(activity, requestCode, PHONE_AND_STORAGE);
    }

    public static boolean requestLocationPermissions(Activity activity, int requestCode) {
        return request(activity, requestCode, LOCATION);
    }

    public static boolean requestCameraPermission(Activity activity, int requestCode) {
        return request(activity, requestCode, CAMERA);
    }

    public static boolean requestAllPermissions(Activity activity, int requestCode) {
        return request(activity, requestCode, ALL);
    }

    public static void onRequestPermissionsResult(int requestCode, Activity activity, String[] permissions,
                                                  int[] grantResults, PermissionCallback callback) {
        handlePermissionResult(requestCode, activity, permissions, grantResults, callback, false);
    }

    /**
     * With showDialog the refusal also opens the default "go to settings" dialog.
     */
    public static void handlePermissionResult(int requestCode, Activity activity, String[] permissions,
                                              int[] grantResults, PermissionCallback callback, boolean showDialog) {
        handlePermissionResultWithDialog(requestCode, activity, permissions, grantResults, callback, showDialog,
                "权限关闭提示", "应用缺少必要的权限，点击“设置“进入权限管理", false);
    }

    /**
     * Reports the answer to the callback. When something was refused and showDialog is set, a
     * dialog with title and message offers the app's settings page; finishOnCancel closes the
     * activity when the user turns that down.
     */
    public static void handlePermissionResultWithDialog(int requestCode, final Activity activity, String[] permissions,
                                                        int[] grantResults, PermissionCallback callback,
                                                        boolean showDialog, String title, String message,
                                                        final boolean finishOnCancel) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (callback != null) {
            if (!granted.isEmpty()) {
                callback.onGranted(requestCode, granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(requestCode, denied, granted.isEmpty());
            }
        }
        if (!denied.isEmpty() && showDialog && activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (finishOnCancel) {
                                activity.finish();
                            }
                        }
                    })
                    .show();
        }
    }
}
