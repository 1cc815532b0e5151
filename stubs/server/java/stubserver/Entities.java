// Stand-in for the school's server: the records its stores hold, read from seed.json.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One class per stored entity. Field names follow the app's JSON keys where the app has one;
 * the rest (LoginName, Password, Role ...) are the server's own.
 */
public final class Entities {

    private Entities() {
    }

    /** Region of the area picker; ParentId null for a top level. */
    public static class Area {
        public String Id;
        public String Name;
        public String ParentId;
    }

    public static class School {
        public String Id;
        public String AreaId;
        public String XXMC;          // name
        public String XXBM;          // school code
        public String XXTB;          // logo path
        public String LXDH;          // phone
        public String XXDZ;          // address
        public String XTMC;          // system name
        public int XXLX = 1;         // 1 real school, 2 test school
        public int Section = 1;      // 1 primary, 2 middle, 3 both
        public int CZXZ;             // has a middle school
        public int XXXZ;             // has a primary school
        public int GRCZSZDYTB;
        public int BJCZSZDYTB;
        public String ZS;            // theme colour
        public String ZTS;           // text colour on the theme
        public int LogoType = 1;
        public String LandingPage;
        public int SPSJ = 60;        // longest video, seconds
        public int YPSJ = 60;        // longest voice, seconds
    }

    public static class Term {
        public String Id;
        public String SchoolId;
        public String Name;
        public String BeginTime;     // yyyy-MM-dd HH:mm:ss
        public String EndTime;
        public int IsCurrent;
        public String SSXN;          // school year, e.g. 2026-2027
        public int XQLX;             // 1 first term, 2 second term
    }

    /** Grade (Hierarchy 1) or class (Hierarchy 2, ParentId = grade). */
    public static class Org {
        public String Id;
        public String SchoolId;
        public String Name;
        public String ParentId;
        public String Alias;
        public String RXN;           // enrolment time
        public int GradeNumber;
        public int Hierarchy;
        public int Number;
        public int SSXDLX = 1;       // section
        public String BZRID;         // head teacher
        public int SYZT = 1;
        public int SFSC = 2;
    }

    public static class Course {
        public String Id;
        public String SchoolId;
        public String BM;
        public String Name;
        public int XKZF;
        public int XD;
        public int LRFS;
        public int ZSFS;
        public String GLDJ;
        public String GradeStr;
        public int KCLX;
    }

    /** A teacher teaching a course in a class during a term. */
    public static class Lesson {
        public String TermId;
        public String TeacherId;
        public String ClassId;
        public String CourseId;
        public int XQJ;              // day of the week, 1 Monday
        public int JC;               // period of the day
        public int KKLX = 1;         // 1 every week, 2 odd weeks, 3 even weeks
    }

    /** Whoever can log in. Passwords are kept as the upper-case MD5 the app sends. */
    public abstract static class Account {
        public String Id;
        public String SchoolId;
        public String Name;
        public int Gender = 1;       // 1 male, 2 female
        public String Phone;
        public String LoginName;
        public String Password;      // plain text in seed.json only; cleared on load
        public String PasswordMd5;
        public int LoginCount;
        public String ChannelId;
        public String Birthday;
        public String Address;
        public String NativePlace;
        public String Nationality;
        public String Hobby;
        public String HeadImg;
        public String IdNumber;
        public int FaceCollected;
        public int SYZT = 1;
        public int SFSC = 2;

        public abstract int userType();
    }

    public static class Teacher extends Account {
        public String Post;
        public int Role;             // menu permission level (MenuEntity.QXDJ)

        @Override
        public int userType() {
            return 1;
        }
    }

    public static class Student extends Account {
        public String ClassId;
        public String GradeId;
        public String XH;            // student number
        public String EWM;           // QR card id
        public int SFBY;             // 1 has left the school

        @Override
        public int userType() {
            return 2;
        }
    }

    public static class Parent extends Account {
        public List<String> Children = new ArrayList<>();

        @Override
        public int userType() {
            return 3;
        }
    }

    public static class Menu {
        public String Id;
        public String SchoolId;
        public String ParentId;
        public String Name;
        public int MenuType = 2;     // 1 directory, 2 menu
        public int ModuleType = 1;   // 1 native, 2 activity list, 3 activity, 4 web
        public int ReportModel;
        public String CodeOREId;
        public String DIcon;
        public String TIcon;
        public String H5Path;
        public int OrderNumber;
        public int CJ;
        public List<Integer> UserTypes = new ArrayList<>();
    }

    /** Evaluation indicator; ParentId null for a top level. */
    public static class Indicator {
        public String Id;
        public String SchoolId;
        public String Name;
        public String ParentId;
        public double Score;
        public double DefaultScore;
        public double IntervalScore;
        public double MaxScore;
        public int ScoringManner;
        public int IndexType;
        public String Picture;
        public int OrderNubmer;
        public String DimensionalityId;
        public int IndexClassify = 1;
        public String EvaId;
        public String CJR;
        public int CJ;
        public String ZS;
        public int SFSC = 2;
        public int SYZT = 1;
    }

    public static class AppVersion {
        public int AppType;          // 1 teacher app, 2 parent app
        public double Versions;
        public String AppPath;
        public String Description;
        public int IsMustUpdated;
    }

    public static class SystemNotice {
        public String ID;
        public String AreaId;
        public String XXNR;          // content
        public String FSSJ;          // sent
        public String JZSJ;          // shown until
        public int SFTZ;
        public String TZDZ;
    }

    // ---- home dashboards, rankings and reports ----

    /** Home page carousel picture. */
    public static class Banner {
        public String Id;
        public String SchoolId;
        public String TP;            // picture path
        public String BT;            // title
        public int OrderNumber;
        public int SFSC = 2;
    }

    /** One level of a growth system: reached when the member's score is at least QSF. */
    public static class GrowthLevel {
        public String DJMC;          // level name
        public String JJTB;          // level icon
        public int JJLX;
        public int JJGS;             // stars of the level
        public double QSF;           // start score
        public String MS;            // remark
    }

    /** A group of grades a growth system rates together: PBLX 1 the best ZBSZ members are stars, 2 that share of them. */
    public static class GrowthGroup {
        public String Id;
        public String Name;
        public int PBLX = 1;
        public double ZBSZ;
        public List<Integer> GradeNumbers = new ArrayList<>();
    }

    /**
     * A growth system ("成长体系"): scores of evaluations on its top-level indicators earn
     * stars, one per level reached. GrowthSystemType 2 rates students, 3 classes.
     */
    public static class GrowthSystem {
        public String Id;
        public String SchoolId;
        public String Name;
        public int GrowthSystemType = 2;
        public String JCDJTB;        // basic icon
        public String JJTB;          // advanced icon
        public int JJSXGS;           // stars needed to count as standard
        public int PXH;              // order
        public int SFSC = 2;
        public int SYZT = 1;
        public List<String> IndicatorIds = new ArrayList<>();
        public List<GrowthLevel> Levels = new ArrayList<>();
        public List<GrowthGroup> Groups = new ArrayList<>();
    }

    /** A level of the growth tree a student's total score grows. */
    public static class TreeLevel {
        public int Id;
        public String SchoolId;
        public int DJ;               // level
        public double FS;            // score needed
        public String ZSLJ;          // picture
        public String MZLJ;
        public String FJLJ;          // small picture
        public String MS;
        public int CZSLX = 1;
        public int SFSC = 2;
    }

    /** An evaluation activity of the school (ActiveCacheEntity). */
    public static class Activity {
        public String Id;
        public String SchoolId;
        public String FJId;
        public String CodeOrId;
        public String Name;
        public int ModuleType = 3;
        public int CDLX;
        public int HDLX = 1;         // activity mode
        public int BPJDXLX = 1;      // evaluated object: 1 student, 2 class
        public int SFSC = 2;
        // the configuration GetEvaluationActivity returns (ActiveEntity keys)
        public int ActiveType = 4;   // 1 self, 2 mutual, 4 main evaluation
        public int CourseTableType = 1;
        public int EvalutionFormat = 1;
        public int IndexViewType = 1;
        public int IsChaildActive;
        public double HDMRF;
        public List<String> GradeNumber = new ArrayList<>();
        public List<String> AllCourse = new ArrayList<>();
        public List<Object> UserEObjectList = new ArrayList<>();
        public List<Object> EvaltionButtonList = new ArrayList<>();
        public List<Object> EvaChildList = new ArrayList<>();
        public List<Object> ActEvaStageList = new ArrayList<>();
        public int GroupParticipationType;  // 1 no group tab, 2/3 groups of type 1/2
        public int HPFW;             // mutual evaluation scope
        public int HPCS;             // mutual evaluations per person (0: no limit, classmates listed without GetUserHPRY)
        public int SFQM;             // signature asked with attachments
        public int SFYXZJHD = 1;     // evaluations may be started by the teacher (report centre lists it)
        public int SFKFHD = 1;       // open in the class management activity settings
        public int QZSCFJ;           // attachment required
        public String WJSZGZ;        // questionnaire rule; set and not starting with "1": teachers answer per person
        public List<Object> EvalutionReportList = new ArrayList<>();
        public String KSSJ;          // a child activity's (FJId) begin and end, yyyy-MM-dd HH:mm:ss
        public String JSSJ;
    }

    /** A teacher's own indicator (AddUserEvalutionIndex). */
    public static class CustomIndicator {
        public String Id;
        public String SchoolId;
        public String UserId;
        public String EvaId;
        public String Name;
        public double Score;
        public int IndexType = 1;
        public int ScoringManner = 1;
        public String Time;
        public String ParentId;      // the school indicator it was added under (FJId)
    }

    /** A printed evaluation code (school platform): scanning it gives its indicator to the scanner's child (a student's own scan, the student). */
    public static class EvaluationCode {
        public String Id;
        public String SchoolId;
        public String ActivityId;
        public String IndicatorId;
    }

    /**
     * One evaluation record: who (EvaluatorType 1 teacher, 2 parent, 3 student) gave which indicator to
     * whom (MemberType 1 student, 2 class), in which activity and term, with its score.
     */
    public static class Evaluation {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String ActivityId;
        public String IndicatorId;
        public String EvaluatorId;
        public int EvaluatorType = 1;
        public int MemberType = 1;
        public String MemberId;
        public String ClassId;
        public String GradeId;
        public double Score;
        public String Time;          // yyyy-MM-dd HH:mm:ss
        // written by SaveUserEvalutionContent
        public String BatchId;       // one submission
        public int HDXX = 4;         // evaluation role: 1 self, 2 mutual, 4 main
        public String StageId;
        public String CourseId;
        public String IndicatorName;
        public String Remark;
        public String Description;
        public List<String> Attachments = new ArrayList<>();
        public List<String> GroupMembers = new ArrayList<>();  // a group's members evaluated with it
        public String Signature;     // QM: the evaluator's signature image
        public String ParentIndicatorId;  // PIndexId: the indicator's parent, or the question of an answer
        public String QuestionCourseId;   // WJCourseId: the course a questionnaire answer is for
        public int IndexType;             // IndexType the app sent (3 a questionnaire answer)
        public String AttachmentSign;     // FJBS: the submission's attachment set
    }

    /** An award given to a student (MemberType 1) or a class; AuditStatus 0 waits, 1 passed, 2 refused. */
    public static class Award {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String Name;
        public int MemberType = 1;
        public String MemberId;
        public String CreateUserId;
        public String CreateTime;
        public int AuditStatus;
        // the award form (HonorApi): category, level, score, remark, time, class, audit
        public String CategoryId;
        public String LevelId;
        public String LevelName;
        public double Score;
        public String Remark;
        public String AwardTime;
        public int CreateUserType = 1;
        public String ClassId;
        public String AuditUserId;
        public String AuditRemark;
        public String AuditTime;
        public String Sponsor;
        public String PercentName;
    }

    /** Minutes of sport (Type 1) or reading (Type 2) a student logged. */
    public static class Exercise {
        public String Id;
        public String SchoolId;
        public String StudentId;
        public int Type = 1;
        public int Minutes;
        public String Time;
    }

    public static class TeacherGroup {
        public String Id;
        public String SchoolId;
        public String Name;
        public List<String> Teachers = new ArrayList<>();
    }

    /** A literacy dimension; its score is that of its top-level indicators. */
    public static class Dimension {
        public String Id;
        public String SchoolId;
        public String Name;
        public String ParentId;
        public int OrderNumber;
        public int CJ = 1;
        public List<String> IndicatorIds = new ArrayList<>();
    }

    /**
     * A ranking period ("榜单期数"): the ranking of MemberType (1 students, else classes) over
     * KSSJ..JSSJ, published at GenerateDate; ZXPC 1 weekly, 2 monthly.
     */
    public static class RankPeriod {
        public String Id;
        public String SchoolId;
        public String TermId;
        public int MemberType = 1;
        public int PeriodNum;
        public int ZXPC = 1;
        public int WeekNo;
        public int Month;
        public String KSSJ;
        public String JSSJ;
        public String GenerateDate;
    }

    /** A class-circle post, for the Circle tab's red dot. */
    public static class ZonePost {
        public String Id;
        public String SchoolId;
        public String ClassId;
        public String Time;
        // the feed row (ZoneBean): MsgType 1 diary, 2 album update, 3 / 4 award, 5 activity,
        // 6 notice, 7 index change; who liked / collected it; DiaryId for a diary's rows
        public int MsgType = 1;
        public String Title;
        public String Content;
        public String AttachMent;
        public String CreateUserId;
        public String CreateUserName;
        public int UserType = 1;
        public String StudentId;
        public String ActivityId;
        public String AwardLevelId;
        public String IndexData;
        public String DiaryId;
        public java.util.List<String> LikeUserIds = new java.util.ArrayList<>();
        public java.util.List<String> CollectUserIds = new java.util.ArrayList<>();
    }

    /** A class-album upload: its pictures, caption and uploader. */
    public static class AlbumRecord {
        public String Id;
        public String SchoolId;
        public String ClassId;
        public String TermId;
        public String CreateUserId;
        public String CreateUserName;
        public String StudentId;
        public String Remark;
        public String Time;
        public java.util.List<AlbumPicture> Pictures = new java.util.ArrayList<>();
    }

    public static class AlbumPicture {
        public String Id;
        public String Url;
    }

    /** A diary entry (DailyBean); ClassIds are the classes it is posted to. */
    public static class Diary {
        public String Id;
        public String SchoolId;
        public String UserId;
        public int UserType = 1;
        public String TermYear;
        public String Content;
        public int IsPublic = 1;
        public java.util.List<String> ClassIds = new java.util.ArrayList<>();
        public com.google.gson.JsonElement Attachments;
        public String Time;
    }

    /** A message to a user, for the Messages tab's red dot. */
    public static class Message {
        public String Id;
        public String SchoolId;
        public String ReceiverId;
        public String Time;
        // what the message reports (MessageApi): Kind "Evaluation" (EvaluationIds), "Award"
        // (AwardId) or "Interaction" (Content); SenderType 1 teacher, 2 student / parent
        public String Kind;
        public String SenderId;
        public int SenderType = 1;
        public List<String> EvaluationIds = new ArrayList<>();
        public String AwardId;
        public String Remark;
        public String Content;
    }

    /** A JPush notification the server sent: to a user, a device (KHDId) or a class; Extras is JSON. */
    public static class Push {
        public String Id;
        public String SchoolId;
        public String UserId;
        public String DeviceId;
        public String ClassId;
        public String Title;
        public String Content;
        public String Extras;
        public String Time;
    }

    /** Feedback or a complaint sent from the app (SubmitSuggest). */
    public static class Suggestion {
        public String Id;
        public String UserId;
        public String UserName;
        public int UserType;
        public String OrgId;
        public String SchCode;
        public String TermYear;
        public String Content;
        public List<String> Attachments = new ArrayList<>();
        public String Time;
    }

    /** A login QR code shown by the web platform; the app confirms it for its user. */
    public static class QrLogin {
        public String Id;
        public String Key;
        public long ExpiresAt;
        public String UserId;        // set once confirmed
        public String ConfirmTime;
    }

    /** An interaction a parent may answer a coin with (a like, a flower ...). */
    public static class Interactive {
        public String Id;
        public String SchoolId;
        public String Name;
        public String Path;
    }

    /** A coin (an evaluation of a student) a parent picked up, with the interaction chosen. */
    public static class Pickup {
        public String EvaluationId;
        public String StudentId;
        public String ParentId;
        public String OperationId;
        public int OperationType;
        public String Time;
    }

    // ---- attendance and homework ----

    /** One student's attendance on one day (Date yyyy-MM-dd): arrived and / or left. */
    public static class AttendanceRecord {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String ClassId;
        public String StudentId;
        public String Date;
        public int InSchool;
        public int LeaveSchool;
        public String InTime;
        public String LeaveTime;
        public String TeacherId;
    }

    /** A level a teacher can give a homework completion (HomeworkLevelInfo). */
    public static class HomeworkLevel {
        public String Id;
        public String SchoolId;
        public String DJ;            // level name
        public double ZDF;           // lowest score
        public double ZGF;           // highest score
    }

    /** Homework set for some classes; TJNR what to hand in: 1 nothing, 2 photos, 3 voice, 4 video. */
    public static class Homework {
        public String Id;
        public String SchoolId;
        public String TermId;
        public String CourseId;
        public String Content;
        public String Deadline;
        public int TJNR = 1;
        public String CreatorId;
        public String CreateTime;
        public List<String> ClassIds = new ArrayList<>();
        public List<Object> Attachments = new ArrayList<>();
    }

    /** A student's completion of a homework: Status 2 handed in (or marked by the teacher), 3 reviewed. */
    public static class HomeworkCompletion {
        public String Id;
        public String HomeworkId;
        public String StudentId;
        public int Status = 2;
        public String Time;
        public List<Object> Attachments = new ArrayList<>();
        public String LevelId;
        public String Level;
        public String Remark;
        public String VerifierId;
        public String VerifyTime;
    }
}
