/*
 * Its constructor creates an Android Toast for the given context.
 */
package com.brivitro.framework.ui;

import android.content.Context;
import android.widget.Toast;

public class ZTPToast {

    public ZTPToast(Context context) {
        Toast toast = new Toast(context);
    }
}
