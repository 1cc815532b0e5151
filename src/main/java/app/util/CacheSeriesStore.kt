/*
 * Keeps one shared, process-wide list of cache series entries and answers per-cacheMode questions
 * about them: version, pending new version, staleness. The list sits behind a soft reference, and
 * getSeriesList reloads it from DbCacheManager whenever it is absent or cleared, so every lookup
 * goes through that method. markUpdated edits the cached entry in place and persists it.
 * updateCacheVersion raises the global version and notifies Observable subscribers.
 */
package app.util

import android.util.Log
import com.albevik.base.entity.CacheSeriesEntity
import java.lang.ref.SoftReference
import java.util.Observable

object CacheSeriesStore:Observable() {
    // 只保留软引用用于临时存储，回收后由 DbCacheManager 重新加载
    private var cachedSeries: SoftReference<List<CacheSeriesEntity>>? = null
    var cacheVersion = ""

    // Kotlin callers reach the store as CacheSeriesStore.instance
    val instance: CacheSeriesStore get() = this

    fun clearCache(){
        // Empties the reference but keeps the wrapper, so the next getSeriesList sees get() ==
        // null and reloads.
        cachedSeries?.clear()
    }

    /**
     * 根据 cacheMode 查找对应的 CacheSeriesEntity
     */
    fun findEntity(cacheMode: Int): CacheSeriesEntity? {
        return getSeriesList()?.find { it.cacheMode == cacheMode }
    }

    fun getSeriesList():List<CacheSeriesEntity>?{
        // 优先从软引用中获取，若已回收则从 DbCacheManager 加载
        if(cachedSeries?.get() == null){
            // If the loader returns null, a reference to null is stored and the next call tries to
            // load again.
            val seriesList = DbCacheManager.getInstance().getCurrentCacheSeries()
            cachedSeries = SoftReference(seriesList)
        }
        return cachedSeries?.get()
    }

    fun getVersion(cacheMode:Int): String {
        val seriesList = getSeriesList()
        if(seriesList.isNullOrEmpty()){
            // Missing data and an unmatched cacheMode both report "0".
            return "0"
        }
        val item = seriesList.firstOrNull { it.cacheMode == cacheMode }
        return item?.version ?: "0"
    }

    fun hasNewVersionFor(cacheMode: Int): Boolean {
        val seriesList = getSeriesList()
        if(seriesList.isNullOrEmpty()){
            return false
        }
        val item = seriesList.firstOrNull { it.cacheMode == cacheMode }
        // "== true" turns a missing entry into false.
        return item?.hasNewVersion()==true
    }

    fun setSeriesList(seriesList: List<CacheSeriesEntity>?) {
        // Passing null leaves an empty reference, which forces a reload on the next read.
        this.cachedSeries = SoftReference<List<CacheSeriesEntity>>(seriesList)
    }

    /**
     * 检查指定 cacheMode 的缓存是否需要更新
     * @param cacheMode 要检查的缓存模式
     * @return true 如果该缓存需要更新，false 如果不需要更新
     */
    fun isCacheStale(cacheMode: Int): Boolean {
        val seriesList = getSeriesList()
        if (seriesList.isNullOrEmpty()) {
            return false
        }
        val item = seriesList.firstOrNull { it.cacheMode == cacheMode }
        // Both times are Strings, so > below compares them character by character.
        val now = DateHelper.getNowDateString()
        val loadTime = item?.loadTime ?: return false
        // A missing entry or a null loadTime has already returned false; stale needs both a later
        // current time and a pending new version.
        return now > loadTime && item.hasNewVersion()
    }

    /**
     * 标记指定 cacheMode 的缓存已更新
     */
    fun markUpdated(cacheMode: Int) {
        val item = findEntity(cacheMode) ?: return
        // Mutates the entity held in the cached list, so later lookups see these values before the
        // save below.
        item.isUpdate = true
        item.oldVersion = item.version
        item.loadTime = DateHelper.getNowDateString()
        // 保存到 DbCacheManager
        DbCacheManager.getInstance().saveCacheSeries(item)
    }

    // The same checks under the names the models use.
    fun isChanged(cacheMode: Int) = hasNewVersionFor(cacheMode)
    fun markSynced(cacheMode: Int) = markUpdated(cacheMode)

    /**
     * Holds the object's monitor so the compare and the assignment cannot interleave across
     * threads.
     */
    @Synchronized
    fun updateCacheVersion(newVersion: String) {
        Log.e("updateCacheVersion", "newVersion=${newVersion}   cacheVersion=${cacheVersion}")
        // 只在新版本大于当前版本时才更新
        if (newVersion > cacheVersion) {
            Log.e("updateCacheVersion", "info")
            cacheVersion = newVersion
            // 通知观察者版本已更新
            setChanged()
            notifyObservers()
        }
    }


}
