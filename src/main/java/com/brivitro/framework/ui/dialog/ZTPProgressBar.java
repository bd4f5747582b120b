/*
 * Declares only a constructor that takes a Context and has an empty body.
 */
package com.brivitro.framework.ui.dialog;

import android.content.Context;

public class ZTPProgressBar {

    public ZTPProgressBar(Context context) {
    }


}
