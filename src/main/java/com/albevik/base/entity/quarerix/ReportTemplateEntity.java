/*
 * Holds a report template: an enable flag plus chart, study, comment and other sections. Gson
 * fills it from the JSON keys in its SerializedName annotations. It moves between Android
 * components as a Parcelable, or as a Serializable. The six fields go into a Parcel in one fixed
 * order. The Parcel constructor, which CREATOR calls, and readFromParcel read them back in that
 * same order. Each nested section is written and rebuilt by its own Parcelable code or CREATOR.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 模板信息
 */
public class ReportTemplateEntity implements Parcelable, Serializable {


    /**
     * Fixed so Java serialization stays compatible across recompiles; changing it makes instances
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 2129132700881773014L;
    /**
     * Gson leaves this false when the key is absent from the JSON, because the no-argument
     * constructor sets nothing.
     */
    @SerializedName("CZBGSFKQ")
    private boolean isEnalbe;
    @SerializedName("ZHSY")
    public ChartBean chartBean;
    @SerializedName("XYCZ")
    public StudyBean studyBean;
    @SerializedName("CZDH")
    public List<CommentTemplateBean> commentBeans;
    @SerializedName("QTHD")
    public List<OtherTemplateBean> otherBeans;

    /**
     * This field has no SerializedName, so Gson reads and writes it under its own name, id.
     * writeToParcel writes it last, so a copy made from a Parcel keeps its id.
     */
    private String id;

    public ReportTemplateEntity() {
    }

    public ReportTemplateEntity(boolean isEnalbe, ChartBean chartBean, StudyBean studyBean, List<CommentTemplateBean> commentBeans, List<OtherTemplateBean> otherBeans, String id) {
        this.isEnalbe = isEnalbe;
        this.chartBean = chartBean;
        this.studyBean = studyBean;
        this.commentBeans = commentBeans;
        this.otherBeans = otherBeans;
        this.id = id;
    }

    public ChartBean getChartBean() {
        return chartBean;
    }

    public List<CommentTemplateBean> getCommentBeans() {
        return commentBeans;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same field as isEnalbe(); likewise setEnalbe and setIsEnalbe both write that one
     * field.
     */
    public boolean getIsEnalbe() {
        return isEnalbe;
    }

    public List<OtherTemplateBean> getOtherBeans() {
        return otherBeans;
    }

    public StudyBean getStudyBean() {
        return studyBean;
    }

    public boolean isEnalbe() {
        return isEnalbe;
    }

    public void setChartBean(ChartBean chartBean) {
        this.chartBean = chartBean;
    }

    public void setCommentBeans(List<CommentTemplateBean> commentBeans) {
        this.commentBeans = commentBeans;
    }

    public void setEnalbe(boolean enalbe) {
        isEnalbe = enalbe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnalbe(boolean enalbe) {
        isEnalbe = enalbe;
    }

    public void setOtherBeans(List<OtherTemplateBean> otherBeans) {
        this.otherBeans = otherBeans;
    }

    public void setStudyBean(StudyBean studyBean) {
        this.studyBean = studyBean;
    }

    @Override
    public int describeContents() {
        // Returns 0, marking no file descriptors in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel and the Parcel constructor exactly: flag byte,
        // chart, study, comment list, other list, id. Reordering one side without the other shifts
        // every later field.
        dest.writeByte(this.isEnalbe ? (byte) 1 : (byte) 0);
        // writeParcelable writes the class name before the data, so a null section is written as a
        // null marker and reads back as null.
        dest.writeParcelable(this.chartBean, flags);
        dest.writeParcelable(this.studyBean, flags);
        // A null list is written as the count -1, and createTypedArrayList turns that back into
        // null, so null and empty lists stay distinct after the copy.
        dest.writeTypedList(this.commentBeans);
        dest.writeTypedList(this.otherBeans);
        dest.writeString(this.id);
    }

    /**
     * Overwrites every field of an existing instance with the same read steps as the Parcel
     * constructor; it must change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.isEnalbe = source.readByte() != 0;
        // The class loader resolves the class name that writeParcelable stored.
        this.chartBean = source.readParcelable(ChartBean.class.getClassLoader());
        this.studyBean = source.readParcelable(StudyBean.class.getClassLoader());
        this.commentBeans = source.createTypedArrayList(CommentTemplateBean.CREATOR);
        this.otherBeans = source.createTypedArrayList(OtherTemplateBean.CREATOR);
        this.id = source.readString();
    }

    public ReportTemplateEntity(Parcel in) {
        this.isEnalbe = in.readByte() != 0;
        this.chartBean = in.readParcelable(ChartBean.class.getClassLoader());
        this.studyBean = in.readParcelable(StudyBean.class.getClassLoader());
        this.commentBeans = in.createTypedArrayList(CommentTemplateBean.CREATOR);
        this.otherBeans = in.createTypedArrayList(OtherTemplateBean.CREATOR);
        this.id = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<ReportTemplateEntity> CREATOR = new Creator<ReportTemplateEntity>() {
        @Override
        public ReportTemplateEntity createFromParcel(Parcel source) {
            return new ReportTemplateEntity(source);
        }

        @Override
        public ReportTemplateEntity[] newArray(int size) {
            return new ReportTemplateEntity[size];
        }
    };
}
