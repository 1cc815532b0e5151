/*
 * Maps a four-key JSON object onto lowercase Java fields through @SerializedName (CJR to cjr, and
 * so on), with objectFromData as the only parsing entry point.
 */
package com.albevik.growthcompass4.message.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MessageInteractiveBean {

    @SerializedName("CJR")
    private String cjr;
    @SerializedName("CJSJ")
    private String cjsj;
    @SerializedName("HDNR")
    private String hdnr;
    @SerializedName("Id")
    private String id;

    /**
     * A new Gson is made per call. An absent key leaves its field null, and text that is not valid
     * JSON throws JsonSyntaxException.
     */
    public static MessageInteractiveBean objectFromData(String str) {

        return new Gson().fromJson(str, MessageInteractiveBean.class);
    }

    public String getCjr() {
        return cjr;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getHdnr() {
        return hdnr;
    }

    public String getId() {
        return id;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setHdnr(String hdnr) {
        this.hdnr = hdnr;
    }

    public void setId(String id) {
        this.id = id;
    }
}
