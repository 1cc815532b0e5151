/*
 * Screen callbacks for a finished binding and a received verification code.
 */
package app.setting.account

import com.zenlavex.lib.base.IView

interface BindPhoneView : IView {
    fun onBindSuccess()

    fun showVerifyCode(verifyCode: String)
}
