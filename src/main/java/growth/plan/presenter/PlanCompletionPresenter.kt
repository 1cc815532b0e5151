/*
 * Backs a teacher's view of a plan. loadCompletions fetches who checked in on time, late or not at
 * all. createActivity and addStudentsToActivity send the same PlanOptionRequest fields to
 * different endpoints: praise also carries a date range, while the reminder does not. Every call
 * is bound to the view's lifecycle and shows a loading dialog. On success, praise hands the sent
 * ids back to the view, and a reminder calls onNoData instead.
 */
package growth.plan.presenter

import app.audio.LoadingDialogFactory
import app.net.observer.ApiObserver
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanOptionRequest
import com.albevik.growthcompass4.plan.bean.PlanRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import plan.presenter.PlanRepository
import plan.view.PlanCompletionView

/** A teacher's view of a plan: who checked in on time, late or not at all; praise and remind. */
class PlanCompletionPresenter : BasePresenter<PlanCompletionView>() {

    private val repository = PlanRepository()

    fun loadCompletions(orgId: String?, schoolCode: String?, termId: String?, termYear: String?, termType: Int,
                        planId: String?, classId: String?, date: String?, mode: Int, startDate: String?,
                        endDate: String?, needCount: Int) {
        // orgId goes into schoolId, schoolCode into XXBM and termType into XQLX. The remaining
        // fields are copied under their own names.
        val request = PlanRequest().apply {
            schoolId = orgId
            XXBM = schoolCode
            this.termId = termId
            this.termYear = termYear
            XQLX = termType
            activeId = planId
            this.classId = classId
            dateTime = date
            planMode = mode
            setStartDate(startDate)
            setEndDate(endDate)
            this.needCount = needCount
        }
        // The response is a bare list rather than a BaseBean, so there is no isSuccessful check.
        // ApiObserver handles any failure.
        repository.loadCompletions(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<List<PlanCompletionBean>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: List<PlanCompletionBean>) {
                    super.onNext(t)
                    view?.showCompletions(t)
                }
            })
    }

    /** One-tap praise of the students who checked in on time between startDate and endDate. */
    fun createActivity(orgId: String?, termId: String?, userId: String?, planId: String?, planName: String?,
                       studentIds: List<String>, startDate: String?, endDate: String?) {
        // Field mapping: orgId to SSXX, termId to SSXQ, userId to CJR, planId to HDId, planName to
        // HDMC, and studentIds to XSList.
        val request = PlanOptionRequest().apply {
            SSXX = orgId
            SSXQ = termId
            CJR = userId
            HDId = planId
            HDMC = planName
            XSList = studentIds
            // The date range is set only for praise. The reminder request below leaves these
            // fields unset.
            StartYWCRQ = startDate
            EndYWCRQ = endDate
        }
        repository.commentPlan(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        ToastUtils.showShort("点赞成功")
                        // The view gets back the same list that was sent, so it can mark exactly
                        // those students.
                        view?.showSelectedIds(studentIds)
                    } else {
                        t.showMessage()
                    }
                }
            })
    }

    /** One-tap reminder to the families of the students who have not checked in. */
    fun addStudentsToActivity(orgId: String?, termId: String?, userId: String?, planId: String?, planName: String?,
                              studentIds: List<String>) {
        // The same fields and mapping as createActivity, minus the date range.
        val request = PlanOptionRequest().apply {
            SSXX = orgId
            SSXQ = termId
            CJR = userId
            HDId = planId
            HDMC = planName
            XSList = studentIds
        }
        repository.remindPlan(request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingDialogFactory()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // Only the toast and onNoData react to success; the String target is not read.
                    if (t.isSuccessful) {
                        ToastUtils.showShort("提醒成功")
                        // reminded: once a day
                        view?.onNoData()
                    } else {
                        t.showMessage()
                    }
                }
            })
    }
}
