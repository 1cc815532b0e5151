/*
 * Sends a ProblemRequest to the settings API's submitSuggest call and returns the Observable after
 * it passes through the shared scheduler switch.
 */
package app.feedback

import app.setting.model.SettingModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.ProblemRequest
import io.reactivex.Observable

class ProblemModel: SettingModel() {

    fun commitProblem(request: ProblemRequest): Observable<BaseBean<String>> {
        return getApiServer().submitSuggest(request)
                .compose(RxSchedulers.switchSchedulers())
    }

}
