/*
 * Builds a chart request from the current user and the given term, course and activity, loads the
 * chart details through ReportChartModel, and passes successful results to the view. Whether index
 * names are attached depends on the model's theme check. The subscription is tied to the view's
 * lifecycle, and a loading dialog shows while the request runs.
 */
package quarerix.presenter

import app.audio.LoadingDialogFactory
import quarerix.model.ReportChartModel
import quarerix.view.ChartDetailView
import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.quarerix.bean.QuareRixRequest

class ReportChartPresenter : BasePresenter<ChartDetailView>() {
    private val modelLazy = lazy { ReportChartModel() }
    private val model by modelLazy
    /**
     * Read once at construction; both orgId and schoolCode come from this snapshot and are null if
     * it is null.
     */
    private var user: UserBean? = Commons.instance.getUserBean()
    fun loadChart(
        activeId: String?,
        studentId: String?,
        termId: String?,
        termYear: String?,
        termType: Int,
        courseId: String?
    ) {
        // The constructor takes the school id, student id and term id in that order; the other
        // fields are set afterwards.
        val request = QuareRixRequest(user?.orgId, studentId, termId)
        request.termYear = termYear
        request.termType = termType
        request.schoolCode = user?.schoolCode
        request.courseId = courseId
        request.activeId = activeId
        model.loadChartDetails(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ChartActiveIndexDetailBean>>>(
                view.context,
                LoadingDialogFactory()
            ) {
                override fun onNext(t: BaseBean<List<ChartActiveIndexDetailBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // Target may be null and is passed on as is.
                        view.showChartDetails(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
