/*
 * Holds filters for a student or organisation lookup: school and organisation ids, a term string,
 * a deletion flag, and organisation and source type codes with named constants. The setters store
 * any int, so callers must keep the type fields within the constants.
 */
package com.albevik.base.entity.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StudentRequest {

    public String SchoolOrgId;
    public int SourceType;
    /**
     * Starts at 1, unlike the other int fields, which default to 0, so a fresh request carries
     * this flag set.
     */
    public int IsDelete = 1;
    public int OrgType;
    public String SchoolId;
    public String TermYearStr;

    public int getIsDelete() {
        return IsDelete;
    }

    public int getOrgType() {
        return OrgType;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolOrgId() {
        return SchoolOrgId;
    }

    public int getSourceType() {
        return SourceType;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public void setOrgType(int OrgType) {
        this.OrgType = OrgType;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setSchoolOrgId(String schoolOrgId) {
        SchoolOrgId = schoolOrgId;
    }

    /**
     * @param sourceType 来源类型：1普通班，2选修班
     */
    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }

    /**
     * Source retention makes the compiler drop this marker, so it is absent at run time. It can
     * share the field's name because Java keeps types and fields in separate namespaces.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrgType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }


    // 0学校 1年级 2班级 3年级组 4自定义班级
    public static final int ORG_SCHOOL = 0;
    public static final int ORG_GRADE = 1;
    public static final int ORG_CLASS = 2;
    public static final int ORG_GROUP = 3;
    public static final int ORG_CUSTOMGROUP = 4;


    // 1普通班，2选修班，
    public static final int SOURCE_COMMON = 1;
    public static final int SOURCE_ELECTIVE = 2;
}
