/*
 * Wraps the settings API's bind-phone call with the shared RxSchedulers.switchSchedulers()
 * transformer and adds no logic of its own.
 */
package app.setting.account

import app.net.rx.RxSchedulers
import app.setting.model.SettingModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.BindPhoneRequest
import io.reactivex.Observable

class BindPhoneModel : SettingModel() {

    fun bindPhone(request: BindPhoneRequest): Observable<BaseBean<String>> {
        return getApiServer().bindPhone(request)
                .compose(RxSchedulers.switchSchedulers())
    }
}
