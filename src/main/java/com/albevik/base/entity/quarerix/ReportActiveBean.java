/*
 * Describes one activity in a report template: an image, a course id, type codes and two nested
 * lists, namely child activities of the same type and the indexes under it. Because childActives
 * holds ReportActiveBean again, the tree can be any depth, and both JSON loading and parceling
 * recurse through it. Id and Name come from the JSON keys Id and Name; the other fields come from
 * their field names.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 维度下的活动模板（含子活动与指标）
 */
public class ReportActiveBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 1922800231782064308L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    private String image;
    private String courseId;
    /**
     * activeType and evaluatType are ints that default to 0 when the JSON leaves them out.
     */
    private int activeType;
    private String code;
    // evaluation type of the activity, passed as the detail page's format
    private int evaluatType;
    /**
     * childActives is recursive: a child may hold its own children, and writeTypedList calls each
     * child's writeToParcel in turn.
     */
    private List<ReportActiveBean> childActives;
    private List<ReportIndexBean> indexList;

    public ReportActiveBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getEvaluatType() {
        return evaluatType;
    }

    public void setEvaluatType(int evaluatType) {
        this.evaluatType = evaluatType;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ReportActiveBean> getChildActives() {
        return childActives;
    }

    public void setChildActives(List<ReportActiveBean> childActives) {
        this.childActives = childActives;
    }

    public List<ReportIndexBean> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<ReportIndexBean> indexList) {
        this.indexList = indexList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, name, image, courseId, activeType, code, evaluatType, then the two lists.
     * The constructor mirrors it, and the child list must come before the index list on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.courseId);
        dest.writeInt(this.activeType);
        dest.writeString(this.code);
        dest.writeInt(this.evaluatType);
        dest.writeTypedList(this.childActives);
        dest.writeTypedList(this.indexList);
    }

    protected ReportActiveBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.courseId = in.readString();
        this.activeType = in.readInt();
        this.code = in.readString();
        this.evaluatType = in.readInt();
        // Reads the children with this class's own CREATOR, so each nested child is rebuilt by the
        // same constructor. A list written as null comes back as null, not as an empty list.
        this.childActives = in.createTypedArrayList(ReportActiveBean.CREATOR);
        this.indexList = in.createTypedArrayList(ReportIndexBean.CREATOR);
    }

    public static final Creator<ReportActiveBean> CREATOR = new Creator<ReportActiveBean>() {
        @Override
        public ReportActiveBean createFromParcel(Parcel source) {
            return new ReportActiveBean(source);
        }

        @Override
        public ReportActiveBean[] newArray(int size) {
            return new ReportActiveBean[size];
        }
    };
}
