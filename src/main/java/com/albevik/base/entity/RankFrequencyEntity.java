/*
 * Holds one ranking period for a school, either parsed from JSON by objectFromData or built with
 * the full constructor. Gson fills fields by exact field name unless @SerializedName gives a
 * server key, such as ZXPC for frequencyType or KSSJ and JSSJ for the start and end dates. As a
 * PopupData item it is identified by WeekSetId. Its label comes from getItemText, where isTime
 * chooses between a date-range label and a count label. The two inWeek overloads test kssj and
 * jssj through TimeUtils.compareTime using DateHelper.dateTimeFormat.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 排行频次  学校级别规则，频次，如果为综合排行类型是班级级别则没有班级id
 */

public class RankFrequencyEntity implements PopupData
{
    /**
     * Values of frequencyType as read by getItemText: 1 is weekly, 2 is monthly.
     */
    public static final int WEEK = 1;
    public static final int MONTH = 2;

    /**
     * SOURCE retention drops this marker at compile time, so it has no effect on Gson or on
     * anything read at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Frequency{}

    //频次
    private int PeriodNum;
    private String Id;
    //周期任务关联设置Id
    private String WeekSetId;
    //生成时间
    private String GenerateDate;
    public String termId;
    public String schoolId;
    //排行类型
    public int rankType;
    /**
     * Maps the JSON key WeekNo. It appears in the label only when isTime is set and frequencyType
     * equals WEEK.
     */
    @SerializedName("WeekNo")
    private int weekNo;
    /**
     * Filled from a key spelled Month. It is read by getItemText only when isTime is set and
     * frequencyType is anything other than WEEK.
     */
    private int Month;
    //执行频次 1-周 2-月
    @SerializedName("ZXPC")
    private int frequencyType;
    //开始时间
    @SerializedName("KSSJ")
    private String kssj;
    //结束时间
    @SerializedName("JSSJ")
    private String jssj;
    /**
     * Chooses the label mode in getItemText. It has two getters, getIsTime and isTime, and two
     * setters, setIsTime and setTime, all working on this one field.
     */
    private boolean isTime;

    /**
     * A new Gson is created on each call. Null or empty input gives null, and malformed JSON makes
     * Gson throw.
     */
    public static RankFrequencyEntity objectFromData(String str) {
        return new Gson().fromJson(str, RankFrequencyEntity.class);
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public String getGenerateDate() {
        return GenerateDate;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsTime() {
        return this.isTime;
    }

    @Override
    public String getItemId() {
        return WeekSetId;
    }

    @Override
    public String getItemText() {
        // PeriodNum 0 gives "全部" in both modes. In time mode, frequencyType 1 with weekNo 5 gives
        // "第5周(" plus both dates passed through DateHelper.toDashDate. Any other frequencyType,
        // including 0 and MONTH, takes the month form, for example Month 3 gives "3月(...)".
        if (isTime) {
            if (PeriodNum==0){
                return "全部";
            }else {
                if (frequencyType==WEEK){
                    return "第"+weekNo+"周("+ DateHelper.toDashDate(kssj)+"~"+ DateHelper.toDashDate(jssj)+")";
                }else {
                    return Month+"月("+ DateHelper.toDashDate(kssj)+"~"+ DateHelper.toDashDate(jssj)+")";
                }
            }
        } else {
            if (PeriodNum==0){
                return "全部";
            }else {
                // This is the count form, so PeriodNum 2 gives "第2次". The dates and weekNo are not
                // used here.
                return "第"+PeriodNum+"次";
            }
        }
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public int getMonth() {
        return Month;
    }

    public int getPeriodNum() {
        return PeriodNum;
    }

    public int getRankType() {
        return rankType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    /**
     * A null or empty date returns false without parsing. Otherwise both results must exceed -1:
     * first date compared with kssj, then jssj compared with date, so both bounds take part.
     */
    public boolean inWeek(String date) {
        if (TextUtils.isEmpty(date)){
            return false;
        }
        return (TimeUtils.compareTime(date, kssj, DateHelper.dateTimeFormat) > -1
                && TimeUtils.compareTime(jssj, date, DateHelper.dateTimeFormat) > -1);
    }

    public boolean isTime() {
        return this.isTime;
    }

    public int getWeekNo() {
        return weekNo;
    }

    public String getWeekSetId() {
        return WeekSetId;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public void setGenerateDate(String GenerateDate) {
        this.GenerateDate = GenerateDate;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setMonth(int Month) {
        this.Month = Month;
    }

    public void setPeriodNum(int PeriodNum) {
        this.PeriodNum = PeriodNum;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTime(boolean time) {
        isTime = time;
    }

    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }

    public void setWeekSetId(String WeekSetId) {
        this.WeekSetId = WeekSetId;
    }

    public RankFrequencyEntity() {
    }

    /**
     * Assigns all thirteen fields in parameter order. Nothing is validated, so null dates reach
     * getItemText and inWeek unchanged.
     */
    public RankFrequencyEntity(String id, int periodNum, String weekSetId, String generateDate, String termId, String schoolId, int rankType, int weekNo, int month, int frequencyType, String kssj, String jssj, boolean isTime) {
        Id = id;
        PeriodNum = periodNum;
        WeekSetId = weekSetId;
        GenerateDate = generateDate;
        this.termId = termId;
        this.schoolId = schoolId;
        this.rankType = rankType;
        this.weekNo = weekNo;
        Month = month;
        this.frequencyType = frequencyType;
        this.kssj = kssj;
        this.jssj = jssj;
        this.isTime = isTime;
    }

    /**
     * Each bound goes through the single-argument compareTime. The kssj result must exceed -1 and
     * the jssj result must be below 1. This overload does not check kssj or jssj for emptiness.
     */
    public boolean inWeek() {
        return (TimeUtils.compareTime(kssj, DateHelper.dateTimeFormat) > -1
                && TimeUtils.compareTime(jssj, DateHelper.dateTimeFormat) < 1);
    }

    /**
     * Static accessors for the MONTH and WEEK constants, returning 2 and 1.
     */
    public static int getMONTH() {
        return MONTH;
    }

    public static int getWEEK() {
        return WEEK;
    }
}
