/*
 * OkHttp interceptor that renews an expired token without the caller noticing. It sends the
 * request, reads the body to see if the JSON Code field is -1, and if so logs in again with the
 * stored username and password. It then retries once with the new token header. The login call
 * uses a separate OkHttp client that has only a logging interceptor, so it never passes back
 * through this interceptor. If login fails, the stored account data is cleared, the app jumps to
 * the login screen, and the original expired response is returned.
 */
package app.network.auth

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.text.TextUtils
import android.util.Log
import app.network.api.ApiService
import app.util.ServerUrls
import app.util.ThemeColors
import app.util.TreeCoinData
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.app.LibApplication
import com.albevik.base.common.Commons
import com.albevik.base.entity.request.LoginRequest
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.nio.charset.Charset

/**
 * token过期，自动登录
 */
class TokenInterceptor : Interceptor{

    /**
     * Charset used when the response content type is missing or names no charset.
     */
    var utf8: Charset = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The first attempt always goes out unchanged. Its body is inspected before any retry is
        // decided.
        val response = chain.proceed(request.newBuilder().build())

        val builder = request.newBuilder()
        return if(isTokenExpired(response)){
            try {
                // A token renewal failure lands in the catch below, so the caller receives the
                // first response instead of an exception.
                val token = fetchToken()
                builder.removeHeader("token")
                request = builder.addHeader("token", token).build()
                //2、根据判断决定是否需要重新请求
                return chain.proceed(request)
            }catch (e: Exception){
                e.printStackTrace()
                logoutToLogin()
                response
            }
        }else{
            response
        }
    }

    /**
     * 判断登录过期的方法
     *
     * @param proceed 接口返回结果
     */
    @Throws(Exception::class)
    fun isTokenExpired(proceed: Response): Boolean {
        // The whole body is buffered and read from a clone of the buffer, so the stream is not
        // consumed and the caller can still read the full body. For example, {"Code":-1} yields
        // true, a missing Code reads as 0 and yields false, and a body that is not JSON yields
        // false.
        val responseBody = proceed.body()!!
        val source = responseBody.source()
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer()
        var contentType = responseBody.contentType()
        var charset: Charset? = utf8
        if (contentType != null) {
            charset = contentType.charset(utf8)
        }
        val ResponseStr = buffer.clone().readString(charset!!)
        return try {
            val json = JSONObject(ResponseStr)
            Log.e("TOKEN===>", "isTokenExpired================>" + json.optInt("Code"))
            json.optInt("Code")==-1
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }

    }
    /**
     * token 超时之后去登录
     */
    private fun logoutToLogin() {
        // saveFirstLoadFlag runs before commons.reset() because it reads the user's jzglxx from
        // Commons, which reset would discard.
        saveFirstLoadFlag()
        val commons = Commons.getInstance()
        commons.reset()
        val preference = SPUtils.getInstance("Account")
        // The saved username and password are read into the login route before preference.clear()
        // wipes them, so the login screen can still be filled in.
        ARouter.getInstance().build("/login/LoginActivity").addFlags(FLAG_ACTIVITY_NEW_TASK)
                .withString("userName",preference.getString("username"))
                .withString("password",preference.getString("password"))
                .navigation()
        preference.clear()
        LibApplication.clearActivities()
    }

    private fun saveFirstLoadFlag() {
        // Only parent users get the tree coin reset and the first_load flag. The key falls back to
        // "first_load" when the user or its jzglxx is null.
        if (ThemeColors.getInstance().isParentUser){
            TreeCoinData.resetCoinRoot()
            val key = Commons.getInstance().userBean?.jzglxx?:"first_load"
            val preference = SPUtils.getInstance("first_load")
            preference.put(key,true)
        }
    }

    @Throws(IOException::class)
    private fun fetchToken(): String {
        var baseUrl = ServerUrls.getBaseUrl()
        if (TextUtils.isEmpty(baseUrl)) baseUrl=ServerUrls.onServer("http://203.0.113.10:5000/")
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
        val clientBuilder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        // BASIC keeps the login password and the returned token out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        clientBuilder.addInterceptor(interceptor)
        val client = clientBuilder.build()
        val retrofit = builder.client(client).build()
        val preference = SPUtils.getInstance("Account")
        val username = preference.getString("username")
        val password = preference.getString("password")
        val tokenPreference = SPUtils.getInstance("token")
        // The user id is read from the same "token" store where the new token is saved.
        val userId = SPUtils.getInstance("token").getString("userId")
        val service = retrofit.create(ApiService::class.java)
        val url = buildTokenUrl(baseUrl)
        val loginRequest = LoginRequest(username,password)
        loginRequest.userId = userId
        val call = service.requestLogin(url, loginRequest).execute()
        // Success needs a non-null body that reports success. The target is then stored under
        // "token" and returned, or an empty string is used if it is null. Any other result throws
        // an IOException.
        return if (call.body()!=null&&call.body()!!.isSuccessful){
            val target = call.body()?.target.orEmpty()
            tokenPreference.put("token",target)
            target
        }else{
            throw IOException("token已过期")
        }
    }

    private fun buildTokenUrl(baseUrl:String): String {
        // The second check is always true for this constant. The effect is to drop a trailing
        // slash, so "a/" and "a" both become "a/v1/home/GetTokenBYPassword" with no double slash.
        return if (baseUrl.endsWith("/")&&"/v1/home/GetTokenBYPassword".startsWith("/")){
            baseUrl.substring(0,baseUrl.length-1).plus("/v1/home/GetTokenBYPassword")
        }else {
            baseUrl.plus("/v1/home/GetTokenBYPassword")
        }
    }

}
