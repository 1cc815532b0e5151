/*
 * Holds the configuration of one evaluation activity, parsed from server JSON by Gson.
 * @SerializedName maps short server keys onto readable fields, and every other field is matched by
 * its exact name. Besides the plain accessors, the class turns the comma-separated questionRule
 * into behaviour. isTeacherEva decides whether the rule applies, getRuleText renders it as a
 * Chinese sentence for a given total, and isNotLimit uses containsOption to test a list of answers
 * against it. As a PopupData item it shows the activity name as its text.
 */
package com.albevik.base.entity.evaluate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.PopupData;
import com.albevik.base.entity.TeacherRole;

import java.io.Serializable;
import java.util.List;

public class ActiveEntity implements Serializable, PopupData {

    private static final long serialVersionUID = 3848995001498351241L;
    /**
     * Not set by the long constructor, so it is filled only from JSON or through setLogo.
     */
    private String logo;
    /**
     * 编号
     */
    private String Id;
    /**
     * 编码
     */
    private String Bm;
    /**
     * 名称
     */
    private String Name;
    /**
     * 评价对象
     */
    private int EvaluatedObject;
    /**
     * 活动类型
     */
    private int HDCPR;
    /**
     * 活动形式
     */
    private int ActiveType;
    /**
     * 包含小组
     */
    private int GroupParticipationType;
    /**
     * 课表设置
     */
    private int CourseTableType;
    /**
     * 评价格式
     */
    private int EvalutionFormat;
    /**
     * 指标排列
     */
    private int IndexViewType;

    /**
     * The JSON key is spelled IsChaildActive; if this annotation value changes, Gson no longer
     * fills the field and it stays 0.
     */
    @SerializedName("IsChaildActive")
    private int IsChildActive;
    /**
     * 评价模式
     */
    @SerializedName("HDLX")
    private int activeMode;
    /**
     * 是否自定义活动
     */
    private int SZZPBPR;
    /**
     * These three keys, JFXBM, KFXBM and ZDYBM, fill the positive, negative and custom remark
     * strings; the key names, not the field names, must match the JSON.
     */
    @SerializedName("JFXBM")
    private String positiveRemark;
    @SerializedName("KFXBM")
    private String negativeRemark;
    @SerializedName("ZDYBM")
    private String customRemark;
    @SerializedName("HDMS")
    private String remark;
    @SerializedName("HDMRF")
    private double defScore;
    private int HPFW;
    private int HPCS;
    private List<String> EvaClassList;
    private List<ButtonEntity> EvaltionButtonList;
    private List<ReportEntity> EvalutionReportList;
    private List<UserEObjectEntity> UserEObjectList;
    private List<ActiveChildEntity> EvaChildList;
    private List<ActiveStageEntity> ActEvaStageList;
    private List<String> AllCourse;
    private List<String> GradeNumber;
    private List<StarIndexRemarkBean> StarIndexRemark;
    /**
     * This list and tempList are left out of the long constructor, so only JSON or the setters
     * give them a value.
     */
    private List<ActiveChildEntity> reportTitleChildList;
    private List<ActiveChildEntity> tempList;
    /**
     * Public as well as reachable through its getter and setter.
     */
    public String cacheVersion;
    /**
     * The code reads this rule by position. isTeacherEva tests the whole string for a leading "1".
     * Part 1 is an option value compared with QuestionAnswer.getTMQZ, part 2 is a comparison code,
     * part 3 is a mode, and part 4 is a number.
     */
    @SerializedName("WJSZGZ")
    private String questionRule;
    /**
     * 评价频率
     */
    private int evFrequency;

    //登陆老师活动权限
    private TeacherRole teacherRole;

    /**
     * 是否累计评价次数
     */
    private int IsAccumulativeEvaNum;
    private String userEvaId;

    /**
     * SFQM, QZSCFJ and SFXSZS land in these three ints, which isNeedSign, isMustAttachment and
     * isShowRemark treat as set only when they equal 1.
     */
    @SerializedName("SFQM")
    private int SignName;//是否签名
    @SerializedName("QZSCFJ")
    private int mustAttachment;//是否强制上传附件
    @SerializedName("SFXSZS")
    private int showRemark;//是否显示指数

    /**
     * 评语库是否可以添加
     */
    private int YXBJPJ;

    /**
     * A plain new Gson() has no naming policy, so a key such as "id" does not fill Id; any key
     * that is missing leaves its field at null or 0.
     */
    public static ActiveEntity objectFromData(String str) {

        return new Gson().fromJson(str, ActiveEntity.class);
    }


    public List<ActiveStageEntity> getActEvaStageList() {
        return ActEvaStageList;
    }

    public int getActiveMode() {
        return activeMode;
    }

    public int getActiveType() {
        return ActiveType;
    }

    public List<String> getAllCourse() {
        return AllCourse;
    }


    public String getBm() {
        return Bm;
    }

    public String getCacheVersion() {
        return cacheVersion;
    }

    public int getCourseTableType() {
        return CourseTableType;
    }

    public String getCustomRemark() {
        return customRemark;
    }

    public double getDefScore() {
        return defScore;
    }

    public int getEvFrequency() {
        return evFrequency;
    }

    public List<ActiveChildEntity> getEvaChildList() {
        return EvaChildList;
    }

    public List<String> getEvaClassList() {
        return EvaClassList;
    }

    public List<ButtonEntity> getEvaltionButtonList() {
        return EvaltionButtonList;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public int getEvalutionFormat() {
        return EvalutionFormat;
    }

    public List<ReportEntity> getEvalutionReportList() {
        return EvalutionReportList;
    }

    public List<String> getGradeNumber() {
        return GradeNumber;
    }

    public int getGroupParticipationType() {
        return GroupParticipationType;
    }

    public int getHDCPR() {
        return HDCPR;
    }

    public int getHPCS() {
        return HPCS;
    }

    public int getHPFW() {
        return HPFW;
    }

    public String getId() {
        return Id;
    }


    public int getIndexViewType() {
        return IndexViewType;
    }


    public int getIsAccumulativeEvaNum() {
        return IsAccumulativeEvaNum;
    }

    public int getIsChildActive() {
        return IsChildActive;
    }

    @Override
    public String getItemId() {
        // Always null, not Id, so a PopupData consumer gets no identifier from this item.
        return null;
    }

    @Override
    public String getItemText() {
        // The popup label is the activity name, and it is null if Name was never set.
        return Name;
    }

    public String getLogo() {
        return logo;
    }

    public int getMustAttachment() {
        return mustAttachment;
    }

    public String getName() {
        return Name;
    }

    public String getNegativeRemark() {
        return negativeRemark;
    }

    public String getPositiveRemark() {
        return positiveRemark;
    }

    public String getQuestionRule() {
        return questionRule;
    }

    public String getRemark() {
        return remark;
    }

    public List<ActiveChildEntity> getReportTitleChildList() {
        return reportTitleChildList;
    }


    /**
     * Builds a sentence from questionRule, with total as the base for percentage thresholds. For
     * the rule "2,A,2,1,30" and total 45: part 2 "2" adds 小于等于, part 3 "1" takes 30 × 45 / 100 =
     * 13.5, the int cast cuts it to 13, and the result is "A选项的数量小于等于13人。".
     */
    public String getRuleText(int total){
        // Returns "" before any parsing when the rule is empty or starts with "1".
        if (!isTeacherEva()){
            return "";
        }
        try {
            String[] childs = questionRule.split(",");
            StringBuilder sb = new StringBuilder();
            sb.append(childs[1]);
            sb.append("选项的数量");
            // Part 2: "1" means equal, "2" means at most, and any other code, including a missing
            // or unknown one, means at least.
            if ("1".equals(childs[2])) {
                sb.append("等于");
            } else if ("2".equals(childs[2])) {
                sb.append("小于等于");
            } else {
                sb.append("大于等于");
            }
            String tag = childs[4];
            // When part 3 is "1", part 4 is a percentage of total, cut toward zero by the int
            // cast; any other mode copies part 4 as it is.
            if ("1".equals(childs[3])) {
                sb.append((int) (Double.parseDouble(tag) * total / 100));
                sb.append("人。");
            } else {
                sb.append(tag);
                sb.append("人。");
            }
            return sb.toString();
        }catch (Exception e){
            // A rule too short for the index being read throws ArrayIndexOutOfBoundsException, and
            // a non-numeric percentage throws NumberFormatException; both land here and lead to
            // the "" below.
            e.printStackTrace();
        }
        return "";

    }

    public int getSZZPBPR() {
        return SZZPBPR;
    }

    public int getShowRemark() {
        return showRemark;
    }

    public int getSignName() {
        return SignName;
    }

    public List<StarIndexRemarkBean> getStarIndexRemark() {
        return StarIndexRemark;
    }

    public TeacherRole getTeacherRole() {
        return teacherRole;
    }

    public List<ActiveChildEntity> getTempList() {
        return tempList;
    }

    public List<UserEObjectEntity> getUserEObjectList() {
        return UserEObjectList;
    }

    public String getUserEvaId() {
        return userEvaId;
    }

    public int getYXBJPJ() {
        return YXBJPJ;
    }

    public boolean isCustom() {
        // This check and the three flag checks below count only exactly 1 as true; the 0 that a
        // missing JSON key leaves, or any other number, gives false.
        return SZZPBPR == 1;
    }

    public boolean isMustAttachment() {
        return this.mustAttachment==1;
    }

    public boolean isNeedSign() {
        return SignName==1;
    }

    /**
     * Precondition: questionRule must be non-null and hold at least three comma parts, or five
     * when part 2 is "3", and answers must be non-null. Unlike getRuleText, nothing is caught
     * here, so a bad rule throws to the caller.
     */
    public boolean isNotLimit(List<QuestionAnswer> answers) {
        String[] childs = questionRule.split(",");
        // If no answer chose the option named in part 1, the rule cannot be broken, so there is no
        // limit.
        if (!containsOption(answers,childs[1])){
            return true;
        }
        // Code "3" with threshold "0" reads as "at least 0", which every count meets, and in
        // percentage mode 0 % of any total is still 0. Any other pair means a limit applies. The
        // && reads part 4 only when part 2 is "3".
        if ("3".equals(childs[2]) && "0".equals(childs[4])){
            //不受限制
            return true;
        }else {
            return false;
        }
    }

    public boolean isShowRemark() {
        return showRemark==1;
    }

    public boolean isTeacherEva(){
        // A null or empty rule is not a teacher rule. Otherwise only the leading character counts:
        // "2,A,3,0,0" gives true, while "10,..." still starts with "1" and gives false.
        if (TextUtils.isEmpty(questionRule)){
            return false;
        }
        return !questionRule.startsWith("1");
    }


    public void setActEvaStageList(List<ActiveStageEntity> ActEvaStageList) {
        this.ActEvaStageList = ActEvaStageList;
    }

    public void setActiveMode(int activeMode) {
        this.activeMode = activeMode;
    }

    public void setActiveType(int ActiveType) {
        this.ActiveType = ActiveType;
    }

    public void setAllCourse(List<String> AllCourse) {
        this.AllCourse = AllCourse;
    }

    public void setBm(String Bm) {
        this.Bm = Bm;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public void setCourseTableType(int CourseTableType) {
        this.CourseTableType = CourseTableType;
    }

    public void setCustomRemark(String customRemark) {
        this.customRemark = customRemark;
    }

    public void setDefScore(double defScore) {
        this.defScore = defScore;
    }

    public void setEvFrequency(int evFrequency) {
        this.evFrequency = evFrequency;
    }

    public void setEvaChildList(List<ActiveChildEntity> EvaChildList) {
        this.EvaChildList = EvaChildList;
    }

    public void setEvaClassList(List<String> EvaClassList) {
        this.EvaClassList = EvaClassList;
    }

    public void setEvaltionButtonList(List<ButtonEntity> EvaltionButtonList) {
        this.EvaltionButtonList = EvaltionButtonList;
    }

    public void setEvaluatedObject(int EvaluatedObject) {
        this.EvaluatedObject = EvaluatedObject;
    }

    public void setEvalutionFormat(int EvalutionFormat) {
        this.EvalutionFormat = EvalutionFormat;
    }

    public void setEvalutionReportList(List<ReportEntity> EvalutionReportList) {
        this.EvalutionReportList = EvalutionReportList;
    }

    public void setGradeNumber(List<String> GradeNumber) {
        this.GradeNumber = GradeNumber;
    }

    public void setGroupParticipationType(int GroupParticipationType) {
        this.GroupParticipationType = GroupParticipationType;
    }

    public void setHDCPR(int HDCPR) {
        this.HDCPR = HDCPR;
    }

    public void setHPCS(int HPCS) {
        this.HPCS = HPCS;
    }

    public void setHPFW(int HPFW) {
        this.HPFW = HPFW;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIndexViewType(int IndexViewType) {
        this.IndexViewType = IndexViewType;
    }

    public void setIsAccumulativeEvaNum(int IsAccumulativeEvaNum) {
        this.IsAccumulativeEvaNum = IsAccumulativeEvaNum;
    }

    public void setIsChildActive(int isChildActive) {
        IsChildActive = isChildActive;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMustAttachment(int mustAttachment) {
        this.mustAttachment = mustAttachment;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNegativeRemark(String negativeRemark) {
        this.negativeRemark = negativeRemark;
    }

    public void setPositiveRemark(String positiveRemark) {
        this.positiveRemark = positiveRemark;
    }

    public void setQuestionRule(String questionRule) {
        this.questionRule = questionRule;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportTitleChildList(List<ActiveChildEntity> reportTitleChildList) {
        this.reportTitleChildList = reportTitleChildList;
    }

    public void setSZZPBPR(int SZZPBPR) {
        this.SZZPBPR = SZZPBPR;
    }

    public void setShowRemark(int showRemark) {
        this.showRemark = showRemark;
    }

    public void setSignName(int signName) {
        SignName = signName;
    }

    public void setStarIndexRemark(List<StarIndexRemarkBean> StarIndexRemark) {
        this.StarIndexRemark = StarIndexRemark;
    }

    public void setTeacherRole(TeacherRole teacherRole) {
        this.teacherRole = teacherRole;
    }

    public void setTempList(List<ActiveChildEntity> tempList) {
        this.tempList = tempList;
    }

    public void setUserEObjectList(List<UserEObjectEntity> UserEObjectList) {
        this.UserEObjectList = UserEObjectList;
    }

    public void setUserEvaId(String userEvaId) {
        this.userEvaId = userEvaId;
    }

    public void setYXBJPJ(int YXBJPJ) {
        this.YXBJPJ = YXBJPJ;
    }

    /**
     * Sets every field except logo, reportTitleChildList, tempList and teacherRole, which stay
     * null. Parameters follow their own order, not the field order (questionRule comes after
     * userEvaId here), and many neighbours share a type, so swapped int or String arguments still
     * compile.
     */
    public ActiveEntity(String id, String bm, String name, int evaluatedObject, int HDCPR,
                        int activeType, int groupParticipationType, int courseTableType,
                        int evalutionFormat, int indexViewType, int isChildActive, int activeMode,
                        int SZZPBPR, String positiveRemark, String negativeRemark, String customRemark,
                        String remark, double defScore, int HPFW, int HPCS, List<String> evaClassList,
                        List<ButtonEntity> evaltionButtonList, List<ReportEntity> evalutionReportList,
                        List<UserEObjectEntity> UserEObjectList, List<ActiveChildEntity> evaChildList,
                        List<ActiveStageEntity> actEvaStageList, List<String> allCourse,
                        List<String> gradeNumber, List<StarIndexRemarkBean> starIndexRemark,
                        String cacheVersion, int evFrequency, int isAccumulativeEvaNum,
                        String userEvaId, String questionRule, int signName, int mustAttachment
                            ,int showRemark,int yxbjpj) {
        this.Id = id;
        this.Bm = bm;
        this.Name = name;
        this.EvaluatedObject = evaluatedObject;
        this.HDCPR = HDCPR;
        this.ActiveType = activeType;
        this.GroupParticipationType = groupParticipationType;
        this.CourseTableType = courseTableType;
        this.EvalutionFormat = evalutionFormat;
        this.IndexViewType = indexViewType;
        this.IsChildActive = isChildActive;
        this.activeMode = activeMode;
        this.SZZPBPR = SZZPBPR;
        this.positiveRemark = positiveRemark;
        this.negativeRemark = negativeRemark;
        this.customRemark = customRemark;
        this.remark = remark;
        this.defScore = defScore;
        this.HPFW = HPFW;
        this.HPCS = HPCS;
        this.EvaClassList = evaClassList;
        this.EvaltionButtonList = evaltionButtonList;
        this.EvalutionReportList = evalutionReportList;
        this.UserEObjectList = UserEObjectList;
        this.EvaChildList = evaChildList;
        this.ActEvaStageList = actEvaStageList;
        this.AllCourse = allCourse;
        this.GradeNumber = gradeNumber;
        this.StarIndexRemark = starIndexRemark;
        this.cacheVersion = cacheVersion;
        this.evFrequency = evFrequency;
        this.IsAccumulativeEvaNum = isAccumulativeEvaNum;
        this.userEvaId = userEvaId;
        this.questionRule = questionRule;
        this.SignName = signName;
        this.mustAttachment = mustAttachment;
        this.showRemark = showRemark;
        this.YXBJPJ = yxbjpj;
    }



    /**
     * Gson builds instances through this constructor, so fields missing from the JSON keep Java
     * defaults.
     */
    public ActiveEntity() {
    }

    /**
     * Scans answers in order and returns true at the first one whose getTMQZ equals tmxx; an empty
     * list gives false. tmxx must be non-null because equals is called on it, while a null getTMQZ
     * simply does not match.
     */
    public boolean containsOption(List<QuestionAnswer> answers,String tmxx){
        for (QuestionAnswer answer : answers) {
            if (tmxx.equals(answer.getTMQZ())){
                return true;
            }
        }
        return false;
    }
}
