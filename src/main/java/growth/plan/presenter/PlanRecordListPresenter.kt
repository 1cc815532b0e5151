/*
 * Loads one page of a plan's check-ins and passes it to PlanRecordView. Every argument is copied
 * into a PlanRequest, with the roster class id falling back to classId. An optional
 * SwipeRefreshLayout is set beforehand, and both of its indicators stop when the request ends. The
 * request is bound to the view's lifecycle, and a failed BaseBean shows its own message.
 */
package growth.plan.presenter

import app.net.exception.ApiException
import app.net.observer.ApiObserver
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.plan.bean.PlanRecordBean
import com.albevik.growthcompass4.plan.bean.PlanRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import plan.presenter.PlanRepository
import plan.view.PlanRecordView

/** Pages of a plan's check-ins: a class's (classId) or one student's (studentId). */
class PlanRecordListPresenter : BasePresenter<PlanRecordView>() {

    private val repository = PlanRepository()
    private var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Optional. When no layout is set, stopRefreshing does nothing.
     */
    fun setRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    /** classOrgId names the class whose roster gives the students' names. */
    fun loadRecords(orgId: String?, termId: String?, activeId: String?, classId: String?, studentId: String?,
                    termYear: String?, classOrgId: String?, periodType: Int, pageIndex: Int) {
        val request = PlanRequest().apply {
            schoolId = orgId
            this.termId = termId
            this.activeId = activeId
            this.classId = classId
            this.studentId = studentId
            this.termYear = termYear
            // Falls back to classId. For example, classOrgId null with classId "c1" sends "c1"; a
            // given classOrgId wins.
            this.orgId = classOrgId ?: classId
            peroidType = periodType
            // pageIndex is wrapped as given, with no check on its range.
            pagerInfo = PagerInfo(pageIndex)
        }
        repository.loadRecords(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PlanRecordBean>>>(view.context) {
                override fun onNext(t: BaseBean<List<PlanRecordBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view?.showRecords(t.target)
                    } else {
                        t.showMessage()
                    }
                }

                // The indicators stop on error as well as on completion, so a failed page does not
                // leave them spinning.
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
            // Both indicators are cleared, because a pull-down refresh and a pull-up load both end
            // up here.
            it.setPullUpRefreshing(false)
        }
    }
}
