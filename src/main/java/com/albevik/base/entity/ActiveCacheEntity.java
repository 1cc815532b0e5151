/*
 * Describes one node in a tree of modules. It is filled from JSON by Gson, passed between Android
 * components as a Parcelable and stored through greenDAO. Children sit in ChildModule: Gson or
 * parceling fill the list directly, and otherwise getChildModule loads it on first access with a
 * query keyed by CodeOrId. That query, and delete, refresh and update, need a DaoSession attached
 * through __setDaoSession and throw DaoException without one. writeToParcel sets the parcel order,
 * and both readFromParcel and the Parcel constructor read it back in the same order, so all three
 * must change together.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zenlavex.lib.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.greendao.ActiveCacheEntityDao;
import com.albevik.base.greendao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ActiveCacheEntity implements Parcelable
{
    /*
    整个模块的唯一标识
     */
    private String Id;
    /*
    父节点Id
     */
    private String FJId;
    /**
     * getChildModule passes this value, not Id, to the child query, so children are matched on it.
     */
    private String CodeOrId;
    /*
    模块名称
     */
    private String Name;
    /*
    模块小图标
     */
    private String TwoP;
    /*
    模块大图标
     */
    private String ThreeP;
    /*
    判断当前模块是 切频模块 还是 选项模块
     */
    private int ModuleType;
    /*
    模块类型，显示类型
     */
    private int CDLX;
    /*
    活动发起方式
     */
    @SerializedName("HDLX")
    private int AcitveMode;
    /*
    该模块下子窗体的对象类型
     */
    @SerializedName("BPJDXLX")
    private int eobjType;
    /*
      是否允许主动发起糖果加分
     */
    private int SFYXZJHD;

    /**
     * 是否在班级管理的红动设置中开放
     */
    private int SFKFHD;

    private String schoolId;

    /**
     * isEnable treats only the value 2 as enabled.
     */
    private int SFSC;

    /**
     * Null means not loaded yet: the next getChildModule call queries the database, while a
     * non-null list, even an empty one, is returned as is.
     */
    private List<ActiveCacheEntity> ChildModule;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order of these writes is the parcel format; a reader that reads a field out of this
        // order shifts every field after it.
        dest.writeString(this.Id);
        dest.writeString(this.FJId);
        dest.writeString(this.CodeOrId);
        dest.writeString(this.Name);
        dest.writeString(this.TwoP);
        dest.writeString(this.ThreeP);
        dest.writeInt(this.ModuleType);
        dest.writeInt(this.CDLX);
        dest.writeInt(this.AcitveMode);
        dest.writeInt(this.eobjType);
        dest.writeInt(this.SFYXZJHD);
        dest.writeInt(this.SFKFHD);
        dest.writeString(this.schoolId);
        dest.writeInt(this.SFSC);
        // Children are written with writeTypedList, which parcels each child through its own
        // writeToParcel, so the whole subtree goes into the parcel.
        dest.writeTypedList(this.ChildModule);
    }

    /**
     * Fills an existing instance from a parcel in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source)
    {
        this.Id = source.readString();
        this.FJId = source.readString();
        this.CodeOrId = source.readString();
        this.Name = source.readString();
        this.TwoP = source.readString();
        this.ThreeP = source.readString();
        this.ModuleType = source.readInt();
        this.CDLX = source.readInt();
        this.AcitveMode = source.readInt();
        this.eobjType = source.readInt();
        this.SFYXZJHD = source.readInt();
        this.SFKFHD = source.readInt();
        this.schoolId = source.readString();
        this.SFSC = source.readInt();
        // Rebuilds the child list through CREATOR, so nested children are restored recursively.
        this.ChildModule = source.createTypedArrayList(ActiveCacheEntity.CREATOR);
    }


    public static ActiveCacheEntity objectFromData(String str) {

        // Gson fills fields by name, except that the JSON keys HDLX and BPJDXLX go to AcitveMode
        // and eobjType; the transient DAO fields are skipped.
        return new Gson().fromJson(str, ActiveCacheEntity.class);
    }

    public boolean isEnable()
    {
        // True only for SFSC == 2; for example, 1 or 0 gives false.
        return SFSC==2;
    }

    public String getLogo()
    {
        // densityDpi is a dots-per-inch value such as 160 or 480.
        int ppi = Utils.getContext().getResources().getDisplayMetrics()
                .densityDpi;
        // With densityDpi at 480 the test passes, so ThreeP is returned, or TwoP when ThreeP is
        // null or empty; otherwise the preference is the other way round.
        if (ppi > 2)
        {
            return TextUtils.isEmpty(ThreeP) ? TwoP : ThreeP;
        }
        else
        {
            return TextUtils.isEmpty(TwoP) ? ThreeP : TwoP;
        }
    }

    /**
     * Used by CREATOR; it reads the same order as readFromParcel but builds a new object.
     */
    public ActiveCacheEntity(Parcel in)
    {
        this.Id = in.readString();
        this.FJId = in.readString();
        this.CodeOrId = in.readString();
        this.Name = in.readString();
        this.TwoP = in.readString();
        this.ThreeP = in.readString();
        this.ModuleType = in.readInt();
        this.CDLX = in.readInt();
        this.AcitveMode = in.readInt();
        this.eobjType = in.readInt();
        this.SFYXZJHD = in.readInt();
        this.SFKFHD = in.readInt();
        this.schoolId = in.readString();
        this.SFSC = in.readInt();
        this.ChildModule = in.createTypedArrayList(ActiveCacheEntity.CREATOR);
    }
    /**
     * Leaves ChildModule null, so on an attached entity the first getChildModule call runs the
     * database query.
     */
    public ActiveCacheEntity(String Id, String FJId, String CodeOrId,
            String Name, String TwoP, String ThreeP, int ModuleType, int CDLX,
            int AcitveMode, int eobjType, int SFYXZJHD, int SFKFHD,
            String schoolId, int SFSC) {
        this.Id = Id;
        this.FJId = FJId;
        this.CodeOrId = CodeOrId;
        this.Name = Name;
        this.TwoP = TwoP;
        this.ThreeP = ThreeP;
        this.ModuleType = ModuleType;
        this.CDLX = CDLX;
        this.AcitveMode = AcitveMode;
        this.eobjType = eobjType;
        this.SFYXZJHD = SFYXZJHD;
        this.SFKFHD = SFKFHD;
        this.schoolId = schoolId;
        this.SFSC = SFSC;
    }

    /**
     * Gson uses this no-arg constructor when it builds instances from JSON.
     */
    public ActiveCacheEntity() {
    }
    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ActiveCacheEntity> CREATOR = new Creator<ActiveCacheEntity>()
    {
        @Override
        public ActiveCacheEntity createFromParcel(Parcel source)
        {
            return new ActiveCacheEntity(source);
        }

        @Override
        public ActiveCacheEntity[] newArray(int size)
        {
            return new ActiveCacheEntity[size];
        }
    };

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getFJId() {
        return this.FJId;
    }

    public void setFJId(String FJId) {
        this.FJId = FJId;
    }

    public String getCodeOrId() {
        return this.CodeOrId;
    }

    public void setCodeOrId(String CodeOrId) {
        this.CodeOrId = CodeOrId;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTwoP() {
        return this.TwoP;
    }

    public void setTwoP(String TwoP) {
        this.TwoP = TwoP;
    }

    public String getThreeP() {
        return this.ThreeP;
    }

    public void setThreeP(String ThreeP) {
        this.ThreeP = ThreeP;
    }

    public int getModuleType() {
        return this.ModuleType;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }

    public int getCDLX() {
        return this.CDLX;
    }

    public void setCDLX(int CDLX) {
        this.CDLX = CDLX;
    }

    public int getAcitveMode() {
        return this.AcitveMode;
    }

    public void setAcitveMode(int AcitveMode) {
        this.AcitveMode = AcitveMode;
    }

    public int getEobjType() {
        return this.eobjType;
    }

    public void setEobjType(int eobjType) {
        this.eobjType = eobjType;
    }

    public int getSFYXZJHD() {
        return this.SFYXZJHD;
    }

    public void setSFYXZJHD(int SFYXZJHD) {
        this.SFYXZJHD = SFYXZJHD;
    }

    public int getSFKFHD() {
        return this.SFKFHD;
    }

    public void setSFKFHD(int SFKFHD) {
        this.SFKFHD = SFKFHD;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getSFSC() {
        return this.SFSC;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<ActiveCacheEntity> getChildModule() {
        // Only a null list triggers the query; a list that Gson, parceling or setChildModule
        // supplied is never reloaded.
        if (ChildModule == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActiveCacheEntityDao targetDao = daoSession.getActiveCacheEntityDao();
            // Runs outside the lock, so two threads may both query; the lock below lets only the
            // first result be stored.
            List<ActiveCacheEntity> ChildModuleNew = targetDao
                    ._queryActiveCacheEntity_ChildModule(CodeOrId);
            synchronized (this) {
                // Rechecked under the lock so a result stored by another thread in the meantime is
                // not overwritten.
                if (ChildModule == null) {
                    ChildModule = ChildModuleNew;
                }
            }
        }
        return ChildModule;
    }

    /**
     * Returns the field without any database access, so it may return null on an entity that was
     * never loaded.
     */
    public List<ActiveCacheEntity> getChildModuleNoDB() {
        return this.ChildModule;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChildModule() {
        ChildModule = null;
    }

    public void setChildModule(List<ActiveCacheEntity> ChildModule) {
        // Replaces the list without the lock used in getChildModule and resetChildModule.
        this.ChildModule=ChildModule;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and later DAO calls throw.
        myDao = daoSession != null ? daoSession.getActiveCacheEntityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * transient keeps the session and DAO out of Gson and Java serialization; the parcel methods
     * do not write them either.
     */
    private transient DaoSession daoSession;

    private transient ActiveCacheEntityDao myDao;
}
