/*
 * greenDAO entity for a per-user cache record keyed by uniqueId. It has a lazily loaded to-many
 * list of CacheSpecialEntity rows, each holding a target id and a cache version. The two version
 * lookups read that list through getSpecialListOrNull, which turns a detached entity or a failed
 * query into null instead of an exception. The list loader, delete, refresh and update all need
 * greenDAO to have attached a session through __setDaoSession first.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.albevik.base.greendao.CacheEntityDao;
import com.albevik.base.greendao.CacheSpecialEntityDao;
import com.albevik.base.greendao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 公共缓存
 *
 */
public class CacheEntity {

    /**
     * Key used by getSpecialList to query the related special rows.
     */
    private String uniqueId;
    private String userId;
    private int cacheMode;

    /**
     * Cached result of the relation query. null means it has not been loaded yet, or it was reset.
     */
    private List<CacheSpecialEntity> specialList;

    private boolean hasNews;

    /**
     * 拼接 userUniqueId 与 accountType，以 "-" 分隔
     */
    public static String appendUniqueId(String userUniqueId, int accountType) {
        // For example, "u1" and 2 give "u1-2". A null userUniqueId gives "null-2", because string
        // concatenation writes null as text.
        return userUniqueId + "-" + accountType;
    }


























    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CacheEntityDao myDao;

    /**
     * Leaves daoSession, myDao and specialList unset. The relation cannot load, and delete,
     * refresh or update cannot run, until greenDAO attaches a session.
     */
    public CacheEntity(String uniqueId, String userId, int cacheMode,
            boolean hasNews) {
        this.uniqueId = uniqueId;
        this.userId = userId;
        this.cacheMode = cacheMode;
        this.hasNews = hasNews;
    }

    public CacheEntity() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session. Passing null detaches the entity, and any later delete,
        // refresh or update then throws DaoException.
        myDao = daoSession != null ? daoSession.getCacheEntityDao() : null;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    /**
     * Returns the version of the first special row whose target id equals accountId. It returns
     * "0" when no row matches, the list is empty, or loading failed. getTargetId() is called on
     * each row before a match is found, so those rows need a non-null target id.
     */
    public String getCacheVersionById(String accountId) {
        String version = "0";
        List<CacheSpecialEntity> specialEntityList = getSpecialListOrNull();
        if (specialEntityList != null) {
            for (CacheSpecialEntity specialEntity : specialEntityList) {
                if (specialEntity.getTargetId().equals(accountId)) {
                    version = specialEntity.getCacheVersion();
                    break;
                }
            }
        }

        return version;
    }

    /**
     * 
     * @param accountType
     *            2 时按 accountId 匹配，其他取最小的缓存版本
     * @return
     */
    public String getCacheVersionById(int accountType, String accountId) {
        // With accountType 2, this matches by target id and returns null, not "0", when nothing
        // matches. For any other type, accountId is ignored and the smallest version by
        // String.compareTo wins. That comparison goes character by character, so among "3", "12"
        // and "5" it returns "12". An empty version counts as unset and is replaced by the next
        // row's value.
        String version = null;
        List<CacheSpecialEntity> specialEntityList = getSpecialListOrNull();
        if (specialEntityList != null) {
            for (CacheSpecialEntity specialEntity : specialEntityList) {
                if (accountType == 2) {
                    if (specialEntity.getTargetId().equals(accountId)) {
                        version = specialEntity.getCacheVersion();
                        break;
                    }
                } else if (TextUtils.isEmpty(version)) {
                    version = specialEntity.getCacheVersion();
                } else if (specialEntity.getCacheVersion().compareTo(version) < 0) {
                    version = specialEntity.getCacheVersion();
                }
            }
        }

        return version;
    }

    public boolean getHasNews() {
        return hasNews;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHasNews() {
        return hasNews;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setHasNews(boolean hasNews) {
        this.hasNews = hasNews;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CacheSpecialEntity> getSpecialList() {
        // Double-checked loading. The query runs outside the lock, and only the first result to
        // reach the synchronized block is kept. Concurrent first callers therefore end up sharing
        // one list, and a thread whose query lost the race returns the stored list, not its own.
        if (specialList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CacheSpecialEntityDao targetDao = daoSession.getCacheSpecialEntityDao();
            List<CacheSpecialEntity> specialListNew = targetDao._queryCacheEntity_SpecialList(uniqueId);
            synchronized (this) {
                if (specialList == null) {
                    specialList = specialListNew;
                }
            }
        }
        return specialList;
    }

    /**
     * Catches every Exception from getSpecialList, including the DaoException for a detached
     * entity. It prints the exception and returns null.
     */
    public List<CacheSpecialEntity> getSpecialListOrNull() {
        List<CacheSpecialEntity> specialListOrNull = null;
        try {
            specialListOrNull = getSpecialList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return specialListOrNull;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSpecialList() {
        // Synchronized on the same object as the lock in getSpecialList, so a reset cannot
        // interleave with storing a freshly loaded list.
        specialList = null;
    }

    /**
     * Replaces the cached list in memory only. Nothing is written to the database, and a later
     * resetSpecialList discards the replacement.
     */
    public void setSpecialList(List<CacheSpecialEntity> specialList) {
        this.specialList = specialList;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The same detached check guards refresh and update below. Each of the three goes through
        // the DAO bound in __setDaoSession.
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
}
