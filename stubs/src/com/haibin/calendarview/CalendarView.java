// Stand-in for com.haibin:calendarview (not served): a month calendar with a date range, a selected day and select/year listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one month as a grid drawn by the MonthView class named in the layout (attribute
 * month_view), and keeps a WeekView (attribute week_view) in step with the selected day, hidden.
 * Today is selected at the start. Days outside the range set by setRange are refused and
 * reported through onCalendarOutOfRange.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;
    private final MonthView monthView;
    private final WeekView weekView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        String monthClass = null;
        String weekClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    monthClass = attrs.getAttributeValue(i);
                } else if ("week_view".equals(attrs.getAttributeName(i))) {
                    weekClass = attrs.getAttributeValue(i);
                }
            }
        }
        MonthView month = create(context, monthClass);
        // With no month_view attribute this plain month view is used: it draws a circle under the
        // selected day and the day number, and its scheme step is empty, so unlike the library's
        // default month view it shows no scheme marker and no lunar text.
        monthView = month != null ? month : new MonthView(context) {
            @Override
            protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f, mSelectedPaint);
                return true;
            }

            @Override
            protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            }

            @Override
            protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                        isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        };
        weekView = create(context, weekClass);
        monthView.mDelegate = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (weekView != null) {
            weekView.mDelegate = this;
            // The week view is added hidden and this stub never makes it visible; in the library,
            // CalendarLayout switches to the week view when the calendar is collapsed.
            weekView.setVisibility(GONE);
            addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        fill();
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Context context, String className) {
        if (className == null || className.length() == 0) {
            return null;
        }
        try {
            return (T) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar view class " + className, e);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.onYearChangeListener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        fill();
    }

    /** Shows the month of the given day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        show(year, month);
        select(Calendar.of(year, month, day), false);
    }

    /** Shows the current month and selects today. */
    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    void select(Calendar calendar, boolean isClick) {
        if (calendar.key() < minKey || calendar.key() > maxKey) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
            show(calendar.getYear(), calendar.getMonth());
        }
        selected = Calendar.of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        selected.currentMonth = true;
        fill();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** Moves the shown month by delta months. */
    void page(int delta) {
        // Only the shown month changes here: this stub has no swipe pager, while the library moves
        // between months when the user swipes.
        int index = shownYear * 12 + shownMonth - 1 + delta;
        show(index / 12, index % 12 + 1);
    }

    private void show(int year, int month) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        fill();
        if (year != oldYear && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(year);
        }
    }

    private void fill() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        // The grid always starts on the Sunday on or before the 1st; the library's setting for the
        // first day of the week has no counterpart here.
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
            days.add(day);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.mItems = days;
        monthView.invalidate();
        if (weekView != null) {
            List<Calendar> week = new ArrayList<>();
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i).isSameDay(selected)) {
                    week.addAll(days.subList(i / 7 * 7, i / 7 * 7 + 7));
                }
            }
            weekView.mItems = week;
            weekView.invalidate();
        }
    }
}
