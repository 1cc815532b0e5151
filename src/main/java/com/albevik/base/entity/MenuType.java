/*
 * Numbers feature types from 0x0 to 0x1a and converts between those numbers and string codes.
 * findCodeByType maps 21 of the 27 constants to a code and the other six to an empty string.
 * findTypeByCode turns only four codes back into numeric strings and returns any other code
 * unchanged, so a round trip restores the number only for those four.
 */
package com.albevik.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MenuType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int TYPE_UNKNOW = 0x0;
    public static final int TYPE_ACTIVE = 0x1;
    public static final int TYPE_HOMEWORK = 0x2;
    public static final int TYPE_CURRICULA = 0x3;
    public static final int TYPE_HORNOR = 0x4;
    public static final int TYPE_SPORT = 0x5;
    public static final int TYPE_READ = 0x6;
    public static final int TYPE_PLAN = 0x7;
    public static final int TYPE_PHYSICAL = 0x8;
    public static final int TYPE_EXAM = 0x9;
    public static final int TYPE_ATTENDANCE = 0xa;
    public static final int TYPE_CAMPUS_OFFICE = 0xb;
    public static final int TYPE_ASSISTANT = 0xc;
    public static final int TYPE_SCAN = 0xd;
    //个人排行
    public static final int TYPE_PERSONAL_RANK = 0xe;
    //班级排行
    public static final int TYPE_CLASS_RANK = 0xf;
    //个人上报情况统计
    public static final int TYPE_PERSONAL_REPORT = 0x10;
    //综合上报
    public static final int TYPE_COMPOSE_REPORT = 0x11;
    //评论管理
    public static final int TYPE_COMMENT = 0x12;
    //周考勤
    public static final int TYPE_WEEK_ATTENDANCE = 0x13;
    //中奖领取
    public static final int TYPE_WINNING_AMOUNT = 0x14;
    //学校间交换
    public static final int TYPE_SCHOOL_EXCHANGE = 0x15;
    //班级间交换成绩
    public static final int TYPE_CLASS_EXCHANGE = 0x16;

    public static final int TYPE_STUDENT_MANAGE = 0x17;//学生分组

    /**
     * These three names contain a full-width underscore, so they must be written with that exact
     * character.
     */
    public static final int TYPE＿GROWTH_REPORT = 0x18;//成长报告单
    public static final int TYPE＿GROWTH_DIALOGUE = 0x19;//成长对话
    public static final int TYPE＿EVALUATION_TATAL = 0x1a;//评价统计

    /**
     * Returns the number as a decimal string, e.g. Hornor gives 4 and HomesShooling gives 7; a
     * null code throws NullPointerException from the string switch.
     */
    public static String findTypeByCode(String code) {
        switch (code) {
            case "HomeWork":
                return String.valueOf(TYPE_HOMEWORK);
            case "Hornor":
                return String.valueOf(TYPE_HORNOR);
            case "HomesShooling":
                return String.valueOf(TYPE_PLAN);
            case "CurriculaVariable":
                return String.valueOf(TYPE_CURRICULA);
            default:
                // Codes other than these four, including Sports and Read, come back unchanged
                // rather than as numbers.
                return code;
        }
    }
    /**
     * Types with no case (TYPE_UNKNOW, TYPE_ACTIVE, TYPE_PHYSICAL, TYPE_CAMPUS_OFFICE,
     * TYPE_SCHOOL_EXCHANGE, TYPE_CLASS_EXCHANGE) and any other value return an empty string, e.g.
     * 0x8 gives an empty string while 0xd gives Scan.
     */
    public static String findCodeByType(int type){
        switch (type){
            case TYPE_HOMEWORK:
                return "HomeWork";
            case TYPE_HORNOR:
                return "Hornor";
            case TYPE_PLAN:
                return "HomesShooling";
            case TYPE_CURRICULA:
                return "CurriculaVariable";
            case TYPE_SPORT:
                return "Sports";
            case TYPE_READ:
                return "Read";
            case TYPE_EXAM:
                return "ScoreManager";
            case TYPE_ATTENDANCE:
                return "StudentAttendance";
            case TYPE_ASSISTANT:
                return "SignPics";
            case TYPE_SCAN:
                return "Scan";
            case TYPE_PERSONAL_RANK:
                return "PersonalList";
            case TYPE_CLASS_RANK:
                return "ClassList";
            case TYPE_PERSONAL_REPORT:
                return "PersonaReport";
            case TYPE_COMPOSE_REPORT:
                return "SynthesisReport";
            case TYPE_COMMENT:
                return "CommentManagement";
            case TYPE_WEEK_ATTENDANCE:
                return "ValueWeekAttendance";
            case TYPE_WINNING_AMOUNT:
                return "WinningAmount";
            case TYPE_STUDENT_MANAGE:
                return "StundentManage";
            case TYPE＿GROWTH_REPORT:
                return "QuareRix";
            case TYPE＿GROWTH_DIALOGUE:
                return "Growthdialogue";
            case TYPE＿EVALUATION_TATAL:
                return "EvaluationTotal";
            default:
                return "";
        }
    }
}
