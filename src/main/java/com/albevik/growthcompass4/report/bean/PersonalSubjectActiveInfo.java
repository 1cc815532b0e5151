/*
 * Top level of a three-level tree that Gson fills from nested JSON. ZF holds a total, and Detail
 * holds PersonalSubjectActiveRoot items, each with its own PJList of PersonalSubjectActiveBean
 * entries.
 */
package com.albevik.growthcompass4.report.bean;

import java.util.List;

public class PersonalSubjectActiveInfo {


    private List<PersonalSubjectActiveRoot> Detail;
    private double ZF;

    public List<PersonalSubjectActiveRoot> getDetail() {
        return Detail;
    }

    public double getZF() {
        return ZF;
    }

    public void setDetail(List<PersonalSubjectActiveRoot> Detail) {
        this.Detail = Detail;
    }

    public void setZF(double ZF) {
        this.ZF = ZF;
    }
}
