/*
 * A flat record of string ids, two ints and a double that Gson fills from upper-case JSON keys. It
 * can be passed either as a Parcel or through Java serialization. The Parcel order (tMId, fXId,
 * df, sslb, ms, kCId, bpjr, bJId, nJId, hdxs) differs from the declaration order, and
 * writeToParcel, the Parcel constructor and readFromParcel all follow it.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionRecordBean implements Parcelable ,Serializable{

    /**
     * A fixed serialVersionUID lets Java-serialized instances be read again after recompiling, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 963971039120356384L;

    /**
     * Each field is bound only to its SerializedName key, so the JSON must spell keys as annotated
     * (FXId, SSLB, and so on), not as the lower-case field names.
     */
    @SerializedName("FXId")
    private String fXId;
    @SerializedName("SSLB")
    private int sslb;
    @SerializedName("KCId")
    private String kCId;
    @SerializedName("BJId")
    private String bJId;
    @SerializedName("NJId")
    private String nJId;
    @SerializedName("TMId")
    private String tMId;
    /**
     * A double, so fractional values parse. A missing DF leaves 0.0.
     */
    @SerializedName("DF")
    private double df;
    @SerializedName("MS")
    private String ms;
    @SerializedName("BPJR")
    private String bpjr;
    @SerializedName("HDXS")
    private int hdxs;

    /**
     * Creates a fresh Gson on each call. Missing keys leave String fields null and numbers 0.
     */
    public static QuestionRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, QuestionRecordBean.class);
    }

    /**
     * Gson reads and writes the fields directly, so the names of these accessors have no effect on
     * the JSON form.
     */
    public String getBpjr() {
        return bpjr;
    }

    public double getDf() {
        return df;
    }

    public String getFXId() {
        return fXId;
    }

    public int getHdxs() {
        return hdxs;
    }

    public String getMs() {
        return ms;
    }

    public int getSslb() {
        return sslb;
    }

    public String getTmId() {
        return tMId;
    }

    public String getbJId() {
        return bJId;
    }

    public String getkCId() {
        return kCId;
    }

    public String getnJId() {
        return nJId;
    }

    /**
     * Refills an existing instance from a Parcel, overwriting every field in the same order
     * writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        this.tMId = in.readString();
        this.fXId = in.readString();
        // readDouble here matches writeDouble at this position. Reading an int here instead would
        // misalign every later value.
        this.df = in.readDouble();
        this.sslb = in.readInt();
        this.ms = in.readString();
        this.kCId = in.readString();
        this.bpjr = in.readString();
        this.bJId = in.readString();
        this.nJId = in.readString();
        this.hdxs = in.readInt();
    }

    public void setBpjr(String bpjr) {
        this.bpjr = bpjr;
    }

    public void setDf(double df) {
        this.df = df;
    }

    public void setFXId(String fXId) {
        this.fXId = fXId;
    }

    public void setHdxs(int hdxs) {
        this.hdxs = hdxs;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setSslb(int sslb) {
        this.sslb = sslb;
    }

    public void setbJId(String bJId) {
        this.bJId = bJId;
    }

    public void setkCId(String kCId) {
        this.kCId = kCId;
    }

    public void setnJId(String nJId) {
        this.nJId = nJId;
    }

    public void settmId(String tMId) {
        this.tMId = tMId;
    }

    public QuestionRecordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is what both readers rely on. A new field must be appended here and read
        // at the same position in both the constructor and readFromParcel.
        dest.writeString(this.tMId);
        dest.writeString(this.fXId);
        dest.writeDouble(this.df);
        dest.writeInt(this.sslb);
        dest.writeString(this.ms);
        dest.writeString(this.kCId);
        dest.writeString(this.bpjr);
        dest.writeString(this.bJId);
        dest.writeString(this.nJId);
        dest.writeInt(this.hdxs);
    }

    /**
     * Same sequence as readFromParcel. The two bodies are duplicates, so edit them together.
     */
    public QuestionRecordBean(Parcel in) {
        this.tMId = in.readString();
        this.fXId = in.readString();
        this.df = in.readDouble();
        this.sslb = in.readInt();
        this.ms = in.readString();
        this.kCId = in.readString();
        this.bpjr = in.readString();
        this.bJId = in.readString();
        this.nJId = in.readString();
        this.hdxs = in.readInt();
    }

    /**
     * The platform looks this field up by name when unparcelling. It delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<QuestionRecordBean> CREATOR = new Parcelable.Creator<QuestionRecordBean>() {
        @Override
        public QuestionRecordBean createFromParcel(Parcel source) {
            return new QuestionRecordBean(source);
        }

        @Override
        public QuestionRecordBean[] newArray(int size) {
            return new QuestionRecordBean[size];
        }
    };
}
