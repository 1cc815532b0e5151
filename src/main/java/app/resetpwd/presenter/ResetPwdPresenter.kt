/*
 * Sends a password reset request for a list of users with a role, bound to the view's lifecycle,
 * and reports the outcome back to ResetPwdView.
 */
package app.resetpwd.presenter

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import app.resetpwd.view.ResetPwdView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.ResetPwdRequest

class ResetPwdPresenter : BasePresenter<ResetPwdView>() {
    private val model: CommonModel by lazy { CommonModel() }
    fun resetPassword(role: Int, users: List<String>?) {
        val request = ResetPwdRequest(users, role)
        model
                .resetPasswordByTeacher(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        // A successful response only triggers the view callback; a failed one
                        // shows the response's own message, and the view is not told.
                        if (t.isSuccessful) {
                            view.onResetSuccess()
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }
}
