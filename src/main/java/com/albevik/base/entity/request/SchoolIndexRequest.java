/*
 * Carries the parameters of a school real-time index query as plain fields with getters and
 * setters. Nothing here is validated or parsed, so the begin and end times travel exactly as the
 * caller's strings.
 */
package com.albevik.base.entity.request;

/**
 * <p>description：学校实时指标请求</p>
 */

public class SchoolIndexRequest {
    /**
     * 开始时间
     */
    private String BeginTime;
    /**
     * 结束时间
     */
    private String EndTime;
    /**
     * 0最新实时、1最高实时
     */
    private int IndexType;
    /**
     * 学校id
     */
    private String SchoolId;
    /**
     * 学年学期
     */
    private String TermYear;

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    /**
     * Being a primitive int, this is 0 when never set, which picks the first of the two codes
     * documented on the field.
     */
    public int getIndexType() {
        return IndexType;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermYear() {
        return TermYear;
    }

    /**
     * Nothing checks that the begin time comes before the end time; any ordering rule is left to
     * whoever reads the request.
     */
    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setIndexType(int indexType) {
        IndexType = indexType;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }
}
