/*
 * Holds a question set that Gson fills from JSON under the keys Id, Name, WJTM and MKId, and
 * carries it between Android components as a Parcelable. writeToParcel writes id, mKId, name and
 * questions in that order. The Parcel constructor and readFromParcel read them back in that same
 * order, so a change to any one of the three must be made in all three. The nested questions are
 * written and rebuilt through StudyQuestionBean.CREATOR.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudyQuestionRoot implements Parcelable, Serializable {
    private static final long serialVersionUID = 5046997208001000529L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("WJTM")
    private List<StudyQuestionBean> questions;
    @SerializedName("MKId")
    private List<String> mKId;

    /**
     * Builds a new Gson for each call. Fields whose key is absent from the JSON stay null.
     */
    public static StudyQuestionRoot objectFromData(String str) {

        return new Gson().fromJson(str, StudyQuestionRoot.class);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StudyQuestionBean> getQuestions() {
        return questions;
    }

    public List<String> getmKId() {
        return mKId;
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.mKId = in.createStringArrayList();
        this.name = in.readString();
        this.questions = in.createTypedArrayList(StudyQuestionBean.CREATOR);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestions(List<StudyQuestionBean> questions) {
        this.questions = questions;
    }

    public void setmKId(List<String> mKId) {
        this.mKId = mKId;
    }

    // 序列化过程由writeToParcel方法完成
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format; the readers depend on it exactly.
        dest.writeString(id);
        dest.writeStringList(mKId);
        dest.writeString(name);
        dest.writeTypedList(questions);
    }

    /**
     * The framework calls createFromParcel to rebuild an instance, which goes through the Parcel
     * constructor; newArray only allocates an empty array.
     */
    public static final Creator<StudyQuestionRoot> CREATOR = new Creator<StudyQuestionRoot>() {
        @Override
        public StudyQuestionRoot createFromParcel(Parcel in) {
            return new StudyQuestionRoot(in);
        }

        @Override
        public StudyQuestionRoot[] newArray(int size) {
            return new StudyQuestionRoot[size];
        }
    };

    // 实现从Parcel中读取数据
    public StudyQuestionRoot(Parcel in) {
        this.id = in.readString();
        this.mKId = in.createStringArrayList();
        this.name = in.readString();
        this.questions = in.createTypedArrayList(StudyQuestionBean.CREATOR);
    }

    public StudyQuestionRoot() {
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }
}
