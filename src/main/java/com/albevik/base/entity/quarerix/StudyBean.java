/*
 * Holds the study section of a template: a type code, a list of course entries and a list of
 * question roots, all mapped by Gson. In a Parcel it is written as the int, then the course list
 * via writeList, then the question list as a typed list.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyBean implements Parcelable, Serializable {


	private static final long serialVersionUID = 9220643639140160810L;
	@SerializedName("Type")
	private int dataType;

	@SerializedName("XYCZXQ")
	private List<StudyCourseInfo> courseInfos;

	@SerializedName("WJXQ")
	private List<StudyQuestionRoot> wjxq;

	/**
	 * Parses JSON with a new Gson; malformed JSON throws JsonSyntaxException.
	 */
	public static StudyBean objectFromData(String str) {

		return new Gson().fromJson(str, StudyBean.class);
	}



	public List<StudyCourseInfo> getCourseInfos() {
		return courseInfos;
	}

	public int getDataType() {
		return dataType;
	}

	public List<StudyQuestionRoot> getWjxq() {
		return wjxq;
	}

	public void setCourseInfos(List<StudyCourseInfo> courseInfos) {
		this.courseInfos = courseInfos;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}


	public void setWjxq(List<StudyQuestionRoot> wjxq) {
		this.wjxq = wjxq;
	}


	public StudyBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.dataType);
		dest.writeList(this.courseInfos);
		dest.writeTypedList(this.wjxq);
	}

	public void readFromParcel(Parcel source) {
		this.dataType = source.readInt();
		// readList appends to the list it is given, so a fresh list is made first. A null course
		// list, written as -1, reads back as an empty list, while a null wjxq stays null.
		this.courseInfos = new ArrayList<StudyCourseInfo>();
		// writeList stores each course through writeValue, and the class loader resolves those
		// stored objects.
		source.readList(this.courseInfos, StudyCourseInfo.class.getClassLoader());
		this.wjxq = source.createTypedArrayList(StudyQuestionRoot.CREATOR);
	}

	public StudyBean(Parcel in) {
		this.dataType = in.readInt();
		this.courseInfos = new ArrayList<StudyCourseInfo>();
		in.readList(this.courseInfos, StudyCourseInfo.class.getClassLoader());
		this.wjxq = in.createTypedArrayList(StudyQuestionRoot.CREATOR);
	}

	/**
	 * Needed by ReportTemplateEntity, whose readParcelable rebuilds the study section through this
	 * CREATOR.
	 */
	public static final Creator<StudyBean> CREATOR = new Creator<StudyBean>() {
		@Override
		public StudyBean createFromParcel(Parcel source) {
			return new StudyBean(source);
		}

		@Override
		public StudyBean[] newArray(int size) {
			return new StudyBean[size];
		}
	};
}
