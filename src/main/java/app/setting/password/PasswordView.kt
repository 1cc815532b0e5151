/*
 * Callback the presenter calls after the server accepts a new password.
 */
package app.setting.password

import com.zenlavex.lib.base.IView

/**
 * 修改密码
 */
interface PasswordView : IView {

    fun onPasswordChanged()
}
