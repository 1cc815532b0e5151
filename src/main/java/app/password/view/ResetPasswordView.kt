/*
 * Callbacks ResetPasswordPresenter uses for a received auth code and a completed password reset.
 */
package app.password.view

import com.zenlavex.lib.base.IView

interface ResetPasswordView : IView {

    fun onAuthCodeReceived(authCode: String)

    fun onPasswordReset()
}
