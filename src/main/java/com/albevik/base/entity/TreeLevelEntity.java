/*
 * Holds one level of a growth tree, read from JSON under short server keys, and decides whether a
 * given score reaches that level. isAdvance compares a total score with this level's threshold.
 * When GradeSetList has entries, it also needs every entry to pass against the matching per-system
 * score, looked up by id in a list of TreeScoreBean. The object travels through an Android Parcel
 * and through Java serialization. writeToParcel, readFromParcel and the Parcel constructor share
 * one field order, which must stay the same in all three.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 成长树对应等级
 */
public class TreeLevelEntity implements Parcelable, Serializable {
    /**
     * Fixed so Java serialization does not derive a new id when the class changes; changing it
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 2679066116525333207L;
    @SerializedName("Id")
    private int id;
    @SerializedName("SFSC")
    private int isDelete;//是否删除 0否 1是
    @SerializedName("ZSLJ")
    private String path;//完整路径
    @SerializedName("ZSLX")
    private int mode;//对应成长树类型
    @SerializedName("MZLJ")
    private String middlePath;//中等路径
    @SerializedName("FS")
    private double score;//成长树达到对应的分数
    @SerializedName("DJ")
    private int level;//对应等级
    @SerializedName("MS")
    private String remark;
    @SerializedName("ZDYTB")
    private int isCustom;//是否自定义图标
    @SerializedName("CZSLX")
    private int treeType;
    @SerializedName("FJLJ")
    private String smallPath;
    private String schoolId; //归属学校

    private List<TreeGradeSetInfo> GradeSetList;

    public List<TreeGradeSetInfo> getGradeSetList() {
        return GradeSetList;
    }

    public void setGradeSetList(List<TreeGradeSetInfo> gradeSetList) {
        GradeSetList = gradeSetList;
    }

    /**
     * Builds a new Gson on each call; malformed JSON throws JsonSyntaxException, and a null string
     * gives null.
     */
    public static TreeLevelEntity objectFromData(String str) {
        return new Gson().fromJson(str, TreeLevelEntity.class);
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getPath() {
        return path;
    }

    public int getMode() {
        return mode;
    }

    public String getMiddlePath() {
        return middlePath;
    }

    public double getScore() {
        return score;
    }

    public int getLevel() {
        return level;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsCustom() {
        return isCustom;
    }

    /**
     * Only the value 1 counts as deleted; 0 and any other value return false.
     */
    public boolean isDelete() {
        return isDelete == 1;
    }

    public static final int TREE = 1; //成长树
    public static final int BACKGROUNT = 2;
    public static final int REPORT = 3; //一键报告

    public static final int TYPE_BOTH = 0;
    public static final int TYPE_STUDENT = 1;
    public static final int TYPE_CLASS = 2;

    public int getTreeType() {
        return treeType;
    }

    public void setTreeType(int treeType) {
        this.treeType = treeType;
    }

    public String getSmallPath() {
        return smallPath;
    }

    public void setSmallPath(String smallPath) {
        this.smallPath = smallPath;
    }

    /**
     * SOURCE retention drops these annotations at compile time, so they have no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TreeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMiddlePath(String middlePath) {
        this.middlePath = middlePath;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match readFromParcel and the Parcel constructor field for field; a
        // mismatch shifts every later read.
        dest.writeInt(this.id);
        dest.writeInt(this.isDelete);
        dest.writeString(this.path);
        dest.writeInt(this.mode);
        dest.writeString(this.middlePath);
        dest.writeDouble(this.score);
        dest.writeInt(this.level);
        dest.writeString(this.remark);
        dest.writeInt(this.isCustom);
        dest.writeInt(this.treeType);
        dest.writeString(this.smallPath);
        dest.writeString(this.schoolId);
        // A null list is written as a marker, and createTypedArrayList turns it back into null
        // rather than an empty list.
        dest.writeTypedList(this.GradeSetList);
    }

    /**
     * Refills an existing instance from a Parcel, using the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.isDelete = source.readInt();
        this.path = source.readString();
        this.mode = source.readInt();
        this.middlePath = source.readString();
        this.score = source.readDouble();
        this.level = source.readInt();
        this.remark = source.readString();
        this.isCustom = source.readInt();
        this.treeType = source.readInt();
        this.smallPath = source.readString();
        this.schoolId = source.readString();
        this.GradeSetList = source.createTypedArrayList(TreeGradeSetInfo.CREATOR);
    }

    public TreeLevelEntity() {
    }

    /**
     * Example: with a threshold of 80 and no grade set, 85 passes and 79 fails. With a grade set,
     * 85 also needs isGradeAdavence to return true.
     */
    public boolean isAdvance(double score, List<TreeScoreBean> measureTreeDM) {
        if (GradeSetList == null || GradeSetList.isEmpty()) {//未设置多元序列
            if (score >= this.score) {//以总分判断是否达标
                return true;
            } else {
                return false;
            }
        } else {
            // && short-circuits, so the per-system check runs only once the total score has
            // passed.
            if (score >= this.score && isGradeAdavence(measureTreeDM)) {//以多元序列和总分判断是否达标
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A null or empty score list fails at once, even if the total score passed. Each grade-set
     * entry looks up its score by id, and a missing score counts as 0. The first entry whose
     * isOverly returns false ends the loop with false.
     */
    private boolean isGradeAdavence(List<TreeScoreBean> measureTreeDM) {
        if (measureTreeDM == null || measureTreeDM.isEmpty()) {
            return false;
        }
        boolean isValue = true;
        for (TreeGradeSetInfo info : GradeSetList) {
            TreeScoreBean scoreBean = findScoreBean(measureTreeDM, info.getId());
            double sc = scoreBean == null ? 0 : scoreBean.getScore();
            isValue = info.isOverly(sc);
            if (!isValue) {
                return false;
            }
        }
        // Reaching here means every entry passed; GradeSetList is non-empty because only
        // isAdvance's else branch calls this.
        return isValue;
    }

    /**
     * Linear search in which the first matching systemId wins when ids repeat. Entries with a null
     * or empty systemId are skipped, which also keeps equals from being called on null.
     */
    private TreeScoreBean findScoreBean(List<TreeScoreBean> measureTreeDM, String id) {
        for (TreeScoreBean scoreBean : measureTreeDM) {
            if (!TextUtils.isEmpty(scoreBean.getSystemId()) && scoreBean.getSystemId().equals(id)) {
                return scoreBean;
            }
        }
        return null;
    }

    public TreeLevelEntity(Parcel in) {
        this.id = in.readInt();
        this.isDelete = in.readInt();
        this.path = in.readString();
        this.mode = in.readInt();
        this.middlePath = in.readString();
        this.score = in.readDouble();
        this.level = in.readInt();
        this.remark = in.readString();
        this.isCustom = in.readInt();
        this.treeType = in.readInt();
        this.smallPath = in.readString();
        this.schoolId = in.readString();
        this.GradeSetList = in.createTypedArrayList(TreeGradeSetInfo.CREATOR);
    }

    /**
     * Keeps the given list reference as it is, without copying.
     */
    public TreeLevelEntity(int id, int isDelete, String path, int mode, String middlePath, double score, int level, String remark, int isCustom, int treeType, String smallPath, String schoolId, List<TreeGradeSetInfo> gradeSetList) {
        this.id = id;
        this.isDelete = isDelete;
        this.path = path;
        this.mode = mode;
        this.middlePath = middlePath;
        this.score = score;
        this.level = level;
        this.remark = remark;
        this.isCustom = isCustom;
        this.treeType = treeType;
        this.smallPath = smallPath;
        this.schoolId = schoolId;
        GradeSetList = gradeSetList;
    }

    /**
     * The Parcelable framework needs this to rebuild instances and arrays of them.
     */
    public static final Parcelable.Creator<TreeLevelEntity> CREATOR = new Parcelable.Creator<TreeLevelEntity>() {
        @Override
        public TreeLevelEntity createFromParcel(Parcel source) {
            return new TreeLevelEntity(source);
        }

        @Override
        public TreeLevelEntity[] newArray(int size) {
            return new TreeLevelEntity[size];
        }
    };
}
