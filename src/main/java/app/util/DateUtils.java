/*
 * Formats calendar days as yyyy-MM-dd strings. One method lists each day from a start date up to
 * the end date, and the other shifts a date by a signed number of days.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期
 *
 */
public class DateUtils {
    /**
     * The start day is always listed, even when the end is before the start. Example: a start of 1
     * Jan 08:00 and an end of 3 Jan 08:00 give 01-01 and 01-02, because 3 Jan 08:00 is not before
     * the end. An end of 3 Jan 09:00 adds 01-03.
     */
    public static List<String> getDateRange(Date startDate, Date endDate) {
        List<String> datePoor = new ArrayList<>();
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(startDate);
        calBegin.add(Calendar.DAY_OF_YEAR,1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(endDate);
        datePoor.add(simpleDateFormat.format(startDate));
        while (calBegin.before(calEnd)) {
            datePoor.add(simpleDateFormat.format(calBegin.getTime()));
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_YEAR, 1);
        }
        return datePoor;
    }

    public static String shiftDate(Date date,int shiftDate){
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(date);
        calBegin.add(Calendar.DAY_OF_YEAR,shiftDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(calBegin.getTime());
    }
}
