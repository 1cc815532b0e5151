/*
 * Holds contribution figures (day, week and term counts, a percentage and a schedule text) that
 * objectFromData parses from JSON and the getters read back. The fields are private, so Gson fills
 * them by reflection using their exact capitalised names as JSON keys.
 */
package com.albevik.growthcompass4.setting.bean;

import com.google.gson.Gson;

public class ContributionBean {
    /**
     * DayCount : 0
     * Percentage : 0
     * ScheduleText : string
     * TermCount : 0
     * WeekCount : 0
     */

    private int DayCount;
    /**
     * A double, so fractional percentages parse without loss.
     */
    private double Percentage;
    private String ScheduleText;
    private int TermCount;
    private int WeekCount;

    /**
     * Creates a new Gson on each call; keys missing from the JSON leave 0 or null, a null string
     * gives null, and malformed JSON makes Gson throw.
     */
    public static ContributionBean objectFromData(String str) {

        return new Gson().fromJson(str, ContributionBean.class);
    }

    public int getDayCount() {
        return DayCount;
    }

    public double getPercentage() {
        return Percentage;
    }

    public String getScheduleText() {
        return ScheduleText;
    }

    public int getTermCount() {
        return TermCount;
    }

    public int getWeekCount() {
        return WeekCount;
    }

    public void setDayCount(int DayCount) {
        this.DayCount = DayCount;
    }

    public void setPercentage(double Percentage) {
        this.Percentage = Percentage;
    }

    public void setScheduleText(String ScheduleText) {
        this.ScheduleText = ScheduleText;
    }

    public void setTermCount(int TermCount) {
        this.TermCount = TermCount;
    }

    public void setWeekCount(int WeekCount) {
        this.WeekCount = WeekCount;
    }
}
