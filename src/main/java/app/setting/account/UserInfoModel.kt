/*
 * Thin wrapper over the settings API's avatar and profile update endpoints. Each call gets the
 * shared RxSchedulers.switchSchedulers() transformer and returns the server's BaseBean reply
 * unchanged, and both send the same UserInfoBean type.
 */
package app.setting.account

import app.net.rx.RxSchedulers
import app.setting.model.SettingModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserInfoBean
import io.reactivex.Observable

class UserInfoModel : SettingModel() {

    /**
     * 更新头像
     */
    fun updateAvatar(request: UserInfoBean): Observable<BaseBean<String>> {
        return getApiServer().updateAvatar(request)
                .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(request: UserInfoBean): Observable<BaseBean<String>> {
        return getApiServer().updateUserInfo(request)
                .compose(RxSchedulers.switchSchedulers())
    }

}
