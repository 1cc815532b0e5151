/*
 * Holds one answer of a question as two strings from the JSON keys TMDA and DAMS. It is the
 * element type of StudyQuestionBean's answer list and can be copied through a Parcel or Java
 * serialization.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudyQuestionAnswerBean implements Parcelable, Serializable {


	private static final long serialVersionUID = -4519092692293607680L;
	@SerializedName("TMDA")
	private String tmda;
	@SerializedName("DAMS")
	private String dams;

	/**
	 * Parses one answer from JSON with a new Gson; malformed input throws.
	 */
	public static StudyQuestionAnswerBean objectFromData(String str) {

		return new Gson().fromJson(str, StudyQuestionAnswerBean.class);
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


	public StudyQuestionAnswerBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Both fields are strings, so reversing the order on only one side would not fail. It
		// would swap the two values silently.
		dest.writeString(this.tmda);
		dest.writeString(this.dams);
	}

	public void readFromParcel(Parcel source) {
		this.tmda = source.readString();
		this.dams = source.readString();
	}

	public StudyQuestionAnswerBean(Parcel in) {
		this.tmda = in.readString();
		this.dams = in.readString();
	}

	/**
	 * StudyQuestionBean passes this CREATOR to createTypedArrayList to rebuild its answers.
	 */
	public static final Creator<StudyQuestionAnswerBean> CREATOR = new Creator<StudyQuestionAnswerBean>() {
		@Override
		public StudyQuestionAnswerBean createFromParcel(Parcel source) {
			return new StudyQuestionAnswerBean(source);
		}

		@Override
		public StudyQuestionAnswerBean[] newArray(int size) {
			return new StudyQuestionAnswerBean[size];
		}
	};
}
