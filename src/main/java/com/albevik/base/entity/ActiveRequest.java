/*
 * Request body for an evaluation query: the evaluation activity, the user, the term window and
 * term, the school, the ids of evaluated objects, the grade and the user type. Most fields are
 * public and also have getters and setters, while BM and SSXX are private and reachable only
 * through their accessors. It inherits whatever BaseBean supplies.
 */
package com.albevik.base.entity;

import java.util.List;

public class ActiveRequest extends BaseBean
{
    /**
     * Unlike the public fields below, BM and SSXX can only be read and written through getBM,
     * getSSXX and their setters.
     */
    private String BM;

    private String SSXX;

    /**
     * 评价活动Id
     */
    public  String EvalutionActiveId;
    /**
     * 用户Id
     */
    public String  UserId;
    /**
     * 开始时间
     */
    public String  TermBeginTime;
    /**
     * 结束时间
     */
    public String  TermEndTime;
    /**
     * 学段Id
     */
    public String  SchoolId;
    /**
     * 学年学期
     */
    public String  TermId;
    /**
     * 评价对象
     */
    public List<String> EvaIds;
    /**
     * 年级学段
     */
    public int GradeNumber;
    /**
     * 用户类型
     */
    public int UserType;

    public String getBM() {
        return BM;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setBM(String BM) {
        this.BM = BM;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    /**
     * Leaves every field at its default: null for strings and the list, 0 for GradeNumber and
     * UserType.
     */
    public ActiveRequest()
    {

    }

    /**
     * Sets only the activity and user ids; times, school, term, EvaIds, grade and user type stay
     * unset until their setters run.
     */
    public ActiveRequest(String evalutionActiveId, String userId)
    {
        EvalutionActiveId = evalutionActiveId;
        UserId = userId;
    }

    public String getEvalutionActiveId()
    {
        return EvalutionActiveId;
    }

    public String getUserId()
    {
        return UserId;
    }

    public String getTermBeginTime()
    {
        return TermBeginTime;
    }

    public String getTermEndTime()
    {
        return TermEndTime;
    }

    public String getSchoolId()
    {
        return SchoolId;
    }

    public String getTermId()
    {
        return TermId;
    }

    public List<String> getEvaIds()
    {
        return EvaIds;
    }

    public int getGradeNumber()
    {
        return GradeNumber;
    }

    public int getUserType()
    {
        return UserType;
    }

    public void setEvalutionActiveId(String evalutionActiveId)
    {
        EvalutionActiveId = evalutionActiveId;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }

    public void setTermBeginTime(String termBeginTime)
    {
        TermBeginTime = termBeginTime;
    }

    public void setTermEndTime(String termEndTime)
    {
        TermEndTime = termEndTime;
    }

    public void setSchoolId(String schoolId)
    {
        SchoolId = schoolId;
    }

    public void setTermId(String termId)
    {
        TermId = termId;
    }

    public void setEvaIds(List<String> evaIds)
    {
        EvaIds = evaIds;
    }

    public void setGradeNumber(int gradeNumber)
    {
        GradeNumber = gradeNumber;
    }

    public void setUserType(int userType)
    {
        UserType = userType;
    }
}
