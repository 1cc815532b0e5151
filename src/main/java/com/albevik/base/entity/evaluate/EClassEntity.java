/*
 * Pairs a ClassId with a GradeId. The pair can cross process boundaries as a Parcel or be stored
 * through Java serialization, and EClassEntityCoverter turns lists of it into a database string.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EClassEntity implements Parcelable, Serializable {

    /**
     * These fields are public as well as exposed through getters, so callers may read or write
     * them directly.
     */
    public String ClassId;
    public String GradeId;

    private static final long serialVersionUID = 103139805677203193L;

    public EClassEntity(){}

    public String getClassId() {
        return ClassId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ClassId then GradeId; the Parcel constructor reads them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ClassId);
        dest.writeString(GradeId);
    }

    public EClassEntity(Parcel in){
        ClassId = in.readString();
        GradeId = in.readString();
    }

    public static final Creator<EClassEntity> CREATOR = new Parcelable.Creator<EClassEntity>() {
        public EClassEntity createFromParcel(Parcel in) {
            return new EClassEntity(in);
        }

        public EClassEntity[] newArray(int size) {
            return new EClassEntity[size];
        }
    };
}
