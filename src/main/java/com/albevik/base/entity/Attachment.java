/*
 * Describes one file attachment as sent by the server and lets it travel between Android
 * components both as a Parcelable and as a Serializable. Most fields are public and also have
 * getters and setters. getFJLJ is the one getter with logic. It repairs absolute URLs and turns
 * relative paths into full addresses, using the base file path of the current SchoolEntity or,
 * failing that, the UserBean from Commons. The Parcel constructor, readFromParcel and
 * writeToParcel must all read and write the fields in the same order.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.albevik.base.common.Commons;

import java.io.Serializable;

/**
 * 功能：附件
 */

public class Attachment implements Parcelable, Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class changes. Changing it makes
     * Java serialization reject forms stored with the old value.
     */
    private static final long serialVersionUID = 1191506413078316323L;
    /**
     * 附件名称
     */
    public String FJMC;
    /**
     * 附件序号
     */
    public int FJXHGG;


    /**
     * 附件主键
     */
    private String Id;
    /**
     * 附件路径，相对路径时由getFJLJ拼接文件地址
     */
    public String FJLJ;
    public String DYZLJ;
    /**
     * 附件大小
     */
    public int FJDX;
    /**
     * 附件高度
     */
    public int FJGD;
    /**
     * 附件宽度
     */
    public int FJKD;
    /**
     * 所属类型
     */
    public int SSLX;
    /**
     * 附件时长
     */
    public int FJSC;

    /**
     * 描述
     */
    public String Description;

    public Attachment() {
    }


    public String getDYZLJ() {
        return DYZLJ;
    }

    public String getDescription() {
        return Description;
    }

    public int getFJDX() {
        return FJDX;
    }

    public int getFJGD() {
        return FJGD;
    }

    public int getFJKD() {
        return FJKD;
    }

    public String getFJLJ() {
        if (!TextUtils.isEmpty(FJLJ)
                && (FJLJ.startsWith("http:/") || FJLJ.startsWith("https:/"))) {
            if (!FJLJ.startsWith("http://") && !FJLJ.startsWith("https://")) {
                FJLJ = FJLJ.replace(":/", "://");
            }
            return FJLJ;
        }
        SchoolEntity schoolEntity = Commons.Companion.getInstance().getSchoolEntity();
        if (schoolEntity != null) {
            return schoolEntity.getWebFilePath() + FJLJ;
        }

        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean != null){
            return userBean.getWebFilePath() + FJLJ;
        }

        return FJLJ;
    }

    public String getFJMC() {
        return FJMC;
    }

    public int getFJSC() {
        return FJSC;
    }

    public int getFJXHGG() {
        return FJXHGG;
    }

    public String getId() {
        return Id;
    }

    public int getSSLX() {
        return SSLX;
    }

    /**
     * Refills an existing instance, reading the fields in the same order that writeToParcel writes
     * them.
     */
    public void readFromParcel(Parcel in) {
        this.Id = in.readString();
        this.FJMC = in.readString();
        this.FJXHGG = in.readInt();
        this.FJLJ = in.readString();
        this.DYZLJ = in.readString();
        this.FJDX = in.readInt();
        this.FJGD = in.readInt();
        this.FJKD = in.readInt();
        this.SSLX = in.readInt();
        this.FJSC = in.readInt();
        this.Description = in.readString();
    }

    public void setDYZLJ(String DYZLJ) {
        this.DYZLJ = DYZLJ;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFJDX(int FJDX) {
        this.FJDX = FJDX;
    }

    public void setFJGD(int FJGD) {
        this.FJGD = FJGD;
    }

    public void setFJKD(int FJKD) {
        this.FJKD = FJKD;
    }

    public void setFJLJ(String FJLJ) {
        this.FJLJ = FJLJ;
    }

    public void setFJMC(String fj) {
        this.FJMC = fj;
    }

    public void setFJSC(int FJSC) {
        this.FJSC = FJSC;
    }

    public void setFJXHGG(int FJXHGG) {
        this.FJXHGG = FJXHGG;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setSSLX(int SSLX) {
        this.SSLX = SSLX;
    }

    @Override
    public String toString() {
        // Id and Description are not included in this text.
        return "Attachment{" +
                "FJMC='" + FJMC + '\'' +
                ", FJXHGG=" + FJXHGG +
                ", FJLJ='" + FJLJ + '\'' +
                ", DYZLJ='" + DYZLJ + '\'' +
                ", FJDX=" + FJDX +
                ", FJGD=" + FJGD +
                ", FJKD=" + FJKD +
                ", SSLX=" + SSLX +
                ", FJSC=" + FJSC +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: Id, FJMC, FJXHGG, FJLJ, DYZLJ, FJDX, FJGD, FJKD,
        // SSLX, FJSC, Description. The constructor and readFromParcel must match it exactly, or
        // values land in the wrong fields. FJLJ is written as stored, not as the address getFJLJ
        // builds.
        dest.writeString(this.Id);
        dest.writeString(this.FJMC);
        dest.writeInt(this.FJXHGG);
        dest.writeString(this.FJLJ);
        dest.writeString(this.DYZLJ);
        dest.writeInt(this.FJDX);
        dest.writeInt(this.FJGD);
        dest.writeInt(this.FJKD);
        dest.writeInt(this.SSLX);
        dest.writeInt(this.FJSC);
        dest.writeString(this.Description);
    }

    public Attachment(Parcel in) {
        this.Id = in.readString();
        this.FJMC = in.readString();
        this.FJXHGG = in.readInt();
        this.FJLJ = in.readString();
        this.DYZLJ = in.readString();
        this.FJDX = in.readInt();
        this.FJGD = in.readInt();
        this.FJKD = in.readInt();
        this.SSLX = in.readInt();
        this.FJSC = in.readInt();
        this.Description = in.readString();
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
