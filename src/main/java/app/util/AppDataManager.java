/*
 * Holds the signed-in user's info, an avatar listener and a string-keyed object cache in one
 * shared instance for the whole process. The setters and getters just swap fields. clearUserInfo
 * nulls the user and leaves the cache and the listener as they are.
 */
package app.util;

import app.ui.listener.AvatarListener;
import app.ui.listener.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class AppDataManager {
    public UserInfo userInfo;
    public Map<String, Object> cache = new HashMap<>();
    public AvatarListener avatarListener;

    /**
     * The instance is created when this nested class is first initialised; both the outer constant
     * and getInstance hand out that same object.
     */
    public static class InstanceHolder {
        public static AppDataManager instance = new AppDataManager();
    }

    // Kotlin callers read AppDataManager.instance
    public static final AppDataManager instance = InstanceHolder.instance;

    public static AppDataManager getInstance() {
        return InstanceHolder.instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void clearUserInfo() {
        this.userInfo = null;
    }

    public AvatarListener getAvatarListener() {
        return avatarListener;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setAvatarListener(AvatarListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    /**
     * Returns null both for a missing key and for a key that was stored with a null value.
     */
    public Object getCachedValue(String key) {
        return cache.get(key);
    }

    public void putCached(String key, Object value) {
        cache.put(key, value);
    }

    public void removeCached(String key) {
        cache.remove(key);
    }
}
