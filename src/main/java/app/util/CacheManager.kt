/*
 * Refreshes cached data by numeric cache mode, sending each mode to a loader that calls the shared
 * repository and subscribes to its Rx stream. refreshCaches filters entities with canUpdate and
 * routes each one through refreshCache. Most loaders first ask CacheSeriesStore whether a newer
 * version exists, returning null without a request if not, and mark the mode updated after a
 * successful response. loadTerms also stores the term list and current term in Commons and clears
 * the active caches. loadCache syncs through a new CacheModel unless the foreground screen or the
 * request path is on its skip lists.
 */
package app.util

import android.util.Log
import app.model.CacheModel
import app.model.CommonModel
import com.albevik.base.app.LibApplication
import com.albevik.base.common.Commons
import com.albevik.base.entity.CacheSeriesEntity
import com.albevik.base.entity.TermEntity
import io.reactivex.disposables.Disposable

class CacheManager private constructor() {
    companion object {
        /**
         * Built on first access through lazy, whose default mode synchronizes initialization;
         * getLazyInstance returns this same object.
         */
        val instance by lazy {
            CacheManager()
        }

        fun getLazyInstance() = instance
    }
    /**
     * A var so resetRepository can swap in a fresh CommonModel; loaders started after a reset use
     * the new instance, while subscriptions already running keep the old one.
     */
    var repository = CommonModel()
    fun resetRepository() {
        repository = CommonModel()
    }
    private val lazyApiLoader = lazy {
        CacheModel()
    }
    /**
     * A null list does nothing; entities whose canUpdate is false are skipped, and the rest go to
     * refreshCache with the same force flag.
     */
    fun refreshCaches(caches: List<CacheSeriesEntity>?, force: Boolean) {
        caches?.forEach {
            if (it.canUpdate()) {
                refreshCache(it.cacheMode, force)
            }
        }
    }



    /**
     * Synchronized on this instance, so concurrent calls run one at a time; the early returns
     * below mean a sync happens only outside the three listed screens and for paths not in the
     * list.
     */
    @Synchronized
    fun loadCache(path: String, token: String, schoolId: String) {
        Log.e("CACHE==============>>>", "loadCacheNo")
        // Null when no activity is tracked; a null name matches none of the three names and falls
        // through to the path check.
        val currentActivityName = LibApplication.currentActivity?.javaClass?.simpleName
        if (currentActivityName == "LoginActivity" ||
                currentActivityName == "AreaSchoolActivity" ||
                currentActivityName == "AreaActivity") {
            return
        }
        // This when has no else branch, so any path not listed continues to the sync call.
        when (path) {
            ServerUrls.onServer("http://203.0.113.10:5000/v1/home/GetAreaSchoolData"),
            "/v1/home/Login",
            ServerUrls.onServer("http://203.0.113.10:5000/v1/home/GetAreaData") -> {
                return
            }
        }
        CacheModel().syncCache(schoolId, token)
    }
    /**
     * Emissions are ignored; the returned Disposable lets the caller cancel, and a null orgId is
     * passed on as is.
     */
    fun subscribeSchools(): Disposable {
        return CommonModel().loadSchoolEntity(Commons.getInstance().userBean?.orgId)
                .subscribe {

                }
    }

    // 根据缓存类型编号加载对应数据
    fun refreshCache(cacheMode: Int, force: Boolean) {
        when (cacheMode) {
            1 -> {
                loadTerms()
            }
            8 -> {
                loadUserCourses()
            }
            14 -> {
                loadUserCourses()
            }
            2 -> {
                loadSchools()
            }
            3 -> {
                loadOrgData()
            }
            32 -> {
                subscribeSchools()
            }
            26, 27, 28 -> {
                if (force) {
                    loadByCacheMode(cacheMode)
                }
            }
            24, 25, 29 -> {
                TodoObservable.notifyInvalid()
            }
        }
    }

    /**
     * Checks the version for 14 and marks 14 as updated on success.
     */
    fun loadUserCourses(): Disposable? {
        // Returns null without a request when no newer version of 14 exists; the user id is read
        // at call time and is null when no user is set.
        var valid = CacheSeriesStore.hasNewVersionFor(14)
        if (!valid) {
            return null
        }
        val uid = Commons.getInstance().userBean?.userId
        val termId = Commons.getInstance().termId
        return repository.loadLinkedClass(uid, termId).subscribe {
            // Only a successful response marks 14 updated; otherwise the stored mark stays as it
            // was.
            if (it.isSuccessful) {
                CacheSeriesStore.markUpdated(14)
            }
        }
    }

    fun loadByCacheMode(cacheMode: Int): Disposable? {
        val userBean = Commons.getInstance().userBean
        var valid = CacheSeriesStore.hasNewVersionFor(cacheMode)
        if (!valid) {
            return null
        }

        // With no user bean, userType and belongSchool default to 1, while orgId and userId are
        // passed as null.
        return repository.loadMenus(
                schoolId = userBean?.orgId,
                userType = userBean?.userType ?: 1,
                userId = userBean?.userId,
                belongSchool = userBean?.section ?: 1)
                .subscribe {
                    if (it.isSuccessful) {
                        // On success silentMode is switched on before the cache mode is marked
                        // updated.
                        SwitchConfig.getInstance().silentMode = true
                        CacheSeriesStore.markUpdated(cacheMode)
                    }
                }
    }

    fun loadTerms(): Disposable? {
        val userBean = Commons.getInstance().userBean
        var valid = CacheSeriesStore.hasNewVersionFor(1)
        if (!valid) {
            return null
        }
        // Uses the three-callback subscribe, so a stream error is logged here instead of reaching
        // RxJava's global error handler.
        return repository
                .loadTerms(schoolId = userBean?.orgId,
                        userId = userBean?.userId,
                        userType = userBean?.userType ?: 1)
                .subscribe({
                    if (it.isSuccessful) {
                        CacheSeriesStore.markUpdated(1)
                        val terms: MutableList<TermEntity> = it.target
                        Commons.getInstance().termEntities = (terms)
                        // Every term with isCurrent == 1 is set in turn, so if several are flagged
                        // the last one wins; if none is flagged, the current term is not changed.
                        terms.forEach {
                            if (it.isCurrent == 1) {
                                Commons.getInstance().setTermEntity(it)
                            }
                        }
                        // Both active caches are cleared after the new term list and current term
                        // have been stored.
                        ActiveEntityCache.getInstance().clearCache()
                        DbCacheManager.getInstance().clearActives()
                    }
                }, {
                    Log.e("CACHE_INSTANCE_TERM", "缓存加载失败")
                }, {

                })
    }

    private fun loadSchools(): Disposable? {
        val userBean = Commons.getInstance().userBean
        var valid = CacheSeriesStore.hasNewVersionFor(2)
        if (!valid) {
            return null
        }
        // The response body is not used here; mode 2 is marked updated only on success.
        return repository.loadOrgs(userBean?.orgId).subscribe {
            if (it.isSuccessful) {
                CacheSeriesStore.markUpdated(2)
            }
        }
    }

    private fun loadOrgData(): Disposable? {
        var valid = CacheSeriesStore.hasNewVersionFor(3)
        if (!valid) {
            return null
        }
        val userBean = Commons.getInstance().userBean
        // Emissions are ignored, and this method writes no version mark for mode 3.
        return repository.loadActiveCaches(userBean?.orgId)
                .subscribe {

                }
    }

}
