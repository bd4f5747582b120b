// Stand-in for com.haibin:calendarview (not served): one week row whose cells a subclass draws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The week of the selected day, Sunday first, drawn like the month view's cells without a row
 * offset.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, hasScheme);
        }
        if (hasScheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
