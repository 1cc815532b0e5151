/*
 * Holds one album record parsed from JSON by Gson: creator details, a description, owning
 * identifiers and a list of pictures, each an AlbumPictureInfo object. Gson fills fields by exact
 * name, so mixed-case names such as photo and gender match only keys spelled the same way. The
 * class is not Parcelable and is used only through its getters and setters.
 */
package com.albevik.grwothcompass4.zone.bean;

import com.google.gson.Gson;

import java.util.List;

public class AlbumRecordBean {

    private String Id;
    /**
     * The JSON must give Urls as an array of objects; an array of plain strings makes Gson fail
     * the parse.
     */
    private List<AlbumPictureInfo> Urls;
    private String CJR;
    private String CJRXM;
    private String photo;
    private String CJSJ;
    private String MS;
    private String XSId;
    private String SSXX;
    private String BJId;
    private String SSXQ;
    /**
     * gender and SFSC are ints, so a missing key leaves them at 0 rather than null.
     */
    private int gender;
    private int SFSC;
    private String SnowFlakeId;

    public static AlbumRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, AlbumRecordBean.class);
    }

    public String getBJId() {
        return BJId;
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJRXM() {
        return CJRXM;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return Id;
    }

    public String getMS() {
        return MS;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSFSC() {
        return SFSC;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getSnowFlakeId() {
        return SnowFlakeId;
    }

    /**
     * Returns the stored list itself, so changing an element's check flag through it changes this
     * record's pictures too.
     */
    public List<AlbumPictureInfo> getUrls() {
        return Urls;
    }

    public String getXSId() {
        return XSId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJRXM(String CJRXM) {
        this.CJRXM = CJRXM;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setMS(String MS) {
        this.MS = MS;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setSnowFlakeId(String SnowFlakeId) {
        this.SnowFlakeId = SnowFlakeId;
    }

    public void setUrls(List<AlbumPictureInfo> Urls) {
        this.Urls = Urls;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }
}
