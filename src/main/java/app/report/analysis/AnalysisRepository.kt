/*
 * Builds the two network requests behind the analysis screen on the api inherited from
 * ScheduleModel and returns them as Observables passed through RxSchedulers.switchSchedulers().
 * Nothing runs until a caller subscribes, which AnalysisPresenter does.
 */
package app.report.analysis

import app.net.rx.RxSchedulers
import app.report.model.ScheduleModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.report.bean.AnalysisPlanInfo
import com.albevik.growthcompass4.report.bean.AnalysisPlanRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot
import com.albevik.growthcompass4.report.bean.PlanAnalysisRequest
import io.reactivex.Observable

class AnalysisRepository: ScheduleModel() {


    /**
     * 教学改良分析报告
     * @param request PlanAnalysisRequest
     * @return Observable<BaseBean<EvaluateAnalysisRoot>>
     */
    fun loadPlanAnalysis(request: PlanAnalysisRequest):Observable<BaseBean<EvaluateAnalysisRoot>>{
        return api.getJxgyAnalysis(request).compose(RxSchedulers.switchSchedulers())
    }

    /**
     * 获取教务工具中教改的计划
     * @param classId String?
     * @param ssxx String?
     * @param ssxq String?
     * @return Observable<BaseBean<List<AnalysisPlanInfo>>>
     */
    fun loadPlans(classId: String?, ssxx: String?, ssxq: String?): Observable<BaseBean<List<AnalysisPlanInfo>>> {
        // Null arguments are copied as they are into bjId, ssxx and ssxq; no field is checked or
        // given a default here.
        return api.getAnalysisPlansForTeacher(AnalysisPlanRequest().apply {
            this.bjId = classId
            this.ssxx = ssxx
            this.ssxq = ssxq
        }).compose(RxSchedulers.switchSchedulers())
    }
}
