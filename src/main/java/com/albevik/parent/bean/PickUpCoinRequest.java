/*
 * Request body holding a student's school and term identifiers together with a list of
 * PickUpCoinInfo operations. Its fields carry no SerializedName, so under Gson's default naming
 * their capitalized names are used verbatim as keys.
 */
package com.albevik.parent.bean;

import java.util.List;

public class PickUpCoinRequest {

    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show up here.
     */
    private List<PickUpCoinInfo> OperationDataS;
    private String StudentId;
    private String SchoolId;
    private String SchoolCode;
    private String TermId;
    private String TermYear;
    /**
     * TermType defaults to 0 when never set.
     */
    private int TermType;

    public List<PickUpCoinInfo> getOperationDataS() {
        return OperationDataS;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getTermId() {
        return TermId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public int getTermType() {
        return TermType;
    }

    public void setOperationDataS(List<PickUpCoinInfo> operationDataS) {
        OperationDataS = operationDataS;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }
}
