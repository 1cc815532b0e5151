/*
 * Delays a jump to the bind-phone screen unless the user opted out forever, was already prompted
 * today, or has a phone. The two flags live per account in the "bind_phone" SPUtils store;
 * saveBindTime and saveBindForever write them, while scheduleBindPhoneCheck only reads them.
 */
package app.util

import android.os.Handler
import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.SPUtils
import com.albevik.base.common.Commons
import app.util.DateHelper.getNowDateString

class BindPhoneChecker {
    /**
     * Read once at construction; a null account makes every key end in "null".
     */
    private var account: String? = Commons.getInstance().getUserBean()?.dlm

    private val msgWhat = 1795
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            msg.run {
                if (this.what == msgWhat) {
                    //跳转绑定手机
                    ARouter.getInstance().build("/setting/BindPhoneActivity").withBoolean("isSkip", true).navigation()
                }
            }
        }
    }

    /**
     * 安排绑定手机的检查
     * 如果用户未设置永久跳过、当天未提示过且未绑定手机，将延迟发送绑定手机的跳转消息
     */
    fun scheduleBindPhoneCheck() {
        if (isBindForever()) return
        if (isBoundToday()) return  // 如果当天已记录过，则不执行后续操作
        if (isPhoneMissing()) {
            // 如果用户未绑定手机
            // 移除之前的绑定手机跳转消息
            handler.removeMessages(msgWhat)
            // The earlier pending message was just removed, so repeated calls within 1.5 s yield
            // one navigation.
            val msg = handler.obtainMessage().apply {
                what = msgWhat
            }
            // 发送绑定手机跳转消息，延迟1.5秒
            handler.sendMessageDelayed(msg, 1500)
        }
    }

    fun isPhoneMissing() = Commons.getInstance().getUserEntity()?.phone.isNullOrEmpty()
    /**
     * Matches only when saveBindTime stored today's date string.
     */
    fun isBoundToday() = getNowDateString() == SPUtils.getInstance("bind_phone").getString("bind_phone_time_${account}")
    fun isBindForever() = SPUtils.getInstance("bind_phone").getBoolean("bind_phone_forever_${account}", false)
    fun saveBindTime() {
        val nowDate = getNowDateString()
        SPUtils.getInstance("bind_phone").put("bind_phone_time_${account}", nowDate)
    }

    fun saveBindForever() {
        SPUtils.getInstance("bind_phone").put("bind_phone_forever_${account}", true)
    }
}
