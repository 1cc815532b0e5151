/*
 * OkHttp interceptor that serves requests from the cache while the device is offline. It also
 * rewrites each response's Cache-Control so the response can be cached: online responses copy the
 * request's directives, and offline ones allow entries up to one hour stale.
 */
package app.net.cache

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 拦截器 - 缓存设置
 */
class CacheInterceptor(private var mContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // 无网时 强制使用缓存
        if (!isNetworkAvailable(mContext)) {
            // FORCE_CACHE keeps OkHttp off the network; if nothing is cached, the call gets a 504
            // response instead.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }

        val response = chain.proceed(request)
        // Connectivity is checked again after proceed, so the branch follows the state once the
        // response has come back.
        return if (isNetworkAvailable(mContext)) { // 有网络时 沿用请求的缓存设置
            val cacheControl = request.cacheControl().toString()
            response.newBuilder()
                .header("Cache-Control", cacheControl)
                .removeHeader("Pragma")
                .build()
        } else {  // 无网络时，允许使用过期 1 小时内的缓存
            // max-stale is in seconds, so 3600 lets an entry up to one hour past expiry still be
            // used.
            response.newBuilder()
                .header(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=3600"
                )
                .removeHeader("Pragma")
                .build()
        }
    }

    companion object {
        /**
         * 判断是否有网络
         * @param context Context
         * @return Boolean
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context != null) {
                val mConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mNetworkInfo = mConnectivityManager.activeNetworkInfo
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable
                }
            }
            return false
        }
    }

}
