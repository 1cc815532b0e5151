/*
 * Describes one entry by four string identifiers, filled from JSON by Gson through exact
 * field-name matching and sent between Android components as a Parcelable, either alone or as an
 * element of AlbumDeleteBean's typed list.
 */
package com.albevik.grwothcompass4.zone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class AlbumDeleteInfo implements Parcelable {
    private String Id;
    private String ClassId;
    private String CreateUserId;
    private String TermId;

    public static AlbumDeleteInfo objectFromData(String str) {

        return new Gson().fromJson(str, AlbumDeleteInfo.class);
    }

    public String getClassId() {
        return ClassId;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getId() {
        return Id;
    }

    public String getTermId() {
        return TermId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go out as Id, ClassId, CreateUserId, TermId, and the Parcel constructor
        // reads them in that same order; any field added or moved must change both places alike.
        dest.writeString(this.Id);
        dest.writeString(this.ClassId);
        dest.writeString(this.CreateUserId);
        dest.writeString(this.TermId);
    }

    public AlbumDeleteInfo() {

    }

    public AlbumDeleteInfo(Parcel in) {
        this.Id = in.readString();
        this.ClassId = in.readString();
        this.CreateUserId = in.readString();
        this.TermId = in.readString();
    }

    /**
     * AlbumDeleteBean passes this CREATOR to createTypedArrayList, and Android needs it public,
     * static and named CREATOR to rebuild instances.
     */
    public static final Creator<AlbumDeleteInfo> CREATOR = new Creator<AlbumDeleteInfo>() {
        @Override
        public AlbumDeleteInfo createFromParcel(Parcel source) {
            return new AlbumDeleteInfo(source);
        }

        @Override
        public AlbumDeleteInfo[] newArray(int size) {
            return new AlbumDeleteInfo[size];
        }
    };
}
