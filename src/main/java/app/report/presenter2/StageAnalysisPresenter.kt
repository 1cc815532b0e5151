/*
 * Loads the stage analysis and the school's course list for a StageAnalysisView through a lazily
 * created AnalysisRepository. loadStageAnalysis copies its arguments, the user's orgId and the
 * term snapshot into an EvaluateAnalysisRequest and sends it to loadAnalysisDataDetail.
 * loadSchoolCourses needs only orgId. Both calls subscribe through the view's auto-dispose
 * binding, show the wrapper's message when a result is not successful, and otherwise forward
 * target.
 */
package app.report.presenter2

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.StageAnalysisView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot

class StageAnalysisPresenter : BasePresenter<StageAnalysisView>() {

    private val serviceLazy by lazy {
        AnalysisRepository()
    }

    fun getService(): AnalysisRepository {
        return serviceLazy
    }

    /**
     * Captured once from Commons when the presenter is built, so this instance never sees later
     * changes in Commons.
     */
    private var user: UserBean? = Commons.getInstance().getUserBean()
    private var term: TermEntity? = Commons.getInstance().getTermEntity()

    fun loadStageAnalysis(njId: String?, nj: Int, hdId: String?, xkId: String?,
                          pjlx: Int, sfwc: Int, startDate: String?, endDate: String?,
                          jdId: String?, sfczkc: Boolean) {
        val request = EvaluateAnalysisRequest().apply {
            this.njId = njId
            this.nj = nj
            this.ssxx = user?.orgId
            this.xkId = xkId
            this.pjlx = pjlx
            this.sfwc = sfwc
            // Runs only when term is non-null. Otherwise xqId, ssxn and xqlx keep the request's
            // defaults.
            term?.run {
                xqId = id
                ssxn = termYear
                xqlx = termType
            }
            this.startDate = startDate
            this.endDate = endDate
            this.hdId = hdId
            this.jdId = jdId
            // The boolean is sent as a number: true becomes 1 and false becomes 2, so this path
            // never sends 0.
            this.sfczkc = if (sfczkc) { 1 } else { 2 }
        }
        getService().loadAnalysisDataDetail(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<EvaluateAnalysisRoot>>(view.context) {
                override fun onFailure(e: ApiException?) {
                    super.onFailure(e)
                    Log.e("ERROR", "loadAnalysisDatas===>${e?.message}")
                }

                override fun onNext(t: BaseBean<EvaluateAnalysisRoot>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // If target is null, both jgsj and stageAnalysisReport reach the view as
                        // null.
                        view.showAnalysisByStage(t.target?.jgsj, t.target?.stageAnalysisReport)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    fun loadSchoolCourses() {
        getService().loadSchoolCourses(user?.orgId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<SchoolCourseEntity>>>(view.context) {
                // There is no onFailure override here, so errors get only the base observer's
                // handling and are not logged under "ERROR".
                override fun onNext(t: BaseBean<MutableList<SchoolCourseEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view.showStageCourses(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }


}
