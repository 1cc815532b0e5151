/*
 * Builds ReportRequest objects from screen arguments and the logged-in user's organisation, sends
 * them through StarReportRepository, and passes the returned lists to StarTotalView. Each load
 * binds its stream to the view with bindAutoDispose and observes it with an ApiObserver built with
 * a LoadingDialogFactory. A response that is not successful shows its own message, and a transport
 * error shows a toast. The organisation id is read once, when the presenter is constructed, while
 * the view and its context are read each time a load is called.
 */
package app.report.presenter3

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.model3.StarReportRepository
import app.report.view.StarTotalView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.report.bean.ReportAdvanceInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportStarTotalPersonalInfo

class ReportAdvancePresenter : BasePresenter<StarTotalView>() {

    private val reportApi = StarReportRepository()
    /**
     * 当前用户机构
     */
    private val orgId: String

    /**
     * orgId is captured only once, so a later login change is not seen here; with no logged-in
     * user it becomes an empty string, and that empty value is then sent as schoolId.
     */
    init {
        val user = Commons.getInstance().userBean
        if (user != null) {
            orgId = user.orgId
        } else {
            orgId = ""
        }
    }

    /**
     * 加载进阶信息
     */
    fun loadAdvanceInfo( activityId: String?) {
        // Only activeId is set, so no organisation or paging data is sent with this request.
        val request = ReportRequest().apply {
            activeId = activityId
        }
        reportApi.loadAdvanceInfo(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportAdvanceInfo>>>(view.context, LoadingDialogFactory()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // e is nullable, and Kotlin's toString on null yields the text "null", so
                        // a missing exception still produces a toast.
                        ToastUtils.showShort(e.toString())
                    }

                    override fun onNext(t: BaseBean<List<ReportAdvanceInfo>>) {
                        super.onNext(t)
                        // A delivered response can still report failure; only a successful one
                        // reaches the view, and any other response displays its own message.
                        if (t.isSuccessful()) {
                            view.showAdvanceInfo(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }

    /**
     * 分页加载星级汇总信息
     * termId 同时作为 indexId 和 JJId 提交
     */
    fun loadStarTotalInfo(activeId: String?, indexId: String?, classId: String?,
                          gradeId: String?, termId: String?, activeType: Int, pageIndex: Int) {
        // Arguments go into fields whose names differ from the parameter names: indexId fills
        // courseId, classId fills termId and gradeId fills classId. Callers depend on this order.
        val request = ReportRequest().apply {
            schoolId = orgId
            this.activeId = activeId
            this.courseId = indexId//课程Id
            this.termId = classId
            this.classId = gradeId
            this.indexId = termId
            this.activeType = activeType
            setJJId(termId)
            // Only the page number is set on PagerInfo; every other paging value keeps PagerInfo's
            // default.
            this.pagerInfo = PagerInfo().apply {
                this.pageIndex = pageIndex
            }
        }

        reportApi.loadClassStarTotals(request)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<ReportStarTotalPersonalInfo>>>(view.context, LoadingDialogFactory()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        ToastUtils.showShort(e.toString())
                    }

                    override fun onNext(t: BaseBean<List<ReportStarTotalPersonalInfo>>) {
                        super.onNext(t)
                        if (t.isSuccessful()) {
                            view.showStarTotals(t.target)
                        } else {
                            t.showMessage()
                        }
                    }
                })
    }
}
