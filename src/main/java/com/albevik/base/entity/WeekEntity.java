/*
 * Represents one week of a term with begin and end time strings, and supplies the label shown for
 * it in popup lists and picker wheels. Labels come from WeekNumber, where CUSTOM_PEROID shows the
 * custom-period text, other negative numbers show the "all" text, and any other number shows
 * "第N周". The isShowTime flag adds the begin and end dates in picker text only. inWeek and isAfter
 * compare the week's bounds with a given time, or with the current time when none is given, using
 * DateHelper.dateTimeFormat.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class WeekEntity implements PopupData, IPickerViewData {

    /**
     * It is itself negative, so the label methods test it before the general negative check;
     * otherwise it would be labelled "全部".
     */
    public static final int CUSTOM_PEROID = -999;

    private String Id;
    @SerializedName("TermId")
    public String termId;
    private int WeekNumber;
    private String BeginTime;
    private String EndTime;

    public static WeekEntity objectFromData(String str) {

        return new Gson().fromJson(str, WeekEntity.class);
    }

    public WeekEntity(String termId, String id, int weekNumber, String beginTime, String endTime) {
        this.termId = termId;
        Id = id;
        WeekNumber = weekNumber;
        BeginTime = beginTime;
        EndTime = endTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public int getWeekNumber() {
        return WeekNumber;
    }

    public void setWeekNumber(int WeekNumber) {
        this.WeekNumber = WeekNumber;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    /**
     * Defaults to false, so picker text is the plain week label until setShowTime(true).
     */
    private boolean isShowTime;

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        // Example: WeekNumber 3 gives "第3周", -1 gives "全部", and -999 gives "自定义周期".
        if (WeekNumber ==CUSTOM_PEROID) return "自定义周期";
        return WeekNumber<0?"全部":"第"+WeekNumber+"周";
    }

    @Override
    public String getPickerViewText() {
        // Checked before the sentinel and negative tests, so with showTime on even -999 or -1 is
        // shown with its raw number and the two dates, each formatted by DateHelper.toDashDate.
        if (isShowTime) return "第"+WeekNumber+"周("+DateHelper.toDashDate(BeginTime) +"~"+ DateHelper.toDashDate(EndTime)+")";
        if (WeekNumber ==CUSTOM_PEROID) return "自定义周期";
        return WeekNumber<0?"全部":"第"+WeekNumber+"周";
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTermId() {
        return termId;
    }
    /**
     * Uses the current date-time string as the reference time.
     */
    public Boolean isAfter(){
        return isAfter(DateHelper.getNowDateTimeString());
    }

    public Boolean isAfter(String date){
       // An empty or null date gives false without comparing. If compareTime is negative when its
       // first argument is earlier, this is true when EndTime is at or before the date, meaning
       // the week has ended. The boxed Boolean result is never null.
       return TextUtils.isEmpty(date)?false:TimeUtils.compareTime(EndTime,date, DateHelper.dateTimeFormat)<1;
    }

    public boolean inWeek(){
        return inWeek(DateHelper.getNowDateTimeString());
    }

    public boolean inWeek(String date){
        // An empty or null date gives false. Under the same reading of compareTime, both checks
        // together mean BeginTime is at or before the date and EndTime is at or after it, so both
        // bounds count as inside the week.
        return TextUtils.isEmpty(date)?false:
                TimeUtils.compareTime(date,BeginTime,DateHelper.dateTimeFormat)>-1&&
                TimeUtils.compareTime(EndTime,date,DateHelper.dateTimeFormat)>-1;
    }

    /**
     * Leaves every field unset; WeekNumber starts at 0, which is neither negative nor the
     * sentinel, so the label is "第0周".
     */
    public WeekEntity() {
    }
}
