/*
 * Describes one evaluation index, a node that can hold children of the same type through
 * ChildList, with scores, integer codes, status flags and locally filled fields such as isChecked,
 * inputScore and attachments. It is carried three ways: Gson filtered by @Expose (as in
 * EvalutionIndexInfoCover), plain Gson through objectFromData, and an Android Parcel. The parcel
 * writes every instance field, while the filtered Gson drops version and the fields marked
 * serialize = false, deserialize = false. Equality and hashing rest on Id alone, so collections
 * treat two objects with the same Id as one.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class EvalutionIndexInfo implements Parcelable,Serializable {

    /**
     * Fixes the Java serialization version; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = -3597305488673194904L;
    @Expose
    private String UniqueId;
    @Expose
    private String Id;
    /**
     * On read Gson fills Name from either key "Name" or "IndexName"; on write it always uses
     * "Name". If both keys appear in one object, the value processed last wins.
     */
    @Expose
    @SerializedName(value = "Name",alternate = "IndexName")  //Name="B1",IndexName="B1"
    private String Name;
    @Expose
    private String schoolId;
    @Expose
    private String ParentId;
    @Expose
    private String ParentName;
    @Expose
    private double Score;
    @Expose
    private double DefaultScore;
    @Expose
    private double IntervalScore;
    @Expose
    private double MaxScore;
    @Expose
    private int ScoringManner;
    @Expose
    private int IndexType;
    @Expose
    private String Picture;
    @Expose
    private int OrderNubmer;
    /**
     * Public as well as reachable through its getter and setter, like the other public fields
     * below, so direct writes bypass the setter.
     */
    @Expose
    public String DimensionalityId;

    /**
     * The annotation has source retention and no members, so it is gone after compiling and puts
     * no check on the value stored here.
     */
    @IndexClassify
    @Expose
    public int IndexClassify;




    @Expose
    public String EvaId;
    @Expose
    public String CJR;
    /**
     * Read from and written under the JSON key "SFSC"; canUse and isEnable require it to equal 2.
     */
    @Expose
    @SerializedName("SFSC")
    public int deleteStatus;

    /**
     * Read from and written under the JSON key "SYZT"; canUse and isEnable require it to equal 1.
     */
    @Expose
    @SerializedName("SYZT")
    public int useStatus;

    @Expose
    public String ObjectId;
    @Expose
    public int CJ;
    @Expose
    public int evalutionFormat;
    /**
     * Nested list of the same type; Gson and the parcel both recurse into it, so a whole subtree
     * is written depth-first inside its parent.
     */
    @Expose
    private List<EvalutionIndexInfo> ChildList;
    @Expose(serialize = false, deserialize = false)
    public boolean isNode;
    @Expose(serialize = false, deserialize = false)
    public boolean isCustom;
    @Expose(serialize = false, deserialize = false)
    public boolean isChecked;
    @Expose(serialize = false, deserialize = false)
    public double inputScore;
    @Expose(serialize = false, deserialize = false)
    public String inputText;
    @Expose(serialize = false, deserialize = false)
    public List<Attachment> attachments;
    /**
     * Mapped from "ZS"; also written to and read from the parcel.
     */
    @Expose
    @SerializedName("ZS")
    public String remark;
    public String version;
    /**
     * Names for the values 0 to 4; nothing in this class compares IndexClassify against them, so
     * any int can be stored there.
     */
    public static final int INDEX_NONE = 0;
    public static final int INDEX_COMMON = 1;
    public static final int INDEX_STAR = 2;
    public static final int INDEX_QUESTION = 3;
    public static final int INDEX_CUSTOM = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndexClassify {

    }

    public static EvalutionIndexInfo objectFromData(String str) {

        return new Gson().fromJson(str, EvalutionIndexInfo.class);
    }

    /**
     * True only for deleteStatus 2 together with useStatus 1; for example 2 and 0 gives false, and
     * 1 and 1 gives false. isEnable runs the same test, so the two agree only if changed together.
     */
    public boolean canUse() {
        return deleteStatus == 2 && useStatus == 1;
    }


    /**
     * Two instances are equal when their classes match and their Id strings are equal, whatever
     * their other fields hold; Id must be non-null on this object because it is dereferenced
     * directly.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj)
            return true;
        if(obj==null||getClass()!=obj.getClass())
            return false;
        EvalutionIndexInfo indexInfo = (EvalutionIndexInfo) obj;
       return  Id.equals(indexInfo.Id);
    }

    /**
     * Hashes Id only, matching equals, so objects with the same Id fall into one HashSet or
     * HashMap entry; Id must be non-null, and changing Id after insertion leaves the entry
     * unreachable by lookup.
     */
    @Override
    public int hashCode() {
        return Id.hashCode();
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public int getCJ() {
        return CJ;
    }

    public String getCJR() {
        return CJR;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object
     * and what it later writes.
     */
    public List<EvalutionIndexInfo> getChildList() {
        return ChildList;
    }

    public double getDefaultScore() {
        return DefaultScore;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }


    public String getDimensionalityId() {
        return DimensionalityId;
    }

    public String getEvaId() {
        return EvaId;
    }

    public int getEvalutionFormat() {
        return evalutionFormat;
    }

    public String getId() {
        return Id;
    }

    public int getIndexClassify() {
        return IndexClassify;
    }

    public int getIndexType() {
        return IndexType;
    }

    public double getInputScore() {
        return inputScore;
    }

    public String getInputText() {
        return inputText;
    }

    public double getIntervalScore() {
        return IntervalScore;
    }

    public double getMaxScore() {
        return MaxScore;
    }

    public String getName() {
        return Name;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public int getOrderNubmer() {
        return OrderNubmer;
    }

    public String getParentId() {
        return ParentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getPicture() {
        return Picture;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public double getScore() {
        return Score;
    }

    public int getScoringManner() {
        return ScoringManner;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isCustom() {
        return isCustom;
    }

    /**
     * Same test as canUse: deleteStatus 2 and useStatus 1.
     */
    public boolean isEnable() {
        return deleteStatus == 2 && useStatus == 1;
    }

    public boolean isNode() {
        return isNode;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setCJ(int CJ) {
        this.CJ = CJ;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Stores the caller's list reference; later edits to that list show up here and are what Gson
     * and the parcel will write.
     */
    public void setChildList(List<EvalutionIndexInfo> ChildList) {
        this.ChildList = ChildList;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setDefaultScore(double DefaultScore) {
        this.DefaultScore = DefaultScore;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }



    public void setDimensionalityId(String DimensionalityId) {
        this.DimensionalityId = DimensionalityId;
    }

    public void setEvaId(String evaId) {
        EvaId = evaId;
    }

    public void setEvalutionFormat(int evalutionFormat) {
        this.evalutionFormat = evalutionFormat;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIndexClassify(int IndexClassify) {
        this.IndexClassify = IndexClassify;
    }

    public void setIndexType(int IndexType) {
        this.IndexType = IndexType;
    }

    public void setInputScore(double inputScore) {
        this.inputScore = inputScore;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setIntervalScore(double IntervalScore) {
        this.IntervalScore = IntervalScore;
    }

    public void setMaxScore(double MaxScore) {
        this.MaxScore = MaxScore;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNode(boolean node) {
        isNode = node;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public void setOrderNubmer(int OrderNubmer) {
        this.OrderNubmer = OrderNubmer;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setScoringManner(int ScoringManner) {
        this.ScoringManner = ScoringManner;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints most fields and recurses into ChildList through each child's toString; UniqueId and
     * remark are left out, so two printed objects can look the same while differing in those.
     */
    @Override
    public String toString() {
        return "EvalutionIndexInfo{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", ParentName='" + ParentName + '\'' +
                ", Score=" + Score +
                ", DefaultScore=" + DefaultScore +
                ", IntervalScore=" + IntervalScore +
                ", MaxScore=" + MaxScore +
                ", ScoringManner=" + ScoringManner +
                ", IndexType=" + IndexType +
                ", Picture='" + Picture + '\'' +
                ", OrderNubmer=" + OrderNubmer +
                ", DimensionalityId='" + DimensionalityId + '\'' +
                ", IndexClassify=" + IndexClassify +
                ", EvaId=" + EvaId +
                ", CJR='" + CJR + '\'' +
                ", deleteStatus=" + deleteStatus +
                ", useStatus=" + useStatus +
                ", ObjectId='" + ObjectId + '\'' +
                ", CJ=" + CJ +
                ", evalutionFormat=" + evalutionFormat +
                ", ChildList=" + ChildList +
                ", isNode=" + isNode +
                ", isCustom=" + isCustom +
                ", isChecked=" + isChecked +
                ", inputScore=" + inputScore +
                ", inputText='" + inputText + '\'' +
                ", attachments=" + attachments +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Leaves every field at its Java default; Gson calls this constructor when it builds an
     * instance.
     */
    public EvalutionIndexInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every instance field in a fixed order that the Parcel constructor and readFromParcel
     * repeat exactly; a parcel holds no field names, so adding, removing or reordering one write
     * without the same change in both readers shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UniqueId);
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.schoolId);
        dest.writeString(this.ParentId);
        dest.writeString(this.ParentName);
        dest.writeDouble(this.Score);
        dest.writeDouble(this.DefaultScore);
        dest.writeDouble(this.IntervalScore);
        dest.writeDouble(this.MaxScore);
        dest.writeInt(this.ScoringManner);
        dest.writeInt(this.IndexType);
        dest.writeString(this.Picture);
        dest.writeInt(this.OrderNubmer);
        dest.writeString(this.DimensionalityId);
        dest.writeInt(this.IndexClassify);
        dest.writeString(this.EvaId);
        dest.writeString(this.CJR);
        dest.writeInt(this.deleteStatus);
        dest.writeInt(this.useStatus);
        dest.writeString(this.ObjectId);
        dest.writeInt(this.CJ);
        dest.writeInt(this.evalutionFormat);
        // Each child is written through its own writeToParcel, so the full subtree goes into this
        // parcel; a null list becomes a marker that reads back as null.
        dest.writeTypedList(this.ChildList);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back as true
        // for any non-zero byte.
        dest.writeByte(this.isNode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCustom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.inputScore);
        dest.writeString(this.inputText);
        // Read back with Attachment.CREATOR, so Attachment must stay Parcelable for this pair of
        // calls to work.
        dest.writeTypedList(this.attachments);
        dest.writeString(this.version);
        dest.writeString(this.remark);
    }

    /**
     * Refills an existing object with the same read sequence as the Parcel constructor; the
     * parcel's read position must be at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.UniqueId = source.readString();
        this.Id = source.readString();
        this.Name = source.readString();
        this.schoolId = source.readString();
        this.ParentId = source.readString();
        this.ParentName = source.readString();
        this.Score = source.readDouble();
        this.DefaultScore = source.readDouble();
        this.IntervalScore = source.readDouble();
        this.MaxScore = source.readDouble();
        this.ScoringManner = source.readInt();
        this.IndexType = source.readInt();
        this.Picture = source.readString();
        this.OrderNubmer = source.readInt();
        this.DimensionalityId = source.readString();
        this.IndexClassify = source.readInt();
        this.EvaId = source.readString();
        this.CJR = source.readString();
        this.deleteStatus = source.readInt();
        this.useStatus = source.readInt();
        this.ObjectId = source.readString();
        this.CJ = source.readInt();
        this.evalutionFormat = source.readInt();
        // Rebuilds children through this class's own CREATOR, which calls the Parcel constructor
        // again for each child and so on down the tree.
        this.ChildList = source.createTypedArrayList(EvalutionIndexInfo.CREATOR);
        this.isNode = source.readByte() != 0;
        this.isCustom = source.readByte() != 0;
        this.isChecked = source.readByte() != 0;
        this.inputScore = source.readDouble();
        this.inputText = source.readString();
        this.attachments = source.createTypedArrayList(Attachment.CREATOR);
        this.version = source.readString();
        this.remark = source.readString();
    }

    /**
     * Used by CREATOR and mirrors writeToParcel read for read: for example, the first six reads
     * are strings from UniqueId to ParentName, and the four doubles begin only after ParentName,
     * just as they are written.
     */
    public EvalutionIndexInfo(Parcel in) {
        this.UniqueId = in.readString();
        this.Id = in.readString();
        this.Name = in.readString();
        this.schoolId = in.readString();
        this.ParentId = in.readString();
        this.ParentName = in.readString();
        this.Score = in.readDouble();
        this.DefaultScore = in.readDouble();
        this.IntervalScore = in.readDouble();
        this.MaxScore = in.readDouble();
        this.ScoringManner = in.readInt();
        this.IndexType = in.readInt();
        this.Picture = in.readString();
        this.OrderNubmer = in.readInt();
        this.DimensionalityId = in.readString();
        this.IndexClassify = in.readInt();
        this.EvaId = in.readString();
        this.CJR = in.readString();
        this.deleteStatus = in.readInt();
        this.useStatus = in.readInt();
        this.ObjectId = in.readString();
        this.CJ = in.readInt();
        this.evalutionFormat = in.readInt();
        this.ChildList = in.createTypedArrayList(EvalutionIndexInfo.CREATOR);
        this.isNode = in.readByte() != 0;
        this.isCustom = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.inputScore = in.readDouble();
        this.inputText = in.readString();
        this.attachments = in.createTypedArrayList(Attachment.CREATOR);
        this.version = in.readString();
        this.remark = in.readString();
    }

    /**
     * The platform and createTypedArrayList use this to rebuild instances, including nested
     * children in ChildList.
     */
    public static final Parcelable.Creator<EvalutionIndexInfo> CREATOR = new Parcelable.Creator<EvalutionIndexInfo>() {
        @Override
        public EvalutionIndexInfo createFromParcel(Parcel source) {
            return new EvalutionIndexInfo(source);
        }

        @Override
        public EvalutionIndexInfo[] newArray(int size) {
            return new EvalutionIndexInfo[size];
        }
    };

    /**
     * Sets 25 data fields and leaves ChildList, attachments and the other local-state fields at
     * their defaults. remark follows CJR here, unlike its declared position, and many adjacent
     * parameters share a type, so mixed-up arguments still compile and land in the wrong fields.
     */
    public EvalutionIndexInfo(String uniqueId, String id, String name, String schoolId, String parentId, String parentName, double score, double defaultScore, double intervalScore, double maxScore, int scoringManner, int indexType, String picture, int orderNubmer, String dimensionalityId, int indexClassify, String evaId, String CJR, String remark, int deleteStatus, int useStatus, String objectId, int CJ, int evalutionFormat, String version) {
        UniqueId = uniqueId;
        Id = id;
        Name = name;
        this.schoolId = schoolId;
        ParentId = parentId;
        ParentName = parentName;
        Score = score;
        DefaultScore = defaultScore;
        IntervalScore = intervalScore;
        MaxScore = maxScore;
        ScoringManner = scoringManner;
        IndexType = indexType;
        Picture = picture;
        OrderNubmer = orderNubmer;
        DimensionalityId = dimensionalityId;
        IndexClassify = indexClassify;
        EvaId = evaId;
        this.CJR = CJR;
        this.remark = remark;
        this.deleteStatus = deleteStatus;
        this.useStatus = useStatus;
        ObjectId = objectId;
        this.CJ = CJ;
        this.evalutionFormat = evalutionFormat;
        this.version = version;
    }
}
