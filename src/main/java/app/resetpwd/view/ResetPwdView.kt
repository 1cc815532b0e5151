/*
 * Callback a reset-password screen implements to learn the reset succeeded.
 */
package app.resetpwd.view

import com.zenlavex.lib.base.IView

interface ResetPwdView : IView {
    fun onResetSuccess()
}
