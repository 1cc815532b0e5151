/*
 * Holds one SimpleDateFormat per pattern as static fields; the getters return those same objects,
 * so every caller shares them.
 */
package app.attendance.calendar;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date patterns of the plan calendar: a day "yyyy-MM-dd", a month "yyyy-MM" (the calendar's
 * month key and title), a server time "yyyy-MM-dd HH:mm:ss". Shared instances, main thread only.
 */
public final class DateFormats {

    /**
     * A fixed locale keeps digits and parsing the same whatever locale the device uses.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private DateFormats() {
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static SimpleDateFormat getMonthFormat() {
        return monthFormat;
    }

    public static SimpleDateFormat getDateTimeFormat() {
        return dateTimeFormat;
    }
}
