/*
 * Handles binding a phone number. requestAuthCode asks the server for a verification code tied to
 * the current user and the device's push registration ID, then stores the returned code and passes
 * it to the view. bindPhone sends the number, the code the user entered, and the current user's id
 * and type. Both calls are bound to the view's lifecycle, and only bindPhone is given a
 * LoadingDialogFactory.
 */
package app.setting.account

import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.audio.LoadingDialogFactory
import app.model.CommonModel
import cn.jpush.android.api.JPushInterface
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.AuthCodeRequest
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest

class BindPhonePresenter : BasePresenter<BindPhoneView>() {
    private var authCode: String? = null

    private val model: BindPhoneModel by lazy {
        BindPhoneModel()
    }

    fun setAuthCode(authCode: String?) {
        this.authCode = authCode
    }

    /**
     * 绑定手机号
     *
     * @param phoneNum  手机号
     * @param verifyCode 验证码
     */
    fun bindPhone(phoneNum: String, verifyCode: String?) {
        val request = BindPhoneRequest().apply {
            phoneNumber = phoneNum
            this.verifyCode = verifyCode
            userId = Commons.instance.userEntity?.userId
            // When no user bean is cached, the request defaults to user type 2.
            userType = Commons.instance.userBean?.userType ?: 2
        }
        model.bindPhone(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                    override fun onError(e: ApiException) {
                        ToastUtils.showShort(e.message)
                    }

                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        // On success this shows a toast and tells the view; on failure the reply
                        // shows its own message.
                        if (t.isSuccessful) {
                            ToastUtils.showShort("绑定成功!")
                            view.onBindSuccess()
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }

    /**
     * 发送手机获取验证码
     * @param phoneNum
     */
    fun requestAuthCode(phoneNum: String) {
        val request = AuthCodeRequest().apply {
            userId = Commons.instance.userEntity?.userId
            phoneNumber = phoneNum
            // The push registration ID is added only when a view is attached; otherwise source
            // keeps its default.
            if (null != view) {
                source = JPushInterface.getRegistrationID(view.context)
            }
        }

        // Unlike bindPhone, this observer gets no context or LoadingDialogFactory.
        CommonModel().requestAuthCode(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<String>>() {
                    override fun onNext(t: BaseBean<String>) {
                        super.onNext(t)
                        if (t.isSuccessful) {
                            // The server's code is kept in authCode and also shown by the view.
                            setAuthCode(t.target)
                            view.showVerifyCode(t.target)
                        } else {
                            t.showMessage()
                        }
                    }

                    override fun onError(e: ApiException?) {
                    }

                })
    }
}
