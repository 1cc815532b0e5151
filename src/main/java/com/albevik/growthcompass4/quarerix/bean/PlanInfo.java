/*
 * Three counts and a remark, filled by Gson from the short JSON keys WCS, WWCS, JXZ and MS, and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor form
 * a pair that must keep the same field order, and toString prints all four fields.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PlanInfo implements Parcelable {

    @SerializedName("WCS")
    private int finishCount;//完成数
    @SerializedName("WWCS")
    private int unFinishCount;//未完成数
    @SerializedName("JXZ")
    private int processingCount;//进行中
    @SerializedName("MS")
    private String remark;//描述

    public PlanInfo() {
    }

    /**
     * Reads three ints and then a string, the order writeToParcel uses; reordering only one side
     * would, for example, put the finished count into unFinishCount.
     */
    public PlanInfo(Parcel in) {
        finishCount = in.readInt();
        unFinishCount = in.readInt();
        processingCount = in.readInt();
        remark = in.readString();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<PlanInfo> CREATOR = new Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel in) {
            return new PlanInfo(in);
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };

    /**
     * Gson fills fields by their SerializedName keys, so JSON with keys such as finishCount leaves
     * the counts at 0.
     */
    public static PlanInfo objectFromData(String str) {

        return new Gson().fromJson(str, PlanInfo.class);
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getProcessingCount() {
        return processingCount;
    }

    public String getRemark() {
        return remark;
    }

    public int getUnFinishCount() {
        return unFinishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setProcessingCount(int processingCount) {
        this.processingCount = processingCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUnFinishCount(int unFinishCount) {
        this.unFinishCount = unFinishCount;
    }

    /**
     * The remark sits inside quotes, so a null remark prints as 'null' with the quotes around it.
     */
    @Override
    public String toString() {
        return "PlanInfo{" +
                "finishCount=" + finishCount +
                ", unFinishCount=" + unFinishCount +
                ", processingCount=" + processingCount +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(finishCount);
        dest.writeInt(unFinishCount);
        dest.writeInt(processingCount);
        dest.writeString(remark);
    }
}
