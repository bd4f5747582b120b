/*
 * Formats dates and shifts them as strings in yyyy-MM-dd or yyyy-MM-dd HH:mm:ss form, using the
 * device's default time zone through Calendar and SimpleDateFormat. Each method builds its own
 * formatter, so calls share no state. Day shifts push DAY_OF_MONTH past its range and rely on the
 * lenient Calendar to roll into the next or previous month. Month shifts use Calendar.add instead,
 * and text that cannot be parsed falls back to today.
 */
package com.brivitro.utils.common;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String formatDateTime(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    /**
     * A null timestamp throws NullPointerException when it is unboxed for the Date constructor.
     */
    public static String formatTimestamp(Long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    public static String getDateAfterDays(int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // The lenient calendar normalizes overflow. For example, on the 30th of a 31-day month,
        // adding 5 gives day 35, which is read back as the 4th of the next month.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + (days));
        return formatDate(c.getTime());
    }

    public static String addDaysToDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date formatDate;
        // A parse failure prints the stack trace and is replaced by today, so the result becomes
        // today plus days rather than an error.
        try {
            formatDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            formatDate = new Date();
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(formatDate);
        ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + days);

        return formatDate(ca.getTime());
    }

    public static String getDateBeforeDays(int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Going below day 1 rolls back into the previous month. For example, the 3rd minus 5 gives
        // day -2, which becomes two days before the previous month's last day.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - (days));
        return formatDate(c.getTime());
    }

    public static Calendar addMonths(String date, int add) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // Parsing with a ParsePosition returns null instead of throwing when the text cannot be
        // read, which is what the null check below relies on.
        Date strtodate = sdf.parse(date, pos);
        Calendar calendar = Calendar.getInstance();
        // Unparseable input falls back to today, as in addDaysToDate.
        calendar.setTime(strtodate != null ? strtodate : new Date());
        // Calendar.add clamps the day to the target month's length, so January 31 plus one month
        // becomes the last day of February.
        calendar.add(Calendar.MONTH, add);
        return calendar;
    }

    public static Calendar subtractMonths(String date, int sub) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = sdf.parse(date, pos);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(strtodate != null ? strtodate : new Date());
        // Negating sub reuses add, so the same end-of-month clamping applies when going back.
        calendar.add(Calendar.MONTH, -sub);
        return calendar;
    }

    /**
     * Compares year and day of year in the default time zone, so two instants a minute apart on
     * either side of local midnight give false.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar preCalendar = Calendar.getInstance();
        Calendar curCalendar = Calendar.getInstance();
        preCalendar.setTimeInMillis(time1);
        curCalendar.setTimeInMillis(time2);
        int preYear = preCalendar.get(Calendar.YEAR);
        int preDayOfYear = preCalendar.get(Calendar.DAY_OF_YEAR);
        int curYear = curCalendar.get(Calendar.YEAR);
        int curDayOfYear = curCalendar.get(Calendar.DAY_OF_YEAR);
        return preYear == curYear && preDayOfYear == curDayOfYear;
    }
}
