/*
 * Holds a school-level ranking system, marked @Deprecated, with id, name, logo, school id and rank
 * type. It is built from JSON by objectFromData or by the full constructor. No field carries
 * @SerializedName, so Gson matches JSON keys to field names exactly and by case.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

/**
 * 排行体系 学校级
 */
@Deprecated
public class RankSystemEntity
{

    /**
     * Id : abcefg
     * Name : 年级排行测试
     * Logo :
     * schoolId : abcefg
     * rankType : 1
     */

    private String Id;
    private String Name;
    private String Logo;
    /**
     * Gson fills this field only from a key spelled schoolId, lowercase s.
     */
    public String schoolId;
    public int rankType;

    /**
     * A new Gson is created per call. Null or empty input returns null.
     */
    public static RankSystemEntity objectFromData(String str) {

        return new Gson().fromJson(str, RankSystemEntity.class);
    }

    public String getId() {
        return Id;
    }

    public String getLogo() {
        return Logo;
    }

    public String getName() {
        return Name;
    }

    public int getRankType() {
        return rankType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public RankSystemEntity() {
    }

    /**
     * Assigns all five fields directly, with no checks.
     */
    public RankSystemEntity(String id, String name, String logo, String schoolId, int rankType) {
        Id = id;
        Name = name;
        Logo = logo;
        this.schoolId = schoolId;
        this.rankType = rankType;
    }
}
