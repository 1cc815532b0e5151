/*
 * Walks a plan's days one at a time and groups them by month in a LinkedHashMap, so months come
 * out oldest first. Both public methods call build, which differs only in whether skipped days and
 * the days before a month's first become placeholder cells; trailing placeholders are then trimmed
 * and empty months dropped. Day strings go through the shared DateFormats instances, and the
 * weekday number from getDayOfWeek drives both the frequency check and the placeholder count.
 */
package app.attendance.calendar;

import android.text.TextUtils;

import com.albevik.growthcompass4.plan.bean.AttendanceBean;
import com.albevik.growthcompass4.plan.bean.PlanInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The check-in days of a plan, by month ("yyyy-MM", oldest first): the days from the plan's start
 * to its end or today, whichever comes first. A daily plan (mode 1) keeps the weekdays its
 * frequency flags ("1010100": Monday, Wednesday, Friday); a weekly plan (mode 2) keeps every day.
 * whichWeek numbers the weeks (Monday first) from the plan's first week, 1 up.
 */
public final class AttendanceCalendar {

    private AttendanceCalendar() {
    }

    /** Monday 1 ... Sunday 7. */
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar counts Sunday 1 to Saturday 7; minus one gives Sunday 0 and Monday 1, so the 0
        // is turned into 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    /** The check-in days by month, for the teacher's day switcher. */
    public static Map<String, List<AttendanceBean>> getMonthAttendance(PlanInfo plan) {
        return build(plan, null, false);
    }

    /**
     * The calendar of the parent's page: every day of each month, the days the plan skips and the
     * days before the first in its week as placeholder cells, so a row of seven is one week. lastDay ("yyyy-MM-dd")
     * ends it; null ends it today.
     */
    public static Map<String, List<AttendanceBean>> buildAttendanceMap(PlanInfo plan, String lastDay) {
        return build(plan, lastDay, true);
    }

    private static Map<String, List<AttendanceBean>> build(PlanInfo plan, String lastDay, boolean placeHolders) {
        Map<String, List<AttendanceBean>> months = new LinkedHashMap<>();
        if (plan == null) {
            return months;
        }
        Date start = parseDay(plan.getStartDate());
        Date end = parseDay(plan.getEndDate());
        // Today is formatted and parsed back to drop the time of day, so it compares like any
        // parsed day at midnight.
        Date last = lastDay != null ? parseDay(lastDay) : parseDay(DateFormats.dateFormat.format(new Date()));
        if (start == null || last == null) {
            return months;
        }
        // A plan ending after today stops at today, and a plan with no end date stops at today or
        // lastDay.
        if (end == null || last.before(end)) {
            end = last;
        }
        String flags = plan.getFrequency();
        Calendar firstMonday = Calendar.getInstance();
        firstMonday.setTime(start);
        // Steps back to the Monday of the start's week; a Wednesday start (3) moves back two days.
        firstMonday.add(Calendar.DAY_OF_MONTH, 1 - getDayOfWeek(start));
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        while (!day.getTime().after(end)) {
            int weekDay = getDayOfWeek(day.getTime());
            // Example: flags "1010100" on a Wednesday (3) reads charAt(2), which is '1', so the
            // day counts; flags shorter than the weekday let every day count.
            boolean checkIn = plan.getMode() == 2 || TextUtils.isEmpty(flags) || flags.length() < weekDay
                    || flags.charAt(weekDay - 1) == '1';
            String month = DateFormats.monthFormat.format(day.getTime());
            List<AttendanceBean> list = months.get(month);
            // A month's list is made on the first day that needs one; with placeholders that is
            // the first visited day, so the leading cells line up with it, and without them a
            // month with no check-in day never gets a list.
            if (list == null && (checkIn || placeHolders)) {
                list = new ArrayList<>();
                months.put(month, list);
                if (placeHolders) {
                    addPlaceHolders(list, day, weekDay, month);
                }
            }
            if (checkIn || placeHolders) {
                AttendanceBean bean = new AttendanceBean(DateFormats.dateFormat.format(day.getTime()));
                bean.month = month;
                bean.whichWeek = weekOf(firstMonday, day);
                // a day the plan skips keeps its slot in the week row
                bean.isPlaceHolder = !checkIn;
                list.add(bean);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // a month ends on its last check-in day; a month without one is left out
        Iterator<Map.Entry<String, List<AttendanceBean>>> it = months.entrySet().iterator();
        while (it.hasNext()) {
            List<AttendanceBean> list = it.next().getValue();
            while (!list.isEmpty() && list.get(list.size() - 1).isPlaceHolder) {
                list.remove(list.size() - 1);
            }
            if (list.isEmpty()) {
                it.remove();
            }
        }
        return months;
    }

    /** The days of the week before the first, as empty cells. */
    private static void addPlaceHolders(List<AttendanceBean> list, Calendar first, int weekDay, String month) {
        Calendar before = (Calendar) first.clone();
        // Example: a month whose first shown day is a Thursday (4) backs up three days and adds
        // Monday, Tuesday and Wednesday as cells.
        before.add(Calendar.DAY_OF_MONTH, 1 - weekDay);
        for (int i = 1; i < weekDay; i++) {
            AttendanceBean holder = new AttendanceBean(DateFormats.dateFormat.format(before.getTime()));
            holder.month = month;
            holder.isPlaceHolder = true;
            list.add(holder);
            before.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static int weekOf(Calendar firstMonday, Calendar day) {
        // Rounding absorbs days of 23 or 25 hours at daylight-saving changes; 13 days after the
        // first Monday gives 13 / 7 + 1 = week 2.
        long days = Math.round((day.getTimeInMillis() - firstMonday.getTimeInMillis()) / 86400000d);
        return (int) (days / 7) + 1;
    }

    private static Date parseDay(String time) {
        // Only the first ten characters are read, so a "yyyy-MM-dd HH:mm:ss" time parses as its
        // day; shorter or unparsable text gives null, and a null start or last day makes build
        // return an empty map.
        if (TextUtils.isEmpty(time) || time.length() < 10) {
            return null;
        }
        try {
            return DateFormats.dateFormat.parse(time.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }
}
