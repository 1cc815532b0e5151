/*
 * Loads one page of home-school plans. The endpoint depends on whether the user is a teacher, and
 * the page goes to PlanInfoView. An optional SwipeRefreshLayout is set beforehand, and its
 * pull-down and pull-up indicators are both stopped when the request ends. The request is bound to
 * the view's lifecycle through bindAutoDispose.
 */
package growth.plan.presenter

import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.bean.PlanRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import plan.presenter.PlanRepository
import plan.view.PlanInfoView

/**
 * Pages of the home-school plans: a teacher (userType 1) gets the plans of the class, a family the
 * plans its child's class takes part in.
 */
class PlanListPresenter : BasePresenter<PlanInfoView>() {

    private val repository = PlanRepository()
    private var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Optional. When no layout is set, stopRefreshing does nothing.
     */
    fun setRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    fun loadPlanList(orgId: String?, termId: String?, classId: String?, userType: Int?, pageIndex: Int) {
        val request = PlanRequest().apply {
            schoolId = orgId
            this.termId = termId
            this.classId = classId
            pagerInfo = PagerInfo(pageIndex)
        }
        // Only userType 1 selects the teacher endpoint. For example, 2 or null both use
        // PARENT_PLANS.
        val url = if (userType == 1) TEACHER_PLANS else PARENT_PLANS
        repository.loadPlans(url, request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PlanInfo>>>(view.context) {
                // onNext does not stop the indicators; onComplete does that right after it.
                override fun onNext(t: BaseBean<List<PlanInfo>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view?.showPlanList(t.target)
                    } else {
                        t.showMessage()
                    }
                }

                // Error and completion are the two ways the request can end, so stopping the
                // indicators in both covers every request.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    stopRefreshing()
                }

                override fun onComplete() {
                    super.onComplete()
                    stopRefreshing()
                }
            })
    }

    private fun stopRefreshing() {
        refreshLayout?.let {
            it.setRefreshing(false)
            // Both indicators are cleared, because the same call serves a pull-down refresh and a
            // pull-up next page.
            it.setPullUpRefreshing(false)
        }
    }

    companion object {
        const val TEACHER_PLANS = "/v1/extracurricular/GetJXGYListForTeacher"
        const val PARENT_PLANS = "/v1/extracurricular/GetJXGYListForParent"
    }
}
