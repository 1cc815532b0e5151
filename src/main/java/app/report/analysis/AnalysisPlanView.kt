/*
 * Declares the callbacks AnalysisPresenter drives: one receives the plan list, the other the
 * analysis report list, and either may be handed null.
 */
package app.report.analysis

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.AnalysisPlanInfo
import com.albevik.growthcompass4.report.bean.PlanAnalysisBean

interface AnalysisPlanView : IView {


    /**
     * 展示教务工具中选择的计划
     * @param planList List<AnalysisPlanInfo>?
     */
    fun showPlanList(planList: List<AnalysisPlanInfo>?)

    /**
     * 展示解析
     * @param reportList List<PlanAnalysisBean>?
     */
    fun showAnalysisReport(reportList: List<PlanAnalysisBean>?)

}
