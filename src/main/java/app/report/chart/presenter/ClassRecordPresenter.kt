/*
 * Builds a paged record-detail request for one class from the caller's filters plus the logged-in
 * user's school ID and code, sends it through ReportModel, and hands the returned list to a
 * ReportClassesDetailView. The school identifiers are copied once in the constructor, so an
 * existing instance keeps the values it started with. The optional refreshLayout is never started
 * here; its indicators are only cleared, when the request completes or fails.
 */
package app.report.chart.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.chart.view.ReportClassesDetailView
import app.report.model2.ReportModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.report.bean.ReportClassesRecordDetailInfo
import com.albevik.growthcompass4.report.bean.ReportRequest

class ClassRecordPresenter : BasePresenter<ReportClassesDetailView>(){

    private var repository: ReportModel = ReportModel()

    // 获取学校ID
    private val orgId: String
    // 获取学校Code
    private val schoolCode: String

    /**
     * With no logged-in user both fields become empty strings rather than null, and requests are
     * still built with them.
     */
    init {
        val userBean = Commons.instance.userBean
        if (userBean != null) {
            orgId = userBean.orgId
            schoolCode = userBean.schoolCode
        } else {
            orgId = ""
            schoolCode = ""
        }
    }

    var refreshLayout: SwipeRefreshLayout ? = null

    /**
     * 记录详情
     */
    fun loadClassRecordDetail(courseId: String?, classId: String?, weekId: String?, startDate: String?, endDate: String?,
                              indexId: String?, activeId: String?, termId: String?, termYear: String?, termType: Int,
                              evaluateType: Int, activeMode: Int, pageIndex: Int){
        val reportRequest = ReportRequest()
        reportRequest.schoolId = orgId
        reportRequest.courseId = courseId
        reportRequest.classId = classId
        // The grade is not a parameter: it is the parentId of the org entity Commons returns for
        // classId, and stays null when no entity comes back.
        reportRequest.gradeId = Commons.instance.getOrgEntityById(classId)?.parentId
        reportRequest.weekId = weekId
        reportRequest.indexId = indexId
        reportRequest.activeId = activeId
        reportRequest.termId = termId
        reportRequest.termYear = termYear
        reportRequest.termType = termType
        reportRequest.schoolCode = schoolCode
        reportRequest.evaluatType = evaluateType
        reportRequest.startDate = startDate
        reportRequest.endDate = endDate
        reportRequest.activeMode = activeMode
        // Only pageIndex is set on the pager; every other PagerInfo field keeps its default.
        val pagerInfo = PagerInfo()
        pagerInfo.pageIndex = pageIndex
        reportRequest.pagerInfo = pagerInfo
        repository.loadRecordDetail(reportRequest)
            .`as`(view.bindAutoDispose()).subscribe(object : ApiObserver<BaseBean<List<ReportClassesRecordDetailInfo>>>(view.context,LoadingDialogFactory()){
                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtils.showShort(exception.toString())
                    // Calling onComplete here means a failed request also clears both refresh
                    // indicators, not only a finished one.
                    onComplete()
                }

                override fun onNext(t: BaseBean<List<ReportClassesRecordDetailInfo>>) {
                    super.onNext(t)
                    // Only a successful envelope's target reaches the view; otherwise the envelope
                    // shows its own message and the list on screen is left unchanged.
                    if (t.isSuccessful){
                        view.showClassesRecordDetail(t.target)
                    }else{
                        t.showMessage()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Both flags are cleared whatever the pageIndex was, so neither a pull-down
                    // nor a pull-up indicator stays on after this request.
                    refreshLayout?.let {
                        it.isRefreshing = false
                        it.isPullUpRefreshing = false
                    }
                }
            })
    }
}
