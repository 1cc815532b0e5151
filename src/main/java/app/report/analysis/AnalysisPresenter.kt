/*
 * Fetches the plan list and the plan analysis report through AnalysisRepository and hands each
 * successful result to the bound AnalysisPlanView. The user and term are read from the Commons
 * singleton once, when the presenter is built, and fill the request fields of both calls. Each
 * call subscribes with an ApiObserver built on the view's context and bound through
 * bindAutoDispose, so the view is read when the call is made. A failed response is not passed to
 * the view; its showMessage is called instead.
 */
package app.report.analysis

import app.net.observer.ApiObserver
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.AnalysisPlanInfo
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import com.albevik.growthcompass4.report.bean.PlanAnalysisRequest

class AnalysisPresenter: BasePresenter<AnalysisPlanView>() {


    /**
     * Created on first use, so a presenter that never loads anything builds no repository.
     */
    private val repository by lazy {
        AnalysisRepository()
    }

    var refreshLayout: SwipeRefreshLayout? = null

    private var userBean: UserBean? = null

    private var termEntity: TermEntity? = null

    /**
     * Captured once; a user or term changed later in Commons is not seen by this presenter.
     */
    init {
        userBean = Commons.getInstance().getUserBean()
        termEntity = Commons.getInstance().termEntity
    }

    /**
     * 获取分析报告
     * @param gradeId String?
     * @param activityId String?
     * @param startDate String?
     * @param endDate String?
     */
    fun loadAnalysisReport(gradeId: String?,
                                   activityId: String?,
                           startDate: String?,
                           endDate: String?){
        repository.loadPlanAnalysis(PlanAnalysisRequest().apply {
            this.njid = gradeId
            this.hdid = activityId
            this.ssxx = userBean?.orgId
            // Without a term, ssxn, ssxq and xqlx stay unset on the request while the other fields
            // are still sent.
            if (termEntity !=null){
                this.ssxn = termEntity!!.termYear
                this.ssxq = termEntity!!.id
                this.xqlx = termEntity!!.termYear
            }
            this.startDate = startDate
            this.endDate = endDate
        }).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<EvaluateAnalysisRoot>>(view.context){
                override fun onNext(t: BaseBean<EvaluateAnalysisRoot>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showAnalysisReport(t.target?.jxgyAnalysisReport)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }


    /**
     * 获取老师关联的教务工具中的改良计划
     * @param classId String?
     */
    fun loadPlanList(classId: String?){
        repository.loadPlans(classId, userBean?.orgId, termEntity?.id)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<AnalysisPlanInfo>>>(view.context){
                override fun onNext(t: BaseBean<List<AnalysisPlanInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view.showPlanList(t.target)
                    }else{
                        t.showMessage()
                    }
                }
            })
    }

}
