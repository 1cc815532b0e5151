/*
 * Configures app-wide services when the process starts, including routing, context holders, the
 * local database, the album picker, permissions, FFmpeg, video recording paths and the shared HTTP
 * client. The subclassed base application reads the overridden hooks for crash directory, base URL
 * and feature switches. onCreate runs the superclass setup first, then builds the Retrofit client.
 * Most configuration goes into library singletons rather than fields of this class.
 */
package com.albevik.base.app

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Environment
import app.network.auth.HeaderInterceptor
import app.network.auth.TokenInterceptor
import app.common.base.listener.CrashHandler
import app.util.AppContextHolder
import app.util.DbCacheManager
import app.util.GlideImageLoader
import app.util.ServerUrls
import app.net.RetrofitClient
import app.net.cache.CacheInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.zenlavex.lib.application.App
import com.zenlavex.lib.utils.CrashUtils
import com.zenlavex.lib.utils.SDCardUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.permission_kt.AndPermisstion
import com.mabeijianxi.smallvideorecord2.DeviceUtils
import com.mabeijianxi.smallvideorecord2.JianXiCamera
import io.microshow.rxffmpeg.RxFFmpegInvoke
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

open class LibApplication : App() {

    companion object AppCompanion {

        /**
         * Delegates to App on every read, so it reflects whichever activity App tracks at that
         * moment rather than a cached value.
         */
        val currentActivity: Activity?
            get() = App.getCurrentActivitly()

        fun clearActivities() {
            App.removeAll()
        }
    }

    fun initVideoCache() {
        val media = Environment.getExternalStoragePublicDirectory("Android/data/")
        // On ZTE devices, if the public Android/data directory is missing, /sdcard/ is rewritten
        // to /sdcard-ext/ and the Media subfolder is dropped; for example /sdcard/Android/data
        // with package com.x becomes /sdcard-ext/Android/data/com.x/.
        if (DeviceUtils.isZte()) {
            if (media.exists()) {
                JianXiCamera.setVideoCachePath(media.toString() + "/" + packageName + "/Media/")
            } else {
                JianXiCamera.setVideoCachePath(
                    media.path.replace(
                        "/sdcard/",
                        "/sdcard-ext/"
                    ) + "/" + packageName + "/"
                )
            }
        } else {
            JianXiCamera.setVideoCachePath(media.toString() + "/" + packageName + "/Media/")
        }
        // FFmpeg working files go under an ffmpeg folder in the external cache directory, separate
        // from the recorded-video path set above.
        JianXiCamera.initialize(
            true,
            externalCacheDir.toString() + File.separator + "ffmpeg" + File.separator
        )
    }

    /**
     * 日志文件夹
     */
    override fun getCrashDir(): String? {
        // Each call also registers a CrashHandler proxy with CrashUtils, so asking for the
        // directory has this side effect.
        CrashUtils.initHandleCrashProxy(CrashHandler())
        return try {
            externalCacheDir.toString() + File.separator + "crash" + File.separator
        } catch (e: Exception) {
            e.printStackTrace()
            SDCardUtils.getSDCardPath() + this@LibApplication.getPackageName() + File.separator + "crach"
        }
    }

    /**
     * 初始化第三方框架或主件等
     */
    override fun init() {
        ARouter.openLog()
        ARouter.openDebug()
        ARouter.init(this)
        // Two different AppContextHolder classes are initialised; the one from app.ui.w2 receives
        // this object, the other receives the application context.
        app.ui.w2.AppContextHolder.init(this)
        AppContextHolder.init(getApplicationContext())
        Utils.init(getApplicationContext())
        DbCacheManager.initDatabase(this)
        Album.initialize(
            AlbumConfig.newBuilder(this)
                .setAlbumLoader(GlideImageLoader())
                .setLocale(Locale.CHINA)  // 设置语言
                .build()
        )

        AndPermisstion.init(this)
        RxFFmpegInvoke.getInstance().setDebug(true)
        initVideoCache()
    }

    /**
     * 是否打开网络请求
     */
    override fun openRxHttp(): Boolean {
        return false
    }

    /**
     * 打开崩溃日志
     */
    override fun openCrash(): Boolean {
        return true
    }

    override fun getBaseUrl(): String? {
        return ServerUrls.getBaseUrl()
    }

    override fun onCreate() {
        super.onCreate()

        // An empty string is passed when getBaseUrl returns null, so the client is always given a
        // base URL before build runs.
        val retrofitClient = RetrofitClient.getInstance().setBaseUrl(getBaseUrl() ?: "")
        retrofitClient.build {
            retryOnConnectionFailure(true)
            addInterceptor(HeaderInterceptor())
            addInterceptor(TokenInterceptor())
            // Interceptors run in the order added, so the logging interceptor added last sees the
            // headers and token attached by the earlier ones.
            addInterceptor(CacheInterceptor(applicationContext))
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // Full request and response bodies are logged only when the installed app carries
            // FLAG_DEBUGGABLE; otherwise logging is off.
            httpLoggingInterceptor.setLevel(
                if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    HttpLoggingInterceptor.Level.BODY
                else
                    HttpLoggingInterceptor.Level.NONE
            )
            addInterceptor(httpLoggingInterceptor)
            // The response cache is 100 × 1024 × 1024 = 104857600 bytes and is skipped entirely
            // when no external cache directory is available.
            externalCacheDir?.let {
                cache(Cache(it, (100 * 1024 * 1024).toLong()))
            }
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            connectTimeout(60, TimeUnit.SECONDS)
        }
    }


}
