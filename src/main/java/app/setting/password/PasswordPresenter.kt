/*
 * changePassword fills an UpdatePwdRequest with the cached user's dlm and userType and the old and
 * new passwords, then sends it through PasswordModel. A successful reply shows a toast and calls
 * onPasswordChanged.
 */
package app.setting.password

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.UpdatePwdRequest

/**
 * 修改密码
 */
class PasswordPresenter : BasePresenter<PasswordView>() {

    /**
     * Built together with the presenter, unlike the lazily created models of the other presenters.
     */
    private var model = PasswordModel()

    /**
     * 修改密码
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    fun changePassword(oldPwd: String, newPwd: String) {
        val updatePwdRequest = UpdatePwdRequest()
        val userBean = Commons.instance.userBean
        // With no cached user, userName and userType stay unset and the request is still sent with
        // only the two passwords.
        if (userBean != null) {
            updatePwdRequest.userName = userBean.dlm
            updatePwdRequest.userType = userBean.userType
        }
        updatePwdRequest.oldPassword = oldPwd
        updatePwdRequest.newPassword = newPwd
        model.updatePassword(updatePwdRequest)
            .`as`(view.bindAutoDispose())
            .subscribe(
                object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                    // Does not call super.onError, so the failure is reported only by a short
                    // toast of the exception message.
                    override fun onError(e: ApiException) {
                        ToastUtils.showShort(e.message)
                    }

                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            ToastUtils.showShort("密码修改成功!")
                            view.onPasswordChanged()
                        } else t.showMessage()
                    }
                }
            )
    }
}
