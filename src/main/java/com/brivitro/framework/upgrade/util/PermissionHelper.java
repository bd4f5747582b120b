/*
 * Requests storage-write and phone-state permissions from an Activity on Android 6.0 and later.
 * requestAppPermissions runs both through checkPermission, which adds each ungranted permission to
 * a shared list so one system request covers them all. Some of them are also named in a toast,
 * posted to the main thread through a static Handler.
 */
package com.brivitro.framework.upgrade.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 检查权限
     *
     * @param permissionsRequested 权限缓存
     * @param permission           权限
     * @param activity             Activity
     * @return true/false
     */
    @SuppressLint("NewApi")
    private static boolean checkPermission(List<String> permissionsRequested, String permission, final Activity activity) {
        // Returns false only when the permission is ungranted and
        // shouldShowRequestPermissionRationale is false. An ungranted permission with a rationale
        // due still returns true, but it is queued all the same.
        boolean ret = true;
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequested.add(permission);
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                ret = false;
            }
        }
        return ret;
    }


    /**
     * 申请手机权限
     *
     * @param activity Activity
     * @return 结果
     */
    public static boolean requestAppPermissions(final Activity activity) {
        // Below API 23 runtime permissions do not exist, so the method reports success.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        ArrayList<String> needRequestList = new ArrayList<>();
        ArrayList<String> permissionsRequested = new ArrayList<>();
        if (!checkPermission(permissionsRequested, Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
            needRequestList.add("内存空间读取权限");
        }
        if (!checkPermission(permissionsRequested, Manifest.permission.READ_PHONE_STATE, activity)) {
            needRequestList.add("状态信息读取权限");
        }
        // Any queued permission means a request and a false result, and the toast appears only if
        // some check returned false. Example: storage missing with no rationale and phone state
        // granted gives a toast naming only the storage label.
        if (permissionsRequested.size() > 0) {
            if (needRequestList.size() > 0) {
                String finalInfo = "您需要开启相关权限： " + needRequestList.get(0);
                for (int i = 1; i < needRequestList.size(); i++) {
                    finalInfo += ", " + needRequestList.get(i);
                }
                final String finalStr = finalInfo;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        UpgradeHelper.showToast(activity, finalStr);
                    }
                });
                activity.requestPermissions(permissionsRequested.toArray(new String[permissionsRequested.size()]), 0);
                return false;
            } else {
                activity.requestPermissions(permissionsRequested.toArray(new String[permissionsRequested.size()]), 0);
                return false;
            }
        }
        return true;
    }

}
