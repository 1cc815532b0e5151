/*
 * Carries one evaluation-message list row between screens as a Parcelable. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them. activeName and logo travel in the
 * parcel alongside the server fields, so the receiving screen keeps what was filled in from the
 * cache.
 */
package com.albevik.growthcompass4.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评价消息列表项：谁在哪个活动上评价了多少对象，或新增了奖项（HDId "Hornor"）。
 * activeName / logo come from the cached activity, not from the server.
 */
public class MessageCommonBean implements Parcelable {

    private String Id;
    /** 创建人 */
    public String CJR;
    /** 创建人类型：1 老师，2 学生/家长 */
    public int CJRLX;
    /** 创建时间 */
    public String CJSJ;
    /** 对象类型：1 学生，2 教师，3 班级/课程，4 小组 */
    public int DXLX;
    /** 活动 id，奖项消息为 "Hornor" */
    public String HDId;
    /** 互动内容，仅互动消息有 */
    public String HDNR;
    /** 关联 id（评价批次或奖项） */
    public String GLId;
    /** 评价对象数 */
    public int PJL;
    /**
     * Filled through the setters after the row is built; null until then.
     */
    private String activeName;
    private String logo;

    public MessageCommonBean() {
    }

    /**
     * The read order must mirror writeToParcel field by field. A new field has to be added at the
     * same place in both methods, or every later value is read into the wrong field.
     */
    protected MessageCommonBean(Parcel in) {
        Id = in.readString();
        CJR = in.readString();
        CJRLX = in.readInt();
        CJSJ = in.readString();
        DXLX = in.readInt();
        HDId = in.readString();
        HDNR = in.readString();
        GLId = in.readString();
        PJL = in.readInt();
        activeName = in.readString();
        logo = in.readString();
    }

    public String getId() {
        return Id;
    }

    public String getHDId() {
        return HDId;
    }

    public String getGLId() {
        return GLId;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /** 互动消息（有互动内容）不打开详情 */
    public boolean isInteractive() {
        // Both a null HDNR and a zero-length HDNR count as not interactive.
        return HDNR != null && !HDNR.isEmpty();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(CJR);
        dest.writeInt(CJRLX);
        dest.writeString(CJSJ);
        dest.writeInt(DXLX);
        dest.writeString(HDId);
        dest.writeString(HDNR);
        dest.writeString(GLId);
        dest.writeInt(PJL);
        dest.writeString(activeName);
        dest.writeString(logo);
    }

    /**
     * Parcelable needs this static CREATOR; newArray only sizes the array, leaving null entries.
     */
    public static final Creator<MessageCommonBean> CREATOR = new Creator<MessageCommonBean>() {
        @Override
        public MessageCommonBean createFromParcel(Parcel in) {
            return new MessageCommonBean(in);
        }

        @Override
        public MessageCommonBean[] newArray(int size) {
            return new MessageCommonBean[size];
        }
    };
}
