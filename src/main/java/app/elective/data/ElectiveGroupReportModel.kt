/*
 * Wraps three group-report endpoints of the inherited service. Each takes the same
 * ElectiveGroupReportRequest and returns a BaseBean-wrapped Observable with the shared
 * RxSchedulers transformer applied. Presenters call these methods and subscribe to them, and the
 * model holds no state of its own.
 */
package app.elective.data

import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportBean
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankDetailInfo
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankInfo
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRequest
import io.reactivex.Observable

class ElectiveGroupReportModel : ElectiveBaseModel() {
    fun getGroupReport(request: ElectiveGroupReportRequest):
            Observable<BaseBean<ElectiveGroupReportBean>> {
        return service.getGroupReport(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun getGroupRankDetails(request: ElectiveGroupReportRequest):
            Observable<BaseBean<List<ElectiveGroupReportRankDetailInfo>>> {
        // Rank details come back as one list per request, so paging travels inside the request
        // rather than through this method.
        return service.getGroupReportDetail(request)
            .compose(RxSchedulers.switchSchedulers())
    }

    fun getGroupRanks(request: ElectiveGroupReportRequest):
            Observable<BaseBean<List<ElectiveGroupReportRankInfo>>> {
        return service.getGroupRankReport(request)
            .compose(RxSchedulers.switchSchedulers())
    }

}
