/*
 * Models one answer option that can be built from JSON through objectFromData and passed between
 * Android components as a Parcelable, or through Java serialization since it also implements
 * Serializable. inputText is the only field without a JSON rename, and writeToParcel and the
 * Parcel constructor carry it along with the six other fields.
 */
package com.albevik.growthcompass4.notice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnswerBean implements Parcelable, Serializable {
    /**
     * Pinning the version id stops Java deserialization from rejecting earlier streams when
     * compatible fields are added. Changing it makes previously serialized copies unreadable.
     */
    private static final long serialVersionUID = 4979810954831659316L;

    public static final int ANSWER_COMMON = 1;//普通填空
    public static final int ANSWER_OTHER = 2;//自行输入

    @SerializedName("DAMC")
    private String answerName;//答案名称
    @SerializedName("DALX")
    private int answerType;//答案类型
    private String Id;
    @SerializedName("TZGGId")
    private String TZGGId;
    private String FXId;
    @SerializedName("PXH")
    private int orderNum;//排序号
    private String inputText;//当答案是自行输入,用这个字段来存储输入的文字内容

    /**
     * A public no-argument constructor sits beside the Parcel one, so code can build an empty bean
     * and fill it through setters.
     */
    public AnswerBean() {
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public static AnswerBean objectFromData(String str) {

        return new Gson().fromJson(str, AnswerBean.class);
    }

    public String getAnswerName() {
        return answerName;
    }

    public int getAnswerType() {
        return answerType;
    }

    public String getFXId() {
        return FXId;
    }

    public String getId() {
        return Id;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getTZGGId() {
        return TZGGId;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setFXId(String FXId) {
        this.FXId = FXId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTZGGId(String TZGGId) {
        this.TZGGId = TZGGId;
    }


    /**
     * Android looks up the static field CREATOR by name to rebuild an AnswerBean from a Parcel. It
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(TZGGId);
        dest.writeString(FXId);
        dest.writeString(answerName);
        dest.writeInt(answerType);
        dest.writeInt(orderNum);
        dest.writeString(inputText);
    }

    /**
     * Mirrors writeToParcel step for step. For example, swapping the two readInt calls would put
     * orderNum into answerType.
     */
    public AnswerBean(Parcel in) {
        Id = in.readString();
        TZGGId = in.readString();
        FXId = in.readString();
        answerName = in.readString();
        answerType = in.readInt();
        orderNum = in.readInt();
        inputText = in.readString();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AnswerType {
    }
}
