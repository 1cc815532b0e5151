/*
 * Holds one award level mapped from JSON by Gson. It exposes the same data through the IChainData
 * and PopupData views, so one object can feed both a level chain and a popup list. The chain and
 * popup getters read the same fields: Id, levelName and score. getChildChain returns the list that
 * setChildrens stores, so a tree built with setChildrens is the one the chain walks. Instances
 * move between components either as a Parcel or through Java serialization.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AwardLevelBean implements Parcelable, Serializable, IChainData, PopupData {


    /**
     * Fixed value, so Java-serialized instances still match this class after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1323628094680771098L;

    @SerializedName("MC")
    public String levelName;

    @SerializedName("PXH")
    public int orderNum;

    @SerializedName("FS")
    public double score;

    public String Id;

    public String FID;

    /**
     * Child levels. They are null until setChildrens is called.
     */
    private List<AwardLevelBean> childrens;

    public int CJ;

    public int getCJ() {
        return CJ;
    }

    @Override
    public String getChainId() {
        return Id;
    }

    @Override
    public String getChainName() {
        return levelName;
    }

    @Override
    public double getChainScore() {
        return score;
    }

    /**
     * Returns the stored child list itself, not a copy, so changes made to it show in the chain.
     * It returns null when no children were set.
     */
    @Override
    public List<? extends IChainData> getChildChain() {
        return childrens;
    }

    public AwardLevelBean() {
    }


    public List<AwardLevelBean> getChildrens() {
        return childrens;
    }

    public String getFID() {
        return FID;
    }

    public String getId() {

        return Id;
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public double getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the order writeToParcel writes them. If either order changes and the other
     * does not, values land in the wrong fields.
     */
    public void readFromParcel(Parcel dest) {
        this.Id = dest.readString();
        this.levelName = dest.readString();
        this.orderNum = dest.readInt();
        this.score = dest.readDouble();
        this.FID = dest.readString();
        this.CJ = dest.readInt();
    }

    public void setCJ(int CJ) {
        this.CJ = CJ;
    }

    public void setChildrens(List<AwardLevelBean> childrens) {
        this.childrens = childrens;
    }

    public void setFID(String FID) {
        this.FID = FID;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Writes six fields in a fixed order: Id, levelName, orderNum, score, FID, CJ. The Parcel
     * constructor and readFromParcel read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.levelName);
        dest.writeInt(this.orderNum);
        dest.writeDouble(this.score);
        dest.writeString(this.FID);
        dest.writeInt(this.CJ);
    }

    /**
     * Used by CREATOR.createFromParcel. It repeats readFromParcel's read sequence, so the two must
     * change together.
     */
    public AwardLevelBean(Parcel dest) {
        this.Id = dest.readString();
        this.levelName = dest.readString();
        this.orderNum = dest.readInt();
        this.score = dest.readDouble();
        this.FID = dest.readString();
        this.CJ = dest.readInt();
    }

    public static final Creator<AwardLevelBean> CREATOR = new Creator<AwardLevelBean>() {
        @Override
        public AwardLevelBean createFromParcel(Parcel in) {
            return new AwardLevelBean(in);
        }

        @Override
        public AwardLevelBean[] newArray(int size) {
            return new AwardLevelBean[size];
        }
    };


}
