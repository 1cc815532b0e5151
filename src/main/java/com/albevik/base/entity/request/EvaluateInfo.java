/*
 * Holds the data of one evaluation record as a mutable bean. This covers ids, the school, term,
 * week and class it belongs to, levels and frequency, and nested lists of evaluated objects,
 * co-evaluators, index scores, attachments, hour categories and questionnaires. Most values are
 * public fields that also have getters and setters, so callers can use either. Instances cross
 * Android component boundaries as a Parcelable: writeToParcel writes every declared field in a
 * fixed order, and both the Parcel constructor (reached through CREATOR) and readFromParcel read
 * them back in that same order, so all three must change together. The class is also Serializable.
 * The only accessor with logic is setEvalutionTime, which turns today's bare date into a full
 * timestamp.
 */
package com.albevik.base.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.Attachment;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ClassHourInfo;
import com.albevik.base.entity.CollegePeople;
import com.albevik.base.entity.evaluate.UserEObjectEntity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Parcelable and Serializable work independently of each other. A new field must be added by hand
 * to the parcel writer and to both parcel readers, while Java serialization picks it up
 * automatically unless it is marked transient.
 */
public class EvaluateInfo extends BaseBean implements Parcelable,Serializable {

    /**
     * Fixed version id for Java serialization. If it changes, instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4041121101681291852L;
    /**
     * HourList
     * 类别列表
     */
    private List<ClassHourInfo> hourList;

    /**
     * 删除使用
     * MainEvationId':'', 主评ID
     * EvationId':'', 评价ID
     * StageId':'', 阶段ID
     * EvationName':'', 评价名称
     * UserId':'', 用户ID
     * EvalutionLevel':'', 登记等级
     * EvFrequency':'', --N评价频次
     * 1：被评
     * 2：互评
     * 3：评价段或教师
     * PJR':'', -个人评语
     * UserEObjectList':[], -评价的班级学生或教师
     * 小学科和学校都使用到，自评不使用
     * 代码说
     * [{
     * UserEObjId':'',
     * 评价项ID
     * UserId':'', 用户ID
     * UserEvaId'':'', --评价项的评价ID
     * EvationId':'', 评价项的系
     * EvalutionLevel ':'', 评价等级
     * CourseId':'', 课程ID
     * }]
     * ###
     * EvaluatedObject':'', --被评价对象
     * 1：学生
     * 2：教师
     * CollegePeopleList':[], -协评人
     * 学校项和自评的时候不使用，教师评价其他人的时候根据情况使用
     * [{
     * CollegeUserId':'', 协评人用户ID
     * EvalutionLevel':'', 协评等级
     * Remark':'', 协评理由
     * EvalutionTime':'', --协评时间
     * }]
     * ###
     * EalvtionindexList':[], --具体指标
     * 代码说
     * [{
     * UserEvaId':'', 评价人评价ID
     * EvationId':'', 评价ID
     * EvationIndexId':'', --评价项ID
     * EalvtionRanking':'', 评价等级ID
     * EvalVlaue:'',--评价分数
     * UserId':'', 用户ID
     * Remark':'', 评语
     * UserEvaId':'', --用户评价ID
     * }]
     * ###
     * Remark':'', 评语（学校的评语）
     * SchoolId':'', 学校ID
     * TermId':'', 学期ID
     * EvalSourse':'', 评价来源
     * 1：教师
     * 2：学校
     * DataSourseType':'', 数据源类型
     * 1,2(自评),3(学校评),4(校长评)，5(协评)
     * HDXX :3,
     * 互动信息 0正常登记 1查看详细 2评分登记
     * Redundancy':'', 说明
     * 协评人的用户ID串
     * WeekNumber':'', 周别
     * JC':'', 节次
     * EvalutionTime’：‘’,
     * 评价时间
     * AattachmentList:[],
     * 附件内容
     * [{
     * 附件名称
     * AttachmentPath :’’，
     * 实际附件内容
     * }]
     * SSZZJG:”“
     * 所属组织机构ID
     * UserEvaId:'',//用户评价ID
     * GradeId:'',//年级ID 阶段评价使用
     * ClassId:'',//班级ID 阶段评价使用
     * historyTerm '' 历史评分的个人登记使用 学期
     */

    public String MainEvationId;
    public String EvationId;
    public String StageId;
    public String StageEndTime;
    public String EvationName;
    public String UserId;
    /**
     * EvalutionLevel and EvFrequency are primitive ints, so an unset value reads as 0 and is
     * parceled as 0, never as null. The String ids around them stay null until set, and null
     * strings survive parceling as null.
     */
    public int EvalutionLevel;
    public int EvFrequency;
    public String PJR;

    /**
     * Each nested list is parceled with writeTypedList and rebuilt with the element type's
     * CREATOR. A null list comes back null, and an empty list comes back as a new empty list. Each
     * element writes and reads its own fields in its own order, separate from this class's order.
     */
    public List<UserEObjectEntity> UserEObjectList;

    public int EvaluatedObject;

  public List<CollegePeople> CollegePeopleList;

 public List<EvalutionIndex> EalvtionindexList;

    public String Remark;
    public String SchoolId;
    public String TermId;


    /**
     * 1：被评
     * 2：互评
     * 3：评价段或教师
     */
    public int EvalSourse;

    /**
     * 1,2(自评),3(学校评),4(校长评)，5(协评)
     */
    public int DataSourseType;
    /**
     * 0正常登记 1查看详细 2评分登记
     */
    public int HDXX;
    /**
     * 例如胡平协评的人：1，2，4
     */
    public String Redundancy;
    /**
     * 周别
     */
    public int WeekNumber;
    /**
     * 节次
     */
    public int JC;
    /**
     * 评价时间
     */
    public String EvalutionTime;
    /**
     * 附件集合
     */
    public List<Attachment> AattachmentList;

    public String SSZZJG;
    /**
     * 如果是修改的话，需要穿这个ID
     */
    public String UserEvaId;

    public String ClassId;
    public String ClassName;
    public String GradeId;
    /**
     * 年级代码
     */
    public int NJ;

    /**
     * 历史学期 反显次学期
     */
    public String historyTerm;
    /**
     * 3只限自己和其他老师
     */
    public int UserType;
    public String SchoolCode;

    public String TermYear;
    public String CourseId;
    /**
     * 0没有学期1上学期2下学期3全学期
     */
    public int TermType;
    /**
     * 好评数量
     */
    public int VerifyNumber;
    /**
     * Week and WeekNumber are separate ints, each parceled and printed on its own; setting one
     * never changes the other.
     */
    public int Week;
    /**
     * 评价问卷主题 品德班主任评价使用
     */
    private List<QuestionInfoRequest> PJWJList;

    /**
     * Unlike most fields here, evaCount, VerifyType, WeekEndTime, FJBS, WJSZGZ, QM, YXBJPJ,
     * PJWJList and hourList are private. Code outside the class must go through their accessors,
     * but they are still parceled like the public fields.
     */
    private int evaCount;//评价总数量，用于获取

    private int VerifyType;

    private String WeekEndTime;
    public String getFJBS() {
        return FJBS;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    /**
     * [
     * {"WJID":1,"MC":"问卷一","MBID":1},
     * {"WJID":2,"MC":"问卷二","MBID":1}
     * 问卷签名规则，多选
     */
    private String FJBS ;
    private String WJSZGZ ;
    /**
     * 选择类型
     * 1正常选择 2选中行 3选中列 4选中行列
     */
    public int HDLX;
    /**
     * 问卷模板规则
     */
    public void setWJSZGZ(String WJSZGZ) {
        this.WJSZGZ = WJSZGZ;
    }

    public String getWJSZGZ() {
        return WJSZGZ;
    }

    public int getHDLX() {
        return HDLX;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public List<QuestionInfoRequest> getPJWJList() {
        return PJWJList;
    }

    public void setPJWJList(List<QuestionInfoRequest> PJWJList) {
        this.PJWJList = PJWJList;
    }

    public String getQM() {
        return QM;
    }

    public void setQM(String QM) {
        this.QM = QM;
    }

    private  String QM;

    /**
     * Stored as an int flag rather than a boolean, so any integer passes through parceling
     * unchanged. Its default of 0 is what a freshly constructed or unset instance carries.
     */
    private int YXBJPJ;//是否优秀班级评

    public void setVerifyType(int verifyType) {
        VerifyType = verifyType;
    }

    public int getVerifyType() {
        return VerifyType;
    }


    public int getVerifyNumber() {
        return VerifyNumber;
    }

    public void setVerifyNumber(int verifyNumber) {
        VerifyNumber = verifyNumber;
    }

    public int getWeek() {
        return Week;
    }

    public void setWeek(int week) {
        Week = week;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public List<CollegePeople> getCollegePeopleList() {
        return CollegePeopleList;
    }

    public int getYXBJPJ() {
        return YXBJPJ;
    }

    public void setYXBJPJ(int YXBJPJ) {
        this.YXBJPJ = YXBJPJ;
    }

    public void setCollegePeopleList(List<CollegePeople> collegePeopleList) {
        CollegePeopleList = collegePeopleList;
    }

    public List<Attachment> getAattachmentList() {
        return AattachmentList;
    }

    public void setAattachmentList(List<Attachment> aattachmentList) {
        AattachmentList = aattachmentList;
    }

    public String getUserEvaId() {
        return UserEvaId;
    }

    public void setUserEvaId(String userEvaId) {
        UserEvaId = userEvaId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed to build an empty bean. It leaves every reference field null and every int 0.
     */
    public EvaluateInfo() {
    }

    public String getHistoryTerm() {
        return historyTerm;
    }

    public void setHistoryTerm(String historyTerm) {
        this.historyTerm = historyTerm;
    }

    public int getNJ() {
        return NJ;
    }

    public void setNJ(int NJ) {
        this.NJ = NJ;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public int getWeekNumber() {
        return WeekNumber;
    }

    public void setWeekNumber(int weekNumber) {
        WeekNumber = weekNumber;
    }

    public int getJC() {
        return JC;
    }

    public void setJC(int JC) {
        this.JC = JC;
    }

    public String getEvalutionTime() {
        return EvalutionTime;
    }

    /**
     * Stores the given time. The exception is a value exactly equal to today's date in yyyy-MM-dd
     * form, using the device's default time zone: that value is replaced by the current moment
     * formatted as yyyy-MM-dd HH:mm:ss. Past or future dates, values that already include a time,
     * and null are stored unchanged. Writing the public EvalutionTime field directly, or filling
     * it from a parcel, skips this conversion.
     */
    public void setEvalutionTime(String evalutionTime) {
        try {
            // Locale.CHINA fixes the formatting symbols, so today's string is built the same way
            // whatever locale the device uses. That keeps the comparison below stable.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String dataTime = dateFormat.format(new Date());
            // The match is exact string equality. A date written as yyyy-M-d, or one with a time
            // already attached, does not match and is kept as given. equals(null) is false, so a
            // null argument passes straight through to the field.
            if (dataTime.equals(evalutionTime)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // Worked case: if today formats as D and the argument is D, the field becomes D
                // followed by a space and the current clock time, for example "D 14:05:09".
                evalutionTime = simpleDateFormat.format(new Date());
            }

            EvalutionTime = evalutionTime;
        } catch (Exception e) {
            // The patterns are fixed and the input is the current date, so the catch only logs a
            // stack trace. If it were ever reached, EvalutionTime would keep its previous value.
            e.printStackTrace();
        }
    }


    public String getSSZZJG() {
        return SSZZJG;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    public int getHDXX() {
        return HDXX;
    }

    public void setHDXX(int HDXX) {
        this.HDXX = HDXX;
    }

    public String getRedundancy() {
        return Redundancy;
    }

    public void setRedundancy(String redundancy) {
        Redundancy = redundancy;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public int getEvalSourse() {
        return EvalSourse;
    }

    public void setEvalSourse(int evalSourse) {
        EvalSourse = evalSourse;
    }

    public int getDataSourseType() {
        return DataSourseType;
    }

    public void setDataSourseType(int dataSourseType) {
        DataSourseType = dataSourseType;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public void setEvaluatedObject(int evaluatedObject) {
        EvaluatedObject = evaluatedObject;
    }

    public List<UserEObjectEntity> getUserEObjectList() {
        return UserEObjectList;
    }

    public void setUserEObjectList(List<UserEObjectEntity> userEObjectList) {
        UserEObjectList = userEObjectList;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPJR() {
        return PJR;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    public String getEvationId() {
        return EvationId;
    }

    public void setEvationId(String evationId) {
        EvationId = evationId;
    }

    public String getMainEvationId() {
        return MainEvationId;
    }

    public void setMainEvationId(String mainId) {
        MainEvationId = mainId;
    }

    public String getStageEndTime() {
        return StageEndTime;
    }

    public void setStageEndTime(String stageEndTime) {
        StageEndTime = stageEndTime;
    }

    public String getStageId() {
        return StageId;
    }

    public void setStageId(String stageId) {
        StageId = stageId;
    }

    public String getEvationName() {
        return EvationName;
    }

    public void setEvationName(String evationName) {
        EvationName = evationName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getEvalutionLevel() {
        return EvalutionLevel;
    }

    public void setEvalutionLevel(int evalutionLevel) {
        EvalutionLevel = evalutionLevel;
    }

    public int getEvFrequency() {
        return EvFrequency;
    }

    public void setEvFrequency(int evFrequency) {
        EvFrequency = evFrequency;
    }

    public List<EvalutionIndex> getEalvtionindexList() {
        return EalvtionindexList;
    }

    public void setEalvtionindexList(List<EvalutionIndex> ealvtionindexList) {
        EalvtionindexList = ealvtionindexList;
    }

    public List<ClassHourInfo> getHourList() {
        return hourList;
    }

    public void setHourList(List<ClassHourInfo> hourList) {
        this.hourList = hourList;
    }

    public int getEvaCount() {
        return evaCount;
    }

    public void setEvaCount(int evaCount) {
        this.evaCount = evaCount;
    }

    public String getWeekEndTime() {
        return WeekEndTime;
    }

    public void setWeekEndTime(String weekEndTime) {
        WeekEndTime = weekEndTime;
    }

    /**
     * Rebuilds an instance by reading fields in exactly the sequence writeToParcel wrote them.
     * Because a Parcel carries no field names, a reordered or missing read shifts every later
     * value and either corrupts fields silently or throws when a list count is misread.
     */
    public EvaluateInfo(Parcel in) {
        // createTypedArrayList returns null when the writer had a null list, so list fields can be
        // null after unparceling just as before.
        hourList = in.createTypedArrayList(ClassHourInfo.CREATOR);
        MainEvationId = in.readString();
        EvationId = in.readString();
        StageId = in.readString();
        StageEndTime = in.readString();
        EvationName = in.readString();
        UserId = in.readString();
        EvalutionLevel = in.readInt();
        EvFrequency = in.readInt();
        PJR = in.readString();
        // Each list here needs the element type's own CREATOR, so changing a field's element type
        // means changing the CREATOR named in both readers.
        UserEObjectList = in.createTypedArrayList(UserEObjectEntity.CREATOR);
        EvaluatedObject = in.readInt();
        CollegePeopleList = in.createTypedArrayList(CollegePeople.CREATOR);
        EalvtionindexList = in.createTypedArrayList(EvalutionIndex.CREATOR);
        Remark = in.readString();
        SchoolId = in.readString();
        TermId = in.readString();
        EvalSourse = in.readInt();
        DataSourseType = in.readInt();
        HDXX = in.readInt();
        Redundancy = in.readString();
        WeekNumber = in.readInt();
        JC = in.readInt();
        EvalutionTime = in.readString();
        AattachmentList = in.createTypedArrayList(Attachment.CREATOR);
        SSZZJG = in.readString();
        UserEvaId = in.readString();
        ClassId = in.readString();
        ClassName = in.readString();
        GradeId = in.readString();
        NJ = in.readInt();
        historyTerm = in.readString();
        UserType = in.readInt();
        SchoolCode = in.readString();
        TermYear = in.readString();
        CourseId = in.readString();
        TermType = in.readInt();
        VerifyNumber = in.readInt();
        Week = in.readInt();
        PJWJList = in.createTypedArrayList(QuestionInfoRequest.CREATOR);
        HDLX = in.readInt();
        evaCount = in.readInt();
        VerifyType = in.readInt();
        WeekEndTime = in.readString();
        FJBS = in.readString();
        WJSZGZ = in.readString();
        QM = in.readString();
        YXBJPJ = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same read sequence as the Parcel constructor but overwrites this existing object
     * instead of creating one. CREATOR does not call it, so any parcel format change must be
     * applied here, in the constructor and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        hourList = in.createTypedArrayList(ClassHourInfo.CREATOR);
        MainEvationId = in.readString();
        EvationId = in.readString();
        StageId = in.readString();
        StageEndTime = in.readString();
        EvationName = in.readString();
        UserId = in.readString();
        EvalutionLevel = in.readInt();
        EvFrequency = in.readInt();
        PJR = in.readString();
        UserEObjectList = in.createTypedArrayList(UserEObjectEntity.CREATOR);
        EvaluatedObject = in.readInt();
        CollegePeopleList = in.createTypedArrayList(CollegePeople.CREATOR);
        EalvtionindexList = in.createTypedArrayList(EvalutionIndex.CREATOR);
        Remark = in.readString();
        SchoolId = in.readString();
        TermId = in.readString();
        EvalSourse = in.readInt();
        DataSourseType = in.readInt();
        HDXX = in.readInt();
        Redundancy = in.readString();
        WeekNumber = in.readInt();
        JC = in.readInt();
        EvalutionTime = in.readString();
        AattachmentList = in.createTypedArrayList(Attachment.CREATOR);
        SSZZJG = in.readString();
        UserEvaId = in.readString();
        ClassId = in.readString();
        ClassName = in.readString();
        GradeId = in.readString();
        NJ = in.readInt();
        historyTerm = in.readString();
        UserType = in.readInt();
        SchoolCode = in.readString();
        TermYear = in.readString();
        CourseId = in.readString();
        TermType = in.readInt();
        VerifyNumber = in.readInt();
        Week = in.readInt();
        PJWJList = in.createTypedArrayList(QuestionInfoRequest.CREATOR);
        HDLX = in.readInt();
        evaCount = in.readInt();
        VerifyType = in.readInt();
        WeekEndTime = in.readString();
        FJBS = in.readString();
        WJSZGZ = in.readString();
        QM = in.readString();
        YXBJPJ = in.readInt();
    }

    /**
     * Android uses CREATOR to unparcel this type. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the requested size for
     * parceled arrays.
     */
    public static final Creator<EvaluateInfo> CREATOR = new Creator<EvaluateInfo>() {
        @Override
        public EvaluateInfo createFromParcel(Parcel in) {
            return new EvaluateInfo(in);
        }

        @Override
        public EvaluateInfo[] newArray(int size) {
            return new EvaluateInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hourList);
        dest.writeString(MainEvationId);
        dest.writeString(EvationId);
        dest.writeString(StageId);
        dest.writeString(StageEndTime);
        dest.writeString(EvationName);
        dest.writeString(UserId);
        dest.writeInt(EvalutionLevel);
        dest.writeInt(EvFrequency);
        dest.writeString(PJR);
        dest.writeTypedList(UserEObjectList);
        dest.writeInt(EvaluatedObject);
        dest.writeTypedList(CollegePeopleList);
        dest.writeTypedList(EalvtionindexList);
        dest.writeString(Remark);
        dest.writeString(SchoolId);
        dest.writeString(TermId);
        dest.writeInt(EvalSourse);
        dest.writeInt(DataSourseType);
        dest.writeInt(HDXX);
        dest.writeString(Redundancy);
        dest.writeInt(WeekNumber);
        dest.writeInt(JC);
        dest.writeString(EvalutionTime);
        dest.writeTypedList(AattachmentList);
        dest.writeString(SSZZJG);
        dest.writeString(UserEvaId);
        dest.writeString(ClassId);
        dest.writeString(ClassName);
        dest.writeString(GradeId);
        dest.writeInt(NJ);
        dest.writeString(historyTerm);
        dest.writeInt(UserType);
        dest.writeString(SchoolCode);
        dest.writeString(TermYear);
        dest.writeString(CourseId);
        dest.writeInt(TermType);
        dest.writeInt(VerifyNumber);
        dest.writeInt(Week);
        dest.writeTypedList(PJWJList);
        dest.writeInt(HDLX);
        dest.writeInt(evaCount);
        dest.writeInt(VerifyType);
        dest.writeString(WeekEndTime);
        dest.writeString(FJBS);
        dest.writeString(WJSZGZ);
        dest.writeString(QM);
        // Last value in the stream. New fields are easiest to keep aligned when appended after
        // this write and after the YXBJPJ read in both readers.
        dest.writeInt(YXBJPJ);
    }

    @Override
    public String toString() {
        return "EvaluateInfo{" +
                ", MainEvationId='" + MainEvationId + '\'' +
                ", EvationId='" + EvationId + '\'' +
                ", StageId='" + StageId + '\'' +
                ", EvationName='" + EvationName + '\'' +
                ", UserId='" + UserId + '\'' +
                ", EvalutionLevel=" + EvalutionLevel +
                ", EvFrequency=" + EvFrequency +
                ", PJR='" + PJR + '\'' +
                ", UserEObjectList=" + UserEObjectList +
                ", EvaluatedObject=" + EvaluatedObject +
                ", CollegePeopleList=" + CollegePeopleList +
                ", EalvtionindexList=" + EalvtionindexList +
                ", Remark='" + Remark + '\'' +
                ", SchoolId='" + SchoolId + '\'' +
                ", TermId='" + TermId + '\'' +
                ", EvalSourse=" + EvalSourse +
                ", DataSourseType=" + DataSourseType +
                ", HDXX=" + HDXX +
                ", Redundancy='" + Redundancy + '\'' +
                ", WeekNumber=" + WeekNumber +
                ", JC=" + JC +
                ", EvalutionTime='" + EvalutionTime + '\'' +
                ", AattachmentList=" + AattachmentList +
                ", SSZZJG='" + SSZZJG + '\'' +
                ", UserEvaId='" + UserEvaId + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", ClassName='" + ClassName + '\'' +
                ", GradeId='" + GradeId + '\'' +
                ", historyTerm='" + historyTerm + '\'' +
                ", UserType=" + UserType +
                ", SchoolCode='" + SchoolCode + '\'' +
                ", TermYear='" + TermYear + '\'' +
                ", CourseId='" + CourseId + '\'' +
                ", TermType=" + TermType +
                ", VerifyNumber=" + VerifyNumber +
                ", Week=" + Week +
                ", PJWJList=" + PJWJList +
                ", HDLX=" + HDLX +
                ", evaCount=" + evaCount +
                ", VerifyType=" + VerifyType +
                ", WeekEndTime='" + WeekEndTime + '\'' +
                '}';
    }
}
