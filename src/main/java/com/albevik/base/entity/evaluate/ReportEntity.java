/*
 * Describes one report template: its Id, its BBMC name, its BBLX category, and integer flags.
 * TYZB, XXZB and WJ each use 1 for yes and 2 for no. BBXZ runs from 1 to 4 and selects which
 * scores are shown. objectFromData fills it with Gson by exact field name, since no field carries
 * SerializedName, matching keys such as "BBMC" in the sample. The Parcel constructor,
 * readFromParcel and writeToParcel share one layout: Id and BBMC as strings, then the five ints in
 * the order BBLX, TYZB, XXZB, WJ, BBXZ.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

public class ReportEntity implements Serializable, Parcelable {
    /**
     * Fixed, so that Java-serialized copies survive added or reordered fields.
     */
    private static final long serialVersionUID = 2552437994701788577L;

    /**
     * "Id": "1",
     * "BBMC": "扁平化学生评价报告",
     * "BBLX": 2,
     * "TYZB": 1,
     * "XXZB": 1
     */
    private String Id;
    private String BBMC;  //模板名称
    private int BBLX;     //模板类别
    private int TYZB;     //是否通用指标：1:是 2：否
    private int XXZB;     //是否细项指标：1：是 2：否
    private int WJ;  //是否问卷：1：是 2：否
    /**
     * An int from 1 to 4 according to the note. A ReportEntity built with the empty constructor
     * holds 0, which matches none of those values.
     */
    private int BBXZ;  //报表限制：1：个性评分，2：项目评分，3：个性+项目评分，4：均不显示

    public ReportEntity() {
    }

    /**
     * Builds a new Gson per call. A null string returns null, and a malformed one throws.
     */
    public static ReportEntity objectFromData(String str) {
        return new Gson().fromJson(str, ReportEntity.class);
    }

    public int getBBLX() {
        return BBLX;
    }

    public String getBBMC() {
        return BBMC;
    }

    public int getBBXZ() {
        return BBXZ;
    }

    public String getId() {
        return Id;
    }

    public int getTYZB() {
        return TYZB;
    }

    public int getWJ() {
        return WJ;
    }

    public int getXXZB() {
        return XXZB;
    }

    public void setBBLX(int BBLX) {
        this.BBLX = BBLX;
    }

    public void setBBMC(String BBMC) {
        this.BBMC = BBMC;
    }

    public void setBBXZ(int BBXZ) {
        this.BBXZ = BBXZ;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setTYZB(int TYZB) {
        this.TYZB = TYZB;
    }

    public void setWJ(int WJ) {
        this.WJ = WJ;
    }

    public void setXXZB(int XXZB) {
        this.XXZB = XXZB;
    }

    /**
     * Refills an existing instance. The reads must follow writeToParcel's order, or the int flags
     * land in the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        BBMC = in.readString();
        BBLX = in.readInt();
        TYZB = in.readInt();
        XXZB = in.readInt();
        WJ = in.readInt();
        BBXZ = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.BBMC);
        dest.writeInt(this.BBLX);
        dest.writeInt(this.TYZB);
        dest.writeInt(this.XXZB);
        dest.writeInt(this.WJ);
        dest.writeInt(this.BBXZ);
    }

    /**
     * Parameters follow the same order as the Parcel layout.
     */
    public ReportEntity(String id, String BBMC, int BBLX, int TYZB, int XXZB, int WJ, int BBXZ) {
        Id = id;
        this.BBMC = BBMC;
        this.BBLX = BBLX;
        this.TYZB = TYZB;
        this.XXZB = XXZB;
        this.WJ = WJ;
        this.BBXZ = BBXZ;
    }

    /**
     * Same reads as readFromParcel, used by CREATOR to build a new instance.
     */
    public ReportEntity(Parcel in) {
        this.Id = in.readString();
        this.BBMC = in.readString();
        this.BBLX = in.readInt();
        this.TYZB = in.readInt();
        this.XXZB = in.readInt();
        this.WJ = in.readInt();
        this.BBXZ = in.readInt();
    }

    /**
     * Android finds this field by name when unparcelling single reports or arrays of them.
     */
    public static final Creator<ReportEntity> CREATOR = new Creator<ReportEntity>() {
        @Override
        public ReportEntity createFromParcel(Parcel source) {
            return new ReportEntity(source);
        }

        @Override
        public ReportEntity[] newArray(int size) {
            return new ReportEntity[size];
        }
    };
}
