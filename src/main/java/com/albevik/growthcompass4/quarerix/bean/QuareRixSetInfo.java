/*
 * Holds report display settings parsed by Gson: a KTBXHDId string, several integer mode and range
 * codes, and a showName. Some fields use their JSON key as the Java name, and the others are
 * renamed through SerializedName. The constant groups name the integer codes for report types and
 * radar views.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuareRixSetInfo {
    /**
     * KTBXHDId, XSFW and XZFW have no SerializedName, so their capitalized names are the JSON
     * keys.
     */
    private String KTBXHDId;    //头特点发光点
    @SerializedName("TXYS")
    private int chartMode;  // 图形样式
    private int XSFW;   //班级特点范围标识
    @SerializedName("SZLB")
    private int reportType;  //  1 设置方式  2 维度方式
    private int XZFW;   //学生特点范围标识
    @SerializedName("SFZSEJYM")
    private int childChartMode;      // 雷达图  藤结构 子活动  0 显示前端筛选  1不显示前端
    @SerializedName("XSMC")
    private String showName; // 报告名称

    /**
     * Returns a new instance on each call. A null string gives null, and missing keys leave ints
     * at 0, a value none of the declared constants uses.
     */
    public static QuareRixSetInfo objectFromData(String str) {

        return new Gson().fromJson(str, QuareRixSetInfo.class);
    }

    public int getChartMode() {
        return chartMode;
    }

    public int getChildChartMode() {
        return childChartMode;
    }

    public String getKTBXHDId() {
        return KTBXHDId;
    }

    public int getReportType() {
        return reportType;
    }

    public String getShowName() {
        return showName;
    }

    public int getXSFW() {
        return XSFW;
    }

    public int getXZFW() {
        return XZFW;
    }

    public void setChartMode(int chartMode) {
        this.chartMode = chartMode;
    }

    public void setChildChartMode(int childChartMode) {
        this.childChartMode = childChartMode;
    }

    public void setKTBXHDId(String KTBXHDId) {
        this.KTBXHDId = KTBXHDId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setXSFW(int XSFW) {
        this.XSFW = XSFW;
    }

    public void setXZFW(int XZFW) {
        this.XZFW = XZFW;
    }

    /**
     * Like RadarType below, this is an empty SOURCE-retention annotation that checks no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {

    }

    public static final int REPORT_SETUP = 1;   // 设置模式
    public static final int REPORT_DIMENSION = 2;   // 维度模式

    @Retention(RetentionPolicy.SOURCE)
    public @interface RadarType {

    }

    /**
     * The codes line up as sums of STUDENT 1, CLASS 2 and GRADE 4. For example, 1 + 2 = 3 is
     * RADAR_STUDENT_CLASS and 1 + 2 + 4 = 7 is RADAR_ALL.
     */
    public static final int RADAR_STUDENT = 1;   // 学生
    public static final int RADAR_CLASS = 2;   // 班级
    public static final int RADAR_STUDENT_CLASS = 3;   // 学生 班级
    public static final int RADAR_GRADE = 4;   // 年级
    public static final int RADAR_STUDENT_GRADE = 5;   // 学生 年级
    public static final int RADAR_CLASS_GRADE = 6;   // 班级 年级
    public static final int RADAR_ALL = 7;   // 学生 班级 年级

}
