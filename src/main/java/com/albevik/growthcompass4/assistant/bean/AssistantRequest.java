/*
 * One request body serves the query, add and delete calls for a teacher's student assistants. Gson
 * writes each field under its annotated key, so each call sets only the fields it needs. Only
 * studentId and schoolId can be read back; every other field is write-only. The nested
 * AssistantInfo goes out as its own object.
 */
package com.albevik.growthcompass4.assistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 小助手请求: query, add and delete of a teacher's student assistants.
 */
public class AssistantRequest {
    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("TeacherId")
    private String teacherId;
    @SerializedName("ClassId")
    private String classId;
    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("EvaId")
    private String evaId;
    /**
     * Primitive ints are never null, so EvaType and IsChild are always sent, as 0 when their
     * setters were not called. A call can leave out a null string, but it cannot leave these out.
     */
    @SerializedName("EvaType")
    private int evaType;
    @SerializedName("IsChild")
    private int isChild;
    @SerializedName("Ids")
    private String ids;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("StudentTrs")
    private String studentTrs;
    /**
     * Written as a nested JSON object whose keys are AssistantInfo's field names. When this field
     * is left null, Gson's default leaves it out.
     */
    @SerializedName("XZSSZInfo")
    private AssistantInfo xzsszInfo;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setEvaId(String evaId) {
        this.evaId = evaId;
    }

    public void setEvaType(int evaType) {
        this.evaType = evaType;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStudentTrs(String studentTrs) {
        this.studentTrs = studentTrs;
    }

    public void setXZSSZInfo(AssistantInfo xzsszInfo) {
        this.xzsszInfo = xzsszInfo;
    }
}
