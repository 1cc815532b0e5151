/*
 * Holds one question: an id, a title string, a list of answers, and questionId and questionName.
 * All five go through a Parcel in one order, used by writeToParcel, readFromParcel and the Parcel
 * constructor.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudyQuestionBean implements Parcelable, Serializable {


	private static final long serialVersionUID = 5695715739390010330L;


	@SerializedName("Id")
	private String id;

	/**
	 * Neither field has a SerializedName, so Gson reads and writes them under the keys questionId
	 * and questionName. Both are still carried through the Parcel.
	 */
	private String questionId;
	private String questionName;


	@SerializedName("TMMC")
	private String tmmc;

	@SerializedName("WJDA")
	private List<StudyQuestionAnswerBean> answers;

	/**
	 * Parses one question, answers included, from JSON with a new Gson; malformed input throws.
	 */
	public static StudyQuestionBean objectFromData(String str) {

		return new Gson().fromJson(str, StudyQuestionBean.class);
	}


	public List<StudyQuestionAnswerBean> getAnswers() {
		return answers;
	}

	public String getId() {
		return id;
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getQuestionName() {
		return questionName;
	}

	public String getTmmc() {
		return tmmc;
	}

	public void setAnswers(List<StudyQuestionAnswerBean> answers) {
		this.answers = answers;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public void setTmmc(String tmmc) {
		this.tmmc = tmmc;
	}


	public StudyQuestionBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.questionId);
		dest.writeString(this.questionName);
		dest.writeString(this.tmmc);
		// A null answer list is written as -1 and reads back as null.
		dest.writeTypedList(this.answers);
	}

	public void readFromParcel(Parcel source) {
		this.id = source.readString();
		this.questionId = source.readString();
		this.questionName = source.readString();
		this.tmmc = source.readString();
		this.answers = source.createTypedArrayList(StudyQuestionAnswerBean.CREATOR);
	}

	/**
	 * The four strings are read in write order before the list. Swapping any two of them on one
	 * side alone would move values between fields without error.
	 */
	public StudyQuestionBean(Parcel in) {
		this.id = in.readString();
		this.questionId = in.readString();
		this.questionName = in.readString();
		this.tmmc = in.readString();
		this.answers = in.createTypedArrayList(StudyQuestionAnswerBean.CREATOR);
	}

	/**
	 * Builds questions from a Parcel through the constructor above; newArray returns an array of
	 * nulls.
	 */
	public static final Creator<StudyQuestionBean> CREATOR = new Creator<StudyQuestionBean>() {
		@Override
		public StudyQuestionBean createFromParcel(Parcel source) {
			return new StudyQuestionBean(source);
		}

		@Override
		public StudyQuestionBean[] newArray(int size) {
			return new StudyQuestionBean[size];
		}
	};

	/**
	 * Static, so Gson can build it without an outer StudyQuestionBean. It maps the same two keys
	 * as StudyQuestionAnswerBean but has no Parcel or Serializable support.
	 */
	public static class WJDABean {
		@SerializedName("TMDA")
		private String tmda;
		@SerializedName("DAMS")
		private String dams;

		/**
		 * Parses the nested bean from JSON with a new Gson.
		 */
		public static WJDABean objectFromData(String str) {

			return new Gson().fromJson(str, WJDABean.class);
		}

		public String getDams() {
			return dams;
		}

		public String getTmda() {
			return tmda;
		}

		public void setDams(String dams) {
			this.dams = dams;
		}

		public void setTmda(String tmda) {
			this.tmda = tmda;
		}
	}
}
