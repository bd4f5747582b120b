// Stand-in for com.haibin:calendarview (not served): one day of the calendar.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * A day as the calendar views draw it. The lunar text and the scheme (a marker with its colour)
 * stay empty unless set; this stand-in computes no lunar dates.
 */
public class Calendar implements Serializable {

    int year;
    int month;
    int day;
    String lunar = "";
    String scheme;
    int schemeColor;
    String solarTerm = "";
    boolean currentDay;
    boolean currentMonth;
    boolean weekend;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getLunar() {
        return lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isWeekend() {
        return weekend;
    }

    boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    boolean isSameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    /** Days as yyyymmdd, for range checks. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    static Calendar of(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar cal = new Calendar();
        cal.year = c.get(java.util.Calendar.YEAR);
        cal.month = c.get(java.util.Calendar.MONTH) + 1;
        cal.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK);
        cal.weekend = dow == java.util.Calendar.SATURDAY || dow == java.util.Calendar.SUNDAY;
        cal.currentDay = cal.year == today.get(java.util.Calendar.YEAR)
                && cal.month == today.get(java.util.Calendar.MONTH) + 1
                && cal.day == today.get(java.util.Calendar.DAY_OF_MONTH);
        return cal;
    }
}
