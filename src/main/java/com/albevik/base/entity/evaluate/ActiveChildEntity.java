/*
 * Holds one child activity that Gson builds from JSON, with its stage, participant and remark
 * lists. It can also travel between Android components as a Parcelable or be stored by Java
 * serialization. writeToParcel fixes an order of twelve values, and both the Parcel constructor
 * (which CREATOR calls) and readFromParcel read them back in that same order, so all three must
 * change together. isEnd turns the raw SFJSSY number into a boolean.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveChildEntity implements Parcelable, Serializable {
    /**
     * Fixed so Java-serialized copies can still be read after the class changes; giving it a new
     * value makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = -1764147450480551814L;

    /**
     * Id : 编号
     * Name : 名称
     * Picture : 出处图片
     * Description : 说明
     */

    private String Id;
    private String Name;
    private String BeginTime;
    private String Picture;
    private String Description;
    /**
     * Public as well as reachable through its getter and setter, so callers may swap the list
     * directly; it is written as a typed list, which needs UserEObjectEntity.CREATOR to read back.
     */
    public List<UserEObjectEntity> UserEObjectList;
    /**
     * Also public; it goes through writeList, so each element is written by Parcel.writeValue with
     * its class name and is read back with the ActiveStageEntity class loader.
     */
    public List<ActiveStageEntity> ActEvaStageList;
    private List<String> GradeNumber;
    private List<String> AllCourse;
    private List<String> evaClassList;
    /**
     * Read only through isEnd(); writeToParcel writes this field, so a copy rebuilt from a Parcel
     * keeps it.
     */
    private int SFJSSY;
    /**
     * Written to the Parcel as a generic list, so a Parcel round trip keeps what Gson filled.
     */
    private List<StarIndexRemarkBean> StarIndexRemark;

    /**
     * A plain new Gson() matches JSON keys to field names exactly, so the server keys must be
     * "Id", "Name", "SFJSSY" and so on; keys it does not find leave null or 0, and malformed JSON
     * throws from Gson.
     */
    public static ActiveChildEntity objectFromData(String str) {

        return new Gson().fromJson(str, ActiveChildEntity.class);
    }

    public List<ActiveStageEntity> getActEvaStageList() {
        return ActEvaStageList;
    }

    public List<String> getAllCourse() {
        return AllCourse;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getDescription() {
        return Description;
    }

    public List<String> getEvaClassList() {
        return evaClassList;
    }

    public List<String> getGradeNumber() {
        return GradeNumber;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPicture() {
        return Picture;
    }

    public List<StarIndexRemarkBean> getStarIndexRemark() {
        return StarIndexRemark;
    }

    public List<UserEObjectEntity> getUserEObjectList() {
        return UserEObjectList;
    }

    /**
     * Only 1 yields true; 0, which is what a JSON object without SFJSSY leaves, and any other
     * number yield false.
     */
    public boolean isEnd(){
        return SFJSSY==1;
    }


    public void setActEvaStageList(List<ActiveStageEntity> ActEvaStageList) {
        this.ActEvaStageList = ActEvaStageList;
    }

    public void setAllCourse(List<String> AllCourse) {
        this.AllCourse = AllCourse;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setEvaClassList(List<String> evaClassList) {
        this.evaClassList = evaClassList;
    }

    public void setGradeNumber(List<String> GradeNumber) {
        this.GradeNumber = GradeNumber;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public void setStarIndexRemark(List<StarIndexRemarkBean> StarIndexRemark) {
        this.StarIndexRemark = StarIndexRemark;

    }

    public void setUserEObjectList(List<UserEObjectEntity> UserEObjectList) {
        this.UserEObjectList = UserEObjectList;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    /**
     * Parcel values carry no names, so this order is the only format: reading a list where a
     * string was written would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.BeginTime);
        dest.writeString(this.Picture);
        dest.writeString(this.Description);
        // writeTypedList writes each element's own writeToParcel output without class names, which
        // only createTypedArrayList with UserEObjectEntity.CREATOR can read back.
        dest.writeTypedList(this.UserEObjectList);
        dest.writeList(this.ActEvaStageList);
        dest.writeStringList(this.GradeNumber);
        dest.writeStringList(this.AllCourse);
        dest.writeStringList(this.evaClassList);
        dest.writeInt(this.SFJSSY);
        dest.writeList(this.StarIndexRemark);
    }

    /**
     * Repeats the constructor's read sequence on an existing instance and replaces every field; it
     * must stay in step with writeToParcel and with the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.Id = source.readString();
        this.Name = source.readString();
        this.BeginTime = source.readString();
        this.Picture = source.readString();
        this.Description = source.readString();
        this.UserEObjectList = source.createTypedArrayList(UserEObjectEntity.CREATOR);
        // readList appends into a list it is given, so a fresh list is made first; a null list
        // written by writeList therefore comes back empty here, while the three string lists come
        // back null.
        this.ActEvaStageList = new ArrayList<ActiveStageEntity>();
        source.readList(this.ActEvaStageList, ActiveStageEntity.class.getClassLoader());
        this.GradeNumber = source.createStringArrayList();
        this.AllCourse = source.createStringArrayList();
        this.evaClassList = source.createStringArrayList();
        this.SFJSSY = source.readInt();
        // readArrayList returns a raw ArrayList that is assigned unchecked; a null list written by
        // writeList comes back null.
        this.StarIndexRemark = source.readArrayList(StarIndexRemarkBean.class.getClassLoader());
    }

    /**
     * Gson uses this constructor, and so does code that fills an entity through setters; every
     * field starts as null or 0.
     */
    public ActiveChildEntity() {
    }

    public ActiveChildEntity(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.BeginTime = in.readString();
        this.Picture = in.readString();
        this.Description = in.readString();
        this.UserEObjectList = in.createTypedArrayList(UserEObjectEntity.CREATOR);
        this.ActEvaStageList = new ArrayList<ActiveStageEntity>();
        in.readList(this.ActEvaStageList, ActiveStageEntity.class.getClassLoader());
        this.GradeNumber = in.createStringArrayList();
        this.AllCourse = in.createStringArrayList();
        this.evaClassList = in.createStringArrayList();
        this.SFJSSY = in.readInt();
        this.StarIndexRemark = in.readArrayList(StarIndexRemarkBean.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds an object from a Parcel;
     * createFromParcel passes the Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<ActiveChildEntity> CREATOR = new Parcelable.Creator<ActiveChildEntity>() {
        @Override
        public ActiveChildEntity createFromParcel(Parcel source) {
            return new ActiveChildEntity(source);
        }

        @Override
        public ActiveChildEntity[] newArray(int size) {
            return new ActiveChildEntity[size];
        }
    };
}
