/*
 * Callback contract for the password screen, notified once a reset succeeds.
 */
package app.password

import com.zenlavex.lib.base.IView

/**
 * 密码修改
 */
interface PasswordView: IView {

    fun onResetSuccess()
}
