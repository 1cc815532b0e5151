/*
 * Backs a family's plan page with three independent calls to PlanRepository. The two loads copy
 * their arguments into a PlanRequest, and checkIn sends the given PlanFinishedBean as is. Each
 * call is bound to the view's lifecycle and forwards the response target on success. On failure,
 * the BaseBean shows its own message.
 */
package growth.plan.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.plan.bean.AttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanAttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanFinishedBean
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.bean.PlanRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import plan.presenter.PlanRepository
import plan.view.PlanAttendanceView

/** A family's plan page: the plan, its check-ins of a month, a new check-in. */
class PlanAttendancePresenter : BasePresenter<PlanAttendanceView>() {

    private val repository = PlanRepository()

    fun loadPlanInfo(orgId: String?, termId: String?, planId: String?, studentId: String?, month: String?) {
        val request = PlanRequest().apply {
            // orgId goes into schoolId and planId into activeId; the same mapping is used by
            // loadAttendance.
            schoolId = orgId
            this.termId = termId
            activeId = planId
            this.studentId = studentId
            // The month is sent as dateTime, so the detail and the attendance requests describe
            // the same month.
            dateTime = month
        }
        repository.loadPlanDetail(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<PlanInfo>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<PlanInfo>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view?.showPlanDetail(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    /** The check-ins between start and end (the days the calendar shows). */
    fun loadAttendance(orgId: String?, termId: String?, planId: String?, studentId: String?, month: String?, start: String?, end: String?) {
        val request = PlanRequest().apply {
            schoolId = orgId
            this.termId = termId
            activeId = planId
            this.studentId = studentId
            dateTime = month
            setStartDate(start)
            // start and end narrow the range inside the month. Either may be null, which leaves
            // that bound unset.
            setEndDate(end)
        }
        repository.loadAttendance(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PlanAttendanceBean>>>(view.context) {
                override fun onNext(t: BaseBean<List<PlanAttendanceBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        view?.showAttendance(t.target)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    /**
     * month is not sent to the server; it is only passed back to the view on success.
     */
    fun checkIn(month: String, finished: PlanFinishedBean) {
        repository.finishPlan(finished)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<AttendanceBean>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<AttendanceBean>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        ToastUtils.showShort("打卡完成")
                        // The view gets the finishDate from the submitted bean; the AttendanceBean
                        // in the response is not read.
                        view?.showResult(month, finished.finishDate)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
