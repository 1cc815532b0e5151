/*
 * Loads paged time-or-count report data for one index, either as a detail list or as a summary,
 * and feeds each page to a ReportTimeOrCountView. Both load methods build the same paged
 * ReportRequest and use the same observer pattern around the optional refreshLayout: on a first
 * page they turn on its pull-down indicator, and on completion or error they clear both its
 * pull-down and pull-up indicators. The school ID comes from the logged-in user and is fixed at
 * construction.
 */
package app.report.chart.presenter

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.chart.view.ReportTimeOrCountView
import app.report.model2.ReportModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo
import com.albevik.base.entity.PagerInfo

class ReportTimeCountPresenter : BasePresenter<ReportTimeOrCountView>(){

    private var repository: ReportModel = ReportModel()

    // 获取学校ID
    private val orgId: String

    init {
        val userBean = Commons.instance.userBean
        // Falls back to an empty string when no user is logged in.
        orgId = if (userBean != null) userBean.orgId else ""
    }

    /**
     * Optional. Left null, onComplete skips stopping the spinners and onStart on a first page
     * skips starting them.
     */
    var refreshLayout: SwipeRefreshLayout ? = null

    /**
     * 计时计数纬度
     */
    fun loadTimeReport(activeId: String?, classId: String?, courseId: String?, termId: String?, periodType: Int,
                       indexId: String?, pageIndex: Int){
        // Same request shape as loadCountReport; only the repository call and the view callback
        // differ.
        val reportRequest = ReportRequest()
        reportRequest.activeId = activeId
        reportRequest.classId = classId
        reportRequest.courseId = courseId
        reportRequest.termId = termId
        reportRequest.schoolId = orgId
        reportRequest.peroidType = periodType
        reportRequest.indexId = indexId
        val pagerInfo = PagerInfo()
        // Page numbering starts at 1: onStart treats pageIndex 1 as the first page.
        pagerInfo.pageIndex = pageIndex
        reportRequest.pagerInfo = pagerInfo
        repository.loadTimeCountList(reportRequest).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ReportTimeOrCountInfo>>>(view.context,LoadingDialogFactory()){
                override fun onStart() {
                    super.onStart()
                    // pageIndex is captured from the enclosing call. A request for page 1 turns
                    // the pull-down indicator on when it is off; a request for page 2 leaves it as
                    // it is. The check before setting means an indicator already showing is not
                    // set again.
                    if (pageIndex == 1){
                        // When refreshLayout is null the safe call yields null, so nothing is
                        // started.
                        if (refreshLayout?.isRefreshing == false){
                            refreshLayout?.isRefreshing = true
                        }
                    }
                }
                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtils.showShort(exception.toString())
                    // Routing the error through onComplete makes a failed page also clear both
                    // indicators.
                    onComplete()
                }

                override fun onNext(t: BaseBean<List<ReportTimeOrCountInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // On success the envelope's target is shown as the detail list; otherwise
                        // only its message is displayed.
                        view.showTimeCountData(t.target)
                    }else{
                        t.showMessage()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Both flags are cleared whatever the page was, so the indicator turned on in
                    // onStart is always turned off again here.
                    refreshLayout?.let {
                        it.isRefreshing = false
                        it.isPullUpRefreshing = false
                    }
                }
            })
    }

    /**
     * 计时计数指标
     */
    fun loadCountReport(activeId: String?, classId: String?, courseId: String?, termId: String?,periodType: Int,
                       indexId: String?, pageIndex: Int){
        // Built identically to loadTimeReport's request, including the pageIndex that onStart
        // checks.
        val reportRequest = ReportRequest()
        reportRequest.activeId = activeId
        reportRequest.classId = classId
        reportRequest.courseId = courseId
        reportRequest.termId = termId
        reportRequest.schoolId = orgId
        reportRequest.peroidType = periodType
        reportRequest.indexId = indexId
        val pagerInfo = PagerInfo()
        pagerInfo.pageIndex = pageIndex
        reportRequest.pagerInfo = pagerInfo
        // Summary endpoint; a successful result goes to showTimeCountSummary instead of
        // showTimeCountData.
        repository.loadTimeCountSummary(reportRequest).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<ReportTimeOrCountInfo>>>(view.context,LoadingDialogFactory()){
                override fun onStart() {
                    super.onStart()
                    if (pageIndex == 1){
                        // Does nothing when refreshLayout is null on a first page, as in
                        // loadTimeReport.
                        if (refreshLayout?.isRefreshing == false){
                            refreshLayout?.isRefreshing = true
                        }
                    }
                }
                override fun onError(exception: ApiException?) {
                    super.onError(exception)
                    ToastUtils.showShort(exception.toString())
                    // As in loadTimeReport, the error path ends in onComplete so the indicators do
                    // not stay on after a failure.
                    onComplete()
                }

                override fun onNext(t: BaseBean<List<ReportTimeOrCountInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        // Only a successful envelope's target reaches the summary; a failed one
                        // shows its message instead.
                        view.showTimeCountSummary(t.target)
                    }else{
                        t.showMessage()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Clears both the pull-down and the pull-up flag, matching the detail
                    // request's completion handling.
                    refreshLayout?.let {
                        it.isRefreshing = false
                        it.isPullUpRefreshing = false
                    }
                }
            })
    }
}
