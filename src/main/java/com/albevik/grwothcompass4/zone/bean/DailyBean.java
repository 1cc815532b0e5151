/*
 * Holds one daily post with its text, creator, time, flags and attachments, parsed from JSON by
 * Gson and passed between Android components as a Parcelable. Its class ids live in one String
 * field holding a JSON array, which getBJIds and setBJIds convert to and from a List.
 */
package com.albevik.grwothcompass4.zone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albevik.base.entity.Attachment;

import java.lang.reflect.Type;
import java.util.List;

public class DailyBean implements Parcelable {

    private String Id;
    private String UserPhoto;
    private String RZNR;
    private String CJR;
    private String CJSJ;
    private String SSXX;
    /**
     * Holds JSON array text such as ["a","b"] when set through setBJIds; setBJId stores any raw
     * string as is.
     */
    private String BJId;
    private int SFSC;
    private int SFGK;
    private List<Attachment> FJList;

    public static DailyBean objectFromData(String str) {

        return new Gson().fromJson(str, DailyBean.class);
    }

    public String getBJId() {
        return BJId;
    }

    public List<String> getBJIds() {
        // The anonymous TypeToken subclass keeps the List<String> type that erasure would
        // otherwise lose, so Gson builds a list of strings.
        Type type=new TypeToken<List<String>>(){}.getType();
        // Returns null when BJId is null, and throws a JsonSyntaxException when BJId is not a JSON
        // array of strings, such as a bare id.
        return new Gson().fromJson(BJId,type);
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public List<Attachment> getFJList() {
        return FJList;
    }

    public String getId() {
        return Id;
    }

    public String getRZNR() {
        return RZNR;
    }

    public int getSFGK() {
        return SFGK;
    }

    public int getSFSC() {
        return SFSC;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setBJIds(List<String> bjIds) {
        // For example a list of "a" and "b" becomes the text ["a","b"], and a null list becomes
        // the text null, which getBJIds turns back into null.
        this.BJId = new Gson().toJson(bjIds);
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setFJList(List<Attachment> FJList) {
        this.FJList = FJList;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setRZNR(String RZNR) {
        this.RZNR = RZNR;
    }

    public void setSFGK(int SFGK) {
        this.SFGK = SFGK;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public DailyBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings, then SFSC and SFGK as ints, then the attachment list; the Parcel
        // constructor reads in this order, so both must change together.
        dest.writeString(this.Id);
        dest.writeString(this.UserPhoto);
        dest.writeString(this.RZNR);
        dest.writeString(this.CJR);
        dest.writeString(this.CJSJ);
        dest.writeString(this.SSXX);
        dest.writeString(this.BJId);
        dest.writeInt(this.SFSC);
        dest.writeInt(this.SFGK);
        dest.writeTypedList(this.FJList);
    }

    public DailyBean(Parcel in) {
        this.Id = in.readString();
        this.UserPhoto = in.readString();
        this.RZNR = in.readString();
        this.CJR = in.readString();
        this.CJSJ = in.readString();
        this.SSXX = in.readString();
        this.BJId = in.readString();
        this.SFSC = in.readInt();
        this.SFGK = in.readInt();
        // Attachment.CREATOR rebuilds each list element, and a list written as null comes back
        // null.
        this.FJList = in.createTypedArrayList(Attachment.CREATOR);
    }

    public static final Parcelable.Creator<DailyBean> CREATOR = new Parcelable.Creator<DailyBean>() {
        @Override
        public DailyBean createFromParcel(Parcel source) {
            return new DailyBean(source);
        }

        @Override
        public DailyBean[] newArray(int size) {
            return new DailyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
