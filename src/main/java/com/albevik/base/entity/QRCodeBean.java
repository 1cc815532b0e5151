/*
 * Bean parsed from JSON with Gson in objectFromData. codeType holds one of the CODE_ constants,
 * and the whole bean can be passed through a Parcel.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QRCodeBean implements Parcelable {

    /**
     * Values for codeType. A payload with none of codeType's keys leaves it at 0, which is
     * CODE_NONE.
     */
    public static final int CODE_LOGIN = 2;//登录二维码
    public static final int CODE_ELECTIVE = 4;//选课二维码
    public static final int CODE_STUDNET = 1;//学生二维码
    public static final int CODE_NONE = 0;//无效
    public static final int CODE_EVALUATE = 3;//评价二维码
    public static final int CODE_SECOND_TO_LAST= 5;

    /**
     * Id, KCId, Key and Field have no SerializedName, so their JSON keys must match these names
     * exactly.
     */
    public String Id;
    public String KCId;
    /**
     * Gson accepts "code", "T" or "CodeType" when reading, but always writes "code".
     */
    @SerializedName(alternate = {"T", "CodeType"}, value = "code")
    public int codeType;
    public String Key;
    public String Field;
    /**
     * This annotation applies to value, the field after the blank line, which is read from and
     * written as key "V".
     */
    @SerializedName(value = "V")

    public String value;


    public static QRCodeBean objectFromData(String str) {
        return new Gson().fromJson(str, QRCodeBean.class);
    }


    public int getCodeType() {
        return codeType;
    }

    public String getField() {
        return Field;
    }

    public String getId() {
        return Id;
    }

    public String getKCId() {
        return KCId;
    }

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return value;
    }

    public void setCodeType(@QRType int codeType) {
        this.codeType = codeType;
    }

    public void setField(String Field) {
        this.Field = Field;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setValue(String Value) {
        this.value = Value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six values. The Parcel constructor reads them back in the same order, so the two must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.KCId);
        dest.writeInt(this.codeType);
        dest.writeString(this.Key);
        dest.writeString(this.Field);
        dest.writeString(this.value);
    }

    public QRCodeBean() {
    }

    public QRCodeBean(Parcel in) {
        this.Id = in.readString();
        this.KCId = in.readString();
        this.codeType = in.readInt();
        this.Key = in.readString();
        this.Field = in.readString();
        this.value = in.readString();
    }

    /**
     * The platform looks this field up by name. It delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<QRCodeBean> CREATOR = new Parcelable.Creator<QRCodeBean>() {
        @Override
        public QRCodeBean createFromParcel(Parcel source) {
            return new QRCodeBean(source);
        }

        @Override
        public QRCodeBean[] newArray(int size) {
            return new QRCodeBean[size];
        }
    };
    /**
     * SOURCE retention means the marker is gone after compilation and checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QRType {

    }
}
