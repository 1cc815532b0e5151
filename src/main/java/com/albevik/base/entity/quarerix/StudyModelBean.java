/*
 * Describes one module of a course. It holds an id and name, type codes, a display mode and
 * comment type, remark texts with a prefix, a suffix and a suffix switch, and three nested lists.
 * Gson maps it from JSON. In a Parcel, writeToParcel writes fourteen fields: two strings, five
 * ints, three strings, one byte and three typed lists. The Parcel constructor and readFromParcel
 * read them back in that exact order.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class StudyModelBean implements Parcelable, Serializable {


    /**
     * 展示模式
     */
    public static final int DISPLAY_HORIZONTAL = 1;//横向
    public static final int DISPLAY_VERTICAL = 2;//纵向

    /**
     * SOURCE retention means lint checks assignments to annotated fields only at compile time.
     * Gson can still store any int from JSON, such as 0 when the key is missing.
     */
    @IntDef({DISPLAY_HORIZONTAL, DISPLAY_VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayMode {
    }

    /**
     * 评语类型
     */
    public static final int COMMENT_CUSTOM = 1;//自定义
    public static final int COMMENT_LEVEL = 2;//等级
    public static final int COMMENT_DATA = 3;//数据
    public static final int COMMENT_INDEX = 4;//指标
    public static final int COMMENT_QUESTION = 5;//问卷

    @IntDef({COMMENT_CUSTOM, COMMENT_LEVEL, COMMENT_DATA, COMMENT_INDEX, COMMENT_QUESTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentType {
    }

    private static final long serialVersionUID = -567082040373602639L;
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private int studyType;
    @SerializedName("Hdxs")
    private int activeType;
    /**
     * Holds whatever int the JSON carries; a value outside 1 and 2 is not rejected.
     */
    @SerializedName("Zsfs")
    @DisplayMode
    private int displayMode;
    @SerializedName("PXH")
    private int orderNUm;
    @SerializedName("Zslx")
    @CommentType
    private int commentType;
    @SerializedName("Ms")
    private String remark;
    @SerializedName("Qzms")
    private String prefixRemark;
    /**
     * Gson matches keys case-sensitively, so the JSON must carry this key in lowercase, unlike its
     * neighbours.
     */
    @SerializedName("hzms")
    private String suffixRemark;
    /**
     * False when Sfkq is absent from the JSON.
     */
    @SerializedName("Sfkq")
    private boolean isEnableSuffix;
    /**
     * Both remark lists share the element type CourseCommentBean and are written as typed lists,
     * so that class's CREATOR rebuilds both.
     */
    @SerializedName("MKMS")
    private List<CourseCommentBean> modelRemarks;
    @SerializedName("ZDMS")
    private List<CourseCommentBean> indexRemarks;
    @SerializedName("ZDMK")
    private List<StudyModelInfo> modelList;

    public static StudyModelBean objectFromData(String str) {
        return new Gson().fromJson(str, StudyModelBean.class);
    }

    public int getActiveType() {
        return activeType;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public String getId() {
        return id;
    }

    public List<CourseCommentBean> getIndexRemarks() {
        return indexRemarks;
    }

    public List<StudyModelInfo> getModelList() {
        return modelList;
    }

    public List<CourseCommentBean> getModelRemarks() {
        return modelRemarks;
    }

    public String getName() {
        return name;
    }

    public int getOrderNUm() {
        return orderNUm;
    }

    public String getPrefixRemark() {
        return prefixRemark;
    }

    public String getRemark() {
        return remark;
    }

    public int getStudyType() {
        return studyType;
    }

    public String getSuffixRemark() {
        return suffixRemark;
    }

    public boolean isEnableSuffix() {
        return isEnableSuffix;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setEnableSuffix(boolean enableSuffix) {
        isEnableSuffix = enableSuffix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexRemarks(List<CourseCommentBean> indexRemarks) {
        this.indexRemarks = indexRemarks;
    }

    public void setModelList(List<StudyModelInfo> modelList) {
        this.modelList = modelList;
    }

    public void setModelRemarks(List<CourseCommentBean> modelRemarks) {
        this.modelRemarks = modelRemarks;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNUm(int orderNUm) {
        this.orderNUm = orderNUm;
    }

    public void setPrefixRemark(String prefixRemark) {
        this.prefixRemark = prefixRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public void setSuffixRemark(String suffixRemark) {
        this.suffixRemark = suffixRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Several neighbours share a type, so a swapped pair still reads without error but lands
        // in the wrong field. For example, exchanging the studyType and activeType writes silently
        // exchanges those two values.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.studyType);
        dest.writeInt(this.activeType);
        dest.writeInt(this.displayMode);
        dest.writeInt(this.orderNUm);
        dest.writeInt(this.commentType);
        dest.writeString(this.remark);
        dest.writeString(this.prefixRemark);
        dest.writeString(this.suffixRemark);
        // The boolean is stored as byte 1 or 0 and read back as "not zero".
        dest.writeByte(this.isEnableSuffix ? (byte) 1 : (byte) 0);
        // A null list is written as -1 and reads back as null, not as an empty list.
        dest.writeTypedList(this.modelRemarks);
        dest.writeTypedList(this.indexRemarks);
        dest.writeTypedList(this.modelList);
    }

    public StudyModelBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; any change there must be made here and in
     * readFromParcel.
     */
    public StudyModelBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.studyType = in.readInt();
        this.activeType = in.readInt();
        this.displayMode = in.readInt();
        this.orderNUm = in.readInt();
        this.commentType = in.readInt();
        this.remark = in.readString();
        this.prefixRemark = in.readString();
        this.suffixRemark = in.readString();
        this.isEnableSuffix = in.readByte() != 0;
        this.modelRemarks = in.createTypedArrayList(CourseCommentBean.CREATOR);
        this.indexRemarks = in.createTypedArrayList(CourseCommentBean.CREATOR);
        this.modelList = in.createTypedArrayList(StudyModelInfo.CREATOR);
    }

    /**
     * Used by StudyCourseInfo-free Parcel code such as StudyModelBean arrays; newArray returns an
     * array of nulls.
     */
    public static final Creator<StudyModelBean> CREATOR = new Creator<StudyModelBean>() {
        @Override
        public StudyModelBean createFromParcel(Parcel source) {
            return new StudyModelBean(source);
        }

        @Override
        public StudyModelBean[] newArray(int size) {
            return new StudyModelBean[size];
        }
    };

    /**
     * Refills an existing instance with the same steps as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.studyType = source.readInt();
        this.activeType = source.readInt();
        this.displayMode = source.readInt();
        this.orderNUm = source.readInt();
        this.commentType = source.readInt();
        this.remark = source.readString();
        this.prefixRemark = source.readString();
        this.suffixRemark = source.readString();
        this.isEnableSuffix = source.readByte() != 0;
        this.modelRemarks = source.createTypedArrayList(CourseCommentBean.CREATOR);
        this.indexRemarks = source.createTypedArrayList(CourseCommentBean.CREATOR);
        this.modelList = source.createTypedArrayList(StudyModelInfo.CREATOR);
    }
}
