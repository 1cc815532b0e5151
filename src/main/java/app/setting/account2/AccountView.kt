/*
 * Callback through which the presenter delivers the linked user's jzglxx.
 */
package app.setting.account2

import com.zenlavex.lib.base.IView

/**
 * 账号
 */
interface AccountView : IView {

    fun onTeacherInfoLoaded(teacherInfo: String?)
}
