/*
 * Holds an evaluation id, JDId, term type, term year and PJR as public fields with getters and
 * setters; nothing is validated, so TermType stays 0 and the strings stay null until set.
 */
package com.albevik.base.entity.request;

public class MutualRequest {
    public String EvaId;
    public String JDId;
    public int TermType;
    public String TermYear;
    public String PJR;

    public String getEvaId() {
        return EvaId;
    }

    public String getJDId() {
        return JDId;
    }

    public String getPJR() {
        return PJR;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setEvaId(String evaId) {
        EvaId = evaId;
    }

    public void setJDId(String JDId) {
        this.JDId = JDId;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

   }
