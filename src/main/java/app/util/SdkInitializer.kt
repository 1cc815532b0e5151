/*
 * Starts JPush and Bugly crash reporting when isForceUse is true, and otherwise only revokes
 * JPush's collection authorization. Both initializers are Context extensions, private to the
 * companion object.
 */
package app.util

import android.content.Context
import android.util.Log

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.zenlavex.lib.utils.DeviceUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.AppInfo
import com.tencent.bugly.crashreport.CrashReport

class SdkInitializer {
    companion object {
        fun initAll(context: Context, isForceUse: Boolean, buglyId: String) {
            if (isForceUse) {
                context.initJPush()
                context.initBugly(buglyId)
            } else {
                // 如果不是强制启用，可以在这里进行禁用操作
                JCollectionAuth.setAuth(context, false)
            }
        }

        private fun Context.initJPush() {
            // Smart push is disabled, and collection authorization is granted before init runs.
            JPushInterface.setSmartPushEnable(this@initJPush, false)
            JCollectionAuth.setAuth(this@initJPush, true)
            // 设置开启日志,发布时请关闭日志
            JPushInterface.setDebugMode(true)
            JPushInterface.init(this@initJPush)
            // Logs the registration ID and UDID at error level immediately after init.
            Log.e("MyApplication jpush===>", "getRegistrationID==>" + JPushInterface.getRegistrationID(this@initJPush))
            Log.e("MyApplication jpush===>", "getUdid==>" + JPushInterface.getUdid(this@initJPush))
        }

        private fun Context.initBugly(buglyId: String) {
            // 初始化异常捕获工具类
            val strategy = CrashReport.UserStrategy(this@initBugly)
            // Each crash report gets the user id, the org id as schoolId, the manufacturer and the
            // app info; the user fields are omitted when no user is present.
            strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
                override fun onCrashHandleStart(
                    crashType: Int,
                    errorType: String,
                    errorMessage: String,
                    errorStack: String
                ): MutableMap<String, String> {
                    val map = mutableMapOf<String, String>()
                    val bean = Commons.getInstance().getUserBean()
                    if (bean != null) {
                        map["userId"] = bean.userId
                        map["schoolId"] = bean.orgId
                    }
                    map["manufacturer"] = DeviceUtils.getManufacturer()
                    map["APPINFO"] = AppInfo.appInfoJson()
                    return map
                }

                override fun onCrashHandleStart2GetExtraDatas(
                    crashType: Int,
                    errorType: String,
                    errorMessage: String,
                    errorStack: String
                ): ByteArray {
                    // Extra crash data is a fixed text encoded as UTF-8, with an empty array if
                    // encoding fails.
                    val extraData: ByteArray = try {
                        "Extra data.".toByteArray(charset("UTF-8"))
                    } catch (e: Exception) {
                        ByteArray(0)
                    }
                    return extraData
                }


            })
            // 上报全量crash的设备信息、自定义数据
            CrashReport.initCrashReport(this@initBugly, buglyId, false, strategy)
        }
    }


}
