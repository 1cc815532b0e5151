/*
 * Holds a list of EvaluateMemberInfo with a separate integer count and moves them between Android
 * components as a Parcelable; it is also Serializable. writeToParcel puts the count first and the
 * list second, and the Parcel constructor and readFromParcel read back in that same order, so an
 * added field must go in the same position in all three.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class EvaluateMemberRoot implements Serializable,Parcelable{


    private static final long serialVersionUID = 7946700387344846402L;
    private List<EvaluateMemberInfo> EvaDatas;
    /**
     * Set on its own and never derived from EvaDatas here, so it can differ from the list's size.
     */
    private int TotalEvaCount;

    /**
     * Leaves EvaDatas null and TotalEvaCount 0 until the setters or a parcel fill them.
     */
    public EvaluateMemberRoot() {
    }

    public List<EvaluateMemberInfo> getEvaDatas() {
        return EvaDatas;
    }

    public void setEvaDatas(List<EvaluateMemberInfo> EvaDatas) {
        this.EvaDatas = EvaDatas;
    }

    public int getTotalEvaCount() {
        return TotalEvaCount;
    }

    public void setTotalEvaCount(int TotalEvaCount) {
        this.TotalEvaCount = TotalEvaCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TotalEvaCount);
        // writeTypedList writes a length and then each element through its own writeToParcel; a
        // null list is written as a marker, and createTypedArrayList later gives back null for it,
        // not an empty list.
        dest.writeTypedList(this.EvaDatas);
    }

    public void readFromParcel(Parcel source) {
        this.TotalEvaCount = source.readInt();
        this.EvaDatas = source.createTypedArrayList(EvaluateMemberInfo.CREATOR);
    }

    public EvaluateMemberRoot(Parcel in) {
        this.TotalEvaCount = in.readInt();
        this.EvaDatas = in.createTypedArrayList(EvaluateMemberInfo.CREATOR);
    }

    /**
     * The platform and typed-list reads use CREATOR to rebuild instances; it simply calls the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<EvaluateMemberRoot> CREATOR = new Parcelable.Creator<EvaluateMemberRoot>() {
        @Override
        public EvaluateMemberRoot createFromParcel(Parcel source) {
            return new EvaluateMemberRoot(source);
        }

        @Override
        public EvaluateMemberRoot[] newArray(int size) {
            return new EvaluateMemberRoot[size];
        }
    };
}
