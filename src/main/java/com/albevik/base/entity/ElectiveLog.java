package com.albevik.base.entity;

import com.albevik.base.common.Commons;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class ElectiveLog{

    public String studentId;
    public String electiveId;
    public long time;
    public ElectiveLog(String electiveId) {
        this.time = System.currentTimeMillis();
        this.studentId=Commons.Companion.getInstance().getUserBean().getJZGLXX();
        this.electiveId = electiveId;
    }
    public String getElectiveId () {
        return electiveId;
    }

    public void setElectiveId (String electiveId) {
        this.electiveId = electiveId;
    }

    public String getStudentId () {
        return studentId;
    }

    public void setStudentId (String studentId) {
        this.studentId = studentId;
    }

    public long getTime () {
        return time;
    }

    public void setTime (long time) {
        this.time = time;
    }
    @Generated(hash = 893190965)
    public ElectiveLog(String electiveId, String studentId, long time) {
        this.electiveId = electiveId;
        this.studentId = studentId;
        this.time = time;
    }
    @Generated(hash = 1065987916)
    public ElectiveLog() {
    }
}
