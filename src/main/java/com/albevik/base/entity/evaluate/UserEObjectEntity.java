/*
 * Describes one evaluation object with ids, a name, several int settings, grade numbers and two
 * collections, each held twice: as a JSON string and as a parsed list. The list getters parse the
 * string the first time they find the list null and keep the result, while the list-taking setter
 * writes both forms. The object can travel through an Android Parcel or Java serialization, and
 * objectFromData builds one from JSON.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:评价对象实体
 */
public class UserEObjectEntity implements Parcelable, Serializable {

    private String EObjectBM;
    private String EObjectName;
    private int PJCYDXLB;
    private int XZCSLX;
    private int PJCS;
    private int PJFS;
    public String GradeNumbers;
    /**
     * JSON text of the evaluation indexes; getEvaIndexList parses it into EvaIndexs on demand.
     */
    public String EvaIndexList;
    /**
     * Cached parsed form of EvaIndexList; once set, it is returned as is, even if the string
     * changes later.
     */
    public List<EvaIndex> EvaIndexs;

    public int ObjectType;
    public String RoleOrCourse_2;
    public List<RoleOrCourse> RoleOrCourses;
    private String EObjectId;

    public String getEObjectBM() {
        return EObjectBM;
    }

    public void setEObjectBM(String EObjectBM) {
        this.EObjectBM = EObjectBM;
    }

    public String getEObjectName() {
        return EObjectName;
    }

    public void setEObjectName(String EObjectName) {
        this.EObjectName = EObjectName;
    }

    /**
     * Parses EvaIndexList only while the cache is null. For example, a first call on the text of a
     * two-element array fills and returns a two-element list, and later calls skip parsing.
     */
    public List<EvaIndex> getEvaIndexList() {
        if(EvaIndexs==null){
            TypeToken<List<EvaIndex>> typeToken = new TypeToken<List<EvaIndex>>() { };
            Gson gson = new Gson();
            EvaIndexs = gson.fromJson(EvaIndexList, typeToken.getType());
        }
        return EvaIndexs;
    }

    public String getEvaIndexStr() {
        return EvaIndexList;
    }

    /**
     * Replaces only the text; an earlier parsed list stays cached and is what getEvaIndexList
     * still returns.
     */
    public void setEvaIndexList(String evaIndexList) {
        EvaIndexList = evaIndexList;
    }

    public int getPJCYDXLB() {
        return PJCYDXLB;
    }

    public void setPJCYDXLB(int PJCYDXLB) {
        this.PJCYDXLB = PJCYDXLB;
    }

    public int getXZCSLX() {
        return XZCSLX;
    }

    public void setXZCSLX(int XZCSLX) {
        this.XZCSLX = XZCSLX;
    }

    public int getPJCS() {
        return PJCS;
    }

    public void setPJCS(int PJCS) {
        this.PJCS = PJCS;
    }

    public int getPJFS() {
        return PJFS;
    }

    public void setPJFS(int PJFS) {
        this.PJFS = PJFS;
    }

    public  String getGradeNumbers() {
        return GradeNumbers;
    }

    public void setGradeNumbers( String gradeNumbers) {
        GradeNumbers = gradeNumbers;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public List<RoleOrCourse>  getRoleOrCourse() {
        if(RoleOrCourses == null){
            TypeToken<List<RoleOrCourse>> typeToken = new TypeToken<List<RoleOrCourse>>() { };
            Gson gson = new Gson();
            RoleOrCourses = gson.fromJson(RoleOrCourse_2, typeToken.getType());
        }
        return RoleOrCourses;
    }

    /**
     * Looks for the given id as plain text inside the raw JSON of RoleOrCourse_2, without parsing
     * it into RoleOrCourse objects.
     */
    public boolean isContains(String eobjectId){
        return RoleOrCourse_2.contains(eobjectId);
    }

    /**
     * Sets only the JSON text, leaving any cached list as it was.
     */
    public void setRoleOrCourse(String  roleOrCourse_2) {
        RoleOrCourse_2 = roleOrCourse_2;
    }

    /**
     * Sets the list and rewrites RoleOrCourse_2 from it with Gson, so both forms hold the same
     * data afterwards.
     */
    public void setRoleOrCourse( List<RoleOrCourse>  roleOrCourses) {
        RoleOrCourses = roleOrCourses;
        Gson gson = new Gson();
        String json = gson.toJson(roleOrCourses);
        RoleOrCourse_2 = json;
    }

    public String getEObjectId() {
        return EObjectId;
    }

    public void setEObjectId(String EObjectId) {
        this.EObjectId = EObjectId;
    }

    public UserEObjectEntity() {

    }

    /**
     * Builds an entity from JSON with a default Gson, which fills fields whose names match the
     * keys exactly, private ones included.
     */
    public static UserEObjectEntity objectFromData(String str) {
        return new Gson().fromJson(str, UserEObjectEntity.class);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes both the string and the list form of each collection. The field order here must match
     * readFromParcel and the Parcel constructor exactly, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EObjectId);
        dest.writeString(this.EObjectBM);
        dest.writeString(this.EObjectName);
        dest.writeInt(this.PJCYDXLB);
        dest.writeInt(this.XZCSLX);
        dest.writeInt(this.PJCS);
        dest.writeInt(this.PJFS);
        dest.writeString(this.GradeNumbers);
        dest.writeInt(this.ObjectType);
        dest.writeString(this.RoleOrCourse_2);
        dest.writeTypedList(this.RoleOrCourses);
        dest.writeString(this.EvaIndexList);
        dest.writeTypedList(this.EvaIndexs);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them, overwriting every field of
     * this instance.
     */
    public void readFromParcel(Parcel source) {
        this.EObjectId = source.readString();
        this.EObjectBM = source.readString();
        this.EObjectName = source.readString();
        this.PJCYDXLB = source.readInt();
        this.XZCSLX = source.readInt();
        this.PJCS = source.readInt();
        this.PJFS = source.readInt();
        this.GradeNumbers = (source.readString());
        this.ObjectType = source.readInt();
        this.RoleOrCourse_2 = (source.readString());
        this.RoleOrCourses = source.createTypedArrayList(RoleOrCourse.CREATOR);
        this.EvaIndexList = source.readString();
        this.EvaIndexs = source.createTypedArrayList(EvaIndex.CREATOR);
    }

    public UserEObjectEntity(Parcel in) {
        this.EObjectId = in.readString();
        this.EObjectBM = in.readString();
        this.EObjectName = in.readString();
        this.PJCYDXLB = in.readInt();
        this.XZCSLX = in.readInt();
        this.PJCS = in.readInt();
        this.PJFS = in.readInt();
        this.GradeNumbers = (in.readString());
        this.ObjectType = in.readInt();
        this.RoleOrCourse_2 = (in.readString());
        this.RoleOrCourses = in.createTypedArrayList(RoleOrCourse.CREATOR);
        this.EvaIndexList = in.readString();
        this.EvaIndexs = in.createTypedArrayList(EvaIndex.CREATOR);
    }

    public static final Parcelable.Creator<UserEObjectEntity> CREATOR = new Parcelable.Creator<UserEObjectEntity>() {
        @Override
        public UserEObjectEntity createFromParcel(Parcel source) {
            return new UserEObjectEntity(source);
        }

        @Override
        public UserEObjectEntity[] newArray(int size) {
            return new UserEObjectEntity[size];
        }
    };

    /**
     * Changing this value makes Java serialization reject previously serialized forms of this
     * class.
     */
    private static final long serialVersionUID = -5537971407593502702L;
}
