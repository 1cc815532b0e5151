/*
 * Chart entry with an id-or-name, display name, score and grade text, class and grade averages,
 * and a nested list of ReportChartActiveInfo items, filled by Gson and carried as a Parcelable.
 * The identifier may arrive under either of two key spellings; getIdOrMC picks whichever is set
 * and setIdOrMC writes both, so callers see one value.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class ReportChartChildInfo implements Parcelable {

    private String IdOrMC;
    // same value as IdOrMC under the alternative key spelling
    private String IdOrMc;
    private String name;
    private String Score;//得分
    private String Grade;//等级

    /**
     * The averages are doubles and read as 0.0 when absent from the JSON, unlike Score and Grade,
     * which stay null.
     */
    private double ClassAVG;
    private double GradeAVG;

    private List<ReportChartActiveInfo> HDData;

    public ReportChartChildInfo() {
    }

    /**
     * Reads in writeToParcel's order; both id spellings are carried so getIdOrMC gives the same
     * answer after unparceling, and a null HDData comes back null.
     */
    public ReportChartChildInfo(Parcel in) {
        IdOrMC = in.readString();
        IdOrMc = in.readString();
        name = in.readString();
        Score = in.readString();
        Grade = in.readString();
        ClassAVG = in.readDouble();
        GradeAVG = in.readDouble();
        HDData = in.createTypedArrayList(ReportChartActiveInfo.CREATOR);
    }

    public static final Creator<ReportChartChildInfo> CREATOR = new Creator<ReportChartChildInfo>() {
        @Override
        public ReportChartChildInfo createFromParcel(Parcel in) {
            return new ReportChartChildInfo(in);
        }

        @Override
        public ReportChartChildInfo[] newArray(int size) {
            return new ReportChartChildInfo[size];
        }
    };

    public static ReportChartChildInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportChartChildInfo.class);
    }

    public double getClassAVG() {
        return ClassAVG;
    }

    public String getGrade() {
        return Grade;
    }

    public double getGradeAVG() {
        return GradeAVG;
    }

    public List<ReportChartActiveInfo> getHDData() {
        return HDData;
    }

    /**
     * Falls back to IdOrMc only when IdOrMC is null or empty; for example IdOrMC "" with IdOrMc
     * "42" returns "42", while with both set IdOrMC wins.
     */
    public String getIdOrMC() {
        if (TextUtils.isEmpty(IdOrMC)){
            return IdOrMc;
        }
        return IdOrMC;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return Score;
    }

    public void setClassAVG(double ClassAVG) {
        this.ClassAVG = ClassAVG;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public void setGradeAVG(double GradeAVG) {
        this.GradeAVG = GradeAVG;
    }

    public void setHDData(List<ReportChartActiveInfo> HDData) {
        this.HDData = HDData;
    }

    /**
     * Writes both spellings so the fallback in getIdOrMC cannot return a stale alternate value.
     */
    public void setIdOrMC(String IdOrMC) {
        this.IdOrMC = IdOrMC;
        this.IdOrMc = IdOrMC;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IdOrMC);
        dest.writeString(IdOrMc);
        dest.writeString(name);
        dest.writeString(Score);
        dest.writeString(Grade);
        dest.writeDouble(ClassAVG);
        dest.writeDouble(GradeAVG);
        dest.writeTypedList(HDData);
    }

}
