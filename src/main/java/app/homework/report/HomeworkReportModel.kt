package app.homework.report

import app.homework.model.HomeworkModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean
import com.albevik.growthcompass4.homework.bean.HomeworkRequest
import d.a.n

class HomeworkReportModel : HomeworkModel() {
    /**
     * The returned stream is already switched onto the schedulers from RxSchedulers, so callers
     * subscribe without setting threads.
     */
    fun loadHomeworkReports(request: HomeworkRequest): n<BaseBean<List<HomeworkReportBean>>> {
        return api.loadHomeworkReport(request).compose(RxSchedulers.switchSchedulers())
    }

}
