/*
 * Top-level container that groups the basic settings, the student's report bean and the list of
 * activity entries. None of the three fields carries SerializedName, so Gson fills each from a key
 * spelled exactly like the Java field. The nested types then apply their own key mappings.
 */
package com.albevik.growthcompass4.quarerix.bean;

import java.util.List;

public class QuareRixRoot {
    /**
     * SCHOOL_STU_RE_GDHD : [{"XSMC":"成长手册","HDLX":1,"PXH":2,"WLGLLX":1,"DYHDLX":1,"WLDZ":"","GLHDId":""},{"XSMC":"作业","HDLX":2,"PXH":4,"WLGLLX":2,"DYHDLX":2,"WLDZ":"https://www.baidu.com/","GLHDId":""},{"XSMC":"学生作息","HDLX":2,"PXH":4,"WLGLLX":0,"DYHDLX":0,"WLDZ":"https://www.zhihu.com/hot","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":5,"WLGLLX":1,"DYHDLX":2,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":6,"WLGLLX":1,"DYHDLX":3,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":7,"WLGLLX":1,"DYHDLX":4,"WLDZ":"","GLHDId":""},{"XSMC":"头发计划","HDLX":2,"PXH":8,"WLGLLX":0,"DYHDLX":0,"WLDZ":"https://www.toutiao.com/","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":9,"WLGLLX":1,"DYHDLX":5,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":10,"WLGLLX":1,"DYHDLX":6,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":10,"WLGLLX":1,"DYHDLX":7,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":10,"WLGLLX":1,"DYHDLX":8,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":13,"WLGLLX":1,"DYHDLX":32,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":14,"WLGLLX":1,"DYHDLX":33,"WLDZ":"","GLHDId":""},{"XSMC":"","HDLX":1,"PXH":17,"WLGLLX":1,"DYHDLX":34,"WLDZ":"","GLHDId":""}]
     * SCHOOL_STU_RE_BASIC_SET : {"KTBXHDId":"","XSFW":2,"XZFW":2}
     * STUDENT_GROWTH_REPORT : {"BJId":"","KFHD":"{\"HJS\":0,\"XSFW\":0,\"KCId\":\"\",\"PXBs\":[],\"XZFW\":0}","ZYSJ":"","TZDF":"","HJS":0,"YDSJ":"","JXGY":"","YunDong":""}
     */

    private QuareRixSetInfo SchoolStuReBasicSet;
    /**
     * Carries the report payload, whose string-held sections are decoded later through
     * QuareRixBean's getters.
     */
    private QuareRixBean StudentQuareRix;
    /**
     * Entries keep the order the JSON gives them; nothing here sorts them by orderNum. The list is
     * null when its key is absent.
     */
    private List<QuareRixActiveInfo> SchoolStuReGDHD;


    public QuareRixSetInfo getSchoolStuReBasicSet() {
        return SchoolStuReBasicSet;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by every later reader of
     * this root.
     */
    public List<QuareRixActiveInfo> getSchoolStuReGDHD() {
        return SchoolStuReGDHD;
    }

    public QuareRixBean getStudentQuareRix() {
        return StudentQuareRix;
    }

    public void setSchoolStuReBasicSet(QuareRixSetInfo schoolStuReBasicSet) {
        SchoolStuReBasicSet = schoolStuReBasicSet;
    }

    public void setSchoolStuReGDHD(List<QuareRixActiveInfo> schoolStuReGDHD) {
        SchoolStuReGDHD = schoolStuReGDHD;
    }

    public void setStudentQuareRix(QuareRixBean studentQuareRix) {
        StudentQuareRix = studentQuareRix;
    }

}
