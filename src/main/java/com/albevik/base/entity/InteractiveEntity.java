/*
 * Plain data holder for one interactive option belonging to a school, filled by Gson from JSON or
 * through the four-argument constructor.
 */
package com.albevik.base.entity;

/**
 * 互动设置（拾取成长币时可选的互动项） 学校级
 */
public class InteractiveEntity {

    /**
     * Id, Name and Path use server-side capitalisation so that Gson matches the JSON keys.
     */
    private String Id;
    /**
     * 互动名称
     */
    private String Name;
    /**
     * 互动图标
     */
    private String Path;
    /**
     * 学校Id
     */
    private String schoolId;

    public InteractiveEntity() {
    }

    /**
     * Assigns the fields without checks; the capitalised fields need no this prefix because the
     * parameters are lower case, and only schoolId needs it because its parameter has the same
     * name.
     */
    public InteractiveEntity(String id, String name, String path, String schoolId) {
        Id = id;
        Name = name;
        Path = path;
        this.schoolId = schoolId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
