/*
 * Converts date strings in the "yyyy-MM-dd HH:mm:ss" form into other display patterns, formats
 * Date values, and works out month and week boundaries. All patterns are shared static
 * SimpleDateFormat fields built with Locale.CHINA. Most string methods parse with dateTimeFormat
 * and reformat through TimeUtils.String2String, catching any exception and returning a fallback.
 * The week-end method builds on the week-start method, and the format* helpers wrap the
 * Date-returning methods with dashDateFormat or dateTimeFormat.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.zenlavex.lib.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @desc 日期格式化帮助类
 */
public class DateHelper {

    /**
     * Every method shares these instances, so changing a pattern here changes the output of each
     * method that uses it.
     */
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static SimpleDateFormat chineseMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /**
     * 字符串转Date （格式样式：yyyy-MM-dd HH:mm:ss）
     */
    public static Date parseDateTime(String date) {
        // A string that does not match the pattern yields null, so callers must check the result.
        // parse(String) reads from the start of the text and ignores anything after a full match.
        try {
            return dateTimeFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化为 HH:mm格式
     */
    public static String toHourMinute(String date) {
        // There is no empty check here, unlike the sibling methods, and a failure returns the
        // input unchanged instead of "".
        try {
            return TimeUtils.String2String(date,dateTimeFormat,hourMinuteFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 转化为时间格式 Time:HH:mm:ss
     */
    public static String toTimeOfDay(String date){
        // Null or empty input returns "" before any parsing is tried.
        if (TextUtils.isEmpty(date)) return "";
        try {
            return TimeUtils.String2String(date,dateTimeFormat,timeFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 转化为日期格式 YYYY.MM.dd
     */
    public static String toDotDate(String date){
        if (TextUtils.isEmpty(date)) return "";
        try {
            return TimeUtils.String2String(date,dateTimeFormat,dotDateFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 转化为日期格式 YYYY-MM-dd
     */
    public static String formatDate(Date date){
        // Any exception from TimeUtils is swallowed and turns into "".
        try {
            return TimeUtils.date2String(date,dashDateFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 转化为日期格式 YYYY-MM-dd
     */
    public static String toDashDate(String date){
        if (TextUtils.isEmpty(date)) return "";
        try {
            return TimeUtils.String2String(date,dateTimeFormat,dashDateFormat);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the original text is returned unchanged, not "".
            return date;
        }
    }

    /**
     * 格式化成中文日期 xxxx年xx月xx日
     */
    public static String toChineseDate(String date){
        if (TextUtils.isEmpty(date)) return "";
        try {
                return TimeUtils.String2String(date,dateTimeFormat,chineseDateFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 格式化日期
     */
    public static String formatDateTime(Date date){
        try {
            return  TimeUtils.date2String(date,dateTimeFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取月份的第一天的日期
     */
    public static Date firstDayOfMonth(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.add(Calendar.MONTH, 0);
        // Only the day field changes, so the hour, minute and second of the input carry over into
        // the result.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static String formatFirstDayOfMonth(Date time) {
        return dashDateFormat.format(firstDayOfMonth(time));
    }

    /**
     * 获取月份的最后一天的日期
     */
    public static Date lastDayOfMonth(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // getActualMaximum gives the length of the month in the calendar's own year: 31 for
        // January, and 28 or 29 for February depending on leap year. As with the first-day method,
        // the time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
        return calendar.getTime();
    }

    public static String formatLastDayOfMonth(Date time) {
        return dashDateFormat.format(lastDayOfMonth(time));
    }

    public static String formatChineseMonth(Date time) {
        return chineseMonthFormat.format(time);
    }

    /**
     * A parse failure returns 0L, which cannot be told apart from the epoch itself.
     */
    public static Long parseToMillis(String dateTime) {
        try {
            Date date = dateTimeFormat.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 获取一周的第一天的日期
     */
    public static Date getWeekStart() {
        Calendar cal = Calendar.getInstance();
        // Keeps today's date and sets hour, minute and second to zero before moving to the week's
        // Monday.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The week is taken to start on Monday whatever the
        // default locale, so a Sunday resolves to the preceding Monday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTime();
    }

    /**
     * 获取一周的最后一天的日期
     */
    public static Date getWeekEnd() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getWeekStart());
        // Monday 00:00:00 plus 7 days is the next Monday at 00:00:00. Taking away one second gives
        // Sunday 23:59:59 of the current week.
        cal.add(Calendar.DAY_OF_WEEK, 7);
        cal.add(Calendar.SECOND, -1);
        return cal.getTime();
    }

    public static String formatWeekEnd() {
        // getWeekEnd is called twice here, and each call reads the clock again.
        Log.e("getTimesWeeknight", "getTimesWeeknight==>" + getWeekEnd());
        return formatDateTime(getWeekEnd());
    }

    public static String formatWeekStart() {
        Log.e("getWeekStart", "getTimesWeekmorning==>" + getWeekStart());
        return formatDateTime(getWeekStart());
    }

    /**
     * Both now-helpers read the current time through TimeUtils, using the shared dash or date-time
     * pattern.
     */
    public static String getNowDateString() {
        return TimeUtils.getNowString(dashDateFormat);
    }

    public static String getNowDateTimeString() {
        return TimeUtils.getNowString(dateTimeFormat);
    }


}
