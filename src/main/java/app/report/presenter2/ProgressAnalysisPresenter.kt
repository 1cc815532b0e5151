/*
 * Builds progress evaluation requests from the logged-in user and the current term, sends them
 * through a lazily created AnalysisRepository, and hands the results to a
 * ClassAnalysisByClassView. Each load call subscribes through the view's auto-dispose binding.
 * Failures are logged under the "ERROR" tag after the base observer handles them. The user and
 * term are read once, when the presenter is built, so every request uses that snapshot.
 */
package app.report.presenter2

import android.util.Log
import app.audio.LoadingDialogFactory
import app.model.TeacherDataModel
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.analysis.data.AnalysisRepository
import app.report.analysis.view.ClassAnalysisByClassView
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot

class ProgressAnalysisPresenter : BasePresenter<ClassAnalysisByClassView>() {

    /**
     * Created on the first getService call, and that one instance serves every request from this
     * presenter.
     */
    private val dataHelper by lazy {
        AnalysisRepository()
    }

    fun getService(): AnalysisRepository {
        return dataHelper
    }

    private val teacherModel by lazy { TeacherDataModel() }

    /**
     * Both values are read from Commons once, at construction. If either is null, the orgId or
     * term values sent below are null.
     */
    private var user: UserBean? = Commons.getInstance().getUserBean()
    private var term: TermEntity? = Commons.getInstance().getTermEntity()

    fun loadActiveEntities() {
        // The active list arrives without a wrapper, so onNext forwards it without a success
        // check. The loading dialog given to the observer belongs to this request only.
        getService().loadActiveEntities(3, term?.id, term?.beginTime, term?.endTime,
            user?.orgId)
            .`as`(view.bindAutoDispose()).subscribe(object :
                ApiObserver<List<ActiveEntity>>(view.context, LoadingDialogFactory(view.context, "正在加载数据...")) {

                override fun onFailure(e: ApiException?) {
                    super.onFailure(e)
                    Log.e("ERROR", "loadAcitiveEntity==>${e?.message}")
                }

                override fun onNext(t: List<ActiveEntity>) {
                    super.onNext(t)
                    view.showActiveList(t)
                }
            })
    }

    //进度评价
    fun loadProgressAnalysis(njId: String?, nj: Int, hdId: String?,
                             startDate: String?, endDate: String?, pjlx: Int) {
        val request = EvaluateAnalysisRequest().apply {
            this.njId = njId
            this.nj = nj
            this.ssxx = user?.orgId
            this.hdId = hdId
            // Skipped when term is null, which leaves xqId, xqlx and ssxn at the request's
            // defaults.
            term?.run {
                xqId = id
                xqlx = termType
                ssxn = termYear
            }
            this.pjlx = pjlx
            this.startDate = startDate
            this.endDate = endDate
        }
        getService().loadAnalysisDataWithSummary(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<EvaluateAnalysisRoot>>(view.context) {
                override fun onFailure(e: ApiException?) {
                    super.onFailure(e)
                    Log.e("ERROR", "loadAnalysisDatasByProgress===>${e?.message}")
                }

                override fun onNext(t: BaseBean<EvaluateAnalysisRoot>) {
                    super.onNext(t)
                    // An unsuccessful wrapper goes to showMessage and never reaches the view. On
                    // success, jgsj and activityAnalysisReport are both null if target is null.
                    if (t.isSuccessful) {
                        view.showAnalysisByClass(t.target?.jgsj, t.target?.activityAnalysisReport)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

}
