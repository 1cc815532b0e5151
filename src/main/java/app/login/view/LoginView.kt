/*
 * Callbacks the login presenter uses to report each progress stage and the final successful user.
 */
package app.login.view

import app.login.presenter.LoginStep
import com.zenlavex.lib.base.IView
import com.albevik.base.entity.UserBean

interface LoginView:IView {

    fun onLoginSuccess(userBean: UserBean)

    fun onStepChanged(step: LoginStep)
}
