/*
 * Converts dp to whole pixels using the display density, and reads the default display's width in
 * pixels.
 */
package com.brivitro.framework.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;

class DisplayUtils {

    /**
     * One shared Point receives every getScreenWidth result, so concurrent calls would write to
     * the same object.
     */
    private static Point sizePoint = new Point();

    /**
     * dp转像素px
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 10dp at density
        // 1.75 gives 17.5 + 0.5 = 18.
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = 0;
        if (defaultDisplay != null) {
            defaultDisplay.getSize(sizePoint);
            screenWidth = sizePoint.x;
        }
        return screenWidth;
    }
}
