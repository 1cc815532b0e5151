/*
 * Fetches cache series numbers from the server in two ways. loadCacheSeries returns an Observable
 * through the shared API service. syncCache makes a blocking call through a Retrofit client that
 * buildCacheCall builds on each call. syncCache is throttled by a timestamp kept in the SPUtils
 * store named cache_load_time, and a successful response passes its version to CacheSeriesStore.
 */
package app.model

import android.text.TextUtils
import app.net.rx.RxSchedulers
import app.network.api.ApiService
import app.util.CacheSeriesStore
import app.util.ServerUrls
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CacheSeriesEntity
import com.albevik.base.entity.CacheSyncRequest
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 管理同步缓存请求
 */
class CacheModel : BaseModel() {
    private val CACHE_LOAD_TIME = "cache_load_time"
    /**
     * Ten minutes in milliseconds, the shortest allowed gap between two server syncs.
     */
    private val cacheIntervalMs = 10 * 60 * 1000

    fun loadCacheSeries(ssxx: String?): Observable<BaseBean<List<CacheSeriesEntity>>> {
        val cacheSyncRequest = CacheSyncRequest(ssxx)
        return apiServer.getCacheSeriesNo(cacheSyncRequest).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * Synchronized, so two concurrent syncs run one after the other and the second sees the
     * timestamp the first one wrote.
     */
    @Synchronized
    fun syncCache(ssxx: String?, token: String?) {
        val sp = SPUtils.getInstance(CACHE_LOAD_TIME)
        try {
            val lastLoadTime = sp.getLong(CACHE_LOAD_TIME, 0L)
            // A stored 0 means no sync has succeeded yet, so the throttle is skipped. Otherwise, a
            // success at minute 0 makes a call at minute 5 return early, and a call at minute 11
            // goes through.
            if (lastLoadTime != 0L) {
                val intervalMs = System.currentTimeMillis() - lastLoadTime
                if (intervalMs < cacheIntervalMs) {
                    return
                }
            }
            if (TextUtils.isEmpty(token)) {
                return
            }
            // execute() blocks the calling thread until the response arrives.
            val response = buildCacheCall(ssxx, token).execute()
            if (response.isSuccessful) {
                val cacheVersion = response.body()?.target
                if (cacheVersion != null) {
                    CacheSeriesStore.updateCacheVersion(cacheVersion)
                }
                // The time is saved only after a successful HTTP response. After a failure or a
                // caught exception the throttle stays open, and the next call retries at once.
                sp.put(CACHE_LOAD_TIME, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun buildCacheCall(ssxx: String?, token: String?): Call<BaseBean<String>> {
        var baseUrl = ServerUrls.getBaseUrl()
        if (TextUtils.isEmpty(baseUrl)) {
            // When no base URL is stored, a fixed fallback server is registered through
            // ServerUrls.onServer and used.
            baseUrl=ServerUrls.onServer("http://203.0.113.10:5000/")
        }
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
        val service = builder.build().create(ApiService::class.java)
        val cacheSyncRequest = CacheSyncRequest()
        cacheSyncRequest.ssxx = ssxx
        cacheSyncRequest.token = token
        return service.loadSpecialCacheSeriesNo(cacheSyncRequest)
    }

}
