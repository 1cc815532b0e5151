/*
 * Describes one activity that can be evaluated in a to-do list, read from JSON by Gson and passed
 * between Android components as a Parcelable. The evaluation count isEva is compared with the
 * allowed total from getTotalCount to tell whether more evaluations remain. That total depends on
 * the count-mode fields and on the current term and week held by Commons. Date helpers decide
 * whether the activity has started and whether the last evaluation fell today. Parcel reads and
 * writes must keep one field order.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.common.Commons;

public class TodoActiveInfo implements Parcelable {
    public TodoActiveInfo() {
    }

    /**
     * Id
     */
    @SerializedName("Id")
    private String id;
    /**
     * ParentId
     * 此字段有值且与Id不同则表示是子项
     */
    @SerializedName("ParentId")
    private String parentId;
    /**
     * Name
     */
    @SerializedName("Name")
    private String name;
    /**
     * BeginTime
     */
    @SerializedName("BeginTime")
    private String beginTime;
    /**
     * EndTime
     */
    @SerializedName("EndTime")
    private String endTime;
    /**
     * DCPJSZ
     */
    @SerializedName("DCPJSZ")
    private int dcpjsz;
    /**
     * EvaType
     */
    @SerializedName("EvaType")
    private int evaType;
    /**
     * IsEva
     * 已评价次数
     */
    @SerializedName("IsEva")
    private int isEva;


    /**
     * StudentID
     */
    private String studentId;
    /**
     * UniqueId
     */
    private String uniqueId;
    /**
     * EvaluateTime
     */
    private String evaluateTime;
    /**
     * 图片
     */
    private String logo;


    /**
     * Read only when XZCSLX is 3: value 1 makes the weekly allowance add up over the weeks so far.
     */
    private int SFLJ;

    /**
     * 单项评价最大数
     */
    private int DXPJZCS;

    /**
     * 次数类型(2 自定义 ，3 周次数)
     */
    private int XZCSLX;

    /**
     * SFLJ, DXPJZCS and XZCSLX are read from the parcel after logo, so the count limit is kept.
     */
    public TodoActiveInfo(Parcel in) {
        // Reads in the exact order writeToParcel writes: five strings, three ints, four strings,
        // three ints; any mismatch shifts every later field.
        id = in.readString();
        parentId = in.readString();
        name = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        dcpjsz = in.readInt();
        evaType = in.readInt();
        isEva = in.readInt();
        studentId = in.readString();
        uniqueId = in.readString();
        evaluateTime = in.readString();
        logo = in.readString();
        SFLJ = in.readInt();
        DXPJZCS = in.readInt();
        XZCSLX = in.readInt();
    }

    public static final Creator<TodoActiveInfo> CREATOR = new Creator<TodoActiveInfo>() {
        @Override
        public TodoActiveInfo createFromParcel(Parcel in) {
            return new TodoActiveInfo(in);
        }

        @Override
        public TodoActiveInfo[] newArray(int size) {
            return new TodoActiveInfo[size];
        }
    };

    public static TodoActiveInfo objectFromData(String str) {

        return new Gson().fromJson(str, TodoActiveInfo.class);
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getDXPJZCS() {
        return DXPJZCS;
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

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getId() {
        return id;
    }

    public int getIsEva() {
        return isEva;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSFLJ() {
        return SFLJ;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getXZCSLX() {
        return XZCSLX;
    }


    public boolean isChildActive() {

        // A child has a non-empty parentId that differs from its own id; an empty parentId, or one
        // equal to id, marks a top-level activity.
        return !TextUtils.isEmpty(parentId) && !id.equals(parentId);
    }

    private boolean isStart() {
        // Counts as started when compareTime returns 0 or more, while isEnd needs a strictly
        // positive result.
        return TimeUtils.compareTime(beginTime, DateHelper.dateTimeFormat) > -1;
    }

    private boolean isEnd() {

        return TimeUtils.compareTime(endTime, DateHelper.dateTimeFormat) > 0;
    }

    /**
     * 单次评价就是1,按周累计时次数就是每周次数*当前周数,其余不限次数
     */
    public int getTotalCount() {
        // Rules are tried in order and the first match wins: no current term gives no limit;
        // dcpjsz 2 gives one evaluation; XZCSLX 2 gives DXPJZCS; XZCSLX 3 gives DXPJZCS, or
        // DXPJZCS times the current week number when SFLJ is 1; anything else is unlimited.
        TermEntity currentTerm = Commons.Companion.getInstance().getTermEntity();
        if (currentTerm == null) {
            return Integer.MAX_VALUE;
        }
        if (dcpjsz == 2) {
            return 1;
        }
        if (XZCSLX == 2) {
            return DXPJZCS;
        }
        if (XZCSLX == 3) {
            if (SFLJ == 1) {
                WeekEntity currentWeek = Commons.Companion.getInstance().getCurrentWeek(currentTerm.getId());
                // Falls back to week 1 when Commons has no current week. Example: DXPJZCS 2 in
                // week 5 allows 10 evaluations, and 2 when no week is found.
                int currentWeekNo=1;
                if (currentWeek!=null) {
                    currentWeekNo = currentWeek.getWeekNumber();
                }
                return DXPJZCS * currentWeekNo;
            } else {
                return DXPJZCS;
            }
        }
        return Integer.MAX_VALUE;
    }

    public boolean hasSurplus() {
        // True while isEva is below the total; with the unlimited total Integer.MAX_VALUE, any
        // count from 0 up leaves a surplus.
        return getTotalCount() - isEva > 0;
    }

    /**
     * 已经评价
     */
    public Boolean isEva() {

        // This is true when at least one evaluation has been counted.
        return isEva > 0;
    }

    /**
     * 活动是否已开始
     */
    public boolean isStarting() {
        return isStart();
    }

    /**
     * 今天是否评价了
     */
    public boolean isTodayEva() {
        // A null or empty time means no evaluation is recorded, so the answer is false.
        if (TextUtils.isEmpty(evaluateTime)) {
            return false;
        }
        try {
            return TimeUtils.isToday(evaluateTime);
        } catch (Exception e) {
            // If TimeUtils cannot handle the time, the dash-date form from DateHelper is matched
            // against the start of the current time string instead.
            e.printStackTrace();
            return TimeUtils.getNowString().startsWith(DateHelper.toDashDate(evaluateTime));
        }
    }

    /**
     * Repeats the parcel constructor's reads into an existing instance, so it must change together
     * with that constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        parentId = in.readString();
        name = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        dcpjsz = in.readInt();
        evaType = in.readInt();
        isEva = in.readInt();
        studentId = in.readString();
        uniqueId = in.readString();
        evaluateTime = in.readString();
        logo = in.readString();
        SFLJ = in.readInt();
        DXPJZCS = in.readInt();
        XZCSLX = in.readInt();
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDXPJZCS(int DXPJZCS) {
        this.DXPJZCS = DXPJZCS;
    }

    public void setDcpjsz(int dcpjsz) {
        this.dcpjsz = dcpjsz;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Moves the counter by exactly one either way, with no lower or upper bound; isEva(),
     * hasSurplus() and the parcelled value all follow it.
     */
    public void setEvaCount(boolean add) {
        if (add) {
            ++isEva;
        } else {
            --isEva;
        }
    }

    public void setEvaType(int evaType) {
        this.evaType = evaType;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEva(int isEva) {
        this.isEva = isEva;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSFLJ(int SFLJ) {
        this.SFLJ = SFLJ;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setXZCSLX(int XZCSLX) {
        this.XZCSLX = XZCSLX;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format for the Creator and readFromParcel; a new field must
        // be appended at the same position in all three places.
        dest.writeString(id);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeInt(dcpjsz);
        dest.writeInt(evaType);
        dest.writeInt(isEva);
        dest.writeString(studentId);
        dest.writeString(uniqueId);
        dest.writeString(evaluateTime);
        dest.writeString(logo);
        dest.writeInt(SFLJ);
        dest.writeInt(DXPJZCS);
        dest.writeInt(XZCSLX);
    }

    /**
     * Argument order differs from parcel order: the three count-mode ints come before studentId,
     * uniqueId, evaluateTime and logo.
     */
    public TodoActiveInfo(String id, String parentId, String name, String beginTime, String endTime, int dcpjsz, int evaType, int isEva, int SFLJ, int DXPJZCS, int XZCSLX, String studentId, String uniqueId, String evaluateTime, String logo) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dcpjsz = dcpjsz;
        this.evaType = evaType;
        this.isEva = isEva;
        this.SFLJ = SFLJ;
        this.DXPJZCS = DXPJZCS;
        this.XZCSLX = XZCSLX;
        this.studentId = studentId;
        this.uniqueId = uniqueId;
        this.evaluateTime = evaluateTime;
        this.logo = logo;
    }
}
