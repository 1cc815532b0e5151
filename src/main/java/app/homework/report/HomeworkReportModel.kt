/*
 * Fetches homework report lists by forwarding a HomeworkRequest to the inherited
 * api.getReportList. It composes RxSchedulers.switchSchedulers() and returns the Observable
 * unsubscribed, so the caller decides when it runs.
 */
package app.homework.report

import app.homework.model.HomeworkModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import io.reactivex.Observable

class HomeworkReportModel : HomeworkModel() {
    fun loadHomeworkReports(request: HomeworkRequest): Observable<BaseBean<List<HomeworkReportBean>>> {
        return api.getReportList(request).compose(RxSchedulers.switchSchedulers())
    }

}
