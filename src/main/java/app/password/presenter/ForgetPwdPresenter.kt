/*
 * Starts password recovery: it checks the login name, sends it with a user type, and gives the
 * server's ForgetPwdBean to the view.
 */
package app.password.presenter

import android.text.TextUtils
import app.audio.LoadingDialogFactory
import app.model.CommonModel
import app.net.observer.ApiObserver
import app.password.view.ForgetPwdView
import app.util.ThemeColors
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.request.ForgetPwdBean
import com.albevik.base.entity.request.ForgetPwdRequest

class ForgetPwdPresenter : BasePresenter<ForgetPwdView>() {

    private val service: CommonModel by lazy { CommonModel() }

    fun requestForgetPwd(loginName: String) {

        // An empty name shows a prompt and returns, so no request is sent.
        if (TextUtils.isEmpty(loginName)) {
            ToastUtils.showShort("请输入用户名或绑定的手机号码!")
            return
        }

        val forgetPwdRequest = ForgetPwdRequest().apply {
            this.loginName = loginName
            // The user type depends on the app package: 3 when isParentPackage is true, otherwise
            // 1.
            userType = if (ThemeColors.getInstance().isParentPackage) 3 else 1
        }

        service.forgetPassword(forgetPwdRequest)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<ForgetPwdBean>>(view.getContext(), LoadingDialogFactory()) {
                    override fun onNext(response: BaseBean<ForgetPwdBean>) {
                        super.onNext(response)
                        // An unsuccessful response does not reach the view from here; anything
                        // shown to the user comes from the ApiObserver base class.
                        if (response.isSuccessful) {
                            val target = response.target
                            view.onForgetPwdLoaded(target)
                        }
                    }
                })

    }

}
