/*
 * Describes one course in a StudyBean: its id, name, grade numbers and its list of StudyModelBean
 * modules, all mapped from JSON by Gson.
 */
package com.albevik.base.entity.quarerix;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A Gson bean, filled only from JSON. It is Serializable, so StudyBean can write its course list
 * to a Parcel.
 */
public class StudyCourseInfo implements Serializable {

	private static final long serialVersionUID = -3185746025197364123L;

	/**
	 * Boxed Integers, filled by Gson from a JSON number array.
	 */
	@SerializedName("NJ")
	private List<Integer> grades;
	@SerializedName("Id")
	private String id;
	@SerializedName("Name")
	private String name;


	/**
	 * StudyModelBean is Serializable, so this list can pass through Java serialization when
	 * StudyBean writes its course list.
	 */
	@SerializedName("ZSMK")
	private List<StudyModelBean> modelBeans;
	/**
	 * Parses one course from JSON with a new Gson instance; malformed input throws.
	 */
	public static StudyCourseInfo objectFromData(String str) {

		return new Gson().fromJson(str, StudyCourseInfo.class);
	}
	public List<Integer> getGrades() {
		return grades;
	}

	public String getId() {
		return id;
	}

	public List<StudyModelBean> getModelBeans() {
		return modelBeans;
	}

	public String getName() {
		return name;
	}

	public void setGrades(List<Integer> grades) {
		this.grades = grades;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModelBeans(List<StudyModelBean> modelBeans) {
		this.modelBeans = modelBeans;
	}

	public void setName(String name) {
		this.name = name;
	}


}
