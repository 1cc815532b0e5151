/*
 * Sends the two requests of a password reset and tells the view when each succeeds: first a
 * verification code for a user and phone, then the new password with that code. Both calls go
 * through the same lazily created model, are bound to the view's auto-dispose scope and use an
 * observer that shows a loading dialog.
 */
package app.password.presenter

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import app.password.view.ResetPasswordView
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.AuthCodeRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.base.entity.request.ForgetPwdRequest

class ResetPasswordPresenter : BasePresenter<ResetPasswordView>() {

    private val service: CommonModel by lazy { CommonModel() }


    fun requestAuthCode(userId: String?, phone: String?) {
        val authCode = AuthCodeRequest().apply {
            this.phoneNumber = phone
            this.userId = userId
            this.source = JPushInterface.getRegistrationID(view.getContext())
        }

        service.requestAuthCode(authCode)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(), LoadingDialogFactory()) {
                    override fun onNext(response: BaseBean<String>) {
                        // The base observer's onNext runs first. A response that is not successful
                        // gets only that handling and never reaches the view.
                        super.onNext(response)
                        if (response.isSuccessful) {
                            val target = response.target
                            view.onAuthCodeReceived(target)
                        }
                    }
                })
    }

    fun resetPassword(forgetPwdBean: ForgetPwdBean?, newPassword: String?, verifyPassword: String?, verifyCode: String?) {

        val forgetPwdRequest = ForgetPwdRequest().apply {
            this.newPassword = newPassword
            this.verifyCode = verifyCode
            // If forgetPwdBean is null, this block sets neither userId nor userType, so both keep
            // whatever the new request already holds.
            forgetPwdBean?.let {
                this.userId = it.userId
                this.userType = it.userType
            }
        }

        service.resetPassword(forgetPwdRequest)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.getContext(), LoadingDialogFactory()) {
                    override fun onNext(response: BaseBean<String>) {
                        super.onNext(response)
                        if (response.isSuccessful) {
                            // The response's target string is not read here; only the success is
                            // reported.
                            view.onPasswordReset()
                        }
                    }
                })
    }
}
