/*
 * Bundles a student's coin entries with score and level lists, plus a load timestamp that decides
 * when the data may be fetched again. Gson builds it through objectFromData. The four-list
 * constructor stamps loadTime with the current clock, while the five-argument constructor takes
 * loadTime and studentId as given. canLoad compares that stamp with INTERVAL_TIME, so loadTime has
 * to be set when data arrives for the check to hold off reloads.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreeCoinRoot {
    /**
     * When reading, either the EvaTotalPoints key or the TXWeekScore key fills this list; Gson
     * writes it back under EvaTotalPoints.
     */
    @SerializedName(value = "EvaTotalPoints", alternate = "TXWeekScore")
    private List<TreeScoreBean> evaTotalPoints;
    @SerializedName("StudentEvaDataS")
    private List<TreeCoinBean> coinList;
    /**
     * Epoch milliseconds from System.currentTimeMillis. It stays 0 unless set, and 0 makes canLoad
     * return true.
     */
    private long loadTime;
    private String studentId;
    private List<GrowthSystemEntity> systemEntities;
    private List<TreeLevelEntity> treeLevels;

    private List<SystemScoreBean> TXAVGDataS;

    /**
     * 1000 * 60 * 40 = 2,400,000 ms, which is 40 minutes.
     */
    public static final int INTERVAL_TIME = 1000 * 60 * 40;

    public TreeCoinRoot() {
    }

    public static TreeCoinRoot objectFromData(String str) {

        return new Gson().fromJson(str, TreeCoinRoot.class);
    }

    /**
     * The comparison is strict. With loadTime at 1,000 and the clock at 2,401,000, the interval
     * equals INTERVAL_TIME and the result is false; one millisecond later it is true.
     */
    public boolean canLoad() {
        long interval = System.currentTimeMillis() - loadTime;
        return interval > INTERVAL_TIME;
    }

    public List<TreeCoinBean> getCoinList() {
        return coinList;
    }

    public List<TreeScoreBean> getEvaTotalPoints() {
        return evaTotalPoints;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getStudentId() {
        return studentId;
    }

    public List<GrowthSystemEntity> getSystemEntities() {
        return systemEntities;
    }

    public List<SystemScoreBean> getTXAVGDataS() {
        return TXAVGDataS;
    }

    public List<TreeLevelEntity> getTreeLevels() {
        return treeLevels;
    }

    /**
     * Checks only coinList, so the score and level lists may hold data while this reports empty.
     */
    public boolean isEmpty(){
        return coinList==null||coinList.isEmpty();
    }

    public void setCoinList(List<TreeCoinBean> coinList) {
        this.coinList = coinList;
    }

    public void setEvaTotalPoints(List<TreeScoreBean> evaTotalPoints) {
        this.evaTotalPoints = evaTotalPoints;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSystemEntities(List<GrowthSystemEntity> systemEntities) {
        this.systemEntities = systemEntities;
    }

    public void setTXAVGDataS(List<SystemScoreBean> TXAVGDataS) {
        this.TXAVGDataS = TXAVGDataS;
    }

    public void setTreeLevels(List<TreeLevelEntity> treeLevels) {
        this.treeLevels = treeLevels;
    }

    public TreeCoinRoot(List<TreeScoreBean> evaTotalPoints, List<TreeCoinBean> coinList, List<TreeLevelEntity> treeLevels,
                        List<GrowthSystemEntity> systemEntities) {
        this.evaTotalPoints = evaTotalPoints;
        this.coinList = coinList;
        this.treeLevels = treeLevels;
        this.systemEntities = systemEntities;
        this.loadTime = System.currentTimeMillis();
    }

    public TreeCoinRoot(List<TreeScoreBean> evaTotalPoints, List<TreeCoinBean> coinList,
                        List<SystemScoreBean> TXAVGDataS, long loadTime, String studentId) {
        this.evaTotalPoints = evaTotalPoints;
        this.coinList = coinList;
        this.TXAVGDataS = TXAVGDataS;
        this.loadTime = loadTime;
        this.studentId = studentId;
    }
}
