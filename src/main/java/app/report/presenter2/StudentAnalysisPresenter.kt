/*
 * Loads student analysis and rank frequency data for a StudentAnalysisView. When a refreshLayout
 * has been assigned, it also drives that layout's refresh indicator around the student analysis
 * request. The user and term are captured once from Commons. loadStudentAnalysis builds an
 * EvaluateAnalysisRequest from them and its arguments, then forwards the returned list as it is.
 * loadRankFrequency forwards target only from a successful wrapper.
 */
package app.report.presenter2

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.StudentAnalysisView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean

class StudentAnalysisPresenter : BasePresenter<StudentAnalysisView>() {

    private val serviceLazy by lazy {
        AnalysisRepository()
    }

    fun getService(): AnalysisRepository {
        return serviceLazy
    }

    /**
     * Assigned by the caller. While it is null, the refresh hooks below do nothing.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    private var user: UserBean? = Commons.getInstance().getUserBean()
    private var term: TermEntity? = Commons.getInstance().getTermEntity()

    fun loadStudentAnalysis(sslx: Int, txid: String?, njId: String?,
                            startDate: String?, endDate: String?, taskid: String?,
                            showRefresh: Int) {
        val request = EvaluateAnalysisRequest().apply {
            this.sslx = sslx
            this.ssxx = user?.orgId
            term?.run {
                xqId = id
                ssxn = termYear
                xqlx = termType
            }
            this.txid = txid
            // The same txid fills both txid and cztxid. Below, taskid likewise fills both taskid
            // and the setZCId setter.
            this.cztxid = txid
            this.njId = njId
            this.startDate = startDate
            this.endDate = endDate
            this.taskid = taskid
            this.setZCId(taskid)
        }

        getService().loadStudentAnalysis(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<StudentAnalysisBySystemBean>>(view.context) {
                override fun onFailure(e: ApiException?) {
                    super.onFailure(e)
                    Log.e("ERROR", "=====>${e?.message}")
                    // Failure and completion both clear the pull-down and pull-up indicators, so
                    // whichever one ends the stream leaves the layout idle.
                    refreshLayout?.apply {
                        isRefreshing = false
                        setPullUpRefreshing(false)
                    }
                }

                override fun onNext(t: List<StudentAnalysisBySystemBean>) {
                    super.onNext(t)
                    view.showStudentAnalysis(t)
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.apply {
                        isRefreshing = false
                        setPullUpRefreshing(false)
                    }
                }

                // The indicator starts only when showRefresh is 1 and it is not already spinning.
                // With a null layout the comparison yields null, not false, so nothing happens.
                // With showRefresh 0 the indicator is not started, but it is still cleared when
                // the stream ends.
                override fun onStart() {
                    super.onStart()
                    if (refreshLayout?.isRefreshing == false && showRefresh == 1) {
                        refreshLayout?.isRefreshing = true
                    }
                }
            })
    }

    fun loadRankFrequency() {
        // orgId and the term id are null if Commons had none at construction. The result reaches
        // showRankFrequency only when the wrapper is successful.
        getService().loadRankFrequency(user?.orgId, term?.id, 1)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<RankFrequencyEntity>>>(view.context) {
                override fun onNext(t: BaseBean<MutableList<RankFrequencyEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showRankFrequency(t.target)
                    }
                }
            })
    }

}
