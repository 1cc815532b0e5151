/*
 * Parameter set of class, school, student and term identifiers plus grade and fitness-type
 * numbers, serialized by Gson with the field names as keys, except termType and termYear, which go
 * out under XQLX and SSXN.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.annotations.SerializedName;

public class PhysiqueRequest {

    /**
     * Gson reads and writes these fields directly by reflection, not through the accessors, so
     * public fields and setters end up in the same JSON.
     */
    public String ClassId;
    /**
     * Unset int fields serialize as 0 rather than being left out, while unset String fields are
     * skipped because Gson drops null values by default.
     */
    public int FitnessTypes;
    public int GradeNumber;
    public String SchoolCode;
    public String SchoolId;
    public String StudentId;
    public String TermId;
    /**
     * JSON built or read elsewhere must use this key; a value under the key termType would not
     * reach this field.
     */
    @SerializedName("XQLX")
    public int termType;
    @SerializedName("SSXN")
    public String termYear;

    public String getClassId() {
        return ClassId;
    }

    public int getFitnessTypes() {
        return FitnessTypes;
    }

    public int getGradeNumber() {
        return GradeNumber;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setFitnessTypes(int FitnessTypes) {
        this.FitnessTypes = FitnessTypes;
    }

    public void setGradeNumber(int GradeNumber) {
        this.GradeNumber = GradeNumber;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }


}
