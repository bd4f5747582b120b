/*
 * Runs an action only once location is usable. On API levels above M, when the rationale check
 * returns false, the call goes through showEnableLocationDialog. That function runs the action at
 * once if location services are on. Otherwise it shows a dialog whose confirm button adds
 * OpenLocationFragment to send the user to settings and, on return, run the action.
 */
@file:JvmName("LocationCheckKt")

package com.brivitro.utils.ext

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivitro.base.BaseDialogFragment
import com.brivitro.utils.dialog.CommonDialog
import com.brivitro.utils.location.isLocationEnabled

/**
 * Returns null without running block when the fragment has no activity.
 */
fun Fragment.checkLocation(block: () -> Unit): Unit? =
    activity?.checkLocationPermission(block)

fun FragmentActivity.checkLocationPermission(block: () -> Unit) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showEnableLocationDialog(block)
            return
        }
    }
    // Reached on API M and below, or whenever the rationale check returns true.
    block.invoke()
}

fun FragmentActivity.showEnableLocationDialog(block: () -> Unit) {
    if (isLocationEnabled()) {
        block.invoke()
    } else {
        CommonDialog.create(
            "“定位”服务关闭提示",
            "您需要开启服务权限，才可使用定位地址等功能。请到设置->隐私->位置信息中开启服务",
            "取消",
            "设置"
        )
            .setOnSubmitListener(object : BaseDialogFragment.OnSubmitListener {
                override fun onSubmit() {
                    // The callback is handed to the headless fragment, which invokes it only if
                    // location is on after returning from settings.
                    val fragment = OpenLocationFragment.create()
                    fragment.setEnabledCallback(block)
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, where a plain commit would throw.
                    supportFragmentManager.beginTransaction().add(fragment, "checkLocation")
                        .commitAllowingStateLoss()
                }
            }).show(this)
    }
}
