/*
 * Loads the growth plan list for an organisation and term, filtered by a status code.
 * QuareRixRequest takes termId before termYear, the reverse of the parameter order of loadPlans,
 * so the arguments must not be passed positionally in call order.
 */
package app.report.plan.model

import app.growth.model.ReportModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.quarerix.bean.QuareRixRequest
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import io.reactivex.Observable

class PlanModel: ReportModel(){
    fun loadPlans(orgId: String?, termYear: String?, termId: String?, status: Int): Observable<BaseBean<List<PlanBean>>> {
        val request = QuareRixRequest(orgId, termId, termYear)
        request.status = status
        return apiServer.loadGrowthPlan(request)
            .compose(RxSchedulers.switchSchedulers())
    }
}
