/*
 * A request object whose public fields are set by callers and turned into JSON by Gson, or built
 * from JSON with objectFromData. Field names serve as JSON keys, except remark, which Gson reads
 * and writes under the key SHBZ. Attachments are stored as text: setFJArr and setFJJson each have
 * a List overload that serializes Attachment objects with Gson and a String overload that stores
 * ready-made JSON. The two List overloads treat null differently, as noted on each. The int fields
 * RQLX and TJNR stay 0 unless set.
 */
package com.albevik.growthcompass4.homework.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;
import com.albevik.base.entity.BaseBean;

import java.util.List;

public class HomeworkRequest extends BaseBean {

    public String KCId;
    public String CJR;
    public String BeginTime;
    public String EndTime;
    public String JZRQ;
    public String Id;
    public String ZYNR;
    public String NJId;
    public String BJId;
    public String SSXX;
    public String ZYId;
    public String JSId;
    public String XSId;
    public String XSIds;
    public int RQLX;
    public String ZYDJId;
    public String YHId;
    public String SHR;
    public int TJNR;
    public String BJIds;
    /**
     * The Java name and the wire key differ. Code reaches this field through getRemark and
     * setRemark while JSON uses SHBZ, so renaming the field leaves the JSON unchanged but editing
     * the annotation changes the key.
     */
    @SerializedName("SHBZ")
    private String remark;
    /**
     * Holds JSON text rather than a list, so when the whole request is serialized the attachments
     * appear as an escaped string inside the outer JSON.
     */
    public String FJArr;
    public String FJJson;

    public static HomeworkRequest objectFromData(String str) {

        return new Gson().fromJson(str, HomeworkRequest.class);
    }

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getBJId() {
        return BJId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public String getBJIds() {
        return BJIds;
    }

    public void setBJIds(String BJIds) {
        this.BJIds = BJIds;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getCJR() {
        return CJR;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getFJArr() {
        return FJArr;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getJSId() {
        return JSId;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public String getJZRQ() {
        return JZRQ;
    }

    public void setJZRQ(String JZRQ) {
        this.JZRQ = JZRQ;
    }

    public String getNJId() {
        return NJId;
    }

    public void setNJId(String NJId) {
        this.NJId = NJId;
    }

    public int getRQLX() {
        return RQLX;
    }

    public void setRQLX(int RQLX) {
        this.RQLX = RQLX;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String SHBZ) {
        this.remark = SHBZ;
    }

    public String getSHR() {
        return SHR;
    }

    public void setSHR(String SHR) {
        this.SHR = SHR;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public int getTJNR() {
        return TJNR;
    }

    public void setTJNR(int TJNR) {
        this.TJNR = TJNR;
    }

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public String getXSIds() {
        return XSIds;
    }

    public void setXSIds(String XSIds) {
        this.XSIds = XSIds;
    }

    public String getYHId() {
        return YHId;
    }

    public void setYHId(String YHId) {
        this.YHId = YHId;
    }

    public String getZYDJId() {
        return ZYDJId;
    }

    public void setZYDJId(String ZYDJId) {
        this.ZYDJId = ZYDJId;
    }

    public String getZYId() {
        return ZYId;
    }

    public void setZYId(String ZYId) {
        this.ZYId = ZYId;
    }

    public String getZYNR() {
        return ZYNR;
    }

    public void setZYNR(String ZYNR) {
        this.ZYNR = ZYNR;
    }

    /**
     * Declared after the accessors, but it is serialized like the other public fields and is used
     * by getSSXQ and setSSXQ above.
     */
    public String SSXQ;

    /**
     * 设置附件文件，转为json字符串
     */
    public void setFJArr(List<Attachment> FJArr) {
        // Always overwrites FJArr: an empty list becomes the text [] and a null list becomes the
        // text null.
        this.FJArr = new Gson().toJson(FJArr);
    }

    public void setFJJson(List<Attachment> FJJson) {
        // A null list is skipped, so FJJson keeps whatever it held before; this is where it
        // differs from setFJArr.
        if(FJJson!=null)
            this.FJJson = new Gson().toJson(FJJson);
    }


    /**
     * Stores the text unchanged, so callers must already pass JSON; nothing here parses or checks
     * it.
     */
    public void setFJArr(String FJArrJson) {
        this.FJArr = FJArrJson;
    }

    public void setFJJson(String fjJson) {
        // Unlike the List overload, this one also stores null, clearing any earlier value.
        this.FJJson = fjJson;
    }
}
