package app.net

import android.annotation.SuppressLint
import java.io.Serializable
import java.util.Objects
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 全局唯一的 RetrofitClient 对象
 */
class RetrofitClient private constructor() : Serializable {

    /**
     * 1024 * 1024 * 100 = 104857600 bytes.
     */
    val cacheSize: Long = 1024 * 1024 * 100  // 100M 的缓存空间

    private var baseUrl: String = "" // 域名地址
    private var retrofit: Retrofit? = null  // Retrofit 对象

    fun setBaseUrl(baseUrl: String): RetrofitClient {
        this.baseUrl = baseUrl
        return this
    }

    /**
     * build：构建 Retrofit 对象，并使用外部配置的 okHttpClient
     * @param converter 可选的解析器，优先于始终添加的 GsonConverterFactory
     * @param build 对 OkHttpClient.Builder 的配置
     */
    fun build(
        converter: Converter.Factory? = null,
        build: OkHttpClient.Builder.() -> Unit
    ) {
        // Retrofit needs a base URL; failing here names the missing setting instead of a later
        // builder error.
        if (this.baseUrl.isEmpty()) {
            throw UninitializedPropertyAccessException("未设置baseurl")
        }

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        // Retrofit asks converters in the order they were added, so a custom one is tried before
        // Gson.
        if (converter != null) {
            retrofitBuilder.addConverterFactory(converter)
        }

        val builder = retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.apply(build)
        // Each call replaces the previous Retrofit object; services created earlier keep the old
        // one.
        retrofit = builder.client(okHttpBuilder.build()).build()
    }

    /**
     * 获取 retrofit 对象
     * @return Retrofit
     */
    fun getRetrofit(): Retrofit {
        // Throws if build has not run yet.
        return retrofit!!
    }

    /**
     * 获取 平台接口的 Service
     * @param service Class<T>
     * @return T
     */
    fun <T> createService(service: Class<T>?): T {
        // Gives a readable message when build has not run, instead of a bare null error.
        Objects.requireNonNull(retrofit, "需要在application中调用create()创建retrofit对象")
        return retrofit!!.create(service)
    }

    fun updateBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
        retrofit?.let {
            // A Retrofit object is rebuilt only if one exists; otherwise the new URL is just
            // stored for the next build.
            retrofit = it.newBuilder().baseUrl(this.baseUrl).build()
        }
    }

    /**
     * 单例 RetrofitClient
     */
    companion object {
        fun getInstance(): RetrofitClient {
            // The holder object is created on first access, so the instance is built lazily and
            // only once.
            return SingletonHolder.client
        }
    }

    /**
     * 静态内部类
     */
    private object SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        val client = RetrofitClient()
    }
}
