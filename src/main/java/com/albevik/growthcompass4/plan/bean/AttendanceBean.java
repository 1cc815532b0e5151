/*
 * Mutable record of one attendance entry: a state code, three time-related strings, a week number
 * and two flags. The fields are public and also wrapped by getters and setters over the same
 * storage.
 */
package com.albevik.growthcompass4.plan.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AttendanceBean {
    /**
     * State has no members and SOURCE retention, so marking state and setState with it leaves no
     * trace after compilation and accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * A new bean's state is 0, STATE_NONE, because int fields start at zero.
     */
    public static final int STATE_NONE = 0;

    public static final int STATE_ONTIME = 1;

    public static final int STATE_DELAY = 2;

    @State
    public int state;

    public String time;

    public String month;

    public String onTime;

    public int whichWeek;

    public boolean isPlaceHolder;

    public boolean isLike;

    public String getMonth() {
        return month;
    }

    public String getOnTime() {
        return onTime;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public int getWhichWeek() {
        return whichWeek;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    /**
     * The flag setters drop the is prefix (setLike, setPlaceHolder) while the getters keep it;
     * both flags start false.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public void setPlaceHolder(boolean placeHolder) {
        isPlaceHolder = placeHolder;
    }

    public void setState(@State int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWhichWeek(int whichWeek) {
        this.whichWeek = whichWeek;
    }

    public AttendanceBean() {

    }

    /**
     * Sets only time; state and whichWeek stay 0, the flags stay false, and the other strings stay
     * null.
     */
    public AttendanceBean(String time) {
        this.time = time;
    }
}
