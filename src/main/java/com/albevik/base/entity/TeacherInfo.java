/*
 * Holds a teacher's id, name, picture, sex code and ZZLB code as Gson parses them in
 * objectFromData, along with courseName and KCId strings. Any key missing from the JSON leaves its
 * field null or 0.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class TeacherInfo {
    /**
     * Id : 5341d34d-4eae-427e-ad49-003c73578459
     * Picture :
     * Sex : 1
     * ZZLB : 0
     */

    private String Id;
    private String Name;
    private String Picture;
    private String courseName;
    private String KCId;

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
    private int Sex;
    private int ZZLB; // 为1表示组长

    /**
     * Null input returns null, and malformed JSON makes Gson throw.
     */
    public static TeacherInfo objectFromData(String str) {

        return new Gson().fromJson(str, TeacherInfo.class);
    }

    /**
     * Any ZZLB other than 1 gives false, including 0 when the key is missing from the JSON.
     */
    public boolean isGroupLeader() {
        return ZZLB == 1;
    }
    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPicture() {
        return Picture;
    }

    public int getSex() {
        return Sex;
    }

    public int getZZLB() {
        return ZZLB;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public void setZZLB(int ZZLB) {
        this.ZZLB = ZZLB;
    }
}
