/*
 * Converts dp to rounded pixels by display density; for example, 10 dp at 2.75 gives 28.
 */
package com.brivitro.framework.tools;

public class DensityUtils {

    public static int dpToPx(float dpValue) {
        float density = AppUtils.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

}
