/*
 * Loads three parts of a class report for one activity and term: a pie chart, a ring-chart summary
 * and a course table, each through ReportModel and each pushed to a ReportChartView. The pie and
 * ring calls fill a ReportRequest with the same fields and differ only in the repository method
 * they call and the view method that receives the result. The course table call skips
 * ReportRequest and passes its arguments straight to the repository. The school ID is read once,
 * when the presenter is constructed.
 */
package app.report.chart.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.chart.view.ReportChartView
import app.report.model2.ReportModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableInfo
import com.albevik.growthcompass4.report.bean.ReportChartInfo
import com.albevik.growthcompass4.report.bean.ReportRequest

class ReportChartPresenter : BasePresenter<ReportChartView>(){

    private var repository: ReportModel = ReportModel()

    // 获取学校ID
    val orgId: String

    init {
        val userBean = Commons.instance.userBean
        // Falls back to an empty string when no user is logged in; being public, callers can read
        // the same school ID the requests use.
        orgId = if (userBean != null) userBean.orgId else ""
    }

    fun loadEvaluateChart(activeId: String?, classId: String?, courseId: String?, termId: String?,
                          periodType: Int, evaluateType: Int){
        // Filled with exactly the same fields as in loadEvaluateTrend, so the two charts are
        // requested with one shared filter set.
        val reportRequest = ReportRequest()
        reportRequest.activeId = activeId
        reportRequest.classId = classId
        reportRequest.courseId = courseId
        reportRequest.termId = termId
        reportRequest.schoolId = orgId
        reportRequest.peroidType = periodType
        reportRequest.evaluatType = evaluateType
        repository.loadPieChart(reportRequest)
            .`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<List<ReportChartInfo>>>(view.context, LoadingDialogFactory()){
                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtils.showShort(exception.toString())
                }

                override fun onNext(t: BaseBean<List<ReportChartInfo>>) {
                    super.onNext(t)
                    // On success the envelope's target list goes to the chart; otherwise the
                    // envelope shows its own message and the view is left as it was.
                    if (t.isSuccessful){
                        view.showChartData(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }

    fun loadCourseTable(classId: String?, termId: String?, courseIds: List<String>?, periodType: Int){
        // The school ID goes in as the third positional argument, after termId, rather than inside
        // a request object.
        repository.loadCourses(classId, termId, orgId, courseIds, periodType)
            .`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<List<CourseTableInfo>>(view.context,LoadingDialogFactory()){
                // The result here is a plain list without a BaseBean envelope, so there is no
                // success check and it goes straight to the view.
                override fun onNext(t: List<CourseTableInfo>) {
                    super.onNext(t)
                    view.showCourseTable(t)
                }
            })
    }

    /**
     * 【环】获取各纬度总评和的合计,排名
     */
    fun loadEvaluateTrend(activeId: String?, classId: String?, courseId: String?, termId: String?,
                           periodType: Int, evaluateType: Int){
        val reportRequest = ReportRequest()
        reportRequest.activeId = activeId
        reportRequest.classId = classId
        reportRequest.courseId = courseId
        reportRequest.termId = termId
        reportRequest.schoolId = orgId
        reportRequest.peroidType = periodType
        reportRequest.evaluatType = evaluateType
        // Same request as loadEvaluateChart, sent to loadRingChart instead of loadPieChart; the
        // result goes to showChartSummary.
        repository.loadRingChart(reportRequest)
            .`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<List<ReportChartInfo>>>(view.context, LoadingDialogFactory()){
                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtils.showShort(exception.toString())
                }

                override fun onNext(t: BaseBean<List<ReportChartInfo>>) {
                    super.onNext(t)
                    // Mirrors loadEvaluateChart: only a successful envelope's target is shown,
                    // otherwise its message is displayed.
                    if (t.isSuccessful){
                        view.showChartSummary(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }
}
