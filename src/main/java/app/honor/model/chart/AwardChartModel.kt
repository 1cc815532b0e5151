/*
 * Fetches award count data for charts through the inherited AwardApi service and applies the
 * shared scheduler transformer before returning it.
 */
package app.honor.model.chart

import app.honor.model.AwardModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass2.honor.bean.AwardChartBean
import io.reactivex.Observable

class AwardChartModel : AwardModel() {
    fun getAwardChart(request: AwardRequest): Observable<BaseBean<AwardChartBean>> {
        return api.getAwardCount(request)
            .compose(RxSchedulers.switchSchedulers())
    }

}
