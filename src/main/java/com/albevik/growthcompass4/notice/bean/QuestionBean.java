/*
 * Describes one notice question with its answer options; it is parsed from JSON by Gson, handed
 * between components as a Parcelable and also marked Serializable. objectFromData maps the keys
 * TZGGId, FXMC and FXLX to noticeId, questionName and questionType. Id, orderNum, WJDAList and
 * inputText keep their own names as keys. writeToParcel and the Parcel constructor move the seven
 * fields in the same fixed order, with the option list written as a typed list of AnswerBean, so
 * the two must change together.
 */
package com.albevik.growthcompass4.notice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class QuestionBean implements Parcelable, Serializable {

    /**
     * The fixed serialVersionUID keeps Java-serialized forms readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -4221727047996599136L;

    private String Id;
    @SerializedName("TZGGId")
    private String noticeId;
    @SerializedName("FXMC")
    private String questionName;    //问题名称
    @SerializedName("FXLX")
    private int questionType;   //问题类型
    private int orderNum;
    /**
     * Gson fills the list from a JSON array under the key WJDAList. A missing key leaves it null.
     */
    private List<AnswerBean> WJDAList;

    /**
     * inputText is public and travels through the Parcel with the other fields, written last and
     * read last.
     */
    public String inputText;    //插入的文字

    public static QuestionBean objectFromData(String str) {

        return new Gson().fromJson(str, QuestionBean.class);
    }

    public String getId() {
        return Id;
    }

    public String getInputText() {
        return inputText;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getQuestionName() {
        return questionName;
    }

    public int getQuestionType() {
        return questionType;
    }

    public List<AnswerBean> getWJDAList() {
        return WJDAList;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setWJDAList(List<AnswerBean> WJDAList) {
        this.WJDAList = WJDAList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.noticeId);
        dest.writeString(this.questionName);
        dest.writeInt(this.questionType);
        dest.writeInt(this.orderNum);
        // writeTypedList requires AnswerBean to be Parcelable. A null list is written as a marker
        // that createTypedArrayList turns back into null, so null survives the round trip.
        dest.writeTypedList(this.WJDAList);
        dest.writeString(this.inputText);
    }

    public QuestionBean() {
    }

    public QuestionBean(Parcel in) {

        this.Id = in.readString();
        this.noticeId = in.readString();
        this.questionName = in.readString();
        this.questionType = in.readInt();
        this.orderNum = in.readInt();
        // The list is rebuilt element by element with AnswerBean.CREATOR, matching the
        // writeTypedList call in writeToParcel.
        this.WJDAList = in.createTypedArrayList(AnswerBean.CREATOR);
        this.inputText = in.readString();
    }

    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel source) {
            return new QuestionBean(source);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };


    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionType {

    }

    /**
     * The three question kinds are ints 1 to 3. Any other int is still accepted by
     * setQuestionType.
     */
    public static final int QUESTION_SINGLE = 1;     //单选
    public static final int QUESTION_MORE = 2;      //多选
    public static final int QUESTION_OTHER = 3;     //输入框


}
