/*
 * Loads each student's check-in counts for a plan and hands them to the attached view.
 * loadStatistics packs its arguments into a PlanRequest and passes it to PlanRepository. The
 * subscription is bound to the view through bindAutoDispose. A successful response's list goes to
 * showStatistics; any other response shows its own message.
 */
package growth.plan.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.plan.bean.PlanRequest
import com.albevik.growthcompass4.plan.bean.PlanStatisticsBean
import com.zenlavex.lib.base.BasePresenter
import plan.presenter.PlanRepository
import plan.view.PlanStatisticsView

/** Each student's check-in counts of a plan over a period (2 this week, 1 this term). */
class PlanStatisticsPresenter : BasePresenter<PlanStatisticsView>() {

    private val repository = PlanRepository()

    fun loadStatistics(orgId: String?, termId: String?, termYear: String?, termType: Int, activeId: String?,
                       classId: String?, periodType: Int) {
        // The arguments are copied over unchanged, under the request's own field names: orgId goes
        // into schoolId, termType into XQLX and periodType into peroidType.
        val request = PlanRequest().apply {
            schoolId = orgId
            this.termId = termId
            this.termYear = termYear
            XQLX = termType
            this.activeId = activeId
            this.classId = classId
            peroidType = periodType
        }
        repository.loadStatistics(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PlanStatisticsBean>>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<List<PlanStatisticsBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // The safe call skips the update when view is null by the time the
                        // response arrives.
                        view?.showStatistics(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
