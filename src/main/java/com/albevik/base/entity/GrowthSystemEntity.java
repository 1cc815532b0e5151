/*
 * Describes one growth system: identity, name, type, basic and advanced images, an advance count,
 * delete and use status codes, a level list, a group list, a school id and three extra numbers. It
 * can be built from JSON through Gson, passed through Android Parcels, written with Java
 * serialization, and offered as a PopupData item whose text is its name. writeToParcel fixes a
 * fourteen-entry layout, and the Parcel constructor and readFromParcel read it back identically,
 * with the levels as typed Parcelables and the groups as a generic list. getLogo and isEnable
 * derive display values from the stored fields.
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
import java.util.ArrayList;
import java.util.List;

public class GrowthSystemEntity implements Parcelable, Serializable, PopupData {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = -5824327541362626237L;


    /**
     * 1 << 1 evaluates to 2, so the four mode values are 0, 1, 2 and 3. SystemMode has SOURCE
     * retention and no members, so it exists only in source.
     */
    public static final int BOTH = 0;
    public static final int STUDENT_FEATURE = 1;
    public static final int STUDENT_CUSTOM = 1 << 1;
    public static final int CLAZZ = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemMode {
    }

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("GrowthSystemType")
    private int growthSystemType;
    @SerializedName("JCDJTB")
    private String basiceImage;
    @SerializedName("JJTB")
    private String advanceImage;
    @SerializedName("JJSXGS")
    private int advanceCount;
    @SerializedName("SFSC")
    private int isDelete;
    @SerializedName("SYZT")
    private int isUse;
    /**
     * Java serialization of this entity also writes levelList and Group, so it succeeds only if
     * their elements are Serializable at runtime.
     */
    @SerializedName("GradeList")
    private List<GrowthSystemInfo> levelList;
    @SerializedName("Group")
    private List<GrowthSystemGroup> Group;
    private String schoolId;
    private double QSF; // 门槛分
    private int QSFLX; // 门槛分类型
    private int PXH;// 序号


    /**
     * Takes all fourteen stored values in parcel order. The two lists are stored by reference as
     * given, not copied.
     */
    public GrowthSystemEntity(String id, String name, int growthSystemType, String basiceImage, String advanceImage, int advanceCount, int isDelete, int isUse, List<GrowthSystemInfo> levelList, List<GrowthSystemGroup> group, String schoolId, double QSF, int QSFLX, int PXH) {
        this.id = id;
        this.name = name;
        this.growthSystemType = growthSystemType;
        this.basiceImage = basiceImage;
        this.advanceImage = advanceImage;
        this.advanceCount = advanceCount;
        this.isDelete = isDelete;
        this.isUse = isUse;
        this.levelList = levelList;
        this.Group = group;
        this.schoolId = schoolId;
        this.QSF = QSF;
        this.QSFLX = QSFLX;
        this.PXH = PXH;
    }

    /**
     * Gson fills fields by their annotated keys, and fills schoolId, QSF, QSFLX and PXH by their
     * field names. Null or empty input yields null.
     */
    public static GrowthSystemEntity objectFromData(String str) {

        return new Gson().fromJson(str, GrowthSystemEntity.class);
    }

    public int getAdvanceCount() {
        return advanceCount;
    }

    public String getAdvanceImage() {
        return advanceImage;
    }

    public String getBasiceImage() {
        return basiceImage;
    }

    public List<GrowthSystemGroup> getGroup() {
        return Group;
    }

    public int getGrowthSystemType() {
        return growthSystemType;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsUse() {
        return isUse;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getItemText() {
        return name;
    }

    public List<GrowthSystemInfo> getLevelList() {
        return levelList;
    }


    public String getLogo() {
        // falls back to the first level's icon when no basic image is set
        if (TextUtils.isEmpty(basiceImage) && levelList != null) {
            // The loop returns on its first pass, so only the first level is read. An empty
            // levelList skips the loop, and the method then returns basiceImage even though it is
            // null or empty. For example, basiceImage "" with levels [a, b] gives a's icon, even
            // if that icon is itself null.
            for (GrowthSystemInfo info : levelList) {
                return info.getLevelIcon();
            }
        }
        return basiceImage;
    }

    public String getName() {
        return name;
    }

    public int getPXH() {
        return PXH;
    }

    public double getQSF() {
        return QSF;
    }

    public int getQSFLX() {
        return QSFLX;
    }

    public String getSchoolId() {
        return schoolId;
    }

    /**
     * False when isDelete is 1 or isUse is 2, and the defaults of 0 count as enabled. For example,
     * isDelete 1 with isUse 1 gives false.
     */
    public boolean isEnable() {
        return !(isDelete == 1 || isUse == 2);
    }

    /**
     * Overwrites this instance in writeToParcel's order. Group is replaced by a fresh list rather
     * than reused, because readList adds to whatever list it is handed.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
        growthSystemType = in.readInt();
        basiceImage = in.readString();
        advanceImage = in.readString();
        advanceCount = in.readInt();
        isDelete = in.readInt();
        isUse = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so a null
        // levelList comes back as null.
        levelList = in.createTypedArrayList(GrowthSystemInfo.CREATOR);
        Group = new ArrayList<>();
        // A null Group written by writeList is read back here as an empty list, not null.
        in.readList(Group, GrowthSystemGroup.class.getClassLoader());
        schoolId = in.readString();
        QSF = in.readDouble();
        QSFLX = in.readInt();
        PXH = in.readInt();
    }

    public void setAdvanceCount(int advanceCount) {
        this.advanceCount = advanceCount;
    }

    public void setAdvanceImage(String advanceImage) {
        this.advanceImage = advanceImage;
    }

    public void setBasiceImage(String basiceImage) {
        this.basiceImage = basiceImage;
    }

    public void setGroup(List<GrowthSystemGroup> Group) {
        this.Group = Group;
    }

    public void setGrowthSystemType(int growthSystemType) {
        this.growthSystemType = growthSystemType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setLevelList(List<GrowthSystemInfo> levelList) {
        this.levelList = levelList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPXH(int PXH) {
        this.PXH = PXH;
    }

    public void setQSF(double QSF) {
        this.QSF = QSF;
    }

    public void setQSFLX(int QSFLX) {
        this.QSFLX = QSFLX;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // levelList goes out as typed Parcelables read back through GrowthSystemInfo.CREATOR, and
        // Group goes out through writeList. Each Group element must therefore be a type
        // Parcel.writeList can write. Any change here must be mirrored at the same position in
        // both readers.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(growthSystemType);
        dest.writeString(basiceImage);
        dest.writeString(advanceImage);
        dest.writeInt(advanceCount);
        dest.writeInt(isDelete);
        dest.writeInt(isUse);
        dest.writeTypedList(levelList);
        dest.writeList(Group);
        dest.writeString(schoolId);
        dest.writeDouble(QSF);
        dest.writeInt(QSFLX);
        dest.writeInt(PXH);
    }

    /**
     * This is Android's required factory. createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates.
     */
    public static final Creator<GrowthSystemEntity> CREATOR = new Creator<GrowthSystemEntity>() {
        @Override
        public GrowthSystemEntity createFromParcel(Parcel in) {
            return new GrowthSystemEntity(in);
        }

        @Override
        public GrowthSystemEntity[] newArray(int size) {
            return new GrowthSystemEntity[size];
        }
    };

    /**
     * Leaves both lists null and all numbers 0 until setters or Gson fill them.
     */
    public GrowthSystemEntity() {
    }

    /**
     * Uses the same read sequence as readFromParcel; keep the two of them and writeToParcel in
     * step.
     */
    public GrowthSystemEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        growthSystemType = in.readInt();
        basiceImage = in.readString();
        advanceImage = in.readString();
        advanceCount = in.readInt();
        isDelete = in.readInt();
        isUse = in.readInt();
        levelList = in.createTypedArrayList(GrowthSystemInfo.CREATOR);
        Group = new ArrayList<>();
        in.readList(Group, GrowthSystemGroup.class.getClassLoader());
        schoolId = in.readString();
        QSF = in.readDouble();
        QSFLX = in.readInt();
        PXH = in.readInt();
    }

}
