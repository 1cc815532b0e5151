/*
 * Parses, formats and compares date strings with formats passed in by the caller, or with the
 * default "yyyy-MM-dd HH:mm:ss" pattern. Every parse goes through one helper, so null and bad
 * input fail the same way everywhere. The comparisons reduce a millisecond difference to -1, 0 or
 * 1. The methods that need the current time read System.currentTimeMillis or a fresh Date at each
 * call. Formats passed in are used as given, while the default one is built anew for each call.
 */
package com.zenlavex.lib.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings: parse, format and compare. A string that does not match its format throws
 * IllegalArgumentException.
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        // A new instance each time, because SimpleDateFormat holds mutable state and must not be
        // shared between threads.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    private static Date parse(String time, DateFormat format) {
        if (time == null) {
            throw new IllegalArgumentException("time is null");
        }
        try {
            // DateFormat.parse(String) may ignore trailing text, and SimpleDateFormat is lenient
            // by default; under the default pattern, month 13 rolls over into January of the next
            // year.
            return format.parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable time: " + time, e);
        }
    }

    /**
     * The long difference is reduced by comparison and never cast to int, because a cast could
     * overflow once two times lie about 25 days or more apart.
     */
    private static int sign(long value) {
        return value > 0 ? 1 : (value < 0 ? -1 : 0);
    }

    /**
     * Compares now with the given time: 1 when now is later, 0 when equal, -1 when earlier.
     */
    public static int compareTime(String time, DateFormat format) {
        // For example, a time one hour ago gives a difference of 3600000 and so 1.
        return sign(System.currentTimeMillis() - parse(time, format).getTime());
    }

    /**
     * 1 when time1 is later than time2, 0 when equal, -1 when earlier.
     */
    public static int compareTime(String time1, String time2, DateFormat format) {
        return sign(parse(time1, format).getTime() - parse(time2, format).getTime());
    }

    /**
     * 1 when date1 is later than date2, 0 when equal, -1 when earlier.
     */
    public static int compareTime(Date date1, Date date2) {
        return sign(date1.getTime() - date2.getTime());
    }

    /**
     * Whether now lies between begin and end, both included.
     */
    public static boolean nowTimeBelong(String begin, String end, DateFormat format) {
        // The clock is read once, so both bounds are checked against the same instant; if begin is
        // after end, the result is always false.
        long now = System.currentTimeMillis();
        return now >= parse(begin, format).getTime() && now <= parse(end, format).getTime();
    }

    /**
     * Re-formats a time string from one format into another.
     */
    public static String String2String(String time, DateFormat from, DateFormat to) {
        // For example, "2020-01-02" read with yyyy-MM-dd and written with dd/MM/yyyy gives
        // "02/01/2020".
        return to.format(parse(time, from));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String getNowString() {
        return getNowString(defaultFormat());
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /**
     * Whether the time (yyyy-MM-dd HH:mm:ss) falls on today.
     */
    public static boolean isToday(String time) {
        Calendar day = Calendar.getInstance();
        // Always uses the default pattern, so a date without a time part throws
        // IllegalArgumentException.
        day.setTime(parse(time, defaultFormat()));
        Calendar today = Calendar.getInstance();
        // Year and day-of-year are compared in the default time zone; comparing the day alone
        // would also match the same date in another year.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Day of the week of the time, 1 = Sunday ... 7 = Saturday.
     */
    public static int getWeekIndex(String time, DateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(time, format));
        // The Calendar constants are fixed at 1 for SUNDAY through 7 for SATURDAY, whatever the
        // locale's first day of the week.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * How long ago, in words: 刚刚 (under a minute), N分钟前 (under an hour), 今天 HH:mm,
     * 昨天 HH:mm, else the date (yyyy-MM-dd); a time in the future is shown as its date too.
     */
    public static String getFriendlyTimeSpanByNow(String time, DateFormat format) {
        Date date = parse(time, format);
        long now = System.currentTimeMillis();
        long span = now - date.getTime();
        // A negative span is a time in the future; it skips every relative label and falls through
        // to the date.
        if (span >= 0) {
            if (span < 60 * 1000L) {
                return "刚刚";
            }
            if (span < 60 * 60 * 1000L) {
                // Whole minutes, rounded down; a span of 150 seconds gives "2分钟前".
                return span / (60 * 1000L) + "分钟前";
            }
            Calendar today = Calendar.getInstance();
            // The clock fields are zeroed so that startOfToday is midnight in the default time
            // zone.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            long startOfToday = today.getTimeInMillis();
            String hourMinute = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            // Only reached when the time is at least an hour old. At 10:00, an event at 08:30
            // gives "今天 08:30", while at 00:20 an event at 23:30 yesterday is still "50分钟前".
            if (date.getTime() >= startOfToday) {
                return "今天 " + hourMinute;
            }
            // The yesterday window covers the 24 hours before today's midnight.
            if (date.getTime() >= startOfToday - 24 * 60 * 60 * 1000L) {
                return "昨天 " + hourMinute;
            }
        }
        // Used for times before yesterday and for times in the future.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
