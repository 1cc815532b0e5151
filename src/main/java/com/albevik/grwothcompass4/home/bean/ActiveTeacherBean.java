/*
 * Gson-mapped pair of an evaluation id or code and a teachers string, created from JSON through
 * objectFromData.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

/**
 *    <p>
 *    活动开启老师记录
 *    </p>
 */
public class ActiveTeacherBean {
    /**
     * EvaIdOrCode : 44CB879EB222437DAB93BBB6C930F4AB
     * EvaTeacherS
     */

    private String EvaIdOrCode;
    /**
     * Held as one raw string that this code never splits or parses.
     */
    private String EvaTeacherS;

    public static ActiveTeacherBean objectFromData(String str) {

        // A new Gson is made per call, and any key missing from the JSON leaves its field null.
        return new Gson().fromJson(str, ActiveTeacherBean.class);
    }

    public String getEvaIdOrCode() {
        return EvaIdOrCode;
    }

    public void setEvaIdOrCode(String EvaIdOrCode) {
        this.EvaIdOrCode = EvaIdOrCode;
    }

    public String getEvaTeacherS() {
        return EvaTeacherS;
    }

    public void setEvaTeacherS(String EvaTeacherS) {
        this.EvaTeacherS = EvaTeacherS;
    }

}
