/*
 * Gson-mapped activity entry with a name, begin and end times, an evaluation type and an id,
 * usable as an item in a picker view. The picker shows the name through getPickerViewText, and
 * treeMode is an extra field set by client code rather than named in the JSON mapping.
 */
package com.albevik.parent.bean;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class WeldaViaActiveBean implements IPickerViewData {

    @SerializedName("BeginTime")
    private String beginTime;
    /**
     * JSON key "DCPJSZ" is used exactly as written.
     */
    @SerializedName("DCPJSZ")
    private int dcpjsz;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("EvaType")
    private int evaType;
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;

    /**
     * Without SerializedName, Gson would read and write this field under the key "treeMode"; it
     * defaults to 0.
     */
    private int treeMode;
    public static WeldaViaActiveBean objectFromData(String str) {

        // A new Gson is created per call; null input returns null and malformed JSON throws.
        return new Gson().fromJson(str, WeldaViaActiveBean.class);
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getDcpjsz() {
        return dcpjsz;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEvaType() {
        return evaType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDcpjsz(int dcpjsz) {
        this.dcpjsz = dcpjsz;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaType(int evaType) {
        this.evaType = evaType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTreeMode() {
        return treeMode;
    }

    public void setTreeMode(int treeMode) {
        this.treeMode = treeMode;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the name, which is null when the JSON lacked "Name".
        return name;
    }
}
