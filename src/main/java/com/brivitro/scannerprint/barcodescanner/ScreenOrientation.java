package com.brivitro.scannerprint.barcodescanner;

import android.content.Context;

public class ScreenOrientation {

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE, as the screen is now.
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
