/*
 * Converts density-independent pixels to screen pixels using the display's density.
 */
package com.brivitro.utils.common;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }
}
