/*
 * Links another account to the current user. login builds a LinkedAccountRequest from the user id,
 * login name and password and sends it through AccountModel. The subscription is tied to the view
 * by bindAutoDispose. A successful reply hands the linked user's jzglxx to the view, an
 * unsuccessful one shows its message, and errors are logged.
 */
package app.setting.account2

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest

/**
 * 账号
 */
class AccountPresenter : BasePresenter<AccountView>() {
    
    /**
     * Created on first use, so a presenter that never calls login never builds the model.
     */
    private val model by lazy { AccountModel() }

    /**
     * 关联账号登录
     * @param userId 当前用户id
     * @param loginName 登录名
     * @param password 密码
     */
    fun login(userId: String?, loginName: String?, password: String?) {
        val request = LinkedAccountRequest()
            .apply {
                currentUserId = userId
                this.loginName = loginName
                this.password = password
            }
        model.linkAccount(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<UserBean>>(view.context) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("error", e?.message.toString())
                }

                override fun onNext(t: BaseBean<UserBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // Only jzglxx of the returned user reaches the view; the rest of the user
                        // object is dropped.
                        view.onTeacherInfoLoaded(t.target.jzglxx)
                    } else t.showMessage()
                }
            })
    }
}
