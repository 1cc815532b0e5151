/*
 * Id, logo, name and score for one chart item, filled by Gson under the literal field names and
 * carried as a Parcelable; the Parcel constructor and writeToParcel must agree on field order.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ReportChartActiveInfo implements Parcelable {

    /**
     * JSON keys are case-sensitive: Gson matches Id and Score with capitals but logo and name in
     * lower case, as the fields are spelled.
     */
    private String Id;
    private String logo;
    private String name;
    private double Score;

    public ReportChartActiveInfo() {
    }

    /**
     * Reads three strings then one double, matching writeToParcel; a reordered read would, for
     * example, put the logo text into Id.
     */
    public ReportChartActiveInfo(Parcel in) {
        Id = in.readString();
        logo = in.readString();
        name = in.readString();
        Score = in.readDouble();
    }

    public static final Creator<ReportChartActiveInfo> CREATOR = new Creator<ReportChartActiveInfo>() {
        @Override
        public ReportChartActiveInfo createFromParcel(Parcel in) {
            return new ReportChartActiveInfo(in);
        }

        @Override
        public ReportChartActiveInfo[] newArray(int size) {
            return new ReportChartActiveInfo[size];
        }
    };

    /**
     * Null or empty input returns null; an absent Score stays 0.0.
     */
    public static ReportChartActiveInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportChartActiveInfo.class);
    }

    public String getId() {
        return Id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public double getScore() {
        return Score;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(logo);
        dest.writeString(name);
        dest.writeDouble(Score);
    }
}
