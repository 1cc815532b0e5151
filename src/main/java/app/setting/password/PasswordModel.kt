/*
 * Sends a password-change request to the settings API server and returns the reply stream.
 */
package app.setting.password

import app.net.rx.RxSchedulers
import app.setting.model.SettingModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.UpdatePwdRequest
import io.reactivex.Observable

/**
 * 修改密码
 */
class PasswordModel : SettingModel() {

    /**
     * 修改密码
     *
     * @param request 密码信息
     * @return Observable 请求结果
     */
    fun updatePassword(request: UpdatePwdRequest): Observable<BaseBean<String>> {
        // The request is passed on as the caller built it; no fields are checked here.
        return getApiServer().updatePassword(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
