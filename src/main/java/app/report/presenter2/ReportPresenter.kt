/*
 * Drives the student growth-analysis screen. Each load method builds parameters from the user and
 * term captured at construction, calls AnalysisRepository, and passes results to the
 * GrowthStudentView through observers bound to the view's lifecycle. loadStudentAnalysis also
 * controls the optional SwipeRefreshLayout, turning its spinner on at subscription and off after
 * data or a failure. refreshLayout must be assigned before that call for the spinner to be
 * handled.
 */
package app.report.presenter2

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.GrowthStudentView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean

class ReportPresenter : BasePresenter<GrowthStudentView>() {
    /**
     * The repository is created on first access of model, not when the presenter is built.
     */
    private val modelLazy = lazy { AnalysisRepository() }
    private val model by modelLazy
    /**
     * Both values are read once in init from Commons, so a later user or term change is not seen
     * by this presenter.
     */
    private var userBean: UserBean? = null
    private var termEntity: TermEntity? = null
    var refreshLayout: SwipeRefreshLayout? = null

    init {
        userBean = Commons.instance.userBean
        termEntity = Commons.instance.termEntity
    }

    fun loadStudentAnalysis(
        type: Int,
        txid: String?,
        njId: String?,
        startDate: String?,
        endDate: String?,
        tId: String?,
        pageType: Int,
    ) {
        val request = EvaluateAnalysisRequest()
        request.sslx = type
        request.ssxx = userBean?.orgId
        // With no current term, xqId, ssxn and xqlx stay unset on the request.
        termEntity?.let {
            request.xqId = it.id
            request.ssxn = it.termYear
            request.xqlx = it.termType
        }
        request.txid = txid
        request.cztxid = txid
        request.njId = njId
        request.startDate = startDate
        request.endDate = endDate
        request.taskid = tId
        request.zcId = tId

        model.loadStudentAnalysis(request,false)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<StudentAnalysisBySystemBean>>(view.context) {
                    // Calls onComplete itself so the spinners are cleared after a failure as well
                    // as after data.
                    override fun onFailure(e: ApiException?) {
                        super.onFailure(e)
                        Log.e("ERROR","=====>"+e?.message)
                        onComplete()
                    }

                    override fun onNext(t: List<StudentAnalysisBySystemBean>) {
                        super.onNext(t)
                        view.showStudentAnalysis(t)
                        onComplete()
                    }

                    // Setting both refresh states to false can be repeated, so calls from onNext,
                    // onFailure and the stream's own completion all end in the same state.
                    override fun onComplete() {
                        super.onComplete()
                        //设置取消刷新
                        refreshLayout?.isRefreshing = false
                        refreshLayout?.setPullUpRefreshing(false)
                    }

                    override fun onStart() {
                        super.onStart()
                        // The spinner is turned on only when a layout is set, it is not already
                        // refreshing, and pageType is 1; with pageType 2 or a null layout nothing
                        // changes.
                        if (refreshLayout?.isRefreshing == false) {
                            if (pageType == 1) {//默认刷新
                                refreshLayout?.isRefreshing = true
                            }
                        }
                    }
                })
    }

    fun loadGrowthSystem() {
        model.loadSchoolGrowthSystems(userBean?.orgId, 2)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<GrowthSystemEntity>>(view.context) {
                    // A failure is only logged, and the view gets no call.
                    override fun onFailure(e: ApiException?) {
                        super.onFailure(e)
                        Log.e("ERROR", "loadGrowthSystem===>" + e?.message)
                    }

                    override fun onNext(t: List<GrowthSystemEntity>) {
                        super.onNext(t)
                        view.showGrowthSystemList(t)
                    }
                })
    }

    fun loadRankFrequency() {
        val orgId = userBean?.orgId
        val xqId = termEntity?.id
        model.loadRankFrequency(orgId, xqId, 1)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<RankFrequencyEntity>>>(view.context) {
                // The raw BaseBean is unwrapped here, and an unsuccessful response leads to no
                // view call at all.
                override fun onNext(t: BaseBean<MutableList<RankFrequencyEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showRankFrequency(t.target)
                    }
                }
            })
    }

}
