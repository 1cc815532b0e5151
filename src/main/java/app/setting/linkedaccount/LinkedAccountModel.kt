package app.setting.linkedaccount

import app.net.rx.RxSchedulers
import app.setting.model.SettingModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.LinkedAccountRequest
import io.reactivex.Observable

class LinkedAccountModel : SettingModel() {

    /**
     * 取消关联学生
     *
     * @param request 请求参数
     *                  - currentUserId 用户ID
     *                  - studentId 学生ID
     * @return Observable 结果对象
     */
    fun disassociateStudent(request: LinkedAccountRequest): Observable<BaseBean<String>> {
        // Returns the call with the schedulers from switchSchedulers applied. Subscribing and
        // lifecycle binding are left to the presenter.
        return getApiServer().removeParentBinding(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 创建虚拟学生
     *
     * @param request 请求参数
     *                  - userId 用户ID
     * @return Observable 请求结果
     */
    fun createVirtualStudent(request: LinkedAccountRequest): Observable<BaseBean<String>> {
        // Same scheduling as disassociateStudent. The only request field the presenter fills here
        // is userId.
        return getApiServer().verifyUser(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
