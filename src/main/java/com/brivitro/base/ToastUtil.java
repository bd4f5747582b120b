package com.brivitro.base;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Short toasts through Toasty. Every variant except showNormal passes true as the fourth argument.
 */
public class ToastUtil {
    /**
     * BaseFragment.showMessage routes here.
     */
    public static void showInfo(Context context, String message){
        Toasty.b(context, message,Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccess(Context context, String message){
        Toasty.c(context, message,Toast.LENGTH_SHORT, true).show();
    }

    public static void showWarning(Context context, String message){
        Toasty.f(context, message,Toast.LENGTH_SHORT, true).show();
    }

    public static void showNormal(Context context, String message){
        Toasty.d(context, message,Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message){
        Toasty.g(context, message,Toast.LENGTH_SHORT, true).show();
    }
}
