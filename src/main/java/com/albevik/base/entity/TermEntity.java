/*
 * Holds one school term, parsed from JSON by Gson and stored through greenDAO, and offers it as a
 * picker and popup item by its name. The week list is loaded lazily through the attached
 * DaoSession using this term's Id. delete, refresh and update go through the term DAO. All of
 * these need __setDaoSession to have run with a non-null session first. getRealGradeNum shifts a
 * grade number by the year gap between this term and the current term held by Commons.
 */
package com.albevik.base.entity;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.common.Commons;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.TermEntityDao;
import com.albevik.base.greendao.WeekEntityDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class TermEntity implements IPickerViewData, PopupData {
    /**
     * Id
     */
    private String Id;
    /**
     * Name
     */
    private String Name;
    /**
     * 学期总周数
     */
    private  int WeekNumber;
    /**
     * BeginTime
     */
    private String BeginTime;
    /**
     * EndTime
     */
    private String EndTime;
    /**
     * 是否是当前学期
     */
    private int IsCurrent;
    /**
     * SSXN
     */
    @SerializedName("SSXN")
    private String termYear;

    /**
     * XQLX: 学期类型
     */
    @SerializedName("XQLX")
    private int termType;

    /**
     * Null until getWeekList first loads it from the week DAO, and null again after resetWeekList.
     */
    private List<WeekEntity> weekList;
    /**
     * 学校Id
     */
    public String schoolId;

    private transient DaoSession daoSession;

    /**
     * Term DAO taken from the session; null means detached, and delete, refresh and update then
     * throw DaoException.
     */
    private transient TermEntityDao myDao;

    public TermEntity() {
    }

    /**
     * Leaves weekList null and the entity detached, so getWeekList and the DAO shortcuts need
     * __setDaoSession before use.
     */
    public TermEntity(String Id, String Name, int WeekNumber, String BeginTime,
            String EndTime, int IsCurrent, String termYear, int termType,
            String schoolId) {
        this.Id = Id;
        this.Name = Name;
        this.WeekNumber = WeekNumber;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.IsCurrent = IsCurrent;
        this.termYear = termYear;
        this.termType = termType;
        this.schoolId = schoolId;
    }
    @Override
    public String toString() {
        return "TermEntity{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", WeekNumber=" + WeekNumber +
                ", BeginTime='" + BeginTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", IsCurrent=" + IsCurrent +
                ", termYear='" + termYear + '\'' +
                ", termType=" + termType +
                ", weekList=" + weekList +
                ", schoolId='" + schoolId + '\'' +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /**
     * Parses with a fresh Gson: the SSXN and XQLX keys fill termYear and termType, other keys
     * match field names, and the two transient DAO fields are skipped.
     */
    public static TermEntity objectFromData(String str) {

        return new Gson().fromJson(str, TermEntity.class);
    }

    /**
     * 根据实际学年换算年级数
     *
     * @param gradeNum 基础年级
     */
    public Integer getRealGradeNum(int gradeNum) {
        // A term flagged as current (IsCurrent 1) is the base, so its grade is returned unchanged.
        if (getIsCurrent() == 1) {
            return gradeNum;
        }
        TermEntity currentTerm = Commons.Companion.getInstance().getTermEntity();
        if (currentTerm != null) {
            // Example: a current termYear beginning 2023 and this termYear beginning 2021 give 2,
            // so a gradeNum of 5 becomes 3; a later term gives a negative gap and raises the
            // grade.
            int currentYear = computeDiffYear(currentTerm.termYear, termYear);
            int realGradeNum = gradeNum - currentYear;
            return realGradeNum;
        }
        // Reached only when Commons has no current term, so no shift can be worked out.
        return gradeNum;
    }

    /**
     * Subtracts the first four characters of year2 from those of year1, both read as integers.
     * Returns 0 when either is null, shorter than four characters, or not numeric there, so
     * callers then see no shift.
     */
    private int computeDiffYear(String year1, String year2) {
        if (year1 != null && year2 != null
                && year1.length() >= 4 && year2.length() >= 4) {
            int currentYear;
            int selectYear;
            try {
                 currentYear = Integer.parseInt(year1.substring(0, 4));
                 selectYear = Integer.parseInt(year2.substring(0, 4));
            }catch (Exception e){
                e.printStackTrace();
                return 0;
            }
            return currentYear - selectYear;
        }
        return 0;
    }


    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getWeekNumber() {
        return this.WeekNumber;
    }

    public void setWeekNumber(int WeekNumber) {
        this.WeekNumber = WeekNumber;
    }

    public String getBeginTime() {
        return this.BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return this.EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getIsCurrent() {
        return this.IsCurrent;
    }

    public void setIsCurrent(int IsCurrent) {
        this.IsCurrent = IsCurrent;
    }

    public String getTermYear() {
        return this.termYear;
    }

    public void setTermYear(String studyYear) {
        this.termYear = studyYear;
    }

    public int getTermType() {
        return this.termType;
    }

    public void setTermType(int type) {
        this.termType = type;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }

    /**
     * Always null; the name serves as both picker and popup text.
     */
    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getItemText() {
        return getName();
    }

    /**
     * To-many relationship, resolved on first access.
     */
    public List<WeekEntity> getWeekList() {
        // Fast path without locking once the list is cached; the lock below guards only the
        // assignment.
        if (weekList == null) {
            final DaoSession daoSession = this.daoSession;
            // Loading needs a session, so an entity never given one throws here, while a list
            // already cached is still returned.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WeekEntityDao targetDao = daoSession.getWeekEntityDao();
            // The query runs outside the lock, so two threads can both query; the check inside the
            // synchronized block keeps the first result and drops the other.
            List<WeekEntity> weekListNew = targetDao
                    ._queryTermEntity_WeekList(Id);
            synchronized (this) {
                if (weekList == null) {
                    weekList = weekListNew;
                }
            }
        }
        return weekList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a
     * fresh result.
     */
    public synchronized void resetWeekList() {
        // Shares this object's monitor with the guarded assignment in getWeekList, so a reset
        // cannot interleave with that block.
        weekList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The term DAO is derived from the session rather than passed separately, so both fields
        // always change together.
        myDao = daoSession != null ? daoSession.getTermEntityDao() : null;
    }

}
