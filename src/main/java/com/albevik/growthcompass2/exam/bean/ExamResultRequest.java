/*
 * Carries the parameters for a result query in public fields with plain accessors and no checks:
 * school, term, examination and grade ids, plus an int grade number.
 */
package com.albevik.growthcompass2.exam.bean;

public class ExamResultRequest {

    public String SchoolId;
    public String TermId;
    public String ExaminationId;
    public String GradeId;
    /**
     * Being an int, this is 0 when unset, while the string ids are null when unset.
     */
    public int GradeNumber;

    public String getExaminationId() {
        return ExaminationId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public int getGradeNumber() {
        return GradeNumber;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setExaminationId(String examinationId) {
        ExaminationId = examinationId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setGradeNumber(int gradeNumber) {
        GradeNumber = gradeNumber;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }
}
