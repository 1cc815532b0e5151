/*
 * Loads a class course table and paged personal star records from StarReportRepository and shows
 * them on StarRecordView. The organisation id and school code come from the logged-in user, read
 * once when the presenter is constructed. Record loads are observed by a nested subscriber that
 * drives an optional SwipeRefreshLayout assigned by the caller. That subscriber switches the
 * pull-down indicator on for page 1 and switches both indicators off when the stream ends or
 * fails.
 */
package app.report.presenter3

import app.audio.LoadingDialogFactory
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.report.model3.StarReportRepository
import app.report.view.StarRecordView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.report.bean.ReportRequest
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordRoot

class ReportDetailPresenter : BasePresenter<StarRecordView>() {

    private val reportApi = StarReportRepository()

    /**
     * 当前用户机构
     */
    private val orgId: String
    /**
     * 当前用户学校编码
     */
    private val schoolCode: String
    /**
     * Optional; while it is null, record loads run without touching any refresh indicator.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    /**
     * Both values fall back to empty strings when no user is logged in, and those empty strings
     * are then sent with each request.
     */
    init {
        val user = Commons.getInstance().userBean
        if (user != null) {
            orgId = user.orgId
            schoolCode = user.schoolCode
        } else {
            orgId = ""
            schoolCode = ""
        }
    }

    /**
     * 获取课程表
     * termId  学期Id
     * classId 班级Id
     * courseIds 课程Id集合
     */
    fun loadCourseTable(termId: String?, classId: String?, courseIds: List<String>?, activeMode: Int) {
        // The stream yields a bare list, so there is no success check. Without an onError
        // override, errors get only ApiObserver's default handling and no toast.
        reportApi.loadCourses(classId, termId, orgId, courseIds, activeMode)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<List<CourseTableInfo>>(view.context, LoadingDialogFactory()) {
                    override fun onNext(t: List<CourseTableInfo>) {
                        super.onNext(t)
                        view.showCourseTable(t)
                    }
                })
    }
    /**
     * 分页加载个人记录数据
     * activeType 为7时按0提交
     */
    fun loadReportDetail(memberId: String?, classId: String?, activeId: String?, termId: String?, termYear: String?,
                         termType: Int, courseId: String?, activeType: Int, activeMode: Int, pageIndex: Int) {
        // pageIndex is sent in PagerInfo and is also kept by the subscriber to decide whether the
        // pull-down indicator is shown.
        val request = ReportRequest().apply {
            this.schoolId = orgId//当前用户的机构Id
            this.memberId = memberId
            this.activeId = activeId
            this.termId = termId
            this.termYear = termYear
            this.termType = termType
            this.schoolCode = this@ReportDetailPresenter.schoolCode
            this.courseId = courseId
            this.classId = classId
            this.activeType = if (activeType == 7) 0 else activeType
            this.activeMode = activeMode
            this.pagerInfo = PagerInfo().apply {
                this.pageIndex = pageIndex
            }
        }
        reportApi.loadPersonalRecord(request)
                .`as`(view.bindAutoDispose())
                .subscribe(PersonalRecordSubscriber(pageIndex, view, this))
    }

    /**
     * Holds the presenter so that refreshLayout and the view can be reached after the response
     * arrives.
     */
    private class PersonalRecordSubscriber(val pageIndex:Int, view: StarRecordView,private val presenter: ReportDetailPresenter): ApiObserver<BaseBean<ReportStarPersonalRecordRoot>>(view.context,
            LoadingDialogFactory()){
        override fun onStart() {
            super.onStart()
            // Only the first page turns on the pull-down spinner, and only when it is not already
            // spinning, so a refresh the user started is left alone.
            if (pageIndex==1){
                presenter.refreshLayout?.apply {
                    if (!isRefreshing) {
                        isRefreshing = true
                    }
                }
            }
        }
        override fun onComplete() {
            super.onComplete()
            // Clears both the pull-down and the pull-up indicators, whichever one was active.
            presenter.refreshLayout?.apply {
                isRefreshing = false
                setPullUpRefreshing(false)
            }
        }

        override fun onNext(t: BaseBean<ReportStarPersonalRecordRoot>) {
            super.onNext(t)
            if (t.isSuccessful()){
                presenter.view.showStarRecord(t.target)
            }else{
                t.showMessage()
            }
        }

        override fun onError(e: ApiException?) {
            super.onError(e)
            ToastUtils.showShort(e.toString())
            // An Rx stream that errors does not deliver onComplete, so it is called here to clear
            // the indicators; this also runs super.onComplete.
            onComplete()
        }
    }
}
