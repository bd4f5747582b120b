/*
 * Draws each day cell of the calendar library's month grid. onPreviewHook sizes the circles and
 * the holiday text before drawing. The library then calls onDrawSelected, onDrawScheme and
 * onDrawText for each cell, passing the cell's top-left corner as x and y. onDrawText puts a light
 * filled circle behind today when it is not selected, adds a blurred white corner badge with the
 * scheme text, then draws the day number over its lunar line. The inherited text paints are shared
 * by every cell and are recoloured on each onDrawText call, so a cell's colours depend only on
 * that cell.
 */
package com.brivitro.zqprinter.mvp.view.record.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Cell renderer for the calendar library's MonthView. It draws a light circle on days where isCurrentDay() is
 * true, a small badge with the scheme text in the corner, a dot under the day, and picks the text
 * paints from the day's state.
 */
public class CustomMonthView extends MonthView {

    /**
     * Draws the scheme string inside the corner badge; its colour is replaced for each cell by the
     * day's scheme colour.
     */
    private Paint    schemeTextPaint = new Paint();
    /**
     * Used for the lunar line when the day has a non-empty solar term; onPreviewHook copies its
     * text size from the current-month lunar paint.
     */
    private Paint    holidayPaint    = new Paint();
    private Paint    dotPaint        = new Paint();
    /**
     * Fills the circle behind today when today is not the selected day.
     */
    private Paint    selectedCirclePaint = new Paint();
    /**
     * White fill of the corner badge; the constructor gives it a blur mask.
     */
    private Paint    schemeBgPaint   = new Paint();
    /**
     * Baseline of the scheme text, measured down from the badge's top padding line.
     */
    private float    schemeTextBaseline;
    private float    dotRadius;
    private float    markRadius;
    private int      markPadding;

    /**
     * Radius shared by the today circle and the selected circle; it stays zero until onPreviewHook
     * runs.
     */
    private int      circleRadius;

    public CustomMonthView(Context context) {
        super(context);
        schemeTextPaint.setTextSize(dp2px(context, 8));
        schemeTextPaint.setColor(0xFFFFFFFF);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        holidayPaint.setColor(0xFF489DFF);
        holidayPaint.setAntiAlias(true);
        holidayPaint.setTextAlign(Paint.Align.CENTER);

        schemeBgPaint.setAntiAlias(true);
        schemeBgPaint.setStyle(Paint.Style.FILL);
        schemeBgPaint.setTextAlign(Paint.Align.CENTER);
        schemeBgPaint.setFakeBoldText(true);
        schemeBgPaint.setColor(0xFFFFFFFF);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setColor(0xFFEAEAEA);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        markRadius = dp2px(getContext(), 7);
        markPadding = dp2px(getContext(), 3);
        dotRadius = dp2px(context, 2);
        Paint.FontMetrics metrics = schemeBgPaint.getFontMetrics();
        // Centres the text vertically in a badge of radius markRadius and adds 1 dp to push it
        // slightly lower; the metrics come from schemeBgPaint, whose text size is never changed
        // here.
        schemeTextBaseline = markRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);

        // BlurMaskFilter only renders on a software layer, so the layer type is switched before
        // the filters are attached. SOLID keeps the shape opaque and adds a 28 px blurred halo
        // outside it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeBgPaint);
        schemeBgPaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Rounds dp to whole pixels: 7 dp at density 2.75 gives 19.25 + 0.5 = 19.75, which truncates
     * to 19.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        holidayPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // The division happens before the multiply, so a 100 x 90 cell gives 90 / 11 = 8, times 5
        // = 40, a little under half the shorter side.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // dotPaint is shared by all cells, so its colour is reset on every call: white stands out
        // on the selected circle, grey on plain cells.
        if(isSelected(calendar)){
            dotPaint.setColor(Color.WHITE);
        }else{
            dotPaint.setColor(Color.GRAY);
        }
        // Centred across the cell, 3 * markPadding above its bottom edge. For example, 3 dp at
        // density 2 is 6 px, so the dot sits 18 px up.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - 3 * markPadding, dotRadius, dotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills a circle with the library's selection paint, which carries the blur set in the
        // constructor; returns true whether or not the day has a scheme.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        final int top = y - mItemHeight / 6;

        // The selected circle already covers the selected day, so today's light circle is drawn
        // only when today is unselected.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        }

        if (hasScheme) {
            // The badge centre is half a radius in from the right padding. The text starts a full
            // radius in, because schemeTextPaint keeps the default left alignment.
            canvas.drawCircle(x + mItemWidth - markPadding - markRadius / 2, y + markPadding + markRadius, markRadius, schemeBgPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - markPadding - markRadius, y + markPadding + schemeTextBaseline, schemeTextPaint);
        }
        // Both branches set all six shared paints, so blue from an earlier weekend cell never
        // carries into the next cell; this has to happen before the drawText calls below.
        if (calendar.isWeekend() && calendar.isCurrentMonth()){
            mCurMonthTextPaint.setColor(0xFF489DFF);
            mCurMonthLunarTextPaint.setColor(0xFF489DFF);
            mSchemeTextPaint.setColor(0xFF489DFF);
            mSchemeLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthTextPaint.setColor(0xFF489DFF);
        }else{
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        }
        // Selection wins over scheme, and scheme wins over plain. Selected days use the selected
        // paints, scheme days ignore isCurrentDay, and only plain days can get the current-day
        // paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // Outside the current month a scheme day falls back to the other-month paint, which is
            // blue on no day here because the weekend branch needs isCurrentMonth.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, !TextUtils.isEmpty(calendar.getSolarTerm()) ? holidayPaint : mSchemeLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // Here holidayPaint is used only when isCurrentMonth() is true. When it is false, mOtherMonthLunarTextPaint wins even if
            // getSolarTerm() is non-empty.
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                    calendar.isCurrentMonth() ? !TextUtils.isEmpty(calendar.getSolarTerm()) ? holidayPaint : mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
