/*
 * Carries a GLId, a CourseIds string and an integer flag read from the JSON key BXSQD, and can be
 * passed as a Parcelable or a Serializable. isQRcodeIndex turns the integer flag into a boolean.
 * readFromParcel, the Parcel constructor and writeToParcel all share one field order.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvaIndex implements Serializable, Parcelable {

    private String GLId;
    private String CourseIds;
    /**
     * Gson fills this field from the BXSQD key, not from a key named QRCodeIndex, and writes it
     * back under BXSQD.
     */
    @SerializedName("BXSQD")
    private int QRCodeIndex;

    /**
     * Only the exact value 1 counts as true; 0, 2 or any other value returns false.
     */
    public boolean isQRcodeIndex() {
        return QRCodeIndex == 1;
    }


    private static final long serialVersionUID = 2486497360048500297L;


    public EvaIndex(){}


    public String getCourseIds() {
        return CourseIds;
    }

    public String getGLId() {
        return GLId;
    }

    public int getQRCodeIndex() {
        return QRCodeIndex;
    }

    /**
     * Refills an existing instance. Like the Parcel constructor, it must read in the same order
     * that writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        GLId = in.readString();
        CourseIds = in.readString();
        QRCodeIndex = in.readInt();
    }

    public void setCourseIds(String courseIds) {
        CourseIds = courseIds;
    }

    public void setGLId(String GLId) {
        this.GLId = GLId;
    }

    public void setQRCodeIndex(int QRCodeIndex) {
        this.QRCodeIndex = QRCodeIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is GLId, CourseIds then QRCodeIndex. The Parcel constructor and readFromParcel read in
     * that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GLId);
        dest.writeString(CourseIds);
        dest.writeInt(QRCodeIndex);
    }

    public EvaIndex(Parcel in){
        GLId = in.readString();
        CourseIds = in.readString();
        QRCodeIndex = in.readInt();
    }

    public static final Parcelable.Creator<EvaIndex> CREATOR = new Parcelable.Creator<EvaIndex>() {
        public EvaIndex createFromParcel(Parcel in) {
            return new EvaIndex(in);
        }

        public EvaIndex[] newArray(int size) {
            return new EvaIndex[size];
        }
    };

}
