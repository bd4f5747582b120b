/*
 * Draws each day cell of the calendar library's single-row week strip in the same style as the
 * month cells: a light circle behind unselected today, a blurred selection circle, a corner badge
 * with the scheme text, a scheme dot, and the day number over its lunar line. The callbacks get
 * only the cell's left x, so every vertical position is measured from the top of the row at 0.
 * onPreviewHook has to run before drawing to set circleRadius and the holiday text size.
 * onDrawText recolours the shared inherited text paints on every call. Lunar colouring differs
 * from the month view when a solar term falls outside the current month.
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
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {

    /**
     * Scheme text inside the badge; it takes each day's scheme colour just before drawing.
     */
    private Paint    schemeTextPaint = new Paint();
    /**
     * Lunar paint for days with a non-empty solar term; its size is synced from the current-month
     * lunar paint in onPreviewHook.
     */
    private Paint    holidayPaint    = new Paint();
    private Paint    dotPaint        = new Paint();
    /**
     * Light fill behind today when today is not selected.
     */
    private Paint    selectedCirclePaint = new Paint();
    /**
     * Badge background; it is blurred in the constructor and drawn only for days with a scheme.
     */
    private Paint    schemeBgPaint   = new Paint();
    /**
     * Offset of the scheme text's baseline below the badge's top padding.
     */
    private float    schemeTextBaseline;
    private float    dotRadius;
    private float    markRadius;
    /**
     * Shared by the today and selected circles; it is 0 until onPreviewHook has run.
     */
    private int      circleRadius;

    private int      markPadding;

    public CustomWeekView(Context context) {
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

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setColor(0xFFEAEAEA);

        markRadius = dp2px(getContext(), 7);
        markPadding = dp2px(getContext(), 3);
        dotRadius = dp2px(context, 2);
        Paint.FontMetrics metrics = schemeBgPaint.getFontMetrics();
        // The metrics come from schemeBgPaint at its unchanged size, not from the 8 dp
        // schemeTextPaint; the extra 1 dp lowers the baseline inside the badge of radius
        // markRadius.
        schemeTextBaseline = markRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);

        // The blur only appears on a software-rendered layer, which is why the layer type is set
        // before each mask filter is attached.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeBgPaint);
        schemeBgPaint.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel: 2 dp at density 1.5 gives 3.0 + 0.5 =
     * 3.5, which truncates to 3.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        holidayPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // A 90 x 100 cell gives 90 / 11 = 8 in integer arithmetic, then 8 * 5 = 40.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot is white when isSelected(calendar) is true and gray otherwise. It is drawn 3 *
        // markPadding above mItemHeight.
        if(isSelected(calendar)){
            dotPaint.setColor(Color.WHITE);
        }else{
            dotPaint.setColor(Color.GRAY);
        }
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - 3 * markPadding, dotRadius, dotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Centred in a cell whose top is row y 0; returns true for every day, scheme or not.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        final int cx = x + mItemWidth / 2;
        // The row starts at y 0, so the cell's vertical centre is simply half the item height.
        final int cy = mItemHeight / 2;
        // This is negative, so the day number's baseline sits mItemHeight / 6 above mTextBaseLine.
        final int top = - mItemHeight / 6;

        // Today gets the light circle only when unselected; the selection circle from
        // onDrawSelected already marks a selected day.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
        }

        if (hasScheme) {
            // The badge is centred half a radius in from the right padding. The text starts a full
            // radius in because schemeTextPaint is left-aligned by default.
            canvas.drawCircle(x + mItemWidth - markPadding - markRadius / 2, markPadding + markRadius, markRadius, schemeBgPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - markPadding - markRadius, markPadding + schemeTextBaseline, schemeTextPaint);
        }
        // All six inherited paints are rewritten on every call before any text is drawn, so one
        // cell's weekend blue cannot leak into the next.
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
        // Paint choice runs selected first, then scheme, then plain; the current-day paints apply
        // only on the plain path.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            // Scheme days use holidayPaint for any non-empty solar term, whatever the month.
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, !TextUtils.isEmpty(calendar.getSolarTerm()) ? holidayPaint : mSchemeLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // Unlike the month view, a non-empty getSolarTerm() selects holidayPaint before isCurrentMonth() is checked.
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? holidayPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
