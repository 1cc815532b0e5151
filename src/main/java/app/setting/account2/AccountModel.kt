package app.setting.account2

import app.net.rx.RxSchedulers
import app.setting.model.SettingModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest
import io.reactivex.Observable

class AccountModel : SettingModel() {

    /**
     * 关联账号
     *
     * @param request 请求参数
     *                  - currentUserId 用户ID
     *                  - loginName 登录名
     *                  - password 密码
     * @return Observable 请求结果
     *          - 被关联账号的用户对象
     */
    fun linkAccount(request: LinkedAccountRequest): Observable<BaseBean<UserBean>> {
        // The response target is the user object of the account that was linked.
        return getApiServer().mergeParentUser(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
