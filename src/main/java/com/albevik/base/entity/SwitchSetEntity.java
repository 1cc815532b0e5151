/*
 * Holds one on/off setting for a school, keyed by a mode code. MODE_GROWTH_COMMENT is the only
 * mode code defined here.
 */
package com.albevik.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SwitchSetEntity {
    //成长评语
    public static final int MODE_GROWTH_COMMENT = 1;

    /**
     * SOURCE retention drops the annotation at compile time, so nothing can read it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode{
    }
    /**
     * Boxed Long, so unlike mode the id can be null.
     */
    private Long id;
    //模式
    private int mode;
    //学校id
    private String schoolId;
    //是否启用
    private boolean isEnable;

    public SwitchSetEntity(Long id, int mode, String schoolId, boolean isEnable) {
        this.id = id;
        this.mode = mode;
        this.schoolId = schoolId;
        this.isEnable = isEnable;
    }

    public SwitchSetEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * isEnable/setEnable and getIsEnable/setIsEnable are two accessor pairs over one field, so a
     * write through either pair is seen by both.
     */
    public boolean isEnable() {
        return this.isEnable;
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }


}
