/*
 * Resets the current user's password by sending a ForgetPwdRequest through CommonModel behind a
 * loading dialog. The view's onResetSuccess is called only when the response is successful.
 * Unsuccessful responses get no further handling here.
 */
package app.password

import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.ForgetPwdRequest

class PasswordPresenter: BasePresenter<PasswordView>(){

    private val model by lazy { CommonModel() }

    private var user = Commons.instance.userBean


    fun resetPassword(newPassword:String?){

        val request = ForgetPwdRequest().apply {
            // The request's userId is the cached user's jzglxx, not its userId. It is null if no
            // user was cached when the presenter was created.
            userId = user?.jzglxx
            this.newPassword = newPassword
        }

        model.resetPassword(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object :ApiObserver<BaseBean<String>>(view.context,LoadingDialogFactory()){
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if(t.isSuccessful){
                            view.onResetSuccess()
                        }
                    }
                })
    }
}
