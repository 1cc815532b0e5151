/*
 * Collects the integer codes that describe an evaluation activity as public constants: participant
 * type, ranking scope, evaluation form, report type, evaluator and more. Each group sits under an
 * @IntDef annotation, so Android lint can warn when an int annotated with that type gets a value
 * from outside the group. SOURCE retention keeps none of this in the compiled class, so nothing
 * checks values at run time and any int can still be passed. The groups do not share a numbering
 * base: some begin at 0 with a "none" member, others at 1.
 */
package com.albevik.base.entity.evaluate;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 活动配置参数
 */
public class ActiveConfig {

    /**
     * JOIN_PARENT is deprecated but still listed here, so lint accepts it without complaint; the
     * group runs 1 to 4 with no 0 member, so an int left at its default is outside the set.
     */
    @IntDef({JOIN_COURSE, JOIN_ROLE, JOIN_PARENT,JOIN_ORG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinType {
    }

    /**
     * 参与对象-课程
     */
    public static final int JOIN_COURSE = 1;
    /**
     * 参与对象-角色
     */
    public static final int JOIN_ROLE = 2;
    /**
     * 参与对象-家长
     */
    @Deprecated
    public static final int JOIN_PARENT = 3;
    /**
     * 参与对象-教职工
     */
    public static final int JOIN_ORG = 4;


    /**
     * HP_NONE is 0, so an int left at its Java default already equals the "none" scope.
     */
    @IntDef({HP_NONE, HP_CLASS, HP_GROUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HpType {
    }

    /**
     * 排名范围-无
     */
    public static final int HP_NONE = 0;
    /**
     * 排名范围-班级
     */
    public static final int HP_CLASS = 1;
    /**
     * 排名范围-小组
     */
    public static final int HP_GROUP = 2;
    /**
     * Only 1 and 2 are defined, so a default 0 matches neither member.
     */
    @IntDef({CUMULATIVE, NOTCUMULATIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CumulativeType {
    }

    /**
     * Counterpart of NOTCUMULATIVE; the two differ only by value.
     */
    public static final int CUMULATIVE = 1;

    public static final int NOTCUMULATIVE = 2;

    /**
     * LIMIT_NONE is 0, matching an unset int, and the three limit kinds follow from 1.
     */
    @IntDef({LIMIT_NONE, LIMIT_EVALUATED, LIMIT_TERM, LIMIT_WEEK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LimitType {
    }

    /**
     * 限时评价-无
     */
    public static final int LIMIT_NONE = 0;
    /**
     * 限时评价-评价次数
     */
    public static final int LIMIT_EVALUATED = 1;
    /**
     * 限时评价-学期
     */
    public static final int LIMIT_TERM = 2;
    /**
     * 限时评价-周
     */
    public static final int LIMIT_WEEK = 3;

    /**
     * The single forms take the values 1, 2 and 4, and each combined form is their sum, so a
     * value's set bits name its forms: ACTIVITY_SELF_PROACTIVE 5 = 1 + 4, and ACTIVITY_ALL 7 = 1 +
     * 2 + 4.
     */
    @IntDef({ACTIVITY_NONE, ACTIVITY_SELF, ACTIVITY_MUTUAL, ACTIVITY_SELF_MUTUAL
            , ACTIVITY_PROACTIVE, ACTIVITY_SELF_PROACTIVE, ACTIVITY_MUTUAL_PROACTIVE, ACTIVITY_ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActiveType {
    }

    /**
     * 活动形式-无
     */
    public static final int ACTIVITY_NONE = 0;
    /**
     * 活动形式-自评
     */
    public static final int ACTIVITY_SELF = 1;
    /**
     * 活动形式-互评
     */
    public static final int ACTIVITY_MUTUAL = 2;
    /**
     * 活动形式-自评、互评
     */
    public static final int ACTIVITY_SELF_MUTUAL = 3;
    /**
     * 活动形式-主动评
     */
    public static final int ACTIVITY_PROACTIVE = 4;
    /**
     * 活动形式-自评、主动评
     */
    public static final int ACTIVITY_SELF_PROACTIVE = 5;
    /**
     * 活动形式-互评、主动评
     */
    public static final int ACTIVITY_MUTUAL_PROACTIVE = 6;
    /**
     * 活动形式-自评、互评、主动评
     */
    public static final int ACTIVITY_ALL = 7;


    /**
     * Here "none" is 1, not 0 as in HpType or LimitType, so testing for 0 does not find
     * GROUP_NONE, and a default 0 is outside the group.
     */
    @IntDef({GROUP_NONE, GROUP_ADMIN, GROUP_CUSTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupType {
    }

    /**
     * 包含小组-无
     */
    public static final int GROUP_NONE = 1;
    /**
     * 包含小组-行政小组
     */
    public static final int GROUP_ADMIN = 2;
    /**
     * 包含小组-自定义小组
     */
    public static final int GROUP_CUSTOM = 3;

    /**
     * Like GroupType, "none" is 1 and 0 belongs to no member.
     */
    @IntDef({COURSE_NONE, COURSE_CLASS, COURSE_TEACHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CourseType {
    }

    /**
     * 课表设置-无
     */
    public static final int COURSE_NONE = 1;
    /**
     * 课表设置-班级课表
     */
    public static final int COURSE_CLASS = 2;
    /**
     * 课表设置-教师课表
     */
    public static final int COURSE_TEACHER = 3;


    /**
     * The order inside the annotation need not follow the values; EVALUATE_CUSTOM is 1 although it
     * is listed first and declared after EVALUATE_STAR.
     */
    @IntDef({EVALUATE_CUSTOM, EVALUATE_STAR, EVALUATE_QUESTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EvaluatType {
    }

    /**
     * 评价类别-星级评语
     */
    public static final int EVALUATE_STAR = 2;
    /**
     * 评价类别-指标评语
     */
    public static final int EVALUATE_CUSTOM = 1;
    /**
     * Third member of EvaluatType; it has the same value 3 as SOURSE_QUESTION, just as the custom
     * and star codes in both groups share 1 and 2.
     */
    public static final int EVALUATE_QUESTION = 3;

    /**
     * Three layouts numbered 1 to 3, with no 0 member.
     */
    @IntDef({INDEX_VERTICAL, INDEX_HORIZONTAL, INDEX_ALIAS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndexType {
    }

    /**
     * 指标排列-纵向
     */
    public static final int INDEX_VERTICAL = 1;
    /**
     * 指标排列-横向
     */
    public static final int INDEX_HORIZONTAL = 2;
    /**
     * 指标排列-别名
     */
    public static final int INDEX_ALIAS = 3;


    /**
     * FREQUENCY_MORE has the lower value 1 and FREQUENCY_ONCE is 2, so the numbers do not grow
     * with the count.
     */
    @IntDef({FREQUENCY_MORE, FREQUENCY_ONCE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FrequencyType {
    }

    /**
     * 评价频率-多次
     */
    public static final int FREQUENCY_MORE = 1;
    /**
     * 评价频率-单次
     */
    public static final int FREQUENCY_ONCE = 2;


    /**
     * Three positions numbered 1 to 3 in top-to-bottom order.
     */
    @IntDef({LOCAL_TOP, LOCAL_MIDDLE, LOCAL_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocalType {
    }

    /**
     * 评级类别-顶部
     */
    public static final int LOCAL_TOP = 1;
    /**
     * 评级类别-中间
     */
    public static final int LOCAL_MIDDLE = 2;
    /**
     * 评级类别-底部
     */
    public static final int LOCAL_BOTTOM = 3;


    /**
     * Runs from 1 to 11 without gaps; its first three values match EvaluatType, but from 4 on the
     * codes belong to this group alone.
     */
    @IntDef({SOURSE_CUSTOM, SOURSE_STAR,SOURSE_QUESTION, SOURSE_ELETIVE, SOURSE_PLAN, SOURSE_HOMEWORK
            , SOURSE_NOTIFY, SOURSE_LOG, SOURSE_ALBUM, SOURSE_PRISE_PARENT, SOURSE_PRISE_TEACHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourseType {
    }

    /**
     * 评价来源-自定义
     */
    public static final int SOURSE_CUSTOM = 1;
    /**
     * 评价来源-星级评语
     */
    public static final int SOURSE_STAR = 2;

    /**
     * 评价来源-问卷
     */
    public static final int SOURSE_QUESTION = 3;
    /**
     * 评价来源-选课
     */
    public static final int SOURSE_ELETIVE = 4;
    /**
     * 评价来源-习惯养成
     */
    public static final int SOURSE_PLAN = 5;
    /**
     * 评价来源-作业管理
     */
    public static final int SOURSE_HOMEWORK = 6;
    /**
     * 评价来源-微校通
     */
    public static final int SOURSE_NOTIFY = 7;
    /**
     * 评价来源-工作日志
     */
    public static final int SOURSE_LOG = 8;
    /**
     * 评价来源-班级相册
     */
    public static final int SOURSE_ALBUM = 9;
    /**
     * 评价来源-点赞家长
     */
    public static final int SOURSE_PRISE_PARENT = 10;
    /**
     * 评价来源-点赞教师
     */
    public static final int SOURSE_PRISE_TEACHER = 11;

    /**
     * Numbered 1 to 6. EVA_CLIENT (4) carries the same label as SOURSE_NOTIFY (7) but has a
     * different value, so the two groups cannot be swapped for each other.
     */
    @IntDef({EVA_IOS, EVA_SCAN, EVA_PASSIVE, EVA_CLIENT, EVA_ANDROID, EVA_WEB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EvalSourseType {
    }

    /**
     * 评价端-IOS
     */
    public static final int EVA_IOS = 1;
    /**
     * 评价端-扫码
     */
    public static final int EVA_SCAN = 2;
    /**
     * 评价端-被动
     */
    public static final int EVA_PASSIVE = 3;
    /**
     * 评价端-微校通
     */
    public static final int EVA_CLIENT = 4;
    /**
     * 评价端-Android
     */
    public static final int EVA_ANDROID = 5;
    /**
     * 评价端-Web
     */
    public static final int EVA_WEB = 6;


    /**
     * Runs from REPORT_NONE 0 to REPORT_TOTAL_SCORE 12 without gaps; all thirteen constants are
     * listed, so lint accepts each of them.
     */
    @IntDef({REPORT_NONE, REPORT_PERSON_PIE, REPORT_GROUP_PIE, REPORT_CLASS_PIE, REPORT_STAR_TATAL
            , REPORT_STAR_PERSON, REPORT_CLASS_CUSTOM, REPORT_QUESTION_PERSONM,REPORT_CLASS_TOTAL, REPORT_CLASS_TOTAL_DETAIL,
    REPORT_SUBJECT_REPORT_PERSON,REPORT_SUBJECT_REPORT_CLASS,REPORT_TOTAL_SCORE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportMode {
    }

    /**
     * 报表类型-无
     */
    public static final int REPORT_NONE = 0;
    /**
     * 报表类型-个人饼状图
     */
    public static final int REPORT_PERSON_PIE = 1;
    /**
     * 报表类型-小组饼状图
     */
    public static final int REPORT_GROUP_PIE = 2;
    /**
     * 报表类型-班级饼状图
     */
    public static final int REPORT_CLASS_PIE = 3;
    /**
     * 报表类型-评星汇总
     */
    public static final int REPORT_STAR_TATAL = 4;
    /**
     * 报表类型-评星个人
     */
    public static final int REPORT_STAR_PERSON = 5;
    /**
     * 报表类型-班级自定义
     */
    public static final int REPORT_CLASS_CUSTOM = 6;

    /**
     * Has no Javadoc of its own; it is placed between the class custom report (6) and the class
     * total report (8).
     */
    public static final int REPORT_QUESTION_PERSONM = 7;
    /**
     * 报表类型-班级汇总
     */
    public static final int REPORT_CLASS_TOTAL = 8;

    /**
     * 报表类型-班班汇总
     */
    public static final int REPORT_CLASS_TOTAL_DETAIL = 9;

    //分科测评综合评价学生
    public static final int REPORT_SUBJECT_REPORT_PERSON=10;
    //分科测评综合评价班级
    public static final int REPORT_SUBJECT_REPORT_CLASS=11;
    //总成绩
    public static final int REPORT_TOTAL_SCORE = 12;

    /**
     * PJR_BOTH is 3, which equals PJR_TEACHER 1 plus PJR_PARENT 2, following the same sum pattern
     * as ActiveType.
     */
    @IntDef({PJR_TEACHER, PJR_PARENT, PJR_BOTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EvaPjr {
    }

    /**
     * 评价人-教师评
     */
    public static final int PJR_TEACHER = 1;
    /**
     * 评价人-家长评
     */
    public static final int PJR_PARENT = 2;
    /**
     * 评价人-教师、家长互评
     */
    public static final int PJR_BOTH = 3;


    /**
     * Two modes, 1 and 2; 0 matches neither.
     */
    @IntDef({MODE_PROCESS, MODE_STAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AcitveMode {
    }

    /**
     * 评价模式-全程
     */
    public static final int MODE_PROCESS = 1;
    /**
     * 评价模式-阶段评
     */
    public static final int MODE_STAGE = 2;

    /**
     * Four kinds of object, numbered 1 to 4.
     */
    @IntDef({ EOBJ_STUDENT, EOBJ_TEACHER, EOBJ_CLASS, EOBJ_GROUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EObjType {
    }

    /**
     * 评价对象-学生
     */
    public static final int EOBJ_STUDENT = 1;
    /**
     * 评价对象-老师
     */
    public static final int EOBJ_TEACHER = 2;
    /**
     * 评价对象-班级
     */
    public static final int EOBJ_CLASS = 3;
    /**
     * 评价对象-小组
     */
    public static final int EOBJ_GROUP = 4;

    /**
     * Two levels, 1 for the main evaluation and 2 for the secondary one.
     */
    @IntDef({LEVEL_MAIN, LEVEL_MINOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EvaLevel {
    }

    /**
     * 主评价
     */
    public static final int LEVEL_MAIN = 1;

    /**
     * 次评价
     */
    public static final int LEVEL_MINOR = 2;
}
