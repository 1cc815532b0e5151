/*
 * Keeps an in-memory map of activity entities loaded from the greenDAO ActiveEntity table, so
 * repeated lookups skip the database. getActiveEntity picks a user key, loadEntity adds the cached
 * "isReport" flag, and getCachedEntity builds the map key and calls queryEntityById on a miss. The
 * map holds the same objects the query returned, so backupChildList and restoreChildList change
 * cached entities in place by swapping their child list with a temporary one. When the parent
 * package runs for a type-2 user, setUserKey must be called before lookups, and clearCache drops
 * every entry together with that key.
 */
package app.util;

import android.text.TextUtils;

import com.albevik.base.common.Commons;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.evaluate.ActiveChildEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.greendao.ActiveEntityDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存活动实体，key 为用户标识 + 活动 id（isReport 时只用活动 id）
 */

public class ActiveEntityCache {
    /**
     * User key used instead of the logged-in user's key when the parent package runs for a type-2
     * user; setUserKey sets it and clearCache resets it to null.
     */
    public String cacheUserId;

    public ActiveEntityCache() {
    }

    public Map<String, ActiveEntity> entityMap;

    public static class InstanceHolder {
        public static ActiveEntityCache instance = new ActiveEntityCache();
    }

    public static ActiveEntityCache getInstance() {
        return InstanceHolder.instance;
    }

    {
        entityMap = new HashMap<>();
    }

    public ActiveEntity getActiveEntity(String id) {
        if (ThemeColors.getInstance().isParentPackage() && getUserType() == 2) {
            return loadEntity(cacheUserId, id);
        } else {
            return loadEntity(getCurrentUserKey(), id);
        }
    }

    public ActiveEntity loadEntity(String userId, String entityId) {
        // The flag is absent until something stores it, and absence counts as false.
        Object active = AppDataManager.getInstance().getCachedValue("isReport");
        return getCachedEntity(userId, entityId, active == null ? false : (Boolean) active);
    }

    public ActiveEntity getCachedEntity(String userId, String activeId, boolean isOrgReport) {
        String entityKey;
        if (isOrgReport) {
            entityKey = activeId;
        } else {
            entityKey = userId + activeId;
        }
        // Example: user key "u1" and activity "42" give the key "u142". A miss queries by "42"
        // alone, and a null result is not stored, so the next call queries the database again.
        if (entityMap.containsKey(entityKey)) {
            ActiveEntity entity = entityMap.get(entityKey);
            return entity;
        } else {
            ActiveEntity activeEntity = queryEntityById(activeId);
            if (activeEntity != null) {
                entityMap.put(entityKey, activeEntity);
            }
            return activeEntity;
        }
    }

    public final ActiveEntity queryEntityById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return DbCacheManager.getInstance().getSession()
                .getActiveEntityDao()
                .queryBuilder()
                .where(ActiveEntityDao.Properties.Id.eq(id))
                .unique();
    }

    /**
     * Type-3 users are keyed by getJZGLXX and all others by getUserId. With no logged-in user the
     * key is empty, so the map key reduces to the bare activity id.
     */
    public final String getCurrentUserKey() {
        UserBean currentUser = Commons.Companion.getInstance().getUserBean();
        if (currentUser == null) {
            return "";
        }

        int userType = currentUser.getUserType();
        if (userType == 3) {
            return currentUser.getJZGLXX();
        }

        return currentUser.getUserId();
    }

    /**
     * With no logged-in user the type falls back to 3 in the parent package and to 1 otherwise.
     */
    public final int getUserType() {
        UserBean currentUser = Commons.Companion.getInstance().getUserBean();
        if (currentUser == null) {
            if (ThemeColors.getInstance().isParentPackage()) {
                return 3;
            }
            return 1;
        }

        return currentUser.getUserType();
    }

    public void clearCache() {
        entityMap.clear();
        cacheUserId = null;
    }

    /**
     * Builds the key as getCachedEntity does: the bare activity id in report mode, else user
     * key + activity id.
     */
    public void restoreChildList(String activeId) {
        String currentUserKey;
        if (ThemeColors.getInstance().isParentPackage() && getUserType() == 2) {
            currentUserKey = cacheUserId;
        } else {
            currentUserKey = getCurrentUserKey();
        }
        Object active = AppDataManager.getInstance().getCachedValue("isReport");
        currentUserKey = (active != null && (Boolean) active ? "" : currentUserKey) + activeId;
        // Moves the temp list back and clears it. Without an earlier backupChildList, the child
        // list becomes whatever temp holds, possibly null.
        if (entityMap.containsKey(currentUserKey)) {
            ActiveEntity entity = entityMap.get(currentUserKey);
            List<ActiveChildEntity> tempList = entity.getTempList();
            entity.setTempList(null);
            entity.setEvaChildList(tempList);
            entityMap.put(currentUserKey, entity);
        }
    }

    /**
     * Stores under the given key exactly as passed, so lookups find it only if the key has the
     * format getCachedEntity builds.
     */
    public void putEntity(String employeeId, ActiveEntity entity) {
        entityMap.put(employeeId, entity);
    }

    public void setUserKey(String cacheUserId) {
        this.cacheUserId = cacheUserId;
    }

    /**
     * Acts only on an entity already in the map: the current child list moves to the temp list and
     * the selected list takes its place until restoreChildList undoes it. A second call without a
     * restore overwrites the saved list.
     */
    public void backupChildList(String activeId, List<ActiveChildEntity> selected) {
        String currentUserKey;
        if (ThemeColors.getInstance().isParentPackage() && getUserType() == 2) {
            currentUserKey = cacheUserId;
        } else {
            currentUserKey = getCurrentUserKey();
        }

        Object active = AppDataManager.getInstance().getCachedValue("isReport");
        currentUserKey = (active != null && (Boolean) active ? "" : currentUserKey) + activeId;
        if (entityMap.containsKey(currentUserKey)) {
            ActiveEntity entity = entityMap.get(currentUserKey);
            entity.setTempList(entity.getEvaChildList());
            entity.setEvaChildList(selected);

            entityMap.put(currentUserKey, entity);
        }
    }
}
