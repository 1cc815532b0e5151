/*
 * Holds one user's login and profile record as Gson reads it, with @SerializedName mapping short
 * JSON keys onto readable field names. The same core values can also arrive inside the nested
 * UserInfo object under its own keys, and initUserInfo copies them one-way into the flat fields,
 * so it must run after userInfo is set and before the flat getters are read. Several getters add
 * fallbacks instead of returning the raw field: section 0 reads as 1, a null org ID or school code
 * is filled from the shared Commons school entity and cached, and a null web file path reads as an
 * empty string.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.common.Commons;

public class UserBean {

    /**
     * Values that userType is expected to hold, matching the range 1 to 4 listed in the userType
     * field's own comment.
     */
    public static final int USERTYPE_OTHER = 4;//其他用户

    public static final int USERTYPE_PARENT = 3;//家长

    public static final int USERTYPE_STUDENT = 2;//学生

    public static final int USERTYPE_TEACHER = 1;//老师

    @SerializedName("Id")
    private String UserId;
    /**
     * Public and unannotated, so Gson matches it to the JSON key "userInfo"; when present it is
     * the source for initUserInfo and for the student-link accessors near the end of the class.
     */
    public UserInfo userInfo;
    /**
     * Kept as the raw int from JSON key "SFBY"; isLeaveSchool() treats only 1 as true, so 0, 2 or
     * any other value reads as false.
     */
    @SerializedName("SFBY")
    private int isLeaveSchool;
    /**
     * DLM, MM, XSM, JZGLXX and DLCS carry no annotation, so Gson matches them to JSON keys spelled
     * exactly like the field names.
     */
    private String DLM;
    private String MM;
    private String XSM;//姓名
    /**
     * 0 is the int default when the key is absent, and getSection turns it into 1; the setter
     * still stores 0 as given.
     */
    @SerializedName("SSXD")
    private int section;
    @SerializedName("YHLX")
    private int userType;///用户类型，1-老师，2-学生，3-家长，4-其他
    /**
     * May stay null after deserialization; getOrgId then fills it from the shared school entity on
     * first read.
     */
    @SerializedName("SSZZId")
    private String orgId;//用户所属组织ID
    private String SchoolCode;
    private String SchoolName;
    @SerializedName("YHXB")
    private int gender;///性别： 0-男，1-女
    @SerializedName("SSBJ")
    private String classId;//所属班级ID，如果为教师，则为所教班级多个ID以逗号分隔
    @SerializedName("SSNJ")
    private String gradeId;//所属年级ID
    private String JZGLXX;//家长关联学生信息，多个以逗号分隔
    private String FileServerApiPath;
    private String WebFilePath;
    private String WebHtml5Path;
    private int PersonVersion;
    private int SchoolVersion;
    public int VideoTime;
    public int VoiceTime;
    private String Token;
    /**
     * The JSON key differs from the field name, so renaming the field is safe but the annotation
     * must keep "TotalCacheSeriesNo".
     */
    @SerializedName("TotalCacheSeriesNo")
    private String CacheSeriesNo;//增量包高低
    private String ServerTime;
    private int DLCS;//用户当前尝试登录次数

    /**
     * Carries the same core user values under its own JSON keys; initUserInfo copies thirteen of
     * them into the outer fields, while sjhm has no outer counterpart and is never copied.
     */
    public static class UserInfo{

        @SerializedName("Id")
        private String id;
        @SerializedName("SFBY")
        private int sfby;
        @SerializedName("DLM")
        private String dlm;
        @SerializedName("MM")
        private String mm;
        @SerializedName("XSM")
        private String xsm;
        @SerializedName("YHLX")
        private int yhlx;
        @SerializedName("SSZZId")
        private String sSZZId;
        @SerializedName("YHXB")
        private int yhxb;
        @SerializedName("SSBJ")
        private String ssbj;
        @SerializedName("SSNJ")
        private String ssnj;
        @SerializedName("JZGLXX")
        private String jzglxx;
        @SerializedName("SSXD")
        private int section;
        @SerializedName("DLCS")
        private int DLCS;//用户当前尝试登录次数
        @SerializedName("SJHM")
        private String sjhm;

        public String getSjhm() {
            return sjhm;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public int getDLCS() {
            return DLCS;
        }

        public void setDLCS(int DLCS) {
            this.DLCS = DLCS;
        }

        /**
         * Builds a fresh Gson per call and maps the JSON text straight onto this class; a null
         * input yields null, and malformed JSON makes Gson throw.
         */
        public static UserInfo objectFromData(String str) {

            return new Gson().fromJson(str, UserInfo.class);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSfby() {
            return sfby;
        }

        public void setSfby(int sfby) {
            this.sfby = sfby;
        }

        public String getDlm() {
            return dlm;
        }

        public void setDlm(String dlm) {
            this.dlm = dlm;
        }

        public String getMm() {
            return mm;
        }

        public void setMm(String mm) {
            this.mm = mm;
        }

        public String getXsm() {
            return xsm;
        }

        public void setXsm(String xsm) {
            this.xsm = xsm;
        }

        public int getYhlx() {
            return yhlx;
        }

        public void setYhlx(int yhlx) {
            this.yhlx = yhlx;
        }

        public String getSSZZId() {
            return sSZZId;
        }

        public void setSSZZId(String sSZZId) {
            this.sSZZId = sSZZId;
        }

        public int getYhxb() {
            return yhxb;
        }

        public void setYhxb(int yhxb) {
            this.yhxb = yhxb;
        }

        public String getSsbj() {
            return ssbj;
        }

        public void setSsbj(String ssbj) {
            this.ssbj = ssbj;
        }

        public String getSsnj() {
            return ssnj;
        }

        public void setSsnj(String ssnj) {
            this.ssnj = ssnj;
        }

        public String getJzglxx() {
            return jzglxx;
        }

        public void setJzglxx(String jzglxx) {
            this.jzglxx = jzglxx;
        }

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }
    }

    /**
     * Leaves every field at its Java default, so until JSON or setters fill it the flat getters
     * return null or 0, apart from the fallbacks in getSection, getOrgId, getSchoolCode and
     * getWebFilePath.
     */
    public UserBean() {
    }

    /**
     * Overwrites each copied flat field even when the nested value is null or 0, so a nested
     * section of 0 replaces a flat section of 2 and getSection then reports 1. School code and
     * name, paths, versions, times, token, cache number and server time are not touched. Does
     * nothing when userInfo is null.
     */
    public void initUserInfo(){
        if (userInfo != null){
            UserId = userInfo.getId();
            DLM = userInfo.getDlm();
            isLeaveSchool = userInfo.getSfby();
            MM = userInfo.getMm();
            XSM = userInfo.getXsm();
            userType = userInfo.getYhlx();
            orgId = userInfo.getSSZZId();
            gender = userInfo.getYhxb();
            classId = userInfo.getSsbj();
            gradeId = userInfo.getSsnj();
            JZGLXX = userInfo.getJzglxx();
            section = userInfo.getSection();
            DLCS = userInfo.getDLCS();
        }
    }

    /**
     * Assigns every field directly without calling initUserInfo, so the flat fields and the given
     * userInfo can hold different values until initUserInfo runs.
     */
    public UserBean(String userId, UserInfo userInfo, int isLeaveSchool, String DLM, String MM, String XSM, int section, int userType, String orgId, String schoolCode, String schoolName, int gender, String classId, String gradeId, String JZGLXX, String fileServerApiPath, String webFilePath, String webHtml5Path, int personVersion, int schoolVersion, int videoTime, int voiceTime, String token, String cacheSeriesNo, String serverTime, int DLCS) {
        UserId = userId;
        this.userInfo = userInfo;
        this.isLeaveSchool = isLeaveSchool;
        this.DLM = DLM;
        this.MM = MM;
        this.XSM = XSM;
        this.section = section;
        this.userType = userType;
        this.orgId = orgId;
        SchoolCode = schoolCode;
        SchoolName = schoolName;
        this.gender = gender;
        this.classId = classId;
        this.gradeId = gradeId;
        this.JZGLXX = JZGLXX;
        FileServerApiPath = fileServerApiPath;
        WebFilePath = webFilePath;
        WebHtml5Path = webHtml5Path;
        PersonVersion = personVersion;
        SchoolVersion = schoolVersion;
        VideoTime = videoTime;
        VoiceTime = voiceTime;
        Token = token;
        CacheSeriesNo = cacheSeriesNo;
        ServerTime = serverTime;
        this.DLCS = DLCS;
    }

    /**
     * Compares with 1 rather than testing non-zero, so only the exact value 1 counts as true.
     */
    public boolean isLeaveSchool() {
        return isLeaveSchool == 1;
    }

    public void setIsLeaveSchool(int isLeaveSchool) {
        this.isLeaveSchool = isLeaveSchool;
    }

    public int getIsLeaveSchool() {
        return isLeaveSchool;
    }

    public String getCacheSeriesNo() {
        return CacheSeriesNo;
    }

    public void setCacheSeriesNo(String cacheSeriesNo) {
        CacheSeriesNo = cacheSeriesNo;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getDLM() {
        return DLM;
    }

    public void setDLM(String DLM) {
        this.DLM = DLM;
    }

    public String getMM() {
        return MM;
    }

    public void setMM(String MM) {
        this.MM = MM;
    }

    public String getXSM() {
        return XSM;
    }

    public void setXSM(String XSM) {
        this.XSM = XSM;
    }

    /**
     * Substitutes 1 only for 0; any other stored value, negative ones included, is returned
     * unchanged.
     */
    public int getSection() {
        if (section == 0){
            return 1;
        }
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * On a null field it asks the Commons singleton for the current school entity and stores its
     * school ID, so later reads return the cached value even if the school entity changes. If
     * there is no school entity the field stays null and the lookup is retried on the next call.
     */
    public String getOrgId() {
        if (orgId==null){
            SchoolEntity schoolEntity = Commons.Companion.getInstance().getSchoolEntity();
            if (schoolEntity!=null) orgId = schoolEntity.getSchoolId();
        }
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Same lazy pattern as getOrgId, but takes the school entity's code; once filled it is not
     * refreshed unless setSchoolCode(null) clears it.
     */
    public String getSchoolCode() {
        if (SchoolCode == null){
            SchoolEntity schoolEntity = Commons.Companion.getInstance().getSchoolEntity();
            if (schoolEntity!=null) SchoolCode = schoolEntity.getSchoolCode();
        }
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getJZGLXX() {
        return JZGLXX;
    }

    public void setJZGLXX(String JZGLXX) {
        this.JZGLXX = JZGLXX;
    }

    public String getFileServerApiPath() {
        return FileServerApiPath;
    }

    public void setFileServerApiPath(String fileServerApiPath) {
        FileServerApiPath = fileServerApiPath;
    }

    /**
     * Returns "" for null so callers that build file URLs by concatenation never get the text
     * "null"; the stored field itself stays null.
     */
    public String getWebFilePath() {
        return WebFilePath==null?"":WebFilePath;
    }

    public void setWebFilePath(String webFilePath) {
        WebFilePath = webFilePath;
    }

    public String getWebHtml5Path() {
        return WebHtml5Path;
    }

    public void setWebHtml5Path(String webHtml5Path) {
        WebHtml5Path = webHtml5Path;
    }

    public int getPersonVersion() {
        return PersonVersion;
    }

    public void setPersonVersion(int personVersion) {
        PersonVersion = personVersion;
    }

    public int getSchoolVersion() {
        return SchoolVersion;
    }

    public void setSchoolVersion(int schoolVersion) {
        SchoolVersion = schoolVersion;
    }

    public int getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(int videoTime) {
        VideoTime = videoTime;
    }

    public int getVoiceTime() {
        return VoiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        VoiceTime = voiceTime;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public int getDLCS() {
        return DLCS;
    }

    public void setDLCS(int DLCS) {
        this.DLCS = DLCS;
    }

    /**
     * Prefers the nested value whenever userInfo exists, even if that value is null; the flat
     * JZGLXX is consulted only when userInfo itself is null.
     */
    public String getInfoStudentId() {
        if (userInfo!=null) return userInfo.getJzglxx();
        return JZGLXX;
    }

    /**
     * Writes only to the nested object and is a no-op when userInfo is null; the flat JZGLXX keeps
     * its old value until initUserInfo runs again.
     */
    public void setInfoStudentIds(String JZGLXX) {
        if (userInfo!=null) userInfo.setJzglxx(JZGLXX);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
