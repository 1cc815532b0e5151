/*
 * Represents one person or group that is being evaluated. It is built from a group, a mutual
 * entry, a student or a teacher record, or parsed from JSON, and is passed between screens as a
 * Parcel. Each factory copies the source's id into CollegeObjectId and fills name and image, then
 * adds userType, gender, groupId or classId where the source provides them. UI state flags such as
 * isCheck and isDivider sit beside the data fields. Equality and hashing depend only on
 * CollegeObjectId, name, image, gender and userType.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import app.index.model.IndexEntity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.TeacherEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @说明 评价对象实体类
 */
public class EvaluateMemberInfo extends IndexEntity implements Serializable, Parcelable {

    /**
     * remark, answerIds, courseName and answers are not part of the parcel layout, so a copy
     * rebuilt from a Parcel has them null.
     */
    private String remark;

    @Expose
    public String name;
    @Expose
    public String image;
    @Expose
    public int gender;
    @Expose
    public int userType;
    @Expose
    public String groupId;
    @Expose
    public String classId;

    @Expose(deserialize = false, serialize = false)
    public boolean isCheck;
    @Expose(deserialize = false, serialize = false)
    public boolean isDivider;
    @Expose(deserialize = false, serialize = false)
    public boolean isChar;
    @Expose(deserialize = false, serialize = false)
    public boolean isEvaluate;
    public boolean isGroupLeader;

    private List<String> answerIds;
    private String courseName;


    private List<QuestionAnswer> answers;

    @Expose
    private String Appraiser;
    @Expose
    private String CollegeObjectId;
    @Expose
    private int UserEvaCount;
    @Expose
    private double Score;

    /**
     * The fixed serial id keeps serialized members readable across rebuilds.
     */
    private static final long serialVersionUID = -3042601465554952677L;

    public EvaluateMemberInfo() {
    }


    /**
     * Takes the group's id, name, logo and class id; userType and gender are left at 0.
     */
    public static EvaluateMemberInfo group2Member(GroupEntity groupEntity){
        EvaluateMemberInfo evaluateMemberInfo = new EvaluateMemberInfo();
        evaluateMemberInfo.setCollegeObjectId(groupEntity.getId());
        evaluateMemberInfo.setName(groupEntity.getName());
        evaluateMemberInfo.setImage(groupEntity.getLogo());
        evaluateMemberInfo.setClassId(groupEntity.getClassId());
        return evaluateMemberInfo;
    }

    /**
     * Unlike the other factories, this one copies userType from the source instead of fixing it.
     * It sets no class id or group id.
     */
    public static EvaluateMemberInfo mutual2Member(MutualEntity mutualEntity){
        EvaluateMemberInfo evaluateMemberInfo = new EvaluateMemberInfo();
        evaluateMemberInfo.setCollegeObjectId(mutualEntity.getId());
        evaluateMemberInfo.setName(mutualEntity.getName());
        evaluateMemberInfo.setImage(mutualEntity.getPhoto());
        evaluateMemberInfo.setUserType(mutualEntity.getUserType());
        evaluateMemberInfo.setGender(mutualEntity.getGender());
        return evaluateMemberInfo;
    }
    public static EvaluateMemberInfo objectFromData(String str) {
        return new Gson().fromJson(str, EvaluateMemberInfo.class);
    }

    /**
     * Fixes userType at 2 and copies both groupId and classId from the student.
     */
    public static EvaluateMemberInfo student2Member(StudentEntity studentEntity) {
        EvaluateMemberInfo evaluateMemberInfo = new EvaluateMemberInfo();
        evaluateMemberInfo.setCollegeObjectId(studentEntity.getId());
        evaluateMemberInfo.setName(studentEntity.getName());
        evaluateMemberInfo.setGroupId(studentEntity.getGroupId());
        evaluateMemberInfo.setUserType(2);
        evaluateMemberInfo.setGender(studentEntity.getGender());
        evaluateMemberInfo.setClassId(studentEntity.getClassId());
        evaluateMemberInfo.setImage(studentEntity.getPhoto());
        return evaluateMemberInfo;
    }

    /**
     * Fixes userType at 1, takes gender from getSex and the picture as the image, and records
     * isGroupLeader from the caller. No class id or group id is set.
     */
    public static EvaluateMemberInfo teacher2Member(TeacherEntity teacherEntity, boolean isGroupLeader) {
        EvaluateMemberInfo evaluateMemberInfo = new EvaluateMemberInfo();
        evaluateMemberInfo.setCollegeObjectId(teacherEntity.getId());
        evaluateMemberInfo.setName(teacherEntity.getName());
        evaluateMemberInfo.setUserType(1);
        evaluateMemberInfo.setGender(teacherEntity.getSex());
        evaluateMemberInfo.setImage(teacherEntity.getPicture());
        evaluateMemberInfo.setGroupLeader(isGroupLeader);
        return evaluateMemberInfo;
    }

    public List<String> getAnswerIds() {
        return answerIds;
    }

    public List<QuestionAnswer> getAnswers() {
        return answers;
    }

    public String getAppraiser() {
        return Appraiser;
    }

    public String getClassId() {
        return classId;
    }

    public String getCollegeObjectId() {
        return CollegeObjectId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getGender() {
        return gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * Supplies name as the order name that IndexEntity asks for, so an entry with a null name
     * returns null here.
     */
    @Override
    public String getOrderName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public double getScore() {
        return Score;
    }

    public int getUserEvaCount() {
        return UserEvaCount;
    }

    public int getUserType() {
        return userType;
    }


    public boolean isChar() {
        return isChar;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public boolean isGroupLeader() {
        return isGroupLeader;
    }

    /**
     * Reads the fifteen parcelled values in the exact order that writeToParcel writes them. A
     * field added to writeToParcel, this method or the Parcel constructor must be added to all
     * three at the same position.
     */
    public void readFromParcel(Parcel in) {
        Appraiser = in.readString();
        CollegeObjectId = in.readString();
        UserEvaCount = in.readInt();
        Score = in.readDouble();
        name = in.readString();
        image = in.readString();
        gender = in.readInt();
        userType = in.readInt();
        groupId = in.readString();
        classId = in.readString();
        isCheck = in.readByte() != 0;
        isDivider = in.readByte() != 0;
        isChar = in.readByte() != 0;
        isEvaluate = in.readByte() != 0;
        isGroupLeader = in.readByte() != 0;
    }

    public void setAnswerIds(List<String> answerIds) {
        this.answerIds = answerIds;
    }

    public void setAnswers(List<QuestionAnswer> answers) {
        this.answers = answers;
    }

    public void setAppraiser(String appraiser) {
        Appraiser = appraiser;
    }

    public void setChar(boolean aChar) {
        isChar = aChar;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCollegeObjectId(String collegeObjectId) {
        CollegeObjectId = collegeObjectId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupLeader(boolean groupLeader) {
        isGroupLeader = groupLeader;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setUserEvaCount(int userEvaCount) {
        UserEvaCount = userEvaCount;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal members hash alike. For example, take
        // CollegeObjectId hash 5, name hash 7, image null, gender 1 and userType 2. The steps give
        // 162, then 5022, then 155683, and finally 4826175.
        int result = CollegeObjectId.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + userType;
        return result;
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // EvaluateMemberInfo.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EvaluateMemberInfo evaluateMemberInfo = (EvaluateMemberInfo) object;
        // Compares gender, userType, CollegeObjectId, name and image, where name and image may be
        // null on both sides. Flags, score, remark and answers are ignored.
        if (gender == evaluateMemberInfo.gender && userType == evaluateMemberInfo.userType && CollegeObjectId.equals(evaluateMemberInfo.CollegeObjectId) && (name == null ? evaluateMemberInfo.name == null : name.equals(evaluateMemberInfo.name)) && (image == null ? evaluateMemberInfo.image == null : image.equals(evaluateMemberInfo.image))) {
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Appraiser);
        dest.writeString(CollegeObjectId);
        dest.writeInt(UserEvaCount);
        dest.writeDouble(Score);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeInt(gender);
        dest.writeInt(userType);
        dest.writeString(groupId);
        dest.writeString(classId);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back with !=
        // 0.
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(isDivider ? (byte) 1 : (byte) 0);
        dest.writeByte(isChar ? (byte) 1 : (byte) 0);
        dest.writeByte(isEvaluate ? (byte) 1 : (byte) 0);
        dest.writeByte(isGroupLeader ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel field for field. Reading a byte where a string was written would
     * shift every later value.
     */
    public EvaluateMemberInfo(Parcel in){
        Appraiser = in.readString();
        CollegeObjectId = in.readString();
        UserEvaCount = in.readInt();
        Score = in.readDouble();
        name = in.readString();
        image = in.readString();
        gender = in.readInt();
        userType = in.readInt();
        groupId = in.readString();
        classId = in.readString();
        isCheck = in.readByte() != 0;
        isDivider = in.readByte() != 0;
        isChar = in.readByte() != 0;
        isEvaluate = in.readByte() != 0;
        isGroupLeader = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild members from a Parcel and to allocate arrays of them.
     */
    public static final Creator<EvaluateMemberInfo> CREATOR = new Creator<EvaluateMemberInfo>() {
        public EvaluateMemberInfo createFromParcel(Parcel in) {
            return new EvaluateMemberInfo(in);
        }

        public EvaluateMemberInfo[] newArray(int size) {
            return new EvaluateMemberInfo[size];
        }
    };

}
