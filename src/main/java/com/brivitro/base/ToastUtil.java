/*
 * Shows short toasts through the Toasty library in info, success, warning, normal and error
 * styles. Every style but normal passes true for Toasty's icon flag, so those toasts show their
 * style's icon.
 */
package com.brivitro.base;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtil {
    public static void showInfo(Context context, String message){
        Toasty.info(context, message,Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccess(Context context, String message){
        Toasty.success(context, message,Toast.LENGTH_SHORT, true).show();
    }

    public static void showWarning(Context context, String message){
        Toasty.warning(context, message,Toast.LENGTH_SHORT, true).show();
    }

    public static void showNormal(Context context, String message){
        Toasty.normal(context, message,Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message){
        Toasty.error(context, message,Toast.LENGTH_SHORT, true).show();
    }
}
