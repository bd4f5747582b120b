// Stand-in for com.haibin:calendarview (not served): the shared part of the month and week views (paints, cell size, selection).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the paints that subclasses recolour, the cell size and text baseline, and the days shown.
 * A tap on a day selects it through the owning CalendarView; a horizontal swipe pages.
 */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    List<Calendar> mItems = new ArrayList<>();
    CalendarView mDelegate;
    private float downX;

    public BaseView(Context context) {
        super(context);
        // Text sizes, colours and the row height are fixed here: 16 dp day text, 10 dp lunar text
        // and 52 dp rows. The library takes these from CalendarView's XML attributes.
        float density = context.getResources().getDisplayMetrics().density;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        for (Paint p : texts) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(16 * density);
            p.setColor(0xFF333333);
        }
        Paint[] lunars = {mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mCurDayLunarTextPaint};
        for (Paint p : lunars) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(10 * density);
            p.setColor(0xFFCFCFCF);
        }
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSelectedLunarTextPaint.setColor(0xFFFFFFFF);
        mCurDayTextPaint.setColor(0xFF489DFF);
        mCurDayLunarTextPaint.setColor(0xFF489DFF);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF489DFF);
        mItemHeight = (int) (52 * density);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Called before the cells are drawn, after the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.isSameDay(mDelegate.getSelectedCalendar());
    }

    abstract int rows();

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            drawCell(canvas, calendar, x, y, calendar.hasScheme(), isSelected(calendar));
        }
    }

    /**
     * The library pages months and weeks through its own ViewPager. In this stub, a horizontal
     * swipe wider than a quarter of the view calls the CalendarView's page. Any other release
     * picks the cell under the finger, with the row found from mItemHeight and the column from a
     * seventh of the width.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mDelegate != null) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f && getWidth() > 0) {
                mDelegate.page(dx < 0 ? 1 : -1);
                return true;
            }
            int w = getWidth() / 7;
            if (w <= 0 || mItemHeight <= 0) {
                return true;
            }
            int index = ((int) event.getY() / mItemHeight) * 7 + (int) event.getX() / w;
            if (index >= 0 && index < mItems.size()) {
                mDelegate.select(mItems.get(index), true);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
