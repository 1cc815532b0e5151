/*
 * Describes one question of a questionnaire together with the answer state and context attached to
 * it. Gson fills the id, TMMC name, PXH sort number, SSLB category, XZLX, JDXX and the WJFXBJson
 * string through their SerializedName keys. WJFXBJson holds the options as a JSON array. The
 * unannotated fields hold the entered text, the course, teacher and questionnaire the question
 * belongs to, a completion flag and QuestionRecordBean records. getAnswers turns WJFXBJson into
 * QuestionAnswer objects on first use and caches them in answers, so edits made to those option
 * objects stay on this question. Parcelling writes all eighteen fields in one fixed order, nesting
 * both lists through their CREATORs.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.albevik.base.entity.QuestionRecordBean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 题目信息
 */

public class QuestionInfo implements Parcelable, Serializable {
    /**
     * Fixed, so that Java serialization keeps matching older stored copies.
     */
    private static final long serialVersionUID = 6364235839055299527L;

    /**
     * Single choice, multiple choice and text, numbered 1 to 3.
     */
    public static final int ANSWER_SIGLE = 1;//单选
    public static final int ANSWER_MORE = 2;//多选
    public static final int ANSWER_TEXT = 3;//文本

    @Retention(RetentionPolicy.SOURCE)
    public @interface AnswerMode {
    }

    /**
     * "Id": "57b7bf6b-5fd3-4a75-9707-439249a52c15",
     * "TMMC": "题目20190610",
     * "PXH": 3,    //排序号
     * "SSLB": 1,  //所属类别
     * "XZLX": 1,   //选择类型
     * "JDXX":2 // 计算、显示、输入，//1:计算 2:显示 3：输入
     * "WJFXBJson": [  //问卷分析
     */


    @SerializedName("Id")
    private String id;  //主键id

    @SerializedName("TMMC")
    private String tmmc;    //题目名称
    @SerializedName("PXH")
    private int pxh;      //排序号

    /**
     * 1.可以通过此字段区分题目的类别
     * 2.在所属栏目下为：链接，区分面包屑分页明细
     */

    @SerializedName("SSLB")
    private int sslb;  //所属类别 1：维度，2：题目，3：文本

    /**
     * 可以根据该字段不设置答案
     */
    @SerializedName("XZLX")
    private int xzlx; //选择类型

    @SerializedName("JDXX")
    private int jdxx;  //1:计算 2:显示 3：输入

    /**
     * Raw JSON array of options. It is only parsed while answers is still null.
     */
    @SerializedName("WJFXBJson")
    private String wJFXBJson;  //问卷分析

    /**
     * Cache of parsed options. It stays null until getAnswers parses WJFXBJson, or until the
     * setter or a Parcel fills it.
     */
    private List<QuestionAnswer> answers;
    private String inputText;  //输入的数据

    private String courseName; //课程名称
    private String courseId; //课程Id
    private String teacherId;  //被评人id
    private String teacherName;  //被评人名字
    private String objectId;   //课程Id/教师id/栏目Id
    private String questionId; //问卷ID
    private String questionName; //问卷名字

    /**
     * Completion flag, carried in a Parcel as a single byte.
     */
    private boolean isComplete;
    private List<QuestionRecordBean> answerRecords;

    /**
     * Builds a new Gson per call. A null string returns null, and malformed JSON throws.
     */
    public static QuestionInfo objectFromData(String str) {
        return new Gson().fromJson(str, QuestionInfo.class);
    }

    public List<QuestionRecordBean> getAnswerRecords() {
        return answerRecords;
    }

    /**
     * When sslb is 3 (text), nothing is parsed and the current answers value is returned, normally
     * null. Otherwise the first call parses WJFXBJson: for example, [{"DAMC":"A","FXLX":1}] gives
     * one QuestionAnswer with damc "A" and fxlx 1. Later calls return that same list instance. If
     * WJFXBJson is null, Gson returns null, answers stays null, and the parse runs again on the
     * next call.
     */
    public List<QuestionAnswer> getAnswers() {
        // 非文本题首次访问时从 WJFXBJson 解析选项并缓存
        if (sslb!=3&&answers==null){
            Type type = new TypeToken<List<QuestionAnswer>>() {
            }.getType();
            answers = new Gson().fromJson(wJFXBJson, type);
        }
        return answers;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getId() {
        return id;
    }

    public String getInputText() {
        return inputText;
    }

    public int getJdxx() {
        return jdxx;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getPxh() {
        return pxh;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public int getSslb() {
        return sslb;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTmmc() {
        return tmmc;
    }

    public String getWJFXBJson() {
        return wJFXBJson;
    }

    public int getXzlx() {
        return xzlx;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setAnswerRecords(List<QuestionRecordBean> answerRecords) {
        this.answerRecords = answerRecords;
    }

    /**
     * Once a list is set, getAnswers stops reading WJFXBJson, even if that string changes later.
     */
    public void setAnswers(List<QuestionAnswer> answers) {
        this.answers = answers;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setJdxx(int jdxx) {
        this.jdxx = jdxx;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPxh(int pxh) {
        this.pxh = pxh;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setSslb(int sslb) {
        this.sslb = sslb;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTmmc(String tmmc) {
        this.tmmc = tmmc;
    }

    /**
     * Has no effect on getAnswers while answers already holds a list; the cache is only rebuilt
     * after answers is set back to null.
     */
    public void setWJFXBJson(String WJFXBJson) {
        this.wJFXBJson = WJFXBJson;
    }

    public void setXzlx(int xzlx) {
        this.xzlx = xzlx;
    }

    public QuestionInfo() {
    }

    /**
     * Mirrors the Parcel constructor. Both must read in writeToParcel's order, or every later
     * field is misread.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        tmmc = in.readString();
        pxh = in.readInt();
        sslb = in.readInt();
        xzlx = in.readInt();
        jdxx = in.readInt();
        wJFXBJson = in.readString();
        answers = in.createTypedArrayList(QuestionAnswer.CREATOR);
        inputText = in.readString();
        courseName = in.readString();
        courseId = in.readString();
        teacherId = in.readString();
        teacherName = in.readString();
        objectId = in.readString();
        questionId = in.readString();
        questionName = in.readString();
        isComplete = in.readByte() != 0;
        answerRecords = in.createTypedArrayList(QuestionRecordBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the answers field directly rather than calling getAnswers. Options not yet parsed
     * therefore travel as a null list, and the receiving copy parses WJFXBJson itself on first
     * access.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tmmc);
        dest.writeInt(this.pxh);
        dest.writeInt(this.sslb);
        dest.writeInt(this.xzlx);
        dest.writeInt(this.jdxx);
        dest.writeString(this.wJFXBJson);
        dest.writeTypedList(this.answers);
        dest.writeString(this.inputText);
        dest.writeString(this.courseName);
        dest.writeString(this.courseId);
        dest.writeString(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.objectId);
        dest.writeString(this.questionId);
        dest.writeString(this.questionName);
        // The flag is sent as one byte; the readers treat any non-zero byte as true.
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
        // Each record is written by QuestionRecordBean's own writeToParcel and rebuilt through
        // QuestionRecordBean.CREATOR. Its layout must stay stable for this list to read back.
        dest.writeTypedList(this.answerRecords);
    }

    public QuestionInfo(Parcel in) {
        this.id = in.readString();
        this.tmmc = in.readString();
        this.pxh = in.readInt();
        this.sslb = in.readInt();
        this.xzlx = in.readInt();
        this.jdxx = in.readInt();
        this.wJFXBJson = in.readString();
        this.answers = in.createTypedArrayList(QuestionAnswer.CREATOR);
        this.inputText = in.readString();
        this.courseName = in.readString();
        this.courseId = in.readString();
        this.teacherId = in.readString();
        this.teacherName = in.readString();
        this.objectId = in.readString();
        this.questionId = in.readString();
        this.questionName = in.readString();
        this.isComplete = in.readByte() != 0;
        this.answerRecords = in.createTypedArrayList(QuestionRecordBean.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild questions, including the elements of
     * QuestionEntity's TMLis.
     */
    public static final Creator<QuestionInfo> CREATOR = new Creator<QuestionInfo>() {
        @Override
        public QuestionInfo createFromParcel(Parcel source) {
            return new QuestionInfo(source);
        }

        @Override
        public QuestionInfo[] newArray(int size) {
            return new QuestionInfo[size];
        }
    };
}
