// Stand-in for com.haibin:calendarview (not served): the month grid whose cells a subclass draws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Six rows of seven days, Sunday first. For each day: the selected background, then the scheme
 * marker when the day has one, then the text.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 6;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, hasScheme);
        }
        if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
