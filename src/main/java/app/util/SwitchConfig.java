/*
 * Exposes on/off switches whose state lives in CacheSeriesStore, each under a numeric key. An isX
 * method asks hasNewVersionFor(key), and the matching enableX calls markUpdated(key). No method
 * here turns a switch back off. Only silentMode is held in this object's memory, on a singleton
 * created by the nested holder and reachable through both the instance field and getInstance.
 */
package app.util;

/**
 * 开关工具类
 */
public class SwitchConfig {
    public boolean initialized = false;

    /**
     * Not persisted, so it goes back to false whenever a new SwitchConfig is created.
     */
    public boolean silentMode = false;

    public SwitchConfig() {
    }

    /**
     * Lazy holder singleton. The switch flags are not stored here but read from and written to
     * CacheSeriesStore under numeric keys.
     */
    // Kotlin callers read SwitchConfig.instance
    public static final SwitchConfig instance = SwitchHolder.INSTANCE;

    /**
     * Returns the same object as the instance field, as long as the holder field has not been
     * reassigned.
     */
    public static SwitchConfig getInstance() {
        return SwitchHolder.INSTANCE;
    }

    public boolean isOption10() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(10);
    }

    public void enableOption10() {
        CacheSeriesStore.INSTANCE.markUpdated(10);
    }

    public boolean isOption13() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(13);
    }

    public void enableOption13() {
        CacheSeriesStore.INSTANCE.markUpdated(13);
    }

    /**
     * Sets both keys, so isOption20Or21 is true afterwards.
     */
    public void enableOption20And21() {
        CacheSeriesStore store = CacheSeriesStore.INSTANCE;
        store.markUpdated(20);
        store.markUpdated(21);
    }

    public boolean isOption20Or21() {
        CacheSeriesStore store = CacheSeriesStore.INSTANCE;
        // The non-short-circuit | queries both keys even when the first one is already true.
        return store.hasNewVersionFor(20) | store.hasNewVersionFor(21);
    }

    /**
     * 1~4 各对应一个开关，其他值时任一开关打开即为 true
     */
    public boolean isGroupEnabled(int level) {
        // Levels 1 to 4 map to keys 15 to 18; for example, level 3 checks key 17. Any other value,
        // including 0 or a negative one, is true if any of the four keys is set.
        switch (level) {
            case 1:
                return CacheSeriesStore.INSTANCE.hasNewVersionFor(15);
            case 2:
                return CacheSeriesStore.INSTANCE.hasNewVersionFor(16);
            case 3:
                return CacheSeriesStore.INSTANCE.hasNewVersionFor(17);
            case 4:
                return CacheSeriesStore.INSTANCE.hasNewVersionFor(18);
            default:
                CacheSeriesStore store = CacheSeriesStore.INSTANCE;
                return store.hasNewVersionFor(15) || store.hasNewVersionFor(16) || store.hasNewVersionFor(17) || store.hasNewVersionFor(18);
        }
    }

    public void setGroupEnabled(int level) {
        switch (level) {
            case 1:
                CacheSeriesStore.INSTANCE.markUpdated(15);
                break;
            case 2:
                CacheSeriesStore.INSTANCE.markUpdated(16);
                break;
            case 3:
                CacheSeriesStore.INSTANCE.markUpdated(17);
                break;
            case 4:
                CacheSeriesStore.INSTANCE.markUpdated(18);
                break;
            // Any level outside 1 to 4 marks all four keys, so setGroupEnabled(0) turns on every
            // group.
            default:
                CacheSeriesStore instance = CacheSeriesStore.INSTANCE;
                instance.markUpdated(15);
                instance.markUpdated(16);
                instance.markUpdated(17);
                instance.markUpdated(18);
                break;
        }

    }

    public boolean isOption22() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(22);
    }

    public void enableOption22() {
        CacheSeriesStore.INSTANCE.markUpdated(22);
    }

    public boolean isOption289() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(289);
    }

    public void enableOption289() {
        CacheSeriesStore.INSTANCE.markUpdated(289);
    }

    public boolean isOption290() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(290);
    }

    public void enableOption290() {
        CacheSeriesStore.INSTANCE.markUpdated(290);
    }

    public boolean isOption19() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(19);
    }

    public void enableOption19() {
        CacheSeriesStore.INSTANCE.markUpdated(19);
    }

    public boolean isOption23() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(23);
    }

    public void enableOption23() {
        CacheSeriesStore.INSTANCE.markUpdated(23);
    }

    public boolean isOption8() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(8);
    }

    public void enableOption8() {
        CacheSeriesStore.INSTANCE.markUpdated(8);
    }

    public boolean isOption4() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(4);
    }

    public void enableOption4() {
        CacheSeriesStore.INSTANCE.markUpdated(4);
    }

    public boolean isOption5() {
        return CacheSeriesStore.INSTANCE.hasNewVersionFor(5);
    }

    public void enableOption5() {
        CacheSeriesStore.INSTANCE.markUpdated(5);
    }

    /**
     * （静默模式）
     */
    public boolean getSilentMode() {
        return silentMode;
    }

    public void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    public static class SwitchHolder {
        /**
         * Not final, so reassigning it would not change the instance field, which copied the
         * reference when the class was initialized.
         */
        public static SwitchConfig INSTANCE = new SwitchConfig();
    }
}
