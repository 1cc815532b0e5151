/*
 * Loads star chart data for a class from StarReportRepository and passes the returned list to
 * StarChartView. The current user and its organisation are read once, when the presenter is
 * constructed, and the organisation is sent as schoolId. The repository is created lazily, so
 * nothing is built until the first chart load reads reportApi.
 */
package app.report.presenter3

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.model3.StarReportRepository
import app.report.view.StarChartView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportStarCharInfo

class ReportChartPresenter : BasePresenter<StarChartView>() {

    /**
     * The repository is constructed only when reportApi is first read, which in this class happens
     * inside loadCharInfo.
     */
    private val apiLazy = lazy { StarReportRepository() }
    val reportApi get() = apiLazy.value

    /**
     * 当前用户
     */
    val currentUser: UserBean?
    /**
     * 当前用户机构
     */
    private val schoolId: String?
    init {
        // Captured once, so a later login change is not seen here; with no logged-in user both
        // values stay null.
        currentUser = Commons.getInstance().userBean
        schoolId = currentUser?.orgId
    }
    /**
     * 加载统计图数据
     */
    fun loadCharInfo(classId: String?, itemId: String?, activeId: String?,
                     courseId: String?, type: Int) {
        // Parameters move into differently named fields: classId goes to gradeId, itemId to
        // activeId, activeId to termId and type to activeType.
        val request = ReportRequest().apply {
            this.schoolId = this@ReportChartPresenter.schoolId
            gradeId = classId
            this.activeId = itemId
            termId = activeId
            this.courseId = courseId
            activeType = type
        }
        reportApi.loadClassStarCharts(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportStarCharInfo>>>(view.context, LoadingDialogFactory()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        ToastUtils.showShort(e.toString())
                    }

                    override fun onNext(t: BaseBean<List<ReportStarCharInfo>>) {
                        super.onNext(t)
                        // A response that is not successful shows its own message instead of
                        // reaching the chart.
                        if (t.isSuccessful()) {
                            view.showStarChart(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }
}
