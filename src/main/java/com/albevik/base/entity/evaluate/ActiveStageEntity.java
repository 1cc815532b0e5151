/*
 * Holds one stage record with an Id, an HDId, a ZHDID and the KSSJ and JSSJ time strings. It can
 * travel through a Parcel or Java serialization, or be shown in a popup list through PopupData.
 * Display text formats both time strings with DateHelper.toDashDate. The stage checks pass the raw
 * strings to TimeUtils together with DateHelper.dateTimeFormat, so both fields are expected in
 * that format.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.albevik.base.entity.PopupData;

import java.io.Serializable;

public class ActiveStageEntity implements Parcelable, Serializable, PopupData {

    private String Id;
    private String HDId;
    private String KSSJ;
    private String JSSJ;
    private String ZHDID;

    /**
     * Kept fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 2559818578018745608L;

    public ActiveStageEntity(){}

    public String getHDId() {
        return HDId;
    }

    public String getId() {
        return Id;
    }

    @Override
    public String getItemId() {
        return Id;
    }

    /**
     * Joins the two dashed dates with 至 between them, KSSJ first; getStageTime builds the same
     * text with a hyphen instead.
     */
    @Override
    public String getItemText() {
        return DateHelper.toDashDate(KSSJ) + "至" + DateHelper.toDashDate(JSSJ);
    }

    public String getJSSJ() {
        return JSSJ;
    }

    public String getKSSJ() {
        return KSSJ;
    }

    public String getStageTime(){
        return DateHelper.toDashDate(KSSJ) + "-" + DateHelper.toDashDate(JSSJ);
    }

    public String getZHDID() {
        return ZHDID;
    }



    /**
     * 是否在有效时间内
     */
    public boolean isCurrentStage() {
        return TimeUtils.nowTimeBelong(KSSJ, JSSJ, DateHelper.dateTimeFormat);
    }

    /**
     * 活动是否已经结束
     */
    public boolean isOverStage() {
        // Any compareTime result above -1 counts as true; only -1 or lower returns false.
        return TimeUtils.compareTime(getJSSJ(), DateHelper.dateTimeFormat) > -1;
    }

    /**
     * 活动是否已经开始
     */
    public boolean isStartStage(){
        return TimeUtils.compareTime(getKSSJ(),DateHelper.dateTimeFormat)>-1;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so an existing instance can be
     * refilled from a parcel. Changing the order here without changing it there would put values
     * into the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        HDId = in.readString();
        KSSJ = in.readString();
        JSSJ = in.readString();
        ZHDID = in.readString();
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setJSSJ(String JSSJ) {
        this.JSSJ = JSSJ;
    }

    public void setKSSJ(String KSSJ) {
        this.KSSJ = KSSJ;
    }

    public void setZHDID(String ZHDID) {
        this.ZHDID = ZHDID;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(HDId);
        dest.writeString(KSSJ);
        dest.writeString(JSSJ);
        dest.writeString(ZHDID);
    }

    public ActiveStageEntity(Parcel in){
        Id = in.readString();
        HDId = in.readString();
        KSSJ = in.readString();
        JSSJ = in.readString();
        ZHDID = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<ActiveStageEntity> CREATOR = new Parcelable.Creator<ActiveStageEntity>() {
        public ActiveStageEntity createFromParcel(Parcel in) {
            return new ActiveStageEntity(in);
        }

        public ActiveStageEntity[] newArray(int size) {
            return new ActiveStageEntity[size];
        }
    };
}
