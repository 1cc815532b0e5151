/*
 * Models one answer option of a question, filled either by Gson from server JSON or rebuilt from
 * an Android Parcel. Gson uses the keys in the SerializedName annotations, and uses the field's
 * own spelling for TMQZ and inputText. The Parcel constructor, readFromParcel and writeToParcel
 * must all walk the same eight fields in the same order, df first and TMQZ last. inputText is
 * included in that order, so anything entered into an option travels with it. The class is also
 * Serializable, so the same object can be passed either way.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选项
 */

public class QuestionAnswer implements Parcelable, Serializable {
    /**
     * Fixed value, so that Java serialization of stored instances keeps matching when members are
     * added or moved.
     */
    private static final long serialVersionUID = -2850487862487451465L;

    /**
     * Values stored in fxlx: 1 for a plain option and 2 for an option that accepts extra entered
     * text.
     */
    public static final int NORMAL = 1;                   //常规
    public static final int OTHER = 2;                    //其它(可输入其他)
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnswerType {
    }

    /**
     * "DF": 1.0,
     * "DAMC": "正确",
     * "TMQZ": "A",
     * "FXLX": 1
     */
    @SerializedName("DF")
    private double df;  //答案得分(多选题设置了分值加减分)
    @SerializedName("Id")
    private String id; //答案的选项主键
    @SerializedName("TB")
    private String tb; //答案所属问卷的ID
    @SerializedName("PXH")
    private int pxh;  //排序号
    @SerializedName("DAMC")
    private String damc;//答案名称
    @SerializedName("FXLX")
    private int fxlx; //分析类型，1：常规 2：其它（可输入其它）
    /**
     * There is no SerializedName here, so Gson matches the JSON key TMQZ exactly as the field is
     * spelled, and renaming the field changes the key.
     */
    private String TMQZ;  //题目序号

    /**录入的信息*/
    private String inputText;

    /**
     * Builds a new Gson on every call. A null string yields null, and malformed JSON makes Gson
     * throw instead of returning a partial object.
     */
    public static QuestionAnswer objectFromData(String str) {
        return new Gson().fromJson(str, QuestionAnswer.class);
    }

    public String getDamc() {
        return damc;
    }

    public double getDf() {
        return df;
    }

    public int getFxlx() {
        return fxlx;
    }

    public String getId() {
        return id;
    }

    public String getInputText() {
        return inputText;
    }

    public int getPxh() {
        return pxh;
    }

    public String getTMQZ() {
        return TMQZ;
    }

    public String getTb() {
        return tb;
    }

    public void setDamc(String damc) {
        this.damc = damc;
    }

    public void setDf(double df) {
        this.df = df;
    }

    public void setFxlx(int fxlx) {
        this.fxlx = fxlx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setPxh(int pxh) {
        this.pxh = pxh;
    }

    public void setTMQZ(String TMQZ) {
        this.TMQZ = TMQZ;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public QuestionAnswer() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reading a string where a double was written
     * would shift every later field.
     */
    public QuestionAnswer(Parcel in) {
        df = in.readDouble();
        id = in.readString();
        tb = in.readString();
        pxh = in.readInt();
        damc = in.readString();
        fxlx = in.readInt();
        inputText = in.readString();
        TMQZ = in.readString();
    }

    /**
     * Same reads as the Parcel constructor, but refills an existing instance. Keep both in step
     * with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        df = in.readDouble();
        id = in.readString();
        tb = in.readString();
        pxh = in.readInt();
        damc = in.readString();
        fxlx = in.readInt();
        inputText = in.readString();
        TMQZ = in.readString();
    }

    /**
     * This order defines the Parcel layout: double, string, string, int, string, int, string,
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.df);
        dest.writeString(this.id);
        dest.writeString(this.tb);
        dest.writeInt(this.pxh);
        dest.writeString(this.damc);
        dest.writeInt(this.fxlx);
        dest.writeString(this.inputText);
        dest.writeString(this.TMQZ);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. Android finds this static field by name to rebuild single instances
     * and typed arrays.
     */
    public static final Creator<QuestionAnswer> CREATOR = new Creator<QuestionAnswer>() {
        @Override
        public QuestionAnswer createFromParcel(Parcel source) {
            return new QuestionAnswer(source);
        }

        @Override
        public QuestionAnswer[] newArray(int size) {
            return new QuestionAnswer[size];
        }
    };
}
