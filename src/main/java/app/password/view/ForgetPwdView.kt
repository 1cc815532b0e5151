/*
 * Callback through which ForgetPwdPresenter delivers the server's recovery data, which may be
 * null.
 */
package app.password.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.request.ForgetPwdBean

interface ForgetPwdView : IView {

    fun onForgetPwdLoaded(bean: ForgetPwdBean?)

}
