/*
 * Fetches a request's child-activity history through the api inherited from EvaluateModel,
 * applying the RxSchedulers.switchSchedulers transformer before returning the Observable.
 */
package app.evaluate.active.model

import app.net.rx.RxSchedulers
import app.repository.EvaluateModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.evaluate.bean.HistoryActiveRequest
import io.reactivex.Observable

class ActiveModel : EvaluateModel() {

    fun loadHistory(request: HistoryActiveRequest): Observable<BaseBean<MutableList<ActiveChildEntity>>> {
        return api.getActiveActivities(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
